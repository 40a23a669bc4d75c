/*
 * Robolectric tests for the payment voice tool and the ruler screen. For the voice tool, the
 * engine's init callback is fired by hand with a chosen status, and the test then reads what the
 * shadowed TextToSpeech recorded as spoken. Other tests check that destroying the activity shuts
 * the engine down and that the ruler screen's layout shows its title.
 */
package com.ixvoro.gongju;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvoro.gongju.activity.RulerToolsActivity;
import com.ixvoro.gongju.activity.ZhifuToolsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class ZhifuToolsTest {

    /**
     * Fires the activity's own init listener by hand, so a test chooses whether the engine reports
     * success or failure.
     */
    private static ShadowTextToSpeech startWithEngine(int status) {
        ZhifuToolsActivity activity = Robolectric.buildActivity(ZhifuToolsActivity.class).setup().get();
        ShadowTextToSpeech tts = shadowOf(activity.tts);
        tts.getOnInitListener().onInit(status);
        return tts;
    }

    @Test
    public void speaksPaymentWhenEngineIsReady() {
        // On success the activity speaks two utterances in order: a payment announcement, then the
        // amount.
        List<String> spoken = startWithEngine(TextToSpeech.SUCCESS).getSpokenTextList();
        assertEquals(2, spoken.size());
        // Trimmed before comparing, so whitespace around the first utterance does not affect the
        // check.
        assertEquals("支付宝到账", spoken.get(0).trim());
        assertEquals("100元", spoken.get(1));
    }

    @Test
    public void shutsTheEngineDownWhenClosed() {
        ActivityController<ZhifuToolsActivity> controller = Robolectric.buildActivity(ZhifuToolsActivity.class).setup();
        TextToSpeech tts = controller.get().tts;
        // Destroying the activity must shut its engine down, which the shadow records.
        controller.destroy();
        assertTrue(shadowOf(tts).isShutdown());
    }

    @Test
    public void staysSilentWhenEngineFails() {
        assertTrue(startWithEngine(TextToSpeech.ERROR).getSpokenTextList().isEmpty());
    }

    @Test
    public void rulerShowsItsLayout() {
        RulerToolsActivity activity = Robolectric.buildActivity(RulerToolsActivity.class).setup().get();
        // The first child of the content root is the inflated page, and its first child is the
        // title TextView.
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup page = (ViewGroup) content.getChildAt(0);
        assertEquals("尺子", ((TextView) page.getChildAt(0)).getText().toString());
    }
}
