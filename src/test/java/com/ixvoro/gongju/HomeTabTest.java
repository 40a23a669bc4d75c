/*
 * Starts MainActivity under Robolectric with shadowed battery, storage, settings, telephony,
 * connectivity and Wi-Fi services, then reads the Home fragment's views. Values that the fragment
 * reads at creation are set before start(). Later changes arrive through broadcast(), which runs
 * the receivers on the main looper. Permission flows go through
 * MainActivity.onRequestPermissionsResult with the request codes that AppHelper.requestPermission
 * uses. The last test checks that destroying the activity unregisters both receivers and cancels
 * the phone view's timer.
 */
package com.ixvoro.gongju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import app.ui.main.HomeFragment;

import com.ixvoro.gongju.activity.MainActivity;

import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** The Home tab's phone values. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared by the tests that change the device id, the operator or the phone count on the same
     * service the app reads.
     */
    private final TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

    private MainActivity start() {
        // setup runs create, start and resume, so the fragment has read the fixtures by the time
        // this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void setNetwork(int type) {
        // Subtype 0 and available; the connected state makes this the active network that the app
        // sees.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    private void setWifi(String ssid, int rssi) {
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        // The SSID carries the quotes Android puts around a named network, and the name view later
        // shows it without them.
        shadowOf(wifiInfo).setSSID(ssid);
        shadowOf(wifiInfo).setRssi(rssi);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(wifiInfo);
        wifi.setWifiEnabled(true);
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        // sendBroadcast only queues delivery, so idling the looper runs the receivers before the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String clipboard() {
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip()
                .getItemAt(0).getText().toString();
    }

    private static int icon(ImageView view) {
        // The resource id the drawable was created from, so icons compare as R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void homeShowsThePhonesValues() {
        // The temperature is in tenths of a degree: 357 is 35.7, which shows as 35℃, cut down
        // rather than rounded.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_TEMPERATURE, 357));
        // 64G total and 16G free; used is 48 of 64, so the text is 75 % and the chart's progress
        // is 0.75.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16777216, 4194304, 4194304);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        MainActivity main = start();
        HomeFragment home = main.homeFragment;

        assertEquals("主页", home.titleText.getText().toString());
        assertEquals(Build.BRAND.toUpperCase(), home.phoneView.titleText.getText().toString());
        assertEquals("35℃", home.temperatureText.getText().toString());
        assertEquals("80%", home.powerText.getText().toString());
        assertEquals(R.drawable.main_power_high, icon(home.powerImage));
        assertEquals(Build.MODEL, home.modelText.getText().toString());
        DisplayMetrics metrics = new DisplayMetrics();
        main.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        assertEquals(metrics.widthPixels + "*" + metrics.heightPixels, home.screenSizeText.getText().toString());
        // The version text starts with a space and joins the release and the codename.
        assertEquals(" " + Build.VERSION.RELEASE + " " + Build.VERSION.CODENAME, home.androidText.getText().toString());
        assertEquals("64G", home.allStorageText.getText().toString());
        assertEquals("16G", home.availableStorageText.getText().toString());
        assertEquals("75 %", home.storageProportionText.getText().toString());
        assertEquals(0.75f, home.storageChart.progress, 0.001f);

        assertEquals("a1b2c3d4", home.androidIdText.getText().toString());
        // A long press copies the id and confirms with a toast.
        home.androidIdText.performLongClick();
        assertEquals("a1b2c3d4", clipboard());
        assertEquals("AndroidId已经复制到剪切板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void batteryIconFollowsTheLevelThresholds() {
        HomeFragment home = start().homeFragment;
        // The pairs straddle each boundary: 67 is high and 66 middle, 34 middle and 33 low, so
        // high starts at 67 and low covers 33 and below.
        int[] levels = {67, 66, 34, 33};
        int[] icons = {R.drawable.main_power_high, R.drawable.main_power_in, R.drawable.main_power_in,
                R.drawable.main_power_low};
        for (int i = 0; i < levels.length; i++) {
            broadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, levels[i]));
            assertEquals(levels[i] + "%", home.powerText.getText().toString());
            assertEquals(icons[i], icon(home.powerImage));
        }
    }

    @Test
    public void imeiIsAskedForOnLongPressAndRefreshedByResult2000() {
        MainActivity main = start();
        HomeFragment home = main.homeFragment;
        assertEquals("IMEI(长按给予权限):", home.imeiKeyText.getText().toString());
        assertEquals("暂无权限哦", home.imeiValueText.getText().toString());
        home.imeiValueText.performLongClick();
        // READ_PHONE_STATE falls to AppHelper.requestPermission's default code, 2000.
        assertEquals(2000, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(telephony).setDeviceId("860000000000001");
        // The arrays are empty, so the activity must check the permission itself; code 2001
        // belongs to location and leaves the IMEI text as it was.
        main.onRequestPermissionsResult(2001, new String[0], new int[0]);
        assertEquals("暂无权限哦", home.imeiValueText.getText().toString());
        // With the permission granted, code 2000 reads the device id and switches the key text to
        // the copyable form.
        main.onRequestPermissionsResult(2000, new String[0], new int[0]);
        assertEquals("IMEI(长按可复制):", home.imeiKeyText.getText().toString());
        assertEquals("860000000000001", home.imeiValueText.getText().toString());
        home.imeiValueText.performLongClick();
        assertEquals("860000000000001", clipboard());

        // A null device id with the permission granted gives a different message, and the key text
        // drops the long-press hint.
        shadowOf(telephony).setDeviceId(null);
        main.onRequestPermissionsResult(2000, new String[0], new int[0]);
        assertEquals("IMEI:", home.imeiKeyText.getText().toString());
        assertEquals("由于机型原因只有系统app可获取", home.imeiValueText.getText().toString());
    }

    @Test
    public void wifiNameNeedsLocationAndStrengthFollowsTheBands() {
        setNetwork(ConnectivityManager.TYPE_WIFI);
        // -60 lies in the middle band.
        setWifi("\"Home\"", -60);
        MainActivity main = start();
        HomeFragment home = main.homeFragment;
        assertEquals("wifi链接", home.netTypeText.getText().toString());
        assertEquals(R.drawable.main_home_has_wifi, icon(home.netImage));
        assertEquals(View.VISIBLE, home.wifiContainer.getVisibility());
        assertEquals(View.GONE, home.moveContainer.getVisibility());
        assertEquals("网络可用", home.wifiStatusText.getText().toString());
        assertEquals("中", home.wifiStrengthText.getText().toString());
        // Without the location permission the SSID is not shown, and a long press asks for it with
        // code 2001.
        assertEquals("需要定位权限(长按给予权限)", home.wifiNameText.getText().toString());

        home.wifiNameText.performLongClick();
        assertEquals(2001, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Result 2001 re-reads the Wi-Fi name, which now shows without its quotes.
        main.onRequestPermissionsResult(2001, new String[0], new int[0]);
        assertEquals("Home", home.wifiNameText.getText().toString());

        // The pairs straddle the band edges: -49 is strong and -50 middle, -69 middle and -70 low,
        // so strong is above -50 and low is -70 or below.
        int[] rssi = {-49, -50, -69, -70};
        String[] bands = {"强", "中", "中", "低"};
        for (int i = 0; i < rssi.length; i++) {
            setWifi("\"Home\"", rssi[i]);
            // A connectivity broadcast makes the network receiver read the new Wi-Fi info.
            broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            assertEquals(bands[i], home.wifiStrengthText.getText().toString());
        }
    }

    @Test
    public void mobileShowsTheOperatorNameAndDualSim() {
        setNetwork(ConnectivityManager.TYPE_MOBILE);
        shadowOf(telephony).setNetworkOperator("46000");
        // Two phone slots show as dual-SIM support; one slot, set further down, shows as none.
        shadowOf(telephony).setPhoneCount(2);
        HomeFragment home = start().homeFragment;
        assertEquals("移动连接", home.netTypeText.getText().toString());
        assertEquals(R.drawable.main_home_has_move_net, icon(home.netImage));
        assertEquals(View.GONE, home.wifiContainer.getVisibility());
        assertEquals(View.VISIBLE, home.moveContainer.getVisibility());
        assertEquals("中国移动", home.moveNameText.getText().toString());
        assertEquals("支持", home.moveTwoCardText.getText().toString());

        // 46002 gives the same name as 46000, 46001 and 46003 each give their own, and an unknown
        // code such as 46011 is shown as it is.
        String[] codes = {"46002", "46001", "46003", "46011"};
        String[] names = {"中国移动", "中国联通", "中国电信", "46011"};
        shadowOf(telephony).setPhoneCount(1);
        for (int i = 0; i < codes.length; i++) {
            shadowOf(telephony).setNetworkOperator(codes[i]);
            broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            assertEquals(names[i], home.moveNameText.getText().toString());
        }
        assertEquals("不支持", home.moveTwoCardText.getText().toString());

        // A null active network is the no-network case, and both detail containers hide.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals("无网络链接", home.netTypeText.getText().toString());
        assertEquals(R.drawable.main_home_no_wifi, icon(home.netImage));
        assertEquals(View.GONE, home.wifiContainer.getVisibility());
        assertEquals(View.GONE, home.moveContainer.getVisibility());
    }

    @Test
    public void receiversAndRingTimerStopWhenTheFragmentIsDestroyed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = controller.get().homeFragment;
        assertTrue(registered(home.batteryReceiver));
        assertTrue(registered(home.networkReceiver));
        // Destroying the activity takes the fragment down with it.
        controller.destroy();
        assertFalse(registered(home.batteryReceiver));
        assertFalse(registered(home.networkReceiver));
        // java.util.Timer throws IllegalStateException on schedule once it is cancelled, so the
        // throw proves the timer was cancelled.
        assertThrows(IllegalStateException.class, () -> home.phoneView.timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0L));
    }

    private boolean registered(Object receiver) {
        // Receivers are matched by identity against the shadow application's registrations.
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() == receiver) {
                return true;
            }
        }
        return false;
    }
}
