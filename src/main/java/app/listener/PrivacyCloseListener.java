/*
 * Click handler that finishes the privacy activity it holds, closing that screen and changing no
 * other state.
 */
package app.listener;

import android.view.View;

import com.ixvoro.gongju.activity.PrivacyActivity;

public class PrivacyCloseListener implements View.OnClickListener {
    public final PrivacyActivity activity;

    public PrivacyCloseListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
