/*
 * Checks the full-screen colour screen. It starts fullscreen at maximum brightness with its red,
 * white and black layers all visible. Each long press moves one step through the colours until
 * none are shown. The fields build one activity per test instance, because JUnit creates a new
 * instance for every test method. The second test checks that plain taps only give a hint toast,
 * that the next button restores the layers, and that the command view and the exit button behave
 * as expected.
 */
package com.ixvoro.gongju;

import static org.junit.Assert.*;

import android.view.View;
import android.view.WindowManager;

import com.ixvoro.gongju.activity.PhoneToolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneToolTest {
    /**
     * Field initializers run again for each test method, so every test gets a new activity and the
     * colour views that belong to it.
     */
    private final PhoneToolActivity activity = Robolectric.buildActivity(PhoneToolActivity.class).setup().get();
    private final View red = activity.findViewById(R.id.red_bg);
    private final View white = activity.findViewById(R.id.white_bg);
    private final View black = activity.findViewById(R.id.black_bg);

    private void assertShown(boolean redShown, boolean whiteShown, boolean blackShown) {
        assertEquals(redShown, red.getVisibility() == View.VISIBLE);
        assertEquals(whiteShown, white.getVisibility() == View.VISIBLE);
        assertEquals(blackShown, black.getVisibility() == View.VISIBLE);
    }

    @Test
    public void longPressesCycleColoursAtFullBrightness() {
        WindowManager.LayoutParams window = activity.getWindow().getAttributes();
        // Masking the flags isolates the fullscreen bit, so other window flags don't affect the
        // comparison.
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, window.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(1.0f, window.screenBrightness, 0f);
        assertShown(true, true, true);

        // The steps go black, then white, then red. After the black press only white remains, so
        // red is hidden as well; each step sets all three layers rather than just hiding the
        // pressed one.
        assertTrue(black.performLongClick());
        assertShown(false, true, false);
        assertTrue(white.performLongClick());
        assertShown(true, false, false);
        assertTrue(red.performLongClick());
        assertShown(false, false, false);
    }

    @Test
    public void tapsHintAndCommandViewButtonsWork() {
        for (View colour : new View[] {red, white, black}) {
            // The toast shadow is reset on each pass, so every tap has to produce the hint toast
            // itself.
            ShadowToast.reset();
            colour.performClick();
            assertEquals("需要长按才能进入下一个场景", ShadowToast.getTextOfLatestToast());
        }
        assertShown(true, true, true);

        // After the long press on red, no layer is visible; the next button then brings all three
        // back.
        red.performLongClick();
        activity.findViewById(R.id.next_button).performClick();
        assertShown(true, true, true);

        View command = activity.findViewById(R.id.command_view);
        command.performClick();
        assertEquals(View.GONE, command.getVisibility());

        activity.findViewById(R.id.exit_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
