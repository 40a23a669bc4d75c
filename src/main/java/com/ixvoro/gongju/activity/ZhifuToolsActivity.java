/*
 * Shows its layout and creates a TextToSpeech engine whose init result goes to TtsInitListener;
 * onDestroy shuts the engine down.
 */
package com.ixvoro.gongju.activity;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import app.listener.RandomListenerNoop;
import app.listener.TtsInitListener;

import com.ixvoro.gongju.R;

public class ZhifuToolsActivity extends RandomListenerNoop {

    public TextToSpeech tts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhifu_tools);

        // Engine setup is asynchronous; speech can only be used after the init listener reports
        // success.
        tts = new TextToSpeech(this, new TtsInitListener(this));
    }

    @Override
    public void onDestroy() {
        // Releases the engine's service connection with the screen.
        tts.shutdown();
        super.onDestroy();
    }
}
