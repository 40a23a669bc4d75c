/*
 * Start and stop button for the random picker, with the activity's counter field as the state: 0
 * means stopped and 1 means running. Starting posts the tick runnable and begins playback.
 * Stopping removes every pending handler post, plays the end sound and adds a history entry to the
 * app_random_history_data preferences. Entries use consecutive numeric string keys, and the next
 * free key is kept under "number".
 */
package app.listener;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.ixvoro.gongju.activity.RandomNumberToolActivity;

import org.json.JSONObject;

public class RandomToggleListener implements View.OnClickListener {
    public final RandomNumberToolActivity activity;

    public RandomToggleListener(RandomNumberToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.counter == 0) {
            activity.operationButton.setText("停止");
            activity.counter = 1;

            // 开始更新
            activity.handler.post(activity.tickRunnable);

            // 播放背景音
            activity.startPlayback();
            // Null-checked so a missing player means no sound rather than an exception.
            if (activity.player != null) {
                activity.player.start();
            }
            activity.playing = true;
        } else {
            activity.operationButton.setText("开始");
            activity.counter = 0;

            // 停止更新
            activity.handler.removeCallbacksAndMessages(null);
            // The removeCallbacksAndMessages(null) call just above clears every post on this
            // handler, not only the tick runnable.
            activity.playEndSound();
            if (activity.player != null) {
                activity.player.start();
            }
            activity.playing = false;

            // 保存到记录中
            long date = System.currentTimeMillis();
            // Stays null when titleText is absent; the same holds for answer below.
            String theme = null;
            if (activity.titleText != null) {
                theme = activity.titleText.getText().toString();
            }
            String answer = null;
            if (activity.resultText != null) {
                answer = activity.resultText.getText().toString();
            }

            SharedPreferences preferences = activity.activityContext.getSharedPreferences("app_random_history_data", Context.MODE_PRIVATE);
            String numberText = "";
            if (preferences != null) {
                numberText = preferences.getString("number", "");
            }

            String key;
            // First save: the counter is written as "1" and this entry takes key "0".
            if (TextUtils.isEmpty(numberText)) {
                try {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("number", "1");
                    editor.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                key = "0";
            } else {
                // Example: a stored "4" puts this entry under key "4" and writes "5" for the next
                // one. A non-numeric value makes valueOf throw NumberFormatException.
                int number = Integer.valueOf(numberText);
                String text = "" + (number + 1);
                try {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("number", text);
                    editor.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                key = "" + number;
            }

            // Each value is a JSON object with answer, date in epoch milliseconds, and theme. A
            // null answer or theme is left out, because JSONObject.put with a null value removes
            // the key.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("answer", answer);
                jsonObject.put("date", date);
                jsonObject.put("theme", theme);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String value = jsonObject.toString();
            try {
                SharedPreferences.Editor editor = preferences.edit();
                // The counter update and this entry are separate edits, so each is applied on its
                // own.
                editor.putString(key, value);
                editor.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
