/*
 * Connects the protractor TextureView's surface lifecycle to the activity. Camera setup starts
 * only when the surface becomes available and uses its pixel width and height; size changes and
 * frame updates are ignored.
 */
package app.listener;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.ixvoro.gongju.activity.ProtractorToolActivity;

public class ProtractorSurfaceListener implements TextureView.SurfaceTextureListener {
    public final ProtractorToolActivity activity;

    public ProtractorSurfaceListener(ProtractorToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        activity.setupCamera(width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture itself; releasing it
        // is left to other code.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
