/*
 * Writes random themes into the same preferences that AppHelper.getCurrentTheme reads. addTheme
 * rewrites the whole stored list on every call and keys it on the theme's label.
 * updateCurrentTheme replaces one value and leaves the list alone, so a theme can be current
 * without being in the list.
 */
package common.data.store;

import a.a.a.AppHelper;

import android.content.Context;
import android.content.SharedPreferences;

import app.state.StateHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the random themes in the "app_random_data_list" preferences: the list as
 * {"data_list":[...]} under "random_data_list", the current theme under "random_current_theme",
 * each theme in the JSON form of AppHelper.writeTheme.
 */
public class ThemeStore {

    /**
     * Replaces the stored theme with the same theme_name, or appends the theme when there is none.
     */
    public static void addTheme(Context context, StateHolder theme) {
        SharedPreferences dataSP = context.getSharedPreferences("app_random_data_list", Context.MODE_PRIVATE);
        JSONArray dataList = null;
        try {
            // When nothing is stored, or the text is not a JSON object, parsing throws and
            // dataList stays null; a stored object without a "data_list" array also gives null.
            dataList = new JSONObject(dataSP.getString("random_data_list", "")).optJSONArray("data_list");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (dataList == null) {
            dataList = new JSONArray();
        }
        // Starting at the list length means that put at this index appends when no label matches;
        // in a list of 3 whose second entry has the same theme_name, index becomes 1 and that
        // entry is overwritten.
        int index = dataList.length();
        for (int i = 0; i < dataList.length(); i++) {
            JSONObject object = dataList.optJSONObject(i);
            // Only the first exact label match counts, and theme.label must not be null.
            if (object != null && theme.label.equals(object.optString("theme_name"))) {
                index = i;
                break;
            }
        }
        JSONObject themeObject = new JSONObject();
        AppHelper.writeTheme(themeObject, theme);
        try {
            dataList.put(index, themeObject);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data_list", dataList);
            dataSP.edit().putString("random_data_list", jsonObject.toString()).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the theme as the current one, which AppHelper.getCurrentTheme reads back.
     */
    public static void updateCurrentTheme(Context context, StateHolder theme) {
        JSONObject themeObject = new JSONObject();
        AppHelper.writeTheme(themeObject, theme);
        context.getSharedPreferences("app_random_data_list", Context.MODE_PRIVATE).edit()
                .putString("random_current_theme", themeObject.toString()).apply();
    }
}
