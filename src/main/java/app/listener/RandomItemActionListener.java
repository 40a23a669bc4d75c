/*
 * Handles theme list item actions chosen by an int flag. Flag 1 opens an edit dialog for that
 * theme with an edit callback attached. Flag 2 makes the theme current. Any other flag does
 * nothing.
 */
package app.listener;

import common.data.store.ThemeStore;

import app.adapter.RandomSettingAdapter;
import app.dialog.ThemeEditDialog;
import app.state.StateHolder;

import com.ixvoro.gongju.activity.RandomSettingActivity;

public class RandomItemActionListener implements RandomSettingAdapter.RandomSettingListener {
    public final RandomSettingActivity activity;

    public RandomItemActionListener(RandomSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int flag, StateHolder entity, int position) {
        // The position argument is not used by either branch.
        if (flag == 1) {
            ThemeEditDialog dialog = new ThemeEditDialog(activity, entity);
            // The callback must be attached before show so the dialog's update or delete result
            // reaches the theme list.
            dialog.callback = new RandomItemEditListener(this);
            dialog.show();
        } else if (flag == 2) {
            // The selection is saved first, then the adapter and activity are updated, and then it
            // is sent through sendThemeBroadcast.
            ThemeStore.updateCurrentTheme(activity, entity);
            activity.adapter.selectedItem = entity;
            activity.adapter.notifyDataSetChanged();
            activity.currentTheme = entity;
            activity.sendThemeBroadcast(entity);
        }
    }
}
