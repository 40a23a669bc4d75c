/*
 * Robolectric tests for the random-number tool's theme settings screen, reached by clicking the
 * picker's theme button and following the intent it starts. Each test works through the settings
 * activity's RecyclerView rows and the ThemeEditDialog that the add button or a row's edit icon
 * opens. Results are checked in three places: the rows, toasts, and the JSON list in shared
 * preferences. Because list updates and text watchers post to the main looper, the looper is idled
 * before rows or counts are read. A picker built before a change checks that selecting or editing
 * the current theme reaches an already open picker.
 */
package com.ixvoro.gongju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import a.a.a.AppHelper;
import app.dialog.ThemeEditDialog;

import com.ixvoro.gongju.activity.RandomNumberToolActivity;
import com.ixvoro.gongju.activity.RandomSettingActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The theme list and the theme dialog's rules. */
@RunWith(RobolectricTestRunner.class)
public class ThemeSettingsTest {

    /**
     * Settings activity under test, rebuilt before every test from the intent the picker starts.
     */
    private RandomSettingActivity settings;

    /**
     * The settings screen is opened the way a user reaches it, so it receives whatever extras the
     * picker puts in its intent.
     */
    @Before
    public void openSettingsFromThePicker() {
        // Robolectric's ShadowMediaPlayer throws for any data source it has no media info for, so
        // every source is given a duration of 300 ms and no preparation delay before the picker
        // starts.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        RandomNumberToolActivity picker = Robolectric.buildActivity(RandomNumberToolActivity.class).setup().get();
        picker.findViewById(R.id.random_theme_setting).performClick();
        settings = Robolectric.buildActivity(RandomSettingActivity.class,
                shadowOf(picker).getNextStartedActivity()).setup().get();
    }

