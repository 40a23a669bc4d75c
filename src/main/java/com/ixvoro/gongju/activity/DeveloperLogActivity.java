/*
 * Developer log screen with a back icon. It shows a developer dialog unless the app_data
 * preference next_show_developer_dialog holds "1".
 */
package com.ixvoro.gongju.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import app.dialog.DeveloperDialog;
import app.listener.DeveloperLogCloseListener;
import app.listener.RandomListenerNoop;

import com.ixvoro.gongju.R;

public class DeveloperLogActivity extends RandomListenerNoop {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.developer_log);

		ImageView backIcon = findViewById(R.id.theme_back);
		backIcon.setOnClickListener(new DeveloperLogCloseListener(this));

		String value = "";
		SharedPreferences sharedPreferences = getSharedPreferences("app_data", Context.MODE_PRIVATE);
		if (sharedPreferences != null) {
			value = sharedPreferences.getString("next_show_developer_dialog", "");
		}
		// A missing key reads as the default "", so the dialog shows; only the exact string "1"
		// suppresses it.
		if (!TextUtils.equals(value, "1")) {
			DeveloperDialog developerDialog = new DeveloperDialog(this);
			developerDialog.show();
		}
	}
}
