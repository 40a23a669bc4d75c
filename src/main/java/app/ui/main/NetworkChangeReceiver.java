/*
 * Broadcast receiver that ignores the intent's contents; on every delivery it has the home
 * fragment re-read the active network and redraw its network section.
 */
package app.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkChangeReceiver extends BroadcastReceiver {

    public final HomeFragment home;

    public NetworkChangeReceiver(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        home.updateNetworkStatus();
    }
}
