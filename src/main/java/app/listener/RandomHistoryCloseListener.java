/*
 * Click handler that finishes the random history activity, returning to whichever screen started
 * it.
 */
package app.listener;

import android.view.View;

import com.ixvoro.gongju.activity.RandomHistoryActivity;

public class RandomHistoryCloseListener implements View.OnClickListener {
    public final RandomHistoryActivity activity;

    public RandomHistoryCloseListener(RandomHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
