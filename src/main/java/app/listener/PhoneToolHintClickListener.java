/*
 * Click handler that shows a long toast telling the user that a long press, not a tap, moves to
 * the next scene. It changes no views, so a plain tap only gives this reminder.
 */
package app.listener;

import android.view.View;
import android.widget.Toast;

import com.ixvoro.gongju.activity.PhoneToolActivity;

public class PhoneToolHintClickListener implements View.OnClickListener {
    public final PhoneToolActivity activity;

    public PhoneToolHintClickListener(PhoneToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, "需要长按才能进入下一个场景", Toast.LENGTH_LONG).show();
    }
}
