/*
 * Click handler on the random number screen that starts the settings activity through an explicit
 * intent, using the activity itself as the context; the current screen stays beneath it.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.ixvoro.gongju.activity.RandomNumberToolActivity;
import com.ixvoro.gongju.activity.RandomSettingActivity;

public class RandomSettingOpenListener implements View.OnClickListener {
    public final RandomNumberToolActivity activity;

    public RandomSettingOpenListener(RandomNumberToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RandomSettingActivity.class);
        activity.startActivity(intent);
    }
}
