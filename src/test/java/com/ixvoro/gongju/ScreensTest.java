/*
 * Smoke-tests the simpler screens. Two screens must show a known text somewhere in their view
 * tree. Ten screens each must close when their `theme_back` view is clicked. Each activity is
 * built and set up on its own, and the class name is passed as the assertion message to show which
 * screen failed.
 */
package com.ixvoro.gongju;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import com.ixvoro.gongju.activity.CalculatorToolActivity;
import com.ixvoro.gongju.activity.DeveloperLogActivity;
import com.ixvoro.gongju.activity.FeedBackActivity;
import com.ixvoro.gongju.activity.MainPermissionActivity;
import com.ixvoro.gongju.activity.PermissionActivity;
import com.ixvoro.gongju.activity.PermissionUseActivity;
import com.ixvoro.gongju.activity.PrivacyActivity;
import com.ixvoro.gongju.activity.RandomHistoryActivity;
import com.ixvoro.gongju.activity.RandomSettingActivity;
import com.ixvoro.gongju.activity.SensorToolActivity;
import com.ixvoro.gongju.activity.VersionManagerActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void plainScreensShowTheirLayouts() {
        assertTrue(shows(Robolectric.buildActivity(VersionManagerActivity.class).setup().get(), "当前为最新版本"));
        assertTrue(shows(Robolectric.buildActivity(PermissionActivity.class).setup().get(), "权限说明"));
    }

    /**
     * `findViewsWithText` matches any view whose text contains the given string, ignoring case, so
     * the whole decor view is searched without needing a view id.
     */
    private static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void backIconClosesEachScreen() {
        // Every listed screen must have a view with id `theme_back`; a missing view would make
        // `findViewById` return null and the click would throw.
        Class<?>[] screens = {VersionManagerActivity.class, DeveloperLogActivity.class,
            MainPermissionActivity.class, PermissionUseActivity.class, FeedBackActivity.class,
            RandomHistoryActivity.class, PrivacyActivity.class, CalculatorToolActivity.class,
            SensorToolActivity.class, RandomSettingActivity.class};
        for (Class<?> screen : screens) {
            // `asSubclass` turns the wildcard class into a `Class` of an `Activity` subtype, which
            // `buildActivity` requires.
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            assertFalse(screen.getSimpleName(), activity.isFinishing());
            activity.findViewById(R.id.theme_back).performClick();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
