/*
 * Shows the tool grid: each ValueItem supplies an icon resource, a label and a type code. The
 * tile's container gets a ToolClickListener that launches the screen matching that type. The view
 * holder sets the icon container's elevation and shadow color once, when the holder is created.
 * Binding then only sets content and the click listener, so recycled tiles keep their styling.
 */
package app.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.gongju.R;

import java.util.ArrayList;

import app.tools.core.ValueItem;

public class ToolsAdapter extends RecyclerView.Adapter {
    public ArrayList<ValueItem> items;
    public Context context;

    /**
     * This is an inner class rather than a static one, so it can read the adapter's context when
     * setting the shadow color.
     */
    class ToolViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconImage;
        public TextView labelText;
        
        public RelativeLayout containerLayout;

        public ToolViewHolder(View view, ToolClickListener listener) {
            super(view);
            iconImage =  view.findViewById(R.id.main_tools_recycler_image);
            labelText = view.findViewById(R.id.main_tools_recycler_text);
            containerLayout = view.findViewById(R.id.main_tools_recycler_image_container);

            // setTranslationZ exists only from API 21, so older devices show the tile without the
            // raised shadow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                containerLayout.setTranslationZ(5f);
            }
            // The ambient shadow color setter exists only from API 28, so earlier versions keep
            // the default shadow tint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                containerLayout.setOutlineAmbientShadowColor(context.getResources().getColor(R.color.tools_item_icon_bg));
            }
        }
    }

    public ToolsAdapter(Context context, ArrayList<ValueItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ToolViewHolder viewHolder = (ToolViewHolder) holder;

        // Items are shown in list order, unlike the reversed lists in the other adapters.
        ValueItem item = items.get(position);

        // item.icon must be a drawable resource id.
        viewHolder.iconImage.setImageResource(item.icon);
        viewHolder.labelText.setText(item.label);
        // A fresh listener on each bind makes a recycled tile launch the tool of the item it now
        // shows.
        viewHolder.containerLayout.setOnClickListener(new ToolClickListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null root, so the inflater does not apply its root layout
        // attributes against the grid.
        View itemView = LayoutInflater.from(context).inflate(R.layout.main_tools_recycler_item, null);
        return new ToolViewHolder(itemView, null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
