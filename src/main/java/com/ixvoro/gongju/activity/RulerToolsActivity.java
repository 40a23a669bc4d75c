/*
 * Shows the ruler layout; onCreate does nothing beyond inflating it.
 */
package com.ixvoro.gongju.activity;

import android.os.Bundle;

import app.listener.RandomListenerNoop;

import com.ixvoro.gongju.R;

/**
 *  尺子
 */
public class RulerToolsActivity extends RandomListenerNoop {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruler_tools);

    }
}
