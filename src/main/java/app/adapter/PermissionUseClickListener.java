package app.adapter;

import android.view.View;

import app.listener.PermissionOpener;

/**
 * Carries the permission name of the row it was bound to.
 */
public class PermissionUseClickListener implements View.OnClickListener {
    public final PermissionAdapter permissions;
    public final String name;

    public PermissionUseClickListener(PermissionAdapter permissions, String name) {
        this.permissions = permissions;
        this.name = name;
    }

    @Override
    public void onClick(View v) {
        // A non-null listener must be a PermissionOpener, or the cast throws ClassCastException.
        if (permissions.listener != null){
            ((PermissionOpener) permissions.listener).openPermissionUse(name);
        }
    }
}
