/*
 * Edit dialog callback that applies a theme's update or deletion to the settings activity's
 * themeList. Themes are matched by label with TextUtils.equals, so two null labels count as equal.
 * Additions are ignored here. After an update or delete the adapter, if present, is refreshed;
 * when the updated theme is the current one, the activity's current theme and adapter selection
 * follow it and it is broadcast.
 */
package app.listener;

import android.text.TextUtils;

import app.dialog.ThemeEditDialog;
import app.state.StateHolder;

public class RandomItemEditListener implements ThemeEditDialog.Callback {
    public final RandomItemActionListener owner;

    public RandomItemEditListener(RandomItemActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onThemeAdded(StateHolder theme) {

    }

    @Override
    public void onThemeUpdated(StateHolder theme) {
        for (int i = 0; i < owner.activity.themeList.size(); i++) {
            StateHolder current = owner.activity.themeList.get(i);
            // Only the first theme with a matching label is replaced; the break stops the search.
            if (TextUtils.equals(current.label, theme.label)) {
                owner.activity.themeList.set(i, theme);

                // currentTheme must be non-null here. currentTheme, the adapter selection and the
                // broadcast all take the new theme.
                if (TextUtils.equals(current.label, owner.activity.currentTheme.label)) {
                    owner.activity.currentTheme = theme;
                    owner.activity.adapter.selectedItem = owner.activity.currentTheme;
                    owner.activity.sendThemeBroadcast(theme);
                }
                break;
            }
        }
        // Runs even when no label matched, so the list is redrawn either way.
        if (owner.activity.adapter != null) {
            owner.activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onThemeDeleted(String name) {
        for (int i = 0; i < owner.activity.themeList.size(); i++) {
            StateHolder current = owner.activity.themeList.get(i);
            if (TextUtils.equals(current.label, name)) {
                // Removing by index inside the loop is sound because the loop breaks at once; only
                // the first match is deleted.
                owner.activity.themeList.remove(i);
                break;
            }
        }
        if (owner.activity.adapter != null) {
            owner.activity.adapter.notifyDataSetChanged();
        }
    }
}
