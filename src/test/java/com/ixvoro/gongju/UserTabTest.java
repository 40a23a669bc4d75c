/*
 * Robolectric tests of the main screen's user tab. A helper opens the tab and keeps the
 * MainActivity so that clicks can be matched to the intents they start. Rows either start an
 * activity, which is then built from that intent to check that it stays open, or show a toast or
 * dialog instead. The update-log test follows the developer dialog's opt-out flag through shared
 * preferences and then checks that a later launch shows no dialog.
 */
package com.ixvoro.gongju;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.dialog.DeveloperDialog;
import app.dialog.ShowDialog;
import app.ui.main.UserFragment;

import com.ixvoro.gongju.activity.DeveloperLogActivity;
import com.ixvoro.gongju.activity.FeedBackActivity;
import com.ixvoro.gongju.activity.MainActivity;
import com.ixvoro.gongju.activity.MainPermissionActivity;
import com.ixvoro.gongju.activity.PrivacyActivity;
import com.ixvoro.gongju.activity.VersionManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserTabTest {

    /**
     * Set by openUserTab, which every test calls first; click reads started intents from it.
     */
    private MainActivity main;

    private UserFragment openUserTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.userFragment;
    }

    /**
     * Returns null when the click starts no activity, which is how rows that only toast or show a
     * dialog are detected.
     */
    private Intent click(UserFragment tab, int row) {
        tab.getView().findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void rowsShowVersionAndOpenTheirScreens() {
        UserFragment tab = openUserTab();
        assertTrue(tab.isVisible());
        assertEquals("1.0", ((TextView) tab.getView().findViewById(R.id.version_value)).getText().toString());
        assertOpens(MainPermissionActivity.class, click(tab, R.id.user_permission));
        assertOpens(VersionManagerActivity.class, click(tab, R.id.user_update));
        assertOpens(DeveloperLogActivity.class, click(tab, R.id.user_update_log));
        assertOpens(PrivacyActivity.class, click(tab, R.id.user_privacy));
        // Version check starts nothing and only shows a toast.
        assertNull(click(tab, R.id.user_version_check));
        assertEquals("暂时未开通本地升级，可在各大应用市场进行升级", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The screen must also build from the captured intent without finishing at once, so a target
     * that rejects its extras would fail here.
     */
    private void assertOpens(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(screen, intent).setup().get().isFinishing());
    }

    @Test
    public void contactDialogOpensFeedbackThatThanksAndCloses() {
        UserFragment tab = openUserTab();
        assertNull(click(tab, R.id.user_contact));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShowDialog);
        assertTrue(dialog.isShowing());
        // The dialog's feedback button starts the feedback screen from the main activity while the
        // dialog stays up.
        dialog.findViewById(R.id.show_dialog_feedback).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), intent.getComponent().getClassName());
        FeedBackActivity feedBack = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        feedBack.findViewById(R.id.feed_back_button).performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // Submitting feedback thanks the user and finishes the feedback activity; the dialog is
        // still open until its close button is tapped.
        assertTrue(feedBack.isFinishing());
        dialog.findViewById(R.id.show_dialog_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void updateLogDialogStopsShowingOnlyWhenTicked() {
        Intent intent = click(openUserTab(), R.id.user_update_log);
        DeveloperDialog dialog = openLog(intent);
        // Dismissing without the tick writes no opt-out key at all.
        dialog.okButton.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("app_data", 0)
                .contains("next_show_developer_dialog"));

        dialog = openLog(intent);
        // Ticking the checkbox before OK stores the value 1 under next_show_developer_dialog in
        // app_data.
        dialog.findViewById(R.id.developer_check).performClick();
        dialog.findViewById(R.id.developer_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("1", RuntimeEnvironment.getApplication().getSharedPreferences("app_data", 0)
                .getString("next_show_developer_dialog", ""));

        // With the flag stored, launching the log screen again adds no dialog to the shown list.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(DeveloperLogActivity.class, intent).setup();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /**
     * Each launch of the log screen shows a DeveloperDialog at once, and its context field holds
     * that same activity.
     */
    private DeveloperDialog openLog(Intent intent) {
        DeveloperLogActivity log = Robolectric.buildActivity(DeveloperLogActivity.class, intent).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DeveloperDialog);
        assertSame(log, ((DeveloperDialog) dialog).context);
        assertTrue(dialog.isShowing());
        return (DeveloperDialog) dialog;
    }
}
