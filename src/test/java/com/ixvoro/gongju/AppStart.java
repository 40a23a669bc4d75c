/*
 * Drives the splash, the privacy dialog and MainActivity in sequence on Robolectric's main looper.
 * It prints the Home tab's texts instead of asserting them. The intent the splash started is
 * carried over to MainActivity, so the main screen begins as it would after a real launch.
 */
package com.ixvoro.gongju;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.widget.TextView;

import app.ui.main.HomeFragment;

import com.ixvoro.gongju.activity.MainActivity;
import com.ixvoro.gongju.activity.rspActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The app's start, as the phone runs it: the launcher opens, the user agrees in the privacy
 * dialog, the splash passes and the main screen's Home tab shows the phone's values. Run with the
 * README's start command; the phone's battery and storage are Robolectric's.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        // The phone's part: its battery state and its data partition (64 GB, 16 GB free).
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_TEMPERATURE, 312));
        // Robolectric counts in 4096-byte blocks: 16777216 * 4096 bytes is 64 GiB in total, and
        // 4194304 * 4096 bytes is 16 GiB free and available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16777216, 4194304, 4194304);

        rspActivity splash = Robolectric.buildActivity(rspActivity.class).setup().get();
        // The latest dialog is the privacy dialog that the splash showed; clicking its agree view
        // is the user's consent.
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_dialog_agree).performClick();
        // Advances the main looper by 2.5 seconds and runs any task posted with a delay up to
        // that, so the splash's start of the next screen has happened before it is read.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        Intent started = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();

        HomeFragment home = main.homeFragment;
        print("标题", home.titleText);
        print("机型", home.modelText);
        print("Android版本", home.androidText);
        print("电池温度", home.temperatureText);
        print("电量", home.powerText);
        print("总存储", home.allStorageText);
        print("可用存储", home.availableStorageText);
        print("已用比例", home.storageProportionText);
        print("网络", home.netTypeText);
    }

    private static void print(String label, TextView view) {
        System.out.println(label + ": " + view.getText());
    }
}
