/*
 * Shows the back camera's live preview full screen in a TextureView, with a protractor image laid
 * over the bottom centre. onCreate picks the back camera and registers ProtractorSurfaceListener
 * on the preview view. setupCamera sets the preview transform and then either opens the camera or
 * requests the camera permission; onRequestPermissionsResult opens it once the permission is
 * granted. When the device opens, CameraStateCallback stores it and createPreviewSession targets
 * the view's SurfaceTexture. onDestroy detaches the listener and closes any stored device.
 */
package com.ixvoro.gongju.activity;

import a.a.a.AppHelper;

import android.Manifest;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import app.listener.ProtractorNoopRunnable;
import app.listener.ProtractorSessionCallback;
import app.listener.ProtractorSurfaceListener;
import app.listener.RandomListenerNoop;

import com.ixvoro.gongju.R;

import java.util.Arrays;

public class ProtractorToolActivity extends RandomListenerNoop {

    public Context context;

    public TextureView cameraView;

    public RelativeLayout layout;

    public CameraManager cameraManager;
    public String cameraId;
    /**
     * Set only when a back-facing camera is found; setupCamera does nothing while this is null.
     */
    public CameraCharacteristics cameraCharacteristics;
    /**
     * Stored by CameraStateCallback.onOpened and closed in onDestroy.
     */
    public CameraDevice cameraDevice;

    /** 相机状态回调 */
    class CameraStateCallback extends CameraDevice.StateCallback {

        /**
         * Keeps the opened device so onDestroy can close it, and starts the preview on it at once.
         */
        @Override
        public void onOpened(CameraDevice cameraDevice) {
            ProtractorToolActivity.this.cameraDevice = cameraDevice;
            createPreviewSession(cameraDevice);
        }

        @Override
        public void onDisconnected(CameraDevice cameraDevice) {
            // Disconnect and error are handled alike: the device passed in is closed.
            cameraDevice.close();
        }

        @Override
        public void onError(CameraDevice cameraDevice, int i) {
            cameraDevice.close();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(R.layout.activity_protractor_tool);

        context = this;

        layout = findViewById(R.id.myLayout);

        cameraView = findViewById(R.id.cameraView);
        ImageView maskImageView = new ImageView(this);
        maskImageView.setImageResource(R.drawable.main_protractor_image);

        // The overlay is 70% of the screen width wide and 342/637 of that width tall, which keeps
        // the image's aspect ratio. For a 1080 px wide screen this gives 756 by 405 px after the
        // int casts.
        int imageWidth = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.7);
        int imageHeight = (int) (imageWidth * 342f / 637f);

        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);

        imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Added last, so it draws on top of the layout's existing children.
        layout.addView(maskImageView, imageParams);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
                // The loop does not stop at the first match, so when several cameras face back,
                // the last one listed is used.
                for (String cameraId : cameraManager.getCameraIdList()) {

                    CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);

                    Integer cameraFacing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
                    if (cameraFacing != null) {
                        if (cameraFacing == CameraCharacteristics.LENS_FACING_BACK) {
                            this.cameraId = cameraId;
                            this.cameraCharacteristics = cameraCharacteristics;
                        }
                    }

                    cameraView.setSurfaceTextureListener(new ProtractorSurfaceListener(this));
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }


    /**
     * 创建预览的捕获回话
     * @param cameraDevice
     */
    public final void createPreviewSession(CameraDevice cameraDevice) {
        try {
            // TEMPLATE_PREVIEW gives request settings suited to a viewfinder.
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);

            // Needs the view's SurfaceTexture to exist; getSurfaceTexture returns null until the
            // texture becomes available.
            Surface surface = new Surface(cameraView.getSurfaceTexture());
            builder.addTarget(surface);

            // The builder goes to ProtractorSessionCallback together with this activity; the null
            // handler makes session callbacks run on the calling thread's looper.
            cameraDevice.createCaptureSession(Arrays.asList(surface), new ProtractorSessionCallback(this, builder), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the listener stops surface callbacks into this activity after it is destroyed,
        // and closing the camera frees it for other apps.
        cameraView.setSurfaceTextureListener(null);
        if (cameraDevice != null) {
            cameraDevice.close();
        }
    }

    /**
     * Sets the preview transform, then opens the camera if the camera permission is held, or asks
     * for it otherwise. Does nothing when onCreate found no back camera.
     */
    public final void setupCamera(int width, int height) {
        // Both checks require API 21, which camera2 needs; the inner one also skips the transform
        // when there is no preview view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && cameraCharacteristics != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && cameraView != null) {
                try {
                    Matrix matrix = new Matrix();
                    // Surface.ROTATION_* values run 0 to 3, for 0, 90, 180 and 270 degrees.
                    int rotation = getWindowManager().getDefaultDisplay().getRotation();
                    RectF textureRectView = new RectF(
                            0,
                            0,
                            cameraView.getWidth(),
                            cameraView.getHeight()
                    );
                    RectF textureRect = new RectF(
                            0,
                            0,
                            200,
                            100
                    );
                    float centerX = textureRectView.centerX();
                    float centerY = textureRectView.centerY();
                    // This applies only to landscape rotations. The view rect is fitted into a 200
                    // by 100 rect placed at y = heightPixels, then stretched to heightPixels by
                    // widthPixels about that rect's top-left corner. It is then turned 90 *
                    // (rotation - 2) degrees about the same corner: -90 for ROTATION_90 (1) and 90
                    // for ROTATION_270 (3). Portrait rotations keep the identity matrix.
                    if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
                        textureRect.offsetTo(0, Resources.getSystem().getDisplayMetrics().heightPixels);
                        matrix.setRectToRect(textureRectView, textureRect, Matrix.ScaleToFit.FILL);
                        matrix.postScale(
                                (float)Resources.getSystem().getDisplayMetrics().heightPixels / 200,
                                (float)Resources.getSystem().getDisplayMetrics().widthPixels / 100,
                                0,
                                Resources.getSystem().getDisplayMetrics().heightPixels
                        );
                        matrix.postRotate(90 * (rotation - 2), 0, Resources.getSystem().getDisplayMetrics().heightPixels);
                    }

                    cameraView.setTransform(matrix);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The new Handler uses the looper of the thread that calls setupCamera and runs
            // ProtractorNoopRunnable one second later.
            new Handler().postDelayed(new ProtractorNoopRunnable(this), 1000);

            try {
                // openCamera throws SecurityException without the camera permission, so the
                // permission is checked first.
                if (AppHelper.isPermissionGranted(context, Manifest.permission.CAMERA)) {
                    cameraManager.openCamera(cameraId, new CameraStateCallback(), null);
                } else {
                    AppHelper.requestPermission(this, Manifest.permission.CAMERA);
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only request code 2002 is handled. If the permission is now held the camera opens.
        // Otherwise the activity finishes, with a toast only when no rationale may be shown, i.e. it
        // may not ask again.
        if (requestCode == 2002) {
            if (AppHelper.isPermissionGranted(context, Manifest.permission.CAMERA)) {
                // The API check mirrors setupCamera, since cameraManager is only set on API 21 and
                // up.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        cameraManager.openCamera(cameraId, new CameraStateCallback(), null);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    Toast.makeText(context, "相机权限已被禁止申请，请到设置中打开", Toast.LENGTH_LONG).show();
                }

                finish();

            }
        }
    }
}
