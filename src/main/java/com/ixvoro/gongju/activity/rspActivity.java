/*
 * Launch screen with a white status bar and no title. It checks a stored privacy flag and either
 * schedules navigation after a delay or shows a PrivacyDialog whose decision goes to
 * PrivacyDecisionListener.
 */
package com.ixvoro.gongju.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;

import app.dialog.PrivacyDialog;
import app.listener.PrivacyDecisionListener;
import app.listener.RandomListenerNoop;
import app.listener.SplashNavigateRunnable;

import com.ixvoro.gongju.R;

/**
 * appIntro
 */
public class rspActivity extends RandomListenerNoop {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.WHITE);
        }
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_rsp);

        // Only "1" counts as accepted privacy terms, so a missing or other value shows the dialog
        // on every launch.
        SharedPreferences dataSP = getSharedPreferences("app_data", Context.MODE_PRIVATE);
        String privacyStatus = "";
        if (null != dataSP) {
            privacyStatus = dataSP.getString("privacy_status", "");
        }
        if (TextUtils.equals(privacyStatus, "1")) {
            scheduleMainStart();
        } else {
            PrivacyDialog privacyAlert = new PrivacyDialog(this, new PrivacyDecisionListener(this));
            privacyAlert.show();
        }
    }

    public final void scheduleMainStart() {
        // The Handler is created on the main thread, so SplashNavigateRunnable runs there 2500 ms
        // later.
        new Handler().postDelayed(new SplashNavigateRunnable(this), 2500);
    }

    /**
     * Does not call super, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
