/*
 * Applies a theme sent by broadcast. For the "app_change_theme" action it parses the "data" extra
 * as JSON and fills a StateHolder through AppHelper.readTheme. When a listener is set, it stores
 * the theme on the listener's RandomNumberToolActivity and reapplies that activity's title and
 * value.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import a.a.a.AppHelper;

import app.listener.RandomNumberPickListener;
import app.state.StateHolder;

import com.ixvoro.gongju.activity.RandomNumberToolActivity;

import org.json.JSONObject;

public class ThemeChangeReceiver extends BroadcastReceiver {

    // 监听器，用于传递广播事件给别的类
    public ThemeListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!intent.getAction().equals("app_change_theme")) {
            return;
        }
        String data = intent.getStringExtra("data");
        try {
            JSONObject jsonData = new JSONObject(data);
            StateHolder theme = new StateHolder();
            AppHelper.readTheme(jsonData, theme);
            if (listener != null) {
                // The listener must be a RandomNumberPickListener; any other ThemeListener throws
                // here. That exception, or one from malformed data, is caught and logged, and the
                // theme is not applied.
                RandomNumberPickListener pickListener = (RandomNumberPickListener) listener;
                RandomNumberToolActivity activity = pickListener.activity;
                activity.currentTheme = theme;
                RandomNumberToolActivity.applyThemeTitle(activity);
                RandomNumberToolActivity.applyThemeValue(pickListener.activity);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public interface ThemeListener {
    }
}
