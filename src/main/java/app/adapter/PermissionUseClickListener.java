/*
 * Handles taps on a permission row's use text. When the adapter has a listener, it passes this
 * row's manifest permission name to PermissionOpener.openPermissionUse, which opens the detail
 * screen.
 */
package app.adapter;

import android.view.View;

import app.listener.PermissionOpener;

public class PermissionUseClickListener implements View.OnClickListener {
    public final PermissionAdapter adapter;
    public final String name;

    public PermissionUseClickListener(PermissionAdapter adapter, String name) {
        this.adapter = adapter;
        this.name = name;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null){
            ((PermissionOpener) adapter.listener).openPermissionUse(name);
        }
    }
}
