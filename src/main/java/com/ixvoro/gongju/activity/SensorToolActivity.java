/*
 * Reads the default gyroscope and shows each axis's rotation rate in degrees per second. For each
 * axis it also keeps the largest rate seen in each direction. Those maxima exist only as the text
 * of their TextViews: each event parses the text back with Float.valueOf, compares and rewrites
 * it. The reset and back buttons are handed to listener objects, and the sensor listener is
 * removed in onDestroy.
 */
package com.ixvoro.gongju.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.listener.RandomListenerNoop;
import app.listener.SensorCloseListener;
import app.listener.SensorResetListener;

import com.ixvoro.gongju.R;

/**
 *  敏感器
 */
public class SensorToolActivity extends RandomListenerNoop implements SensorEventListener {

    public TextView zSpeedText;

    /**
     * The six max views double as storage, so their layout text must always parse as a float.
     */
    public TextView zPositiveMax;

    public TextView zNegativeMax;



    public TextView ySpeedText;

    public TextView yPositiveMax;

    public TextView yNegativeMax;



    public TextView xSpeedText;

    public TextView xPositiveMax;

    public TextView xNegativeMax;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor_tool);
        zSpeedText = findViewById(R.id.z_speed_value);
        zPositiveMax = findViewById(R.id.z_positive_speed_vlaue);
        zNegativeMax = findViewById(R.id.z_negative_speed_vlaue);

        ySpeedText = findViewById(R.id.y_speed_value);
        yPositiveMax = findViewById(R.id.y_positive_speed_vlaue);
        yNegativeMax = findViewById(R.id.y_negative_speed_vlaue);

        xSpeedText = findViewById(R.id.x_speed_value);
        xPositiveMax = findViewById(R.id.x_positive_speed_vlaue);
        xNegativeMax = findViewById(R.id.x_negative_speed_vlaue);
        //传感器管理
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        //实例化敏感的陀螺仪
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        //给当前窗口注册陀螺仪的监听
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);

        Button resetButton = findViewById(R.id.delete_all);
        resetButton.setOnClickListener(new SensorResetListener(SensorToolActivity.this));
        // 返回
        ImageView backButton =  findViewById(R.id.theme_back);
        backButton.setOnClickListener(new SensorCloseListener(this));

    }



    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //关闭activity(Activity)的时候，注销陀螺仪
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        //关闭陀螺仪
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 获取当前陀螺仪传感器传回的x,y,z轴的转动速度值，单位：弧度/秒
        float x = (float) Math.toDegrees(event.values[0]);//先获取X轴旋转角速度
        float y = (float) Math.toDegrees(event.values[1]);//先获取Y轴旋转角速度
        float z = (float) Math.toDegrees(event.values[2]);//先获取Z轴旋转角速度

        // Float concatenation yields text such as "57.29578", which Float.valueOf can read back on
        // the next event.
        xSpeedText.setText(x + "");
        // A positive rate goes to the view held in zNegativeMax, and a negative rate's magnitude
        // goes to zPositiveMax. For example, z = 30.0 with "12.5" shown replaces it with 30.0.
        if ( z > 0 && Float.valueOf(zNegativeMax.getText().toString()) < z) {
            zNegativeMax.setText(z + "");
        }
        // Compares the negated stored magnitude with z. For example, z = -40.0 against "25.0"
        // passes because -25.0 > -40.0, and 40.0 is written.
        if ( z < 0 && -Float.valueOf(zPositiveMax.getText().toString()) > z) {
            zPositiveMax.setText(-z + "");
        }

        ySpeedText.setText(y + "");
        if ( y > 0 && Float.valueOf(yNegativeMax.getText().toString()) < y) {
            yNegativeMax.setText(y + "");
        }
        if ( y < 0 && -Float.valueOf(yPositiveMax.getText().toString()) > y) {
            yPositiveMax.setText(-y + "");
        }


        zSpeedText.setText(z + "");
        if ( x > 0 && Float.valueOf(xNegativeMax.getText().toString()) < x) {
            xNegativeMax.setText(x + "");
        }
        if ( x < 0 && -Float.valueOf(xPositiveMax.getText().toString()) > x) {
            xPositiveMax.setText(-x + "");
        }
    }



}
