/*
 * Click handler that hides the phone tool's command view. GONE removes the view from layout as
 * well as from sight, so the surrounding views can take its space.
 */
package app.listener;

import android.view.View;

import com.ixvoro.gongju.activity.PhoneToolActivity;

public class PhoneToolHideCommandListener implements View.OnClickListener {
    public final PhoneToolActivity activity;

    public PhoneToolHideCommandListener(PhoneToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.commandView.setVisibility(View.GONE);
    }
}
