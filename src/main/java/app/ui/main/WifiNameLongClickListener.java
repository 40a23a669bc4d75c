/*
 * Long-press handler set on the Wi-Fi name once location permission is held; it only returns
 * false, leaving the event unconsumed.
 */
package app.ui.main;

import android.view.View;

public class WifiNameLongClickListener implements View.OnLongClickListener {

    public WifiNameLongClickListener(HomeFragment home) {
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }
}
