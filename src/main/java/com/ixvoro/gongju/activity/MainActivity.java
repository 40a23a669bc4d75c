/*
 * Hosts the app's main screen: a radio group of tabs over a main_fragment container, where
 * selectTab shows and hides fragments in one transaction each. onCreate tints the status bar and
 * builds the layout. It also configures a popup builder, puts homeFragment into fragments and
 * selects tab 0, then wires MainRadioListener to the radio group. Permission results that reach
 * the activity are passed on to each fragment in fragments. The back key uses exitPending and a
 * delayed runnable on handler to require a second press before exiting.
 */
package com.ixvoro.gongju.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.device.ThemeHelper;
import app.listener.MainFlagRunnable;
import app.listener.MainRadioListener;
import app.listener.RandomListenerNoop;
import app.ui.main.BaseFragment;
import app.ui.main.HomeFragment;
import app.ui.main.ToolsFragment;
import app.ui.main.UserFragment;
import ui.render.popup.Popup;

import com.ixvoro.gongju.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends RandomListenerNoop {

    /** 在按返回的时候检测是否已经点击过了 */
    public Boolean exitPending = false;

    /**
     * Bound to the looper of the thread that constructs the activity; onBackPressed posts the
     * delayed exit runnable on it.
     */
    public Handler handler = new Handler();

    public RadioGroup mainRadio;

    public HomeFragment homeFragment;
    public ToolsFragment toolsFragment;
    public UserFragment userFragment;

    /**
     * The fragments that selectTab shows or hides and that receive forwarded permission results;
     * onCreate adds only homeFragment.
     */
    public List<BaseFragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        // setStatusBarColor exists from API 21 on, so older devices keep the default bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ThemeHelper.instance.getThemeColor(this));
        }

        // Window features must be requested before setContentView, which is why this call comes
        // first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_main);

        mainRadio = findViewById(R.id.main_radio);

        Popup.Builder builder = new Popup.Builder(this);
        Popup.setTitle(builder.popup, "极品工具箱");
        Popup.setMessage(builder.popup, "最了解用户的app");
        Popup.setDuration(builder.popup, 4000L);

        fragments = new ArrayList<>();

        homeFragment = new HomeFragment();
        fragments.add(homeFragment);

        // The first selection must pass alreadyAdded false, which attaches the home fragment to
        // main_fragment before showing it.
        selectTab(0, false);

        // Registered after the first selectTab, so that call reaches the fragment manager before
        // any checked change can reach the listener.
        mainRadio.setOnCheckedChangeListener(new MainRadioListener(this));
    }

    /**
     * Builds one record and commits it at once. With alreadyAdded true it only shows the selected
     * fragment and hides every other one in fragments. With false it first attaches the selected
     * fragment to main_fragment. Index 2 and values outside 0..3 leave select null.
     */
    public final void selectTab(int index, boolean alreadyAdded) {
        Fragment select = null;
        switch (index) {
            case 0:
                select = homeFragment;
                break;
            case 1:
                select = toolsFragment;
                break;
            case 2:
                break;
            case 3:
                select = userFragment;
                break;
            default:
                break;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (alreadyAdded) {
            // 只切换显示的fragment：选中的显示，其余隐藏
            int i = 0;
            int size = fragments.size();

            for (;i<size;i++) {
                Fragment fragment = fragments.get(i);
                // equals against a null select is false, so for index 2 every listed fragment is
                // hidden and none is shown.
                if (fragment.equals(select)) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
        } else {
            // 先把选中的fragment添加到容器中，再切换显示
            transaction.add(R.id.main_fragment, select);

            for (BaseFragment fragment : fragments) {
                if (fragment.equals(select)) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
        }

        transaction.commit();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarded after super, with the same arguments, to each fragment in the list, whether or
        // not that fragment asked for this request code.
        for (BaseFragment fragment : fragments) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 按两次退出的逻辑
     */
    @Override
    public void onBackPressed() {
        if (exitPending) {
            finish();
        } else {
            Toast.makeText(this, "再点一下才可以退出哦", Toast.LENGTH_SHORT).show();
            exitPending = true;

            // Drops any exit runnable still pending from an earlier press, so only the newest one,
            // 2000 ms ahead, stays queued on handler.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new MainFlagRunnable(this), 2000);
        }
    }
}
