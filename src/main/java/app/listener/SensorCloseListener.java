/*
 * Click handler that finishes the sensor activity it holds, closing that screen with no other
 * state changed.
 */
package app.listener;

import android.view.View;

import com.ixvoro.gongju.activity.SensorToolActivity;

public class SensorCloseListener implements View.OnClickListener {
    public final SensorToolActivity activity;

    public SensorCloseListener(SensorToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
