/*
 * Handles the edit button of a RandomSettingAdapter row. It reports action flag 1, with the row's
 * item and adapter position, to the adapter's listener, and does nothing when no listener is set.
 */
package app.adapter;

import android.view.View;

import app.state.StateHolder;

public class RandomEditClickListener implements View.OnClickListener {
    public final RandomSettingAdapter adapter;
    public final StateHolder item;
    public final int position;

    public RandomEditClickListener(RandomSettingAdapter adapter, StateHolder item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null){
            adapter.listener.onItemAction(1, item, position);
        }
    }
}
