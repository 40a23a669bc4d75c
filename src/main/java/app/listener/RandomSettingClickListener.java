/*
 * Click handler that opens a theme edit dialog with no existing theme, for creating one, and
 * attaches an add callback so the result lands in the activity's list.
 */
package app.listener;

import android.view.View;

import app.dialog.ThemeEditDialog;

import com.ixvoro.gongju.activity.RandomSettingActivity;

public class RandomSettingClickListener implements View.OnClickListener {
    public final RandomSettingActivity activity;

    public RandomSettingClickListener(RandomSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ThemeEditDialog dialog = new ThemeEditDialog(activity, null);
        dialog.callback = new RandomSettingAddListener(this);
        dialog.show();
    }
}
