/*
 * Tools screen fragment. createContentView finds the title and the recycler in the inflated
 * layout. setupContent then sets the title and shows AppHelper's tool list through a ToolsAdapter
 * laid out in a four-column grid.
 */
package app.ui.main;

import a.a.a.AppHelper;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ToolsAdapter;

import com.ixvoro.gongju.R;

/**
 * 工具fragment
 */
public class ToolsFragment extends BaseFragment {

    //title
    public TextView titleText;
    //recycler
    public RecyclerView toolsRecycler;

    /**
     * Public no-argument constructor, used by Android when it re-creates the fragment.
     */
    public ToolsFragment() {
    }

    @Override
    public View createContentView() {
        View view = View.inflate(context, R.layout.main_fragment_type, null);
        this.titleText = view.findViewById(R.id.main_tools_title_text);
        this.toolsRecycler = view.findViewById(R.id.main_tools_all_tools_recycler);
        return view;
    }

    @Override
    public void setupContent() {
        this.titleText.setText("工具");

        //工具
        ToolsAdapter toolsAdapter = new ToolsAdapter(context, AppHelper.getTools());
        // Four cells per row, so ten tools, for example, fill two full rows and two cells of a
        // third.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        this.toolsRecycler.setAdapter(toolsAdapter);
        this.toolsRecycler.setLayoutManager(layoutManager);
    }
}
