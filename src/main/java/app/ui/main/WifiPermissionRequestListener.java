/*
 * Long-press handler on the Wi-Fi name while location permission is missing. It requests
 * ACCESS_COARSE_LOCATION through the host Activity, does nothing for other contexts, and returns
 * false.
 */
package app.ui.main;

import a.a.a.AppHelper;

import android.app.Activity;
import android.view.View;

public class WifiPermissionRequestListener implements View.OnLongClickListener {

    public final HomeFragment home;

    public WifiPermissionRequestListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public boolean onLongClick(View view) {
        if (home.context instanceof Activity) {
            AppHelper.requestPermission((Activity) home.context, "android.permission.ACCESS_COARSE_LOCATION");
        }
        return false;
    }
}
