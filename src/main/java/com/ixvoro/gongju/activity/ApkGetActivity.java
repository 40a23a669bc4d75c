/*
 * Looks up an installed package by a fixed name and logs whether its APK path lies under data/app.
 * It then copies that APK into this app's files directory under the name xyh. Lookup failures in
 * onCreate are swallowed; copy failures are printed and keep whatever was already written.
 */
package com.ixvoro.gongju.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import app.listener.RandomListenerNoop;

import com.ixvoro.gongju.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ApkGetActivity extends RandomListenerNoop {

	/**
	 * Copies the installed APK of the package named below into internal files as fileName. The copy
	 * is skipped whenever the destination exists, so a file left partly written by an earlier failed
	 * copy is never replaced.
	 */
	public void copyApk(String fileName) {
		String destPath = this.getApplicationContext().getFilesDir().getAbsolutePath() + "/" + fileName;
		File destFile = new File(destPath);
		if (destFile.exists()) {
			return;
		}

		InputStream in = null;
		OutputStream out = null;

		try {
			// A missing package throws NameNotFoundException, which is caught below. No
			// destination file is created then, because the output stream is opened only after the
			// lookup succeeds.
			ApplicationInfo applicationInfo = this.getPackageManager().getApplicationInfo("com.baidu.mobads.demo.main", 0);
			File srcFile = new File(applicationInfo.sourceDir);
			in = new FileInputStream(srcFile);
			out = new FileOutputStream(destFile);
			// Copies in 1024-byte chunks until read returns -1 at end of stream.
			byte[] buffer = new byte[1024];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The streams are closed in separate try blocks, so a failure closing one still closes
			// the other. A null stream was never opened.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apk_get);

		try {
			final PackageManager packageManager = this.getPackageManager();

			String packageName = "com.baidu.mobads.demo.main";
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);

			String path = new File(applicationInfo.sourceDir).getPath();
			if (path.contains("data/app")) {
				Log.v("1", "find file " + path);
			} else {
				Log.v("1", "None find file " + path);
			}
		} catch (Throwable ignored) {
		}

		copyApk("xyh");
	}
}
