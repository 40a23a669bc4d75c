/*
 * Finishes PermissionUseActivity when its close view is clicked, returning the user to the screen
 * that started it.
 */
package app.listener;

import android.view.View;

import com.ixvoro.gongju.activity.PermissionUseActivity;

public class PermissionUseCloseListener implements View.OnClickListener {
    public final PermissionUseActivity activity;

    public PermissionUseCloseListener(PermissionUseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
