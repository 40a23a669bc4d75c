/*
 * Implements the theme listener interface, adding only a reference to the random number activity.
 */
package app.listener;

import app.receiver.ThemeChangeReceiver;

import com.ixvoro.gongju.activity.RandomNumberToolActivity;

public class RandomNumberPickListener implements ThemeChangeReceiver.ThemeListener {
    public final RandomNumberToolActivity activity;

    public RandomNumberPickListener(RandomNumberToolActivity activity) {
        this.activity = activity;
    }
}
