/*
 * Tests the protractor camera screen against Robolectric's camera shadows. Before each test, a
 * back-facing camera with id "0" is registered in the shared `CameraManager`. Each test then fires
 * the texture-available callback by hand, and that callback is where the activity tries to open a
 * camera. The tests cover how the protractor image is sized and placed, that only a back camera is
 * opened, that the camera is closed on destroy, and the permission request, denial and grant paths
 * keyed by request code 2002.
 */
package com.ixvoro.gongju;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.TextureView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvoro.gongju.activity.ProtractorToolActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ProtractorToolTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void addBackCamera() {
        // Runs before every test, so each test starts with a back camera registered; the
        // front-camera test removes it again.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        CameraManager cameraManager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameraManager).addCamera("0", characteristics);
    }

    /**
     * `ShadowCameraManager` keeps the most recently opened device in a static field; reading it by
     * reflection shows which camera the activity opened, and null means none was opened.
     */
    private static CameraDevice openedCamera() {
        return ReflectionHelpers.getStaticField(ShadowCameraManager.class, "lastDevice");
    }

    /**
     * A `TextureView` never gets a real surface under Robolectric. The test therefore attaches a
     * texture and calls the activity's own listener with a 1080 by 1920 size, then idles the
     * looper so the queued camera work runs.
     */
    private static void surfaceAvailable(ProtractorToolActivity activity) {
        TextureView view = activity.findViewById(R.id.cameraView);
        SurfaceTexture texture = new SurfaceTexture(0);
        view.setSurfaceTexture(texture);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsProtractorOverBackCameraPreview() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<ProtractorToolActivity> controller =
                Robolectric.buildActivity(ProtractorToolActivity.class).setup();
        ProtractorToolActivity activity = controller.get();

        RelativeLayout layout = activity.findViewById(R.id.myLayout);
        // The protractor image is expected to be the last child of the layout, so it is found by
        // position rather than by id.
        ImageView protractor = (ImageView) layout.getChildAt(layout.getChildCount() - 1);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) protractor.getLayoutParams();
        // The width is 70% of the screen width, and the height keeps a 342:637 ratio. For example,
        // a width of 700 gives 700 × 342 / 637 ≈ 375.8, which truncates to 375.
        int width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.7);
        assertEquals(width, params.width);
        assertEquals((int) (width * 342f / 637f), params.height);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

        surfaceAvailable(activity);
        assertEquals("0", openedCamera().getId());
        assertFalse(activity.isFinishing());
        controller.destroy();
        // Destroying the activity must close the device it opened; the shadow device's private
        // `closed` field is read to confirm this.
        assertTrue(ReflectionHelpers.<Boolean>getField(Shadow.extract(openedCamera()), "closed"));
    }

    @Test
    public void frontCameraAloneOpensNothing() {
        CameraManager cameraManager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // Swaps the back camera for a front-facing one, so the activity finds no suitable lens,
        // opens nothing and still stays open.
        shadowOf(cameraManager).removeCamera("0");
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf(cameraManager).addCamera("1", front);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ProtractorToolActivity activity = Robolectric.buildActivity(ProtractorToolActivity.class).setup().get();
        surfaceAvailable(activity);
        assertNull(openedCamera());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void asksForCameraAndClosesWhenRefused() {
        // No camera permission is granted here, so making the surface available leads to a request
        // with code 2002 instead of opening a camera.
        ProtractorToolActivity refused = Robolectric.buildActivity(ProtractorToolActivity.class).setup().get();
        surfaceAvailable(refused);
        ShadowActivity.PermissionsRequest request = shadowOf(refused).getLastRequestedPermission();
        assertEquals(2002, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, request.requestedPermissions);
        assertNull(openedCamera());
        // The denial result is delivered by hand, and it must produce the warning toast and finish
        // the activity.
        refused.onRequestPermissionsResult(2002, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("相机权限已被禁止申请，请到设置中打开", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());

        ProtractorToolActivity granted = Robolectric.buildActivity(ProtractorToolActivity.class).setup().get();
        surfaceAvailable(granted);
        // The permission is granted on the shadow application before the granted result is
        // delivered, so the app-wide state matches the result; idling then runs the camera
        // opening.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        granted.onRequestPermissionsResult(2002, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", openedCamera().getId());
        assertFalse(granted.isFinishing());
    }
}
