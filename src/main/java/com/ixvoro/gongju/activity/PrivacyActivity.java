package com.ixvoro.gongju.activity;

import android.os.Bundle;
import android.webkit.WebView;

import app.listener.PrivacyCloseListener;
import app.listener.RandomListenerNoop;

import com.ixvoro.gongju.R;

public class PrivacyActivity extends RandomListenerNoop {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_privacy);

        WebView webView = findViewById(R.id.webview);
        // Loads the page bundled in the APK's assets/web folder rather than from the network.
        webView.loadUrl("file:///android_asset/web/privacy.html");

        findViewById(R.id.theme_back).setOnClickListener(new PrivacyCloseListener(this));
    }
}
