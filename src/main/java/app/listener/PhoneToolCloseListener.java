/*
 * Finishes PhoneToolActivity when its close view is clicked, leaving the phone tool screen.
 */
package app.listener;

import android.view.View;

import com.ixvoro.gongju.activity.PhoneToolActivity;

public class PhoneToolCloseListener implements View.OnClickListener {
    public final PhoneToolActivity activity;

    public PhoneToolCloseListener(PhoneToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
