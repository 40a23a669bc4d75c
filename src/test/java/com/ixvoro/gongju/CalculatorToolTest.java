/*
 * Presses the calculator's keys on a live CalculatorToolActivity and reads the process view, the
 * result view and the latest toast. It checks that operators apply in entry order and that invalid
 * keys are refused with a toast. It also covers the copy key, the clear key and input after
 * clearing.
 */
package com.ixvoro.gongju;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.ixvoro.gongju.activity.CalculatorToolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorToolTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity.
     */
    private final CalculatorToolActivity activity =
            Robolectric.buildActivity(CalculatorToolActivity.class).setup().get();

    private void press(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
        // Idling the main looper runs whatever the clicks posted before anything is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void appliesOperatorsInEntryOrder() {
        // 2 + 3 gives 5, then * 4 gives 20; with the usual precedence the result would be 14.
        press(R.id.key_2, R.id.key_add, R.id.key_3, R.id.key_ride, R.id.key_4, R.id.key_equal);
        assertEquals("20.0", text(R.id.result_text));
        assertEquals("2 + 3 * 4 = 20.0", text(R.id.text_process));
    }

    @Test
    public void refusesBadInputCopiesAndClears() {
        press(R.id.key_add);
        assertEquals("此刻输入符号是非法的奥", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.text_process));

        // The second key_drop adds nothing, so the number reads 1.5; then (9 - 1.5) ÷ 3 = 7.5 ÷ 3
        // = 2.5, again in entry order.
        press(R.id.key_9, R.id.key_cut, R.id.key_1, R.id.key_drop, R.id.key_drop, R.id.key_5,
                R.id.key_division, R.id.key_3, R.id.key_equal);
        assertEquals("2.5", text(R.id.result_text));
        assertEquals("9 - 1.5 ÷ 3 = 2.5", text(R.id.text_process));

        press(R.id.key_7);
        assertEquals("如要输入数字请进行ac操作", ShadowToast.getTextOfLatestToast());
        assertEquals("9 - 1.5 ÷ 3 = 2.5", text(R.id.text_process));

        press(R.id.key_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("9 - 1.5 ÷ 3 = 2.5", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        press(R.id.key_ac);
        assertEquals("", text(R.id.text_process));
        assertEquals("", text(R.id.result_text));
        press(R.id.key_copy);
        assertEquals("目前还没有任何输入呢", ShadowToast.getTextOfLatestToast());
        // After ac, input works again, and results show with a decimal part, as in 5.0.
        press(R.id.key_4, R.id.key_add, R.id.key_1, R.id.key_equal);
        assertEquals("5.0", text(R.id.result_text));
    }
}
