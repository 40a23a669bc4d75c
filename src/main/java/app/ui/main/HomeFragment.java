/*
 * Home screen fragment that shows device facts: brand, model, screen resolution, Android release,
 * IMEI, Android ID, internal storage use and the current network. createContentView looks up every
 * view, then setupContent fills them once and registers two receivers on the host context. The
 * first is a BatteryReceiver whose listener is a HomeBatteryCallback; the second is a
 * NetworkChangeReceiver that calls updateNetworkStatus again on each connectivity broadcast. The
 * IMEI and Wi-Fi name long-press listeners either copy values or ask for a permission, and
 * onRequestPermissionsResult then refreshes the matching field. onDestroy unregisters both
 * receivers.
 */
package app.ui.main;

import a.a.a.AppHelper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.tools.core.BatteryReceiver;
import app.device.DeviceStorage;

import com.ixvoro.gongju.R;
import com.ixvoro.gongju.view.PhoneView;
import com.ixvoro.gongju.view.PieChartView;

/**
 * 首页fragment
 */
public class HomeFragment extends BaseFragment {

    //title
    public TextView titleText;
    /**
     * Phone drawing whose text is set to the upper-cased device brand in setupContent.
     */
    public PhoneView phoneView;

    //电池温度
    public TextView temperatureText;
    //电池电量
    public TextView powerText;
    public ImageView powerImage;
    //机型
    public TextView modelText;
    //屏幕分辨率
    public TextView screenSizeText;
    //Android版本
    public TextView androidText;
    //IMEI
    public TextView imeiKeyText;
    /**
     * Value label whose text depends on the permission and on whether an IMEI comes back, see
     * updateImei; its long press goes to ImeiLongClickListener.
     */
    public TextView imeiValueText;
    //AndroidId
    public TextView androidIdText;
    //存储界面
    public TextView allStorageText;
    /**
     * The two size labels show whole gibibytes with a G suffix, and the proportion label shows the
     * rounded used percentage.
     */
    public TextView availableStorageText;
    public TextView storageProportionText;
    /**
     * Pie chart given the used fraction of internal storage computed in setupContent.
     */
    public PieChartView storageChart;
    //网络信息
    public TextView netTypeText;
    //网络类型（wifi or 移动）
    public ImageView netImage;
    //wifi
    public RelativeLayout wifiContainer;
    //网络名称
    public TextView wifiNameText;
    //网络状态
    public TextView wifiStatusText;
    //网络强度
    public TextView wifiStrengthText;
    //移动网络
    public RelativeLayout moveContainer;
    //移动网络运营商
    public TextView moveNameText;
    //支持双卡
    public TextView moveTwoCardText;

    //电量广播
    public BatteryReceiver batteryReceiver;
    //网络变化广播
    public BroadcastReceiver networkReceiver;

    /**
     * Public no-argument constructor, which Android uses when it re-creates the fragment; the
     * views are assigned later, in createContentView.
     */
    public HomeFragment() {
    }

    @Override
    public View createContentView() {
        // Inflated without a parent, using the context that BaseFragment.onCreate set before
        // onCreateView runs.
        View view = View.inflate(context, R.layout.main_fragment_home, null);
        this.titleText = view.findViewById(R.id.main_home_title_text);
        this.phoneView = view.findViewById(R.id.main_home_phone);

        //电池温度
        this.temperatureText = view.findViewById(R.id.main_home_temperature_text);
        //电池电量
        this.powerText = view.findViewById(R.id.main_home_power_text);
        this.powerImage = view.findViewById(R.id.main_home_power_image);
        //机型
        this.modelText = view.findViewById(R.id.main_home_resolving_power_text);
        //屏幕分辨率
        this.screenSizeText = view.findViewById(R.id.main_home_screen_ratio);
        //Android版本
        this.androidText = view.findViewById(R.id.main_home_android_text);
        //IMEI
        this.imeiValueText = view.findViewById(R.id.main_home_imei_value_text);
        // Key label whose text switches between a copy hint, a plain label and a grant-permission
        // hint in updateImei.
        this.imeiKeyText = view.findViewById(R.id.main_home_imei_key_text);
        //AndroidId
        this.androidIdText = view.findViewById(R.id.main_home_android_id_value_text);
        //存储界面
        this.allStorageText = view.findViewById(R.id.home_all_storage_value);
        this.availableStorageText = view.findViewById(R.id.home_use_storage_value);
        this.storageProportionText = view.findViewById(R.id.home_use_storage_proportion_value);
        this.storageChart = view.findViewById(R.id.main_home_phone_storage_view);
        //网络信息
        this.netTypeText = view.findViewById(R.id.main_home_net_status_type_value);
        //wifi
        this.wifiContainer = view.findViewById(R.id.main_home_net_status_wifi_container);
        this.wifiNameText = view.findViewById(R.id.main_home_net_status_wifi_name_value);
        this.wifiStatusText = view.findViewById(R.id.main_home_net_status_wifi_status_value);
        this.wifiStrengthText = view.findViewById(R.id.main_home_net_status_wifi_strength_value);
        //网络类型图标
        this.netImage = view.findViewById(R.id.main_home_net_status_image);
        //移动网络
        this.moveContainer = view.findViewById(R.id.main_home_net_status_move_container);
        //运营商
        this.moveNameText = view.findViewById(R.id.main_home_net_status_move_name_value);
        //双卡
        this.moveTwoCardText = view.findViewById(R.id.main_home_net_status_move_two_card_value);
        return view;
    }

