/*
 * Click handler that sets all six axis maximum text views, positive and negative for x, y and z,
 * back to "0"; only the displayed text is reset.
 */
package app.listener;

import android.view.View;

import com.ixvoro.gongju.activity.SensorToolActivity;

public class SensorResetListener implements View.OnClickListener {
    public final SensorToolActivity activity;

    public SensorResetListener(SensorToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.zPositiveMax.setText("0");
        activity.zNegativeMax.setText("0");
        activity.yPositiveMax.setText("0");
        activity.yNegativeMax.setText("0");
        activity.xPositiveMax.setText("0");
        activity.xNegativeMax.setText("0");
    }
}
