/*
 * Click handler on the random number screen that opens the history activity. It builds an explicit
 * intent from the activity's activityContext field and leaves the current screen running beneath
 * it.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.ixvoro.gongju.activity.RandomHistoryActivity;
import com.ixvoro.gongju.activity.RandomNumberToolActivity;

public class RandomHistoryOpenListener implements View.OnClickListener {
    public final RandomNumberToolActivity activity;

    public RandomHistoryOpenListener(RandomNumberToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.activityContext, RandomHistoryActivity.class);
        activity.startActivity(intent);
    }
}
