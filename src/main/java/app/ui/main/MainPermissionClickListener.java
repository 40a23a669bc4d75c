/*
 * Click handler for the permission row on the user screen; it opens MainPermissionActivity with an
 * explicit intent started from the fragment's context.
 */
package app.ui.main;

import android.content.Intent;
import android.view.View;

import com.ixvoro.gongju.activity.MainPermissionActivity;

public class MainPermissionClickListener implements View.OnClickListener{

    public final UserFragment fragment;

    public MainPermissionClickListener(UserFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        Intent permissionIntent=new Intent(fragment.context, MainPermissionActivity.class);
        fragment.context.startActivity(permissionIntent);
    }
}