    @Override
    public void setupContent() {
        // Runs from onActivityCreated, after createContentView, so every view field below is
        // already assigned.
        this.titleText.setText("主页");
        //机型
        String brand = Build.BRAND;
        this.phoneView.setText(brand.toUpperCase());

        //电池电量
        IntentFilter batteryFilter = new IntentFilter();
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        this.batteryReceiver = new BatteryReceiver();
        this.batteryReceiver.listener = new HomeBatteryCallback(this);
        // Registered here and unregistered in onDestroy(). ACTION_BATTERY_CHANGED is sticky, so the
        // current state arrives right after registering.
        context.registerReceiver(batteryReceiver, batteryFilter);

        //机型型号
        if (this.modelText != null) {
            // Model, resolution and version labels are null-checked, since findViewById gives null
            // when the layout lacks the id; the other views are used without checks.
            this.modelText.setText(Build.MODEL);
        }
        //屏幕分辨率

        if (this.screenSizeText != null) {
            DisplayMetrics dm = new DisplayMetrics();
            // getRealMetrics exists from API 17 and reports the full display size including system
            // bars, e.g. 1080*2340. It needs an Activity for getWindowManager, so another context
            // or an older release shows the failure text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (context instanceof Activity) {
                    ((Activity) context).getWindowManager().getDefaultDisplay().getRealMetrics(dm);
                    this.screenSizeText.setText(dm.widthPixels + "*" + dm.heightPixels);
                } else {
                    this.screenSizeText.setText("获取失败");
                }
            } else {
                this.screenSizeText.setText("获取失败");
            }
        }
        //Android版本
        if (this.androidText != null) {
            // Release and codename are shown after leading spaces, e.g. " 10 REL" on a release
            // build.
            this.androidText.setText(" " + Build.VERSION.RELEASE + " " + Build.VERSION.CODENAME);
        }
        //IMEI
        this.updateImei();
        // Long press copies the IMEI when permission is held and otherwise requests it; request
        // code 2000 in onRequestPermissionsResult calls updateImei again.
        this.imeiValueText.setOnLongClickListener(new ImeiLongClickListener(this));
        //AndroidId
        this.androidIdText.setText(DeviceStorage.instance.getAndroidId(context));
        // The ID is read once here for display and again by AndroidIdLongClickListener on each
        // long press.
        this.androidIdText.setOnLongClickListener(new AndroidIdLongClickListener(this));

        //内部存储
        int sizeInteger = (int) (DeviceStorage.instance.getTotalSize() / (1024 * 1024 * 1024));
        int availInteger = (int) (DeviceStorage.instance.getAvailableSize() / (1024 * 1024 * 1024));
        // Only the numerator is cast, which is enough to make this a float division instead of an
        // integer one that would give 0.
        float progress = (float) (sizeInteger - availInteger) / sizeInteger;
        this.storageChart.setProgress(progress);
        this.storageProportionText.setText(Math.round(progress * 100) + " %");
        this.allStorageText.setText(sizeInteger + "G");
        this.availableStorageText.setText(availInteger + "G");
        //网络信息
        this.updateNetworkStatus();

        //网络状态广播
        IntentFilter networkFilter = new IntentFilter();
        networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.networkReceiver = new NetworkChangeReceiver(this);
        // Registered after the first refresh, so later connectivity broadcasts rerun
        // updateNetworkStatus; onDestroy() unregisters it.
        context.registerReceiver(networkReceiver, networkFilter);
    }

    //网络状态刷新
    public final void updateNetworkStatus() {
        // Shows one of three states: Wi-Fi, mobile or none. Any connected type other than
        // TYPE_WIFI goes to the mobile branch. The two containers are toggled so only the matching
        // one is visible. This runs once from setupContent and again on each connectivity
        // broadcast.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        //获取可用网络
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null info means no active network; a network that exists but is not connected is
        // treated the same way.
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                this.moveContainer.setVisibility(View.GONE);
                this.wifiContainer.setVisibility(View.VISIBLE);
                //wifi网络
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                //连接信息
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                this.netImage.setImageResource(R.drawable.main_home_has_wifi);
                this.netTypeText.setText("wifi链接");
                //更新wifi名称
                this.updateWifiName();

                //网络状态
                int wifiState = wifiManager.getWifiState();
                // Any other value keeps the previous text.
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLING:
                        wifiStatusText.setText("网络正在关闭");
                        break;
                    case WifiManager.WIFI_STATE_DISABLED:
                        wifiStatusText.setText("网络不可用");
                        break;
                    case WifiManager.WIFI_STATE_ENABLING:
                        wifiStatusText.setText("网络正在打开");
                        break;
                    case WifiManager.WIFI_STATE_ENABLED:
                        wifiStatusText.setText("网络可用");
                        break;
                    case WifiManager.WIFI_STATE_UNKNOWN:
                        wifiStatusText.setText("网络状态未知");
                        break;
                }

                //wifi强度
                int strength = wifiInfo.getRssi();
                // RSSI in dBm is bucketed: above -50 is strong, -69 to -50 is medium, and -70 or
                // below is low. For example, -60 gives medium and -70 gives low.
                if (strength > -50) {
                    wifiStrengthText.setText("强");
                } else if (strength > -70) {
                    wifiStrengthText.setText("中");
                } else {
                    wifiStrengthText.setText("低");
                }
            } else {
                //移动网络
                this.netImage.setImageResource(R.drawable.main_home_has_move_net);
                this.wifiContainer.setVisibility(View.GONE);
                this.moveContainer.setVisibility(View.VISIBLE);
                this.netTypeText.setText("移动连接");
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // getNetworkOperator gives the registered network's MCC+MNC as a string. The four
                // codes below map to three carrier names, and any other code is shown unchanged.
                String operator = tm.getNetworkOperator();
                //运营商代码转换为名称
                if (operator.equals("46000") || operator.equals("46002")) {
                    operator = "中国移动";
                } else if (operator.equals("46001")) {
                    operator = "中国联通";
                } else if (operator.equals("46003")) {
                    operator = "中国电信";
                }
                moveNameText.setText(operator);

                // getPhoneCount exists from API 23. Two or more slots count as dual SIM support;
                // older releases show a message that it cannot be read.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int phoneCount = tm.getPhoneCount();
                    if (phoneCount >= 2) {
                        moveTwoCardText.setText("支持");
                    } else {
                        moveTwoCardText.setText("不支持");
                    }
                } else {
                    moveTwoCardText.setText("版本问题无法读取");
                }
            }
        } else {
            //无网络
            this.netImage.setImageResource(R.drawable.main_home_no_wifi);
            this.netTypeText.setText("无网络链接");
            // Both containers are hidden so no stale Wi-Fi or mobile details stay on screen.
            this.wifiContainer.setVisibility(View.GONE);
            this.moveContainer.setVisibility(View.GONE);
        }
    }

    //更新wifi名称
    public final void updateWifiName() {
        // With coarse location granted, the SSID of the current connection is shown and its long
        // press goes to WifiNameLongClickListener. Without it, a hint is shown and the long press
        // requests the permission; request code 2001 in onRequestPermissionsResult then calls this
        // method again.
        if (AppHelper.isPermissionGranted(context, "android.permission.ACCESS_COARSE_LOCATION")) {
            //wifi网络
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            //连接信息
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // Every double quote is removed, e.g. "HomeNet" with quotes becomes HomeNet.
            this.wifiNameText.setText(wifiInfo.getSSID().replaceAll("\"", ""));
            // The long-press listener is replaced on each call, so changing the permission state
            // also swaps which long-press action applies.
            this.wifiNameText.setOnLongClickListener(new WifiNameLongClickListener(HomeFragment.this));
        } else {
            //权限不够
            this.wifiNameText.setText("需要定位权限(长按给予权限)");
            this.wifiNameText.setOnLongClickListener(new WifiPermissionRequestListener(HomeFragment.this));
        }
    }

    //更新Imei
    public void updateImei() {
        //判断是否有权限
        if (AppHelper.isPermissionGranted(context, "android.permission.READ_PHONE_STATE")) {
            // With permission held, a null or empty IMEI is reported as readable only by system
            // apps instead of being shown.
            String imei = AppHelper.getImei(context);
            if (!TextUtils.isEmpty(imei)) {
                //有权限
                this.imeiKeyText.setText("IMEI(长按可复制):");
                this.imeiValueText.setText(imei);
                return;
            } else {
                //已经有权限了，但还是获取不到
                this.imeiKeyText.setText("IMEI:");
                this.imeiValueText.setText("由于机型原因只有系统app可获取");
            }
        } else {
            // Without permission, the key label prompts a long press, which ImeiLongClickListener
            // turns into a permission request.
            this.imeiKeyText.setText("IMEI(长按给予权限):");
            this.imeiValueText.setText("暂无权限哦");
        }
    }

    //销毁时注销广播
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the two registerReceiver calls in setupContent. Both receivers hold this
        // fragment, so leaving them registered would keep it reachable after destruction.
        context.unregisterReceiver(batteryReceiver);
        context.unregisterReceiver(networkReceiver);
    }

    //权限请求结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only codes 2000 and 2001 are acted on. The grant results are not inspected, because
        // updateImei and updateWifiName check the permission again themselves.
        if (requestCode == 2000) {
            //刷新IMEI
            this.updateImei();
        } else if (requestCode == 2001) {
            this.updateWifiName();
        }
    }
}
