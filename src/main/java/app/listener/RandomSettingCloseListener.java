/*
 * Click handler that finishes the random settings activity, returning to the previous screen with
 * no other state changed.
 */
package app.listener;

import android.view.View;

import com.ixvoro.gongju.activity.RandomSettingActivity;

public class RandomSettingCloseListener implements View.OnClickListener {
    public final RandomSettingActivity activity;

    public RandomSettingCloseListener(RandomSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
