/*
 * Closes the permission screen when its close view is clicked, by finishing the
 * MainPermissionActivity it was built with.
 */
package app.listener;

import android.view.View;

import com.ixvoro.gongju.activity.MainPermissionActivity;

public class MainPermissionCloseListener implements View.OnClickListener {
    public final MainPermissionActivity activity;

    public MainPermissionCloseListener(MainPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
