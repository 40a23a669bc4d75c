/*
 * Camera capture session callback for the protractor screen. Once the session is configured, it
 * sets auto-exposure on the builder it was given and starts a repeating request for continuous
 * frames. A failure reported by the framework, or an exception while starting, ends in the same
 * long toast.
 */
package app.listener;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.widget.Toast;

import com.ixvoro.gongju.activity.ProtractorToolActivity;

public class ProtractorSessionCallback extends CameraCaptureSession.StateCallback {
    public final ProtractorToolActivity activity;
    public final CaptureRequest.Builder builder;

    public ProtractorSessionCallback(ProtractorToolActivity activity, CaptureRequest.Builder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        // Shown through the activity's context field; nothing is retried or closed here.
        Toast.makeText(activity.context, "目前手机不支持这个功能呦", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        try {
            builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH_REDEYE);
            // This second set overwrites the red-eye mode just set, so the request goes out with
            // CONTROL_AE_MODE_ON_AUTO_FLASH.
            builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
            // Repeats with no capture listener or handler. An exception from building or starting
            // the request gets the same toast as a failed configuration.
            session.setRepeatingRequest(builder.build(), null, null);
        } catch (Exception e) {
            onConfigureFailed(session);
        }
    }
}
