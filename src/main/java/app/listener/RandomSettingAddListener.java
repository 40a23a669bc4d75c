/*
 * Dialog callback used when adding a theme. The new theme is appended to the settings activity's
 * themeList and the adapter, if created, is refreshed; update and delete results are ignored.
 */
package app.listener;

import app.dialog.ThemeEditDialog;
import app.state.StateHolder;

public class RandomSettingAddListener implements ThemeEditDialog.Callback {
    public final RandomSettingClickListener owner;

    public RandomSettingAddListener(RandomSettingClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onThemeAdded(StateHolder theme) {
        // Labels are not checked, so a theme with an existing label is added again.
        owner.activity.themeList.add(theme);
        if (owner.activity.adapter != null) {
            owner.activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onThemeUpdated(StateHolder theme) {

    }

    @Override
    public void onThemeDeleted(String name) {

    }
}
