/*
 * Feedback screen that only wires listeners: the back icon and the submit button each get a
 * listener holding this activity, and no input is read here.
 */
package com.ixvoro.gongju.activity;

import android.os.Bundle;
import android.widget.Button;

import app.listener.FeedBackCloseListener;
import app.listener.FeedBackSubmitListener;
import app.listener.RandomListenerNoop;

import com.ixvoro.gongju.R;

public class FeedBackActivity extends RandomListenerNoop {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feed_back);

		findViewById(R.id.theme_back).setOnClickListener(new FeedBackCloseListener(this));// 关闭当前布局

		Button feedbackButton = findViewById(R.id.feed_back_button);
		feedbackButton.setOnClickListener(new FeedBackSubmitListener(this));// 提交内容
	}
}
