/*
 * Lists StateHolder entries in reverse order, showing each entry's label and element count. The
 * entry whose label matches the selected one is marked with an icon. Each bind attaches
 * RandomEditClickListener to the edit button and RandomSelectClickListener to the row, and these
 * call listener.onItemAction with flag 1 or 2. The constructor does not set listener, so callers
 * assign the field directly; until they do, taps are ignored.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.gongju.R;

import java.util.List;

import app.state.StateHolder;

public class RandomSettingAdapter extends RecyclerView.Adapter {
    public List<StateHolder> items;
    /**
     * Matching is by label only, so every entry sharing the selected label shows the icon. This
     * must be non-null at bind time because its label is read unconditionally.
     */
    public StateHolder selectedItem;
    public Context context;
    public RandomSettingAdapter.RandomSettingListener listener;

    /**
     * flag is 1 for edit and 2 for select. position is the adapter position, not the index into
     * items, so a receiver converts it with items.size() - 1 - position.
     */
    public interface RandomSettingListener{
        void onItemAction(int flag, StateHolder item, int position);
    }

    class RandomSettingViewHolder extends RecyclerView.ViewHolder{
        public TextView titleText;
        public TextView countText;
        public ImageView editButton;
        public ImageView selectIcon;
        public RelativeLayout container;
        public RandomSettingViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.theme_value);
            countText = itemView.findViewById(R.id.number_value);
            editButton = itemView.findViewById(R.id.random_edit);
            selectIcon = itemView.findViewById(R.id.random_select);
            container = itemView.findViewById(R.id.random_theme_setting_item);
        }
    }

    public RandomSettingAdapter(Context context, List<StateHolder> items, StateHolder selectedItem){
        this.context = context;
        this.items = items;
        this.selectedItem = selectedItem;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RandomSettingViewHolder viewHolder = (RandomSettingViewHolder) holder;
        // Items are shown in reverse order; listeners get the adapter position
        StateHolder item = items.get(items.size() - 1 - position);
        if (item != null){
            if (TextUtils.equals(item.label, selectedItem.label)){
                viewHolder.selectIcon.setVisibility(View.VISIBLE);
            }else {
                viewHolder.selectIcon.setVisibility(View.GONE);
            }
            viewHolder.titleText.setText(item.label);
            // The count shown is the length of the entry's own items array.
            viewHolder.countText.setText(item.items.length + "");
            viewHolder.editButton.setOnClickListener(new RandomEditClickListener(this,item,position));
            // The entry with this fixed label can still be selected, but its edit button is
            // hidden. INVISIBLE keeps the button's space, so rows stay aligned.
            if ("随机数".equals(item.label)){
                viewHolder.editButton.setVisibility(View.INVISIBLE);
            }else {
                viewHolder.editButton.setVisibility(View.VISIBLE);
            }
            // Listeners are rebuilt on every bind so a recycled row reports its current item and
            // position.
            viewHolder.container.setOnClickListener(new RandomSelectClickListener(this,item,position));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.random_setting_item, null);
        return new RandomSettingViewHolder (view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
