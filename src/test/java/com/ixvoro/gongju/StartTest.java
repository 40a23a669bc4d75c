/*
 * Tests the launcher activity, `rspActivity`. On first launch it shows a privacy consent dialog
 * that cannot be cancelled. Agreeing stores "1" under "privacy_status" in the "app_data"
 * preferences and starts main after a 2500 ms delay. Disagreeing closes the launcher without
 * storing anything. On later launches the dialog is skipped, and back presses are ignored during
 * the delay. The dialog's policy link opens the privacy page, which loads a bundled HTML asset.
 */
package com.ixvoro.gongju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import app.dialog.PrivacyDialog;

import com.ixvoro.gongju.activity.MainActivity;
import com.ixvoro.gongju.activity.PrivacyActivity;
import com.ixvoro.gongju.activity.rspActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The launcher's consent dialog and the splash. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Returns an empty string when consent has never been stored.
     */
    private static String privacyStatus() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_data", Context.MODE_PRIVATE)
                .getString("privacy_status", "");
    }

    @Test
    public void agreeStoresConsentAndOpensMainAfterTheSplash() {
        rspActivity splash = Robolectric.buildActivity(rspActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());

        // Agreeing stores consent and dismisses the dialog. At 2499 ms nothing has started; one
        // more millisecond reaches 2500, which starts main and finishes the launcher.
        dialog.findViewById(R.id.privacy_dialog_agree).performClick();
        assertEquals("1", privacyStatus());
        assertFalse(dialog.isShowing());
        ShadowLooper.idleMainLooper(2499, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeClosesWithoutConsent() {
        rspActivity splash = Robolectric.buildActivity(rspActivity.class).setup().get();
        // Disagreeing finishes at once without storing consent, and even after 3000 ms no main
        // screen is started.
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_dialog_disagree).performClick();
        assertTrue(splash.isFinishing());
        assertEquals("", privacyStatus());
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterLaunchSkipsTheDialogAndBackDoesNothing() {
        // Consent stored in advance means no dialog appears, and a back press during the delay
        // neither finishes nor cancels the launch of main.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_data", Context.MODE_PRIVATE).edit()
                .putString("privacy_status", "1").commit();
        rspActivity splash = Robolectric.buildActivity(rspActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void policyLinkOpensThePrivacyPage() throws Exception {
        rspActivity splash = Robolectric.buildActivity(rspActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The link starts the privacy page but leaves the dialog showing, so the user comes back
        // to the same choice.
        dialog.findViewById(R.id.privacy_dialog_link).performClick();
        assertTrue(dialog.isShowing());
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());

        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        WebView webView = privacy.findViewById(R.id.webview);
        assertEquals("file:///android_asset/web/privacy.html", shadowOf(webView).getLastLoadedUrl());
        // Opening the asset proves the bundled file the web view loads actually exists, since
        // `open` throws when it is missing.
        privacy.getAssets().open("web/privacy.html").close();
        privacy.findViewById(R.id.theme_back).performClick();
        assertTrue(privacy.isFinishing());
    }
}
