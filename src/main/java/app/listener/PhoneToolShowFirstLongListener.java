/*
 * Long-press handler that shows only the red background and hides the white and black ones.
 * Setting all three each time leaves exactly one visible, whatever was shown before. It returns
 * true to consume the press.
 */
package app.listener;

import android.view.View;

import com.ixvoro.gongju.activity.PhoneToolActivity;

public class PhoneToolShowFirstLongListener implements View.OnLongClickListener {
    public final PhoneToolActivity activity;

    public PhoneToolShowFirstLongListener(PhoneToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.redBg.setVisibility(View.VISIBLE);
        activity.whiteBg.setVisibility(View.GONE);
        activity.blackBg.setVisibility(View.GONE);
        return true;
    }
}
