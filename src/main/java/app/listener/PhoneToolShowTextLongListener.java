/*
 * Long-press handler that leaves only the white background visible, hiding the black and red ones.
 * It returns true so that the press is consumed and the view's click handler does not also fire.
 */
package app.listener;

import android.view.View;

import com.ixvoro.gongju.activity.PhoneToolActivity;

public class PhoneToolShowTextLongListener implements View.OnLongClickListener {
    public final PhoneToolActivity activity;

    public PhoneToolShowTextLongListener(PhoneToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.blackBg.setVisibility(View.GONE);
        activity.whiteBg.setVisibility(View.VISIBLE);
        activity.redBg.setVisibility(View.GONE);

        return true;
    }
}
