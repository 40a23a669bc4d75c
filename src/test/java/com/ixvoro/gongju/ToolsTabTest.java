/*
 * Robolectric test of the main screen's Tools tab. It switches tabs with the bottom button, checks
 * the title and a four-column grid of eight entries, and then visits each entry in adapter order.
 * For each entry it checks that the icon resource and label are distinct from earlier ones and
 * that the label is not empty. It also checks that clicking the icon container starts the activity
 * expected at that position.
 */
package com.ixvoro.gongju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.gongju.activity.ApkGetActivity;
import com.ixvoro.gongju.activity.CalculatorToolActivity;
import com.ixvoro.gongju.activity.MainActivity;
import com.ixvoro.gongju.activity.PhoneToolActivity;
import com.ixvoro.gongju.activity.ProtractorToolActivity;
import com.ixvoro.gongju.activity.RandomNumberToolActivity;
import com.ixvoro.gongju.activity.RulerToolsActivity;
import com.ixvoro.gongju.activity.SensorToolActivity;
import com.ixvoro.gongju.activity.ZhifuToolsActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Tools tab's grid opens each of the eight tools. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTabTest {

    @Test
    public void gridShowsEightToolsAndEachOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab switch posts fragment work, so the looper is idled before the fragment's views
        // are read.
        main.findViewById(R.id.main_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("工具", main.toolsFragment.titleText.getText().toString());
        RecyclerView grid = main.toolsFragment.toolsRecycler;
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(8, grid.getAdapter().getItemCount());

        // Expected targets in adapter order; moving a tool in the grid means reordering this array
        // too.
        Class<?>[] screens = {RandomNumberToolActivity.class, ZhifuToolsActivity.class, RulerToolsActivity.class,
                ProtractorToolActivity.class, PhoneToolActivity.class, CalculatorToolActivity.class,
                SensorToolActivity.class, ApkGetActivity.class};
        Set<Integer> icons = new HashSet<>();
        Set<String> labels = new HashSet<>();
        for (int i = 0; i < screens.length; i++) {
            View item = grid.findViewHolderForAdapterPosition(i).itemView;
            ImageView icon = item.findViewById(R.id.main_tools_recycler_image);
            TextView label = item.findViewById(R.id.main_tools_recycler_text);
            // HashSet.add returns false on a repeat, so this fails if two entries share the same
            // drawable resource id.
            assertTrue(icons.add(shadowOf(icon.getDrawable()).getCreatedFromResId()));
            assertFalse(label.getText().toString().isEmpty());
            assertTrue(labels.add(label.getText().toString()));
            item.findViewById(R.id.main_tools_recycler_image_container).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity started by its own click.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
