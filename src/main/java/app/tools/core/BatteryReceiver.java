/*
 * Receives battery broadcasts and writes temperature and charge level into the home fragment's
 * views. For ACTION_BATTERY_CHANGED, the extras become strings in a JSONObject and are read back
 * with optString. The listener field must hold a HomeBatteryCallback, because it is cast to reach
 * the fragment; with no listener nothing is shown. A view is set only when its text differs, and
 * the power icon changes with the level.
 */
package app.tools.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import app.ui.main.HomeBatteryCallback;
import app.ui.main.HomeFragment;
import app.util.text.StringConcat;

import com.ixvoro.gongju.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电池系统广播接收器
 */
public class BatteryReceiver extends BroadcastReceiver {
    /**
     * Must be assigned by the owner before broadcasts arrive; a BatteryListener of any other type
     * fails the cast with ClassCastException.
     */
    public BatteryListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
            JSONObject batteryInfo = new JSONObject();
            // 电池温度
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            // EXTRA_TEMPERATURE is in tenths of a degree Celsius, and integer division truncates,
            // so 315 becomes 31.
            int temp = temperature / 10;

            // 电池电量
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

            try {
                batteryInfo.put("temperature", "" + temp);
                batteryInfo.put("level", "" + level);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (listener != null) {
                HomeBatteryCallback callback = (HomeBatteryCallback) listener;
                if (callback.home.temperatureText != null) {
                    String text = StringConcat.concatStrings(batteryInfo.optString("temperature"), "℃");
                    // Skipping an unchanged text avoids resetting the view on every broadcast.
                    if (!text.equals(callback.home.temperatureText.getText().toString())) {
                        callback.home.temperatureText.setText(text);
                    }
                }
                HomeFragment home = callback.home;
                if (home.powerText != null && home.powerImage != null) {
                    String power = batteryInfo.optString("level");
                    String text = StringConcat.concatStrings(power, "%");
                    if (!text.equals(callback.home.powerText.getText().toString())) {
                        callback.home.powerText.setText(text);
                        // power was built from an int, so parsing it back cannot fail.
                        int p = Integer.valueOf(power);
                        int resId;
                        // Example: 67 and above is high, 34 to 66 is medium, and 33 or less is
                        // low; a level of 50 picks main_power_in.
                        if (p > 66) {
                            resId = R.drawable.main_power_high;
                        } else if (p > 33) {
                            resId = R.drawable.main_power_in;
                        } else {
                            resId = R.drawable.main_power_low;
                        }
                        home.powerImage.setImageResource(resId);
                    }
                }
            }
        }
    }

    public interface BatteryListener {

    }

}
