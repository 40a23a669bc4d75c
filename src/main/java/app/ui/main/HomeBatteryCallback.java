/*
 * Battery listener attached to the home fragment's BatteryReceiver, holding a reference to that
 * fragment.
 */
package app.ui.main;

import app.tools.core.BatteryReceiver;

public class HomeBatteryCallback implements BatteryReceiver.BatteryListener {

    public final HomeFragment home;

    public HomeBatteryCallback(HomeFragment home) {
        this.home = home;
    }
}
