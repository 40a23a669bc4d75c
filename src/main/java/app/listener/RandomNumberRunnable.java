/*
 * One animation tick for the random picker. Each run picks a random item from the current theme,
 * posts it to the main thread for display, and queues the activity's tickRunnable again after 100
 * ms.
 */
package app.listener;

import android.os.Handler;
import android.os.Looper;

import app.state.StateHolder;

import com.ixvoro.gongju.activity.RandomNumberToolActivity;

import java.util.Random;

/**
 * 随机数选择器
 */
public class RandomNumberRunnable implements Runnable {
    public final RandomNumberToolActivity activity;

    public RandomNumberRunnable(RandomNumberToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // With no current theme, nothing is queued, so the ticking stops.
        if (activity.currentTheme != null) {
            // Example: with 3 items, nextInt(3) gives 0, 1 or 2; an empty items array makes
            // nextInt throw.
            StateHolder theme = activity.currentTheme;

            // 随机索引
            int r = new Random().nextInt(theme.items.length);
            final String text = theme.items[r];

            // 显示到页面上
            new Handler(Looper.getMainLooper()).post(new RandomTextRunnable(this, text));
            activity.handler.postDelayed(activity.tickRunnable, 100);
        }
    }
}
