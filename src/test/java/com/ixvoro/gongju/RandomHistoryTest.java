/*
 * Checks the random picker's history screen. Records are stored in the "app_random_history_data"
 * preferences, with a count under "number" and one JSON object per index key. The history screen
 * is opened through the picker's history button, as a user would reach it. Rows must appear newest
 * index first. Any record that lacks its answer or its theme is shown as an error row in all three
 * columns.
 */
package com.ixvoro.gongju;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.gongju.activity.RandomHistoryActivity;
import com.ixvoro.gongju.activity.RandomNumberToolActivity;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class RandomHistoryTest {

    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private RandomHistoryActivity openFromPicker() {
        // Answers every media source with a 1000 ms duration and no preparation delay, so the
        // picker's media player has media info for the sound it loads.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        RandomNumberToolActivity picker = Robolectric.buildActivity(RandomNumberToolActivity.class).setup().get();
        picker.findViewById(R.id.random_theme_history).performClick();
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(RandomHistoryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RandomHistoryActivity.class, intent).setup().get();
    }

    @Test
    public void showsRecordsNewestFirstAndBrokenOnesAsErrors() {
        // Record times are formatted in the default zone, so pinning the zone makes the expected
        // time strings the same on every machine.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // Key "1" has no theme and key "2" has no answer, so both become error rows. Keys are read
        // from "3" down to "0", which puts "3" at the top and "0" at the bottom.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_random_history_data", 0).edit()
                .putString("number", "4")
                .putString("0", "{\"answer\":\"7\",\"date\":1704135845000,\"theme\":\"随机数\"}")
                .putString("1", "{\"answer\":\"8\",\"date\":1704135846000}")
                .putString("2", "{\"date\":1704135847000,\"theme\":\"午饭\"}")
                .putString("3", "{\"answer\":\"面条\",\"date\":1717243323000,\"theme\":\"午饭\"}")
                .commit();
        RandomHistoryActivity history = openFromPicker();
        assertEquals(View.GONE, history.findViewById(R.id.empty_text).getVisibility());
        RecyclerView recycler = history.findViewById(R.id.history_recycler);
        assertEquals(4, recycler.getAdapter().getItemCount());
        // The view is measured and laid out explicitly at 480 by 2000 px, tall enough to bind all
        // four rows, so `findViewHolderForAdapterPosition` returns a holder for each position.
        int width = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY);
        recycler.measure(width, View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 2000);
        String[][] rows = {{"午饭", "2024-06-01 20:02:03", "面条"}, {"保存错误", "保存错误", "保存错误"},
            {"保存错误", "保存错误", "保存错误"}, {"随机数", "2024-01-02 03:04:05", "7"}};
        for (int i = 0; i < rows.length; i++) {
            View row = recycler.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(rows[i][0], text(row, R.id.theme_value));
            assertEquals(rows[i][1], text(row, R.id.time_value));
            assertEquals(rows[i][2], text(row, R.id.answer_value));
        }
    }

    @Test
    public void noRecordsLeavesEmptyText() {
        // No records are written here, so the count is absent; the empty text shows and the list
        // has no children.
        RandomHistoryActivity history = openFromPicker();
        assertEquals(View.VISIBLE, history.findViewById(R.id.empty_text).getVisibility());
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.history_recycler)).getChildCount());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
