/*
 * Gathers the app's static helpers around one set of preferences and a few Android services.
 * writeTheme puts a StateHolder's label, type and items into a JSON object and readTheme reads
 * those same keys back. getCurrentTheme uses readTheme on the stored current theme and builds a
 * default when there is none. The permission helpers pick the request code that the result handler
 * matches on. getImei, getTools and tool keep no state of their own.
 */
package a.a.a;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.state.StateHolder;
import app.tools.core.ValueItem;

import com.ixvoro.gongju.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's own helpers: the random themes and their JSON form, permissions, the IMEI and the tool
 * list.
 */
public class AppHelper {

    /**
     * The current random theme as ThemeStore.updateCurrentTheme stored it; without one, the
     * default number theme 随机数 with the items 1 to 100.
     */
    public static StateHolder getCurrentTheme(Context context) {
        StateHolder theme = new StateHolder();
        // The stored JSON goes through readTheme, so a missing key reads as an empty label, type 0
        // or no items rather than as an error; only text that is not a JSON object falls through
        // to the default below.
        String data = context.getSharedPreferences("app_random_data_list", Context.MODE_PRIVATE)
                .getString("random_current_theme", "");
        if (!TextUtils.isEmpty(data)) {
            try {
                readTheme(new JSONObject(data), theme);
                return theme;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached when nothing is stored or parsing failed; the items are the strings "1" to
        // "100", so items[0] is "1" and items[99] is "100".
        theme.label = "随机数";
        theme.type = 0;
        theme.items = new String[100];
        for (int i = 0; i < theme.items.length; i++) {
            theme.items[i] = (i + 1) + "";
        }
        return theme;
    }

    /**
     * Writes the theme as {"theme_name":..., "count":..., "items":[...]}, "count" holding its type.
     */
    public static void writeTheme(JSONObject object, StateHolder theme) {
        try {
            object.put("theme_name", theme.label);
            object.put("count", theme.type);
            JSONArray items = new JSONArray();
            // theme.items must not be null, because the loop would throw outside the JSONException
            // catch.
            for (String item : theme.items) {
                items.put(item);
            }
            object.put("items", items);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads back what writeTheme wrote.
     */
    public static void readTheme(JSONObject object, StateHolder theme) {
        theme.label = object.optString("theme_name");
        theme.type = object.optInt("count");
        JSONArray items = object.optJSONArray("items");
        // A missing or non-array "items" gives an empty array rather than null, so callers can
        // always take items.length.
        theme.items = new String[items == null ? 0 : items.length()];
        for (int i = 0; i < theme.items.length; i++) {
            // optString turns a non-string element into its text, so a number written as an item
            // reads back as its digits.
            theme.items[i] = items.optString(i);
        }
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permission with the request code its result handler expects: 2000 for the
     * phone state, 2001 for the location and 2002 for the camera.
     */
    public static void requestPermission(Activity activity, String permission) {
        // Any permission other than location or camera, READ_PHONE_STATE included, keeps 2000;
        // comparing from the constant's side means a null permission also gets 2000 instead of
        // throwing.
        int requestCode = 2000;
        if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)) {
            requestCode = 2001;
        } else if (Manifest.permission.CAMERA.equals(permission)) {
            requestCode = 2002;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * The IMEI, or "" where the system does not give it to this app.
     */
    public static String getImei(Context context) {
        try {
            // Any failure here, such as the refusal the system gives without the phone-state
            // permission, ends in the catch, so callers get "" and never an exception.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return "";
        }
    }

    /**
     * The tools of the tools tab; each type is one that ToolClickListener opens.
     */
    public static ArrayList<ValueItem> getTools() {
        // The types run from 10001 to 10008 in the order the tools are added.
        ArrayList<ValueItem> tools = new ArrayList<>();
        tools.add(tool("随机数", R.drawable.main_tools_random, 10001));
        tools.add(tool("到账语音", R.drawable.main_tools_zhifu, 10002));
        tools.add(tool("尺子", R.drawable.main_tools_ruler, 10003));
        tools.add(tool("量角器", R.drawable.main_tools_protractor, 10004));
        tools.add(tool("屏幕测试", R.drawable.main_tools_phone, 10005));
        tools.add(tool("计算器", R.drawable.main_tools_calculator, 10006));
        tools.add(tool("陀螺仪", R.drawable.main_tools_sensor, 10007));
        tools.add(tool("APK提取", R.drawable.main_tools_apk, 10008));
        return tools;
    }

    private static ValueItem tool(String label, int icon, int type) {
        // type is set after construction, as the constructor takes only the label and the icon.
        ValueItem item = new ValueItem(label, icon);
        item.type = type;
        return item;
    }
}
