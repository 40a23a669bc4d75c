/*
 * Click handler that makes the black, white and red backgrounds all visible at once. Which one
 * appears on top depends on their stacking in the activity's layout, not on the order of these
 * calls.
 */
package app.listener;

import android.view.View;

import com.ixvoro.gongju.activity.PhoneToolActivity;

public class PhoneToolShowListener implements View.OnClickListener {
    public final PhoneToolActivity activity;

    public PhoneToolShowListener(PhoneToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.blackBg.setVisibility(View.VISIBLE);
        activity.whiteBg.setVisibility(View.VISIBLE);
        activity.redBg.setVisibility(View.VISIBLE);
    }
}
