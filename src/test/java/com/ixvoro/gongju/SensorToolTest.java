/*
 * Tests the gyroscope screen by feeding synthetic sensor events through the shadow
 * `SensorManager`. `start` registers a gyroscope before the activity is built, so the activity
 * finds it when it registers its listener, and it keeps the controller so a test can destroy the
 * activity. Rates are sent in degrees and converted to radians, and the views must show them back
 * in degrees. Six extra views keep the largest rate seen in each direction per axis until the
 * delete button resets them.
 */
package com.ixvoro.gongju;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.ixvoro.gongju.activity.SensorToolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class SensorToolTest {
    /**
     * Field initializers run per test instance, so every test adds this sensor to the shadow
     * manager again before starting the activity.
     */
    private final Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
    private final ShadowSensorManager sensors = shadowOf((SensorManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
    private SensorToolActivity activity;

    private ActivityController<SensorToolActivity> start() {
        sensors.addSensor(gyroscope);
        ActivityController<SensorToolActivity> controller =
                Robolectric.buildActivity(SensorToolActivity.class).setup();
        activity = controller.get();
        return controller;
    }

    /** Sends rates given in degrees per second; the sensor reports radians per second. */
    private void rotate(double x, double y, double z) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(gyroscope)
                .setTimestamp(1).setValues(new float[] {
                        (float) Math.toRadians(x), (float) Math.toRadians(y), (float) Math.toRadians(z)})
                .build());
    }

    /**
     * The 1e-3 tolerance absorbs float rounding from converting degrees to radians and back.
     */
    private void assertShows(double expected, int id) {
        assertEquals(expected, Float.parseFloat(((TextView) activity.findViewById(id)).getText().toString()), 1e-3);
    }

    @Test
    public void showsRatesInDegreesUntilDestroyed() {
        ActivityController<SensorToolActivity> controller = start();
        // The activity listens to the gyroscope after setup, and destroying it must remove every
        // listener it registered.
        assertTrue(sensors.hasListener(activity, gyroscope));
        rotate(30, -20, 10);
        assertShows(30, R.id.x_speed_value);
        assertShows(-20, R.id.y_speed_value);
        assertShows(10, R.id.z_speed_value);
        controller.destroy();
        assertFalse(sensors.hasListener(activity));
    }

    @Test
    public void keepsMaximaEachWayUntilReset() {
        start();
        // On x the rates are 30, -40 and -10, so the largest positive rate is 30 and the largest
        // negative magnitude is 40; y and z work the same way.
        rotate(30, -20, 10);
        rotate(-40, 50, 5);
        rotate(-10, -5, -60);
        // The "negative" views keep the largest positive rate, the "positive" views the largest
        // negative rate as a magnitude.
        assertShows(30, R.id.x_negative_speed_vlaue);
        assertShows(40, R.id.x_positive_speed_vlaue);
        assertShows(50, R.id.y_negative_speed_vlaue);
        assertShows(20, R.id.y_positive_speed_vlaue);
        assertShows(10, R.id.z_negative_speed_vlaue);
        assertShows(60, R.id.z_positive_speed_vlaue);

        // Reset sets all six maxima to zero.
        activity.findViewById(R.id.delete_all).performClick();
        int[] maxima = {R.id.x_negative_speed_vlaue, R.id.x_positive_speed_vlaue, R.id.y_negative_speed_vlaue,
                R.id.y_positive_speed_vlaue, R.id.z_negative_speed_vlaue, R.id.z_positive_speed_vlaue};
        for (int id : maxima) {
            assertShows(0, id);
        }
        // After the reset a rate of -3 shows 3 rather than the earlier 60, so tracking starts
        // again from zero.
        rotate(0, 0, -3);
        assertShows(3, R.id.z_positive_speed_vlaue);
    }
}
