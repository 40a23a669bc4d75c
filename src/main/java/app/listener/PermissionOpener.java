/*
 * Opens PermissionUseActivity for one permission, passing the manifest permission string as an
 * intent extra and starting the screen from MainPermissionActivity. PermissionUseClickListener
 * casts the adapter's listener to this class to reach openPermissionUse.
 */
package app.listener;

import android.content.Intent;

import com.ixvoro.gongju.activity.MainPermissionActivity;
import com.ixvoro.gongju.activity.PermissionUseActivity;

import app.adapter.PermissionAdapter;

public class PermissionOpener implements PermissionAdapter.PermissionSelectListener {
    public final MainPermissionActivity activity;

    public PermissionOpener(MainPermissionActivity activity) {
        this.activity = activity;
    }

    public void openPermissionUse(String name) {
        Intent intent = new Intent(activity, PermissionUseActivity.class);
        // The receiving screen must read the extra under exactly this key.
        intent.putExtra("permissionManifestName", name);
        activity.startActivity(intent);
    }
}
