/*
 * Long-press handler on the phone tool screen that hides the red, white and black background views
 * together. Returning true consumes the press, so the view's ordinary click handler does not also
 * run.
 */
package app.listener;

import android.view.View;

import com.ixvoro.gongju.activity.PhoneToolActivity;

public class PhoneToolHideAllLongListener implements View.OnLongClickListener {
    public final PhoneToolActivity activity;

    public PhoneToolHideAllLongListener(PhoneToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.redBg.setVisibility(View.GONE);
        activity.whiteBg.setVisibility(View.GONE);
        activity.blackBg.setVisibility(View.GONE);
        return true;
    }
}
