/*
 * Receives the privacy dialog's result for rspActivity. Acceptance stores privacy_status "1" in
 * the app_data preferences and then asks the activity to schedule its main start; refusal finishes
 * the activity.
 */
package app.listener;

import android.content.Context;
import android.content.SharedPreferences;

import app.dialog.PrivacyDialog;

import com.ixvoro.gongju.activity.rspActivity;

public class PrivacyDecisionListener implements PrivacyDialog.Callback {
    public final rspActivity activity;

    public PrivacyDecisionListener(rspActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrivacyResult(boolean choice) {
        if (choice) {
            SharedPreferences preferences = activity.getSharedPreferences("app_data", Context.MODE_PRIVATE);
            try {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("privacy_status", "1");
                // apply updates memory at once and writes to disk in the background, so saving
                // does not block.
                editor.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even if saving threw, since the catch only logs.
            activity.scheduleMainStart();
        } else {
            activity.finish();
        }
    }
}
