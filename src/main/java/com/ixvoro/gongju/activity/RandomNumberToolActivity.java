/*
 * Shows one random-pick screen for the current theme, which it gets from AppHelper: the theme
 * label becomes the title and its first item becomes the result text. onCreate prepares a
 * MediaPlayer with the in-progress sound, attaches the operation, history and setting buttons to
 * listener objects, and registers a ThemeChangeReceiver for "app_change_theme" broadcasts. The
 * fields are public, so those listeners and the runnable can share the player, the playing flag,
 * the handler and the counter with this class. The lifecycle methods then pause, resume and
 * release these resources.
 */
package com.ixvoro.gongju.activity;

import a.a.a.AppHelper;
import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.device.ThemeHelper;
import app.listener.RandomHistoryOpenListener;
import app.listener.RandomNumberPickListener;
import app.listener.RandomNumberRunnable;
import app.listener.RandomSettingOpenListener;
import app.listener.RandomSoundCompletionListener;
import app.listener.RandomToggleListener;
import app.receiver.ThemeChangeReceiver;
import app.state.StateHolder;

import com.ixvoro.gongju.R;

public class RandomNumberToolActivity extends AppCompatActivity {

    public Context activityContext;

    public TextView titleText;

    public ImageView historyButton;

    public ImageView settingButton;

    public TextView resultText;

    public Button operationButton;

    public MediaPlayer player;

    /**
     * onPause and onResume only pause or restart the player while this is true.
     */
    public boolean playing = false;

    public StateHolder currentTheme;

    /**
     * onDestroy removes every callback and message still queued on this handler.
     */
    public Handler handler = new Handler();

    public int counter = 0;

    /**
     * Built during field initialization, so it receives the activity before onCreate has looked up
     * any view.
     */
    public Runnable tickRunnable = new RandomNumberRunnable(this);

    public ThemeChangeReceiver themeReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ThemeHelper.instance.getThemeColor(this));
        }

        // Window features must be requested before setContentView, or AppCompat throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_random_number_tool);

        activityContext = RandomNumberToolActivity.this;
        titleText = findViewById(R.id.random_theme_title);
        historyButton = findViewById(R.id.random_theme_history);
        settingButton = findViewById(R.id.random_theme_setting);
        resultText = findViewById(R.id.random_text);
        operationButton = findViewById(R.id.random_operation_button);
        // May be null; both apply methods check it before touching a view.
        currentTheme = AppHelper.getCurrentTheme(activityContext);

        applyThemeTitle(this);
        // Only creates and prepares the player; nothing in onCreate starts playback.
        startPlayback();
        bindOperationButton();
        bindHistoryButton();
        // Only the setting button is null-checked here; the operation and history binds assume
        // their views exist in the layout.
        if (settingButton != null) {
            settingButton.setOnClickListener(new RandomSettingOpenListener(this));
        }
        themeReceiver = new ThemeChangeReceiver();
        themeReceiver.listener = new RandomNumberPickListener(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("app_change_theme");
        // Registered here and unregistered in onDestroy; the two calls must stay paired or the
        // receiver leaks.
        registerReceiver(themeReceiver, intentFilter);
        // Runs after the receiver is registered, so the result starts out as the theme's first
        // item.
        applyThemeValue(this);
    }

    public static void applyThemeTitle(RandomNumberToolActivity activity) {
        if (activity.currentTheme != null && activity.titleText != null) {
            activity.titleText.setText(activity.currentTheme.label);
        }
    }

    public void startPlayback() {
        // MediaPlayer.create returns an already prepared player, so a later start needs no prepare
        // call.
        player = MediaPlayer.create(this, R.raw.main_tools_random_ing);
        player.setOnCompletionListener(new RandomSoundCompletionListener(this));
    }

    public void playEndSound() {
        // The old player is released before the field is reassigned; without this its native
        // resources would stay held.
        player.release();
        player = MediaPlayer.create(RandomNumberToolActivity.this, R.raw.main_tools_random_end);
        // Clearing the listener keeps the end sound's completion from reaching
        // RandomSoundCompletionListener. This method does not start the new player.
        player.setOnCompletionListener(null);
    }

    public void bindOperationButton() {
        operationButton.setOnClickListener(new RandomToggleListener(this));
    }

    public void bindHistoryButton() {
        historyButton.setOnClickListener(new RandomHistoryOpenListener(this));
    }

    public static void applyThemeValue(RandomNumberToolActivity activity) {
        if (activity.resultText != null && activity.currentTheme != null) {
            // Requires the theme to have at least one item; an empty items array throws
            // ArrayIndexOutOfBoundsException.
            activity.resultText.setText(activity.currentTheme.items[0]);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != player)
            player.release();
        if (null != handler)
            handler.removeCallbacksAndMessages(null);
        if (themeReceiver != null) {
            unregisterReceiver(themeReceiver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playing && player != null) {
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playing && player != null) {
            player.start();
        }
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // Checked on every resume; a volume of 0 on the music stream shows the toast, and any
            // failure in the lookup is caught and only printed.
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                Toast.makeText(activityContext, "当前系统没有声音哦(进行随机的时候有music)", Toast.LENGTH_LONG).show();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
