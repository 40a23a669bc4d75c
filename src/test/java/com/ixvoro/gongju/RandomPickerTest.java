/*
 * Tests the random picker's start and stop cycle, its sound, its history writes and its theme
 * broadcast. Every test first gives media sources a known 300 ms duration. Start swaps the button
 * label, plays the in-progress sound and changes the result on a timer, which the test advances by
 * idling the looper clock. Stop plays the end sound, freezes the result and appends a JSON record
 * to the history preferences. A theme change comes in as an "app_change_theme" broadcast whose
 * "data" extra is written by `AppHelper.writeTheme`.
 */
package com.ixvoro.gongju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.Button;

import a.a.a.AppHelper;
import app.state.StateHolder;

import com.ixvoro.gongju.activity.RandomNumberToolActivity;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The random picker. */
@RunWith(RobolectricTestRunner.class)
public class RandomPickerTest {

    @Before
    public void soundsAreKnown() {
        // Runs before every test so the player can load both raw sounds; 300 is the duration in ms
        // and 0 the preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    private static String text(RandomNumberToolActivity picker) {
        return picker.resultText.getText().toString();
    }

    @Test
    public void startCyclesAndStopPlaysTheEndSoundAndRecordsHistory() throws Exception {
        RandomNumberToolActivity picker = Robolectric.buildActivity(RandomNumberToolActivity.class).setup().get();
        assertEquals("随机数", picker.titleText.getText().toString());
        assertEquals("1", text(picker));
        Button button = picker.operationButton;

        // The first click starts cycling: the button label changes, and the in-progress raw sound
        // is loaded and playing.
        button.performClick();
        assertEquals("停止", button.getText().toString());
        assertEquals(R.raw.main_tools_random_ing, shadowOf(picker.player).getSourceResId());
        assertTrue(picker.player.isPlaying());
        Set<String> shown = new HashSet<>();
        // Twenty steps of 100 ms each: every value must stay between 1 and 100 for the default
        // theme, and at least two distinct values must appear, which shows the result keeps
        // changing.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            int value = Integer.parseInt(text(picker));
            assertTrue(value >= 1 && value <= 100);
            shown.add(text(picker));
        }
        assertTrue(shown.size() > 1);

        // Stopping loads the end sound, and the answer is then fixed; one more second of looper
        // time leaves the text unchanged.
        button.performClick();
        assertEquals("开始", button.getText().toString());
        assertEquals(R.raw.main_tools_random_end, shadowOf(picker.player).getSourceResId());
        assertTrue(picker.player.isPlaying());
        String answer = text(picker);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(answer, text(picker));

        // One stop writes one record, so "number" becomes "1" and key "0" holds the theme, the
        // shown answer and a timestamp from the last minute.
        SharedPreferences history = picker.getSharedPreferences("app_random_history_data", Context.MODE_PRIVATE);
        assertEquals("1", history.getString("number", ""));
        JSONObject record = new JSONObject(history.getString("0", ""));
        assertEquals("随机数", record.getString("theme"));
        assertEquals(answer, record.getString("answer"));
        assertTrue(System.currentTimeMillis() - record.getLong("date") < 60000);

        // A second start and stop appends under key "1" and raises the count to "2", so each new
        // record goes under the key equal to the count before it.
        button.performClick();
        button.performClick();
        assertEquals("2", history.getString("number", ""));
        assertEquals("随机数", new JSONObject(history.getString("1", "")).getString("theme"));
    }

    @Test
    public void resumeWarnsOnlyWhenMusicIsSilent() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // `setup` runs through resume, so each build checks the music volume: at 5 no toast
        // appears, and at 0 the silence warning is shown.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        Robolectric.buildActivity(RandomNumberToolActivity.class).setup();
        assertNull(ShadowToast.getTextOfLatestToast());
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        Robolectric.buildActivity(RandomNumberToolActivity.class).setup();
        assertEquals("当前系统没有声音哦(进行随机的时候有music)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void themeBroadcastUpdatesTitleAndResult() {
        RandomNumberToolActivity picker = Robolectric.buildActivity(RandomNumberToolActivity.class).setup().get();
        StateHolder theme = new StateHolder();
        theme.label = "午饭";
        theme.type = 1;
        theme.items = new String[]{"面", "饭"};
        JSONObject data = new JSONObject();
        // The theme is serialized with the same helper the app uses, so the broadcast's "data"
        // extra matches the format the receiver parses.
        AppHelper.writeTheme(data, theme);
        picker.sendBroadcast(new Intent("app_change_theme").putExtra("data", data.toString()));
        // Idling delivers the broadcast to the activity's receiver. The title then takes the
        // label, and the result shows the first item, "面".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("午饭", picker.titleText.getText().toString());
        assertEquals("面", text(picker));

        // A payload that is not JSON must leave the title unchanged, must not be shown as the
        // result and must not close the activity.
        picker.sendBroadcast(new Intent("app_change_theme").putExtra("data", "not json"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("午饭", picker.titleText.getText().toString());
        assertNotEquals("not json", text(picker));
        assertFalse(picker.isFinishing());
    }
}
