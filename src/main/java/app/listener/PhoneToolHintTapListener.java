/*
 * Shows the same long-press reminder toast as the other hint listeners when its view is tapped. It
 * leaves every background and view on the phone tool screen unchanged.
 */
package app.listener;

import android.view.View;
import android.widget.Toast;

import com.ixvoro.gongju.activity.PhoneToolActivity;

public class PhoneToolHintTapListener implements View.OnClickListener {
    public final PhoneToolActivity activity;

    public PhoneToolHintTapListener(PhoneToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, "需要长按才能进入下一个场景", Toast.LENGTH_LONG).show();
    }
}
