/*
 * Reads device facts through a shared instance: the secure Android ID, fetched once and then
 * cached in a field, and the total and free byte sizes of the data partition, measured with
 * StatFs.
 */
package app.device;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;

public class DeviceStorage {
	public static DeviceStorage instance = new DeviceStorage();

	public String androidId = "";

	/**
	 * Returns the cached ID when it is non-empty; otherwise queries Settings.Secure again, so a
	 * null or empty result is retried on the next call.
	 */
	public String getAndroidId(Context context) {
		if (!TextUtils.isEmpty(androidId)) {
			return androidId;
		}
		androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return androidId;
	}

	public long getAvailableSize() {
		long availableSize = 0;
		File f = Environment.getDataDirectory();
		StatFs statFs = new StatFs(f.getPath());
		long count;
		long size;
		// Below API 18 this branch is skipped and the method returns 0; otherwise free blocks
		// times block size, e.g. 1000 blocks of 4096 bytes give 4096000.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			count = statFs.getAvailableBlocksLong();
			size = statFs.getBlockSizeLong();
			availableSize = count * size;
		}
		return availableSize;
	}

	public long getTotalSize() {
		long totalSize = 0;
		File f = Environment.getDataDirectory();
		StatFs statFs = new StatFs(f.getPath());
		long count;
		long size;
		// Same guard as getAvailableSize: below API 18 the total stays 0.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			count = statFs.getBlockCountLong();
			size = statFs.getBlockSizeLong();
			totalSize = count * size;
		}
		return totalSize;
	}
}