    /**
     * Runs all pending main-looper tasks, such as adapter updates and posted text-watcher work.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first because findViewHolderForAdapterPosition returns null for a position that has
     * not been laid out yet.
     */
    private View row(int position) {
        idle();
        return settings.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Relies on ShadowDialog tracking the latest dialog shown, so the cast fails if the add button
     * opens no ThemeEditDialog.
     */
    private ThemeEditDialog openAdd() {
        settings.findViewById(R.id.theme_add).performClick();
        return (ThemeEditDialog) ShadowDialog.getLatestDialog();
    }

    private ThemeEditDialog openEdit(int position) {
        row(position).findViewById(R.id.random_edit).performClick();
        return (ThemeEditDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Fills in a name and comma-separated items and saves without checking the result, so callers
     * must use a name that does not already exist.
     */
    private void addCustom(String name, String content) {
        ThemeEditDialog dialog = openAdd();
        dialog.valueEdit.setText(name);
        dialog.customContent.setText(content);
        dialog.saveButton.performClick();
    }

    /**
     * Reads the theme list as stored: an object whose data_list array keeps themes in the order
     * they were added. If nothing is stored, the empty default makes the JSONObject constructor
     * throw.
     */
    private JSONArray stored() throws Exception {
        return new JSONObject(settings.getSharedPreferences("app_random_data_list", Context.MODE_PRIVATE)
                .getString("random_data_list", "")).getJSONArray("data_list");
    }

    @Test
    public void firstOpenStoresTheDefaultThemeAndMarksIt() throws Exception {
        assertEquals(1, stored().length());
        assertEquals("随机数", stored().getJSONObject(0).getString("theme_name"));
        View row = row(0);
        assertEquals("随机数", text(row, R.id.theme_value));
        assertEquals("100", text(row, R.id.number_value));
        // The marker is visible only on the current theme's row, and the default theme's edit icon
        // is hidden, so it can never be edited or deleted.
        assertEquals(View.VISIBLE, row.findViewById(R.id.random_select).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.random_edit).getVisibility());
    }

    @Test
    public void addCustomAndNumberThemesWithLiveCounts() throws Exception {
        ThemeEditDialog dialog = openAdd();
        // In add mode the delete button is hidden; edit mode shows it.
        assertEquals(View.INVISIBLE, dialog.deleteButton.getVisibility());
        dialog.valueEdit.setText("午饭");
        dialog.customContent.setText("面，饭");
        idle();
        // A full-width comma does not split items, so the text counts as one item and a warning
        // about the comma is appended to the count.
        assertEquals("1(注意内容含有中文的逗号)", dialog.customValue.getText().toString());
        dialog.customContent.setText("面,饭,粥");
        idle();
        assertEquals("3", dialog.customValue.getText().toString());
        dialog.saveButton.performClick();
        assertEquals("主题新建成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals(2, settings.adapter.getItemCount());
        // New themes appear at the top of the list, even though storage appends them to the end.
        assertEquals("午饭", text(row(0), R.id.theme_value));
        assertEquals("3", text(row(0), R.id.number_value));
        // Saving a theme does not make it current, so its marker stays gone.
        assertEquals(View.GONE, row(0).findViewById(R.id.random_select).getVisibility());

        dialog = openAdd();
        dialog.valueEdit.setText("楼层");
        // Choosing the number option swaps the visible input area from the custom-items box to the
        // start and end fields.
        dialog.numberRadio.setChecked(true);
        assertEquals(View.VISIBLE, dialog.numberContainer.getVisibility());
        assertEquals(View.INVISIBLE, dialog.customContainer.getVisibility());
        dialog.numberStart.setText("3");
        dialog.numberEnd.setText("7");
        idle();
        // The range excludes its end: start 3 and end 7 give 7 - 3 = 4 items, stored below as the
        // strings 3, 4, 5 and 6.
        assertEquals("4", dialog.numberValue.getText().toString());
        dialog.saveButton.performClick();
        JSONObject number = stored().getJSONObject(2);
        assertEquals("楼层", number.getString("theme_name"));
        assertEquals("[\"3\",\"4\",\"5\",\"6\"]", number.getJSONArray("items").toString());

        // A fresh activity with no intent still lists all three themes, so they were persisted
        // rather than only held in the adapter.
        RandomSettingActivity again = Robolectric.buildActivity(RandomSettingActivity.class).setup().get();
        assertEquals(3, again.adapter.getItemCount());
    }

    @Test
    public void saveRefusesBadInput() throws Exception {
        // Each save attempt below fails with its own toast. The dialog stays open, and neither
        // storage nor the list changes.
        ThemeEditDialog dialog = openAdd();
        dialog.saveButton.performClick();
        assertEquals("主题名为空，创建失败", ShadowToast.getTextOfLatestToast());
        dialog.valueEdit.setText("随机数");
        dialog.saveButton.performClick();
        assertEquals("主题新建失败，主题名称存在", ShadowToast.getTextOfLatestToast());
        dialog.valueEdit.setText("楼层");
        dialog.numberRadio.setChecked(true);
        // A non-numeric start is refused at save time, and the live count shows that it cannot be
        // worked out.
        dialog.numberStart.setText("a");
        dialog.numberEnd.setText("7");
        dialog.saveButton.performClick();
        assertEquals("主题新建失败，数据转换问题", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals("无法计算", dialog.numberValue.getText().toString());
        // Start equal to end (7 and 7) is refused with a separate toast from the conversion
        // failure.
        dialog.numberStart.setText("7");
        dialog.saveButton.performClick();
        assertEquals("主题新建失败，开始需要比结尾大奥", ShadowToast.getTextOfLatestToast());
        dialog.numberStart.setText("0");
        // The range 0 to Integer.MAX_VALUE is refused with the same toast as non-numeric input.
        dialog.numberEnd.setText("2147483647");
        dialog.saveButton.performClick();
        assertEquals("主题新建失败，数据转换问题", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(1, stored().length());
        assertEquals(1, settings.adapter.getItemCount());
    }

    @Test
    public void editReplacesTheThemeAndReachesThePickerWhenCurrent() throws Exception {
        // Built before any change, so the assertions below show that selecting or editing the
        // current theme is pushed to a picker that is already open.
        RandomNumberToolActivity picker = Robolectric.buildActivity(RandomNumberToolActivity.class).setup().get();
        addCustom("午饭", "面,饭");
        // Tapping a row body makes that theme current; the picker then shows its name as title and
        // its first item as the result.
        row(0).findViewById(R.id.random_theme_setting_item).performClick();
        idle();
        assertEquals("午饭", AppHelper.getCurrentTheme(settings).label);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.random_select).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.random_select).getVisibility());
        assertEquals("午饭", picker.titleText.getText().toString());
        assertEquals("面", picker.resultText.getText().toString());

        ThemeEditDialog dialog = openEdit(0);
        assertEquals("午饭", dialog.valueEdit.getText().toString());
        // In edit mode the name field is locked, so an edit keeps the theme's name and replaces
        // its contents.
        assertFalse(dialog.valueEdit.isEnabled());
        assertTrue(dialog.customRadio.isChecked());
        assertEquals("面,饭", dialog.customContent.getText().toString());
        assertEquals(View.VISIBLE, dialog.deleteButton.getVisibility());
        dialog.customContent.setText("粥,面,饭");
        dialog.saveButton.performClick();
        assertEquals("主题修改成功", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals(2, settings.adapter.getItemCount());
        // Editing replaces the stored entry in place, so the count stays at two instead of
        // growing.
        assertEquals(2, stored().length());
        assertEquals("3", text(row(0), R.id.number_value));
        // The new first item reaches the stored current theme, the settings activity's copy and
        // the open picker's result text.
        assertEquals("粥", AppHelper.getCurrentTheme(settings).items[0]);
        assertEquals("粥", settings.currentTheme.items[0]);
        assertEquals("粥", picker.resultText.getText().toString());
    }

    @Test
    public void editPrefillsANumberTheme() {
        ThemeEditDialog dialog = openAdd();
        dialog.valueEdit.setText("楼层");
        dialog.numberRadio.setChecked(true);
        dialog.numberStart.setText("3");
        dialog.numberEnd.setText("7");
        dialog.saveButton.performClick();

        // Reopening the saved number theme restores start and end and recomputes the count of 4,
        // so the dialog works the range back out from the stored theme.
        dialog = openEdit(0);
        assertTrue(dialog.numberRadio.isChecked());
        assertEquals("3", dialog.numberStart.getText().toString());
        assertEquals("7", dialog.numberEnd.getText().toString());
        assertEquals("4", dialog.numberValue.getText().toString());
    }

    @Test
    public void deleteNeedsASecondTapAndRefusesTheCurrentTheme() throws Exception {
        addCustom("午饭", "面,饭");
        addCustom("晚饭", "粥");
        ThemeEditDialog dialog = openEdit(1);
        // The first tap only warns, and storage still holds all three themes; the second tap
        // deletes the theme and closes the dialog.
        dialog.deleteButton.performClick();
        assertEquals("再点一下即可删除此主题", ShadowToast.getTextOfLatestToast());
        assertEquals(3, stored().length());
        dialog.deleteButton.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, stored().length());
        assertEquals(2, settings.adapter.getItemCount());
        // Row 1, the older custom theme, was removed, so the newest custom theme and the default
        // remain in that order.
        assertEquals("晚饭", text(row(0), R.id.theme_value));
        assertEquals("随机数", text(row(1), R.id.theme_value));

        // Makes the remaining custom theme current, so even a confirmed double tap must refuse to
        // delete it and keep the dialog open.
        row(0).findViewById(R.id.random_theme_setting_item).performClick();
        dialog = openEdit(0);
        dialog.deleteButton.performClick();
        dialog.deleteButton.performClick();
        assertEquals("无法删除正在使用的主题奥", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(2, stored().length());
    }
}
