/*
 * Checks, through Robolectric's package manager, that ApkGetActivity copies the source APK of one
 * installed package into the app's files directory on first launch. It also checks that a later
 * launch keeps the existing copy and that nothing is written when the package is absent.
 */
package com.ixvoro.gongju;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.ixvoro.gongju.activity.ApkGetActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApkGetTest {
    private static final String PACKAGE = "com.baidu.mobads.demo.main";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The copy's path is fixed, so both tests look at the same file name.
     */
    private final File copy = new File(app.getFilesDir(), "xyh");

    @Test
    public void copiesInstalledApkOnce() throws Exception {
        File apk = folder.newFile("base.apk");
        byte[] bytes = new byte[3000];
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is i * 7 cut to a byte, so the content is not uniform; byte 37 holds 259,
            // stored as 3.
            bytes[i] = (byte) (i * 7);
        }
        Files.write(apk.toPath(), bytes);
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);

        Robolectric.buildActivity(ApkGetActivity.class).setup();
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));

        // The source shrinks to three bytes, yet the copy must still hold the first content, so a
        // second launch leaves an existing copy alone.
        Files.write(apk.toPath(), new byte[] {1, 2, 3});
        Robolectric.buildActivity(ApkGetActivity.class).setup();
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void missingPackageLeavesNothing() {
        Robolectric.buildActivity(ApkGetActivity.class).setup();
        assertFalse(copy.exists());
    }
}
