/*
 * Runnable that sets MainActivity's exitPending flag back to false; the caller decides when it
 * runs.
 */
package app.listener;

import com.ixvoro.gongju.activity.MainActivity;

public class MainFlagRunnable implements Runnable {

    public final MainActivity activity;

    public MainFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
