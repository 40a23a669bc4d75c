/*
 * Runnable that moves from rspActivity to MainActivity: it starts the main activity and then
 * finishes itself, so pressing back does not return here.
 */
package app.listener;

import android.content.Intent;

import com.ixvoro.gongju.activity.MainActivity;
import com.ixvoro.gongju.activity.rspActivity;

public class SplashNavigateRunnable implements Runnable {
    public final rspActivity activity;

    public SplashNavigateRunnable(rspActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
