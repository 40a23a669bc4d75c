/*
 * Click handler that finishes the developer log activity it holds, closing that screen; it changes
 * no other state.
 */
package app.listener;

import android.view.View;

import com.ixvoro.gongju.activity.DeveloperLogActivity;

public class DeveloperLogCloseListener implements View.OnClickListener {
    public final DeveloperLogActivity activity;

    public DeveloperLogCloseListener(DeveloperLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
