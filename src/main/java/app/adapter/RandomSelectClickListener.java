/*
 * Handles a tap on a RandomSettingAdapter row. It reports action flag 2, with the item and adapter
 * position, to the adapter's listener. Edit taps use flag 1, so receivers tell the two actions
 * apart by flag.
 */
package app.adapter;

import android.view.View;

import app.state.StateHolder;

public class RandomSelectClickListener implements View.OnClickListener {
    public final RandomSettingAdapter adapter;
    public final StateHolder item;
    public final int position;

    public RandomSelectClickListener(RandomSettingAdapter adapter, StateHolder item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null){
            adapter.listener.onItemAction(2, item, position);
        }
    }
}
