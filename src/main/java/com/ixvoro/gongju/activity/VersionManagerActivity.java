/*
 * Shows the version_manager layout without a title bar; its only wired control is the back image,
 * which is handed to VersionCloseListener.
 */
package com.ixvoro.gongju.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import app.listener.VersionCloseListener;

import com.ixvoro.gongju.R;

/**
 * Version monitor interface
 */
public class VersionManagerActivity extends AppCompatActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or AppCompat throws.
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.version_manager);
		ImageView backButton = findViewById(R.id.theme_back);
		backButton.setOnClickListener(new VersionCloseListener(this));
	}
}
