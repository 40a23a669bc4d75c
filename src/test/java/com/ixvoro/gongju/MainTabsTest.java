/*
 * Drives the main activity under Robolectric to check its bottom tab bar and its exit gesture.
 * Clicking a radio button shows one fragment and hides the rest. The tools and user fragments are
 * created only the first time their tab is chosen and are reused after that. The `select` helper
 * clicks a tab and then drains the main looper, so fragment transactions have committed before
 * `assertShown` checks visibility. A separate test times back presses on the idle main looper's
 * clock to find the edge of the exit window.
 */
package com.ixvoro.gongju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.ui.main.ToolsFragment;
import app.ui.main.UserFragment;

import com.ixvoro.gongju.activity.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The main screen's tabs and its double back press. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * A click only schedules the fragment transaction, so the main looper is idled to run it;
     * without that, `isVisible` would still report the previous tab.
     */
    private static void select(MainActivity main, int radioId) {
        main.findViewById(radioId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks every fragment the activity tracks, so the check fails when the chosen tab is hidden
     * and also when a stale tab is still visible.
     */
    private static void assertShown(MainActivity main, Fragment shown) {
        for (Fragment fragment : main.fragments) {
            assertEquals(fragment == shown, fragment.isVisible());
        }
    }

    @Test
    public void radioSwitchesTabsCreatingEachFragmentOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After setup only the home fragment exists and sits in the container; the other two
        // fields stay null until their tab is first selected.
        assertSame(main.homeFragment, main.getSupportFragmentManager().findFragmentById(R.id.main_fragment));
        assertNull(main.toolsFragment);
        assertNull(main.userFragment);
        assertShown(main, main.homeFragment);

        select(main, R.id.main_type);
        ToolsFragment tools = main.toolsFragment;
        assertTrue(tools.isAdded());
        assertShown(main, tools);

        select(main, R.id.main_user);
        UserFragment user = main.userFragment;
        assertShown(main, user);

        // Going back to tabs already created must not create new fragments: the same instances
        // remain, and both the activity's list and the fragment manager hold exactly three.
        select(main, R.id.main_type);
        select(main, R.id.main_home);
        assertShown(main, main.homeFragment);
        select(main, R.id.main_user);
        assertSame(tools, main.toolsFragment);
        assertSame(user, main.userFragment);
        assertEquals(3, main.fragments.size());
        assertEquals(3, main.getSupportFragmentManager().getFragments().size());
        assertShown(main, user);
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press only shows the toast and starts the timing window; the activity stays
        // open.
        main.onBackPressed();
        assertEquals("再点一下才可以退出哦", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Exactly 2000 ms later the window has passed, so this second press counts as a new first
        // press and does not finish.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // This press comes 1999 ms after the previous one, inside the window, so the activity
        // finishes; together with the step above, this pins the limit between 1999 and 2000 ms.
        ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
