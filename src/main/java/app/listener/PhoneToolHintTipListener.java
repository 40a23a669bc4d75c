/*
 * Tap handler that only shows a long toast reminding the user to long-press to reach the next
 * scene. It leaves the phone tool screen's views as they were.
 */
package app.listener;

import android.view.View;
import android.widget.Toast;

import com.ixvoro.gongju.activity.PhoneToolActivity;

public class PhoneToolHintTipListener implements View.OnClickListener {
    public final PhoneToolActivity activity;

    public PhoneToolHintTipListener(PhoneToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, "需要长按才能进入下一个场景", Toast.LENGTH_LONG).show();
    }
}
