package com.ixvoro.gongju.activity;

import a.h.a.g;
import a.h.a.t;
import a.h.a.z;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.Toast;

import app.device.ThemeHelper;
import app.listener.MainFlagRunnable;
import app.listener.MainRadioListener;
import app.listener.RandomListenerNoop;
import app.ui.main.BaseFragment;
import app.ui.main.HomeFragment;
import app.ui.main.ToolsFragment;
import app.ui.main.UserFragment;
import app.util.text.format.TextBuilder;
import ui.render.popup.Popup;

import com.ixvoro.gongju.R;

import java.io.PrintWriter;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-tab host: it builds the tab fragments, switches between them from the radio group, and
 * needs a second back press to exit.
 */
public class MainActivity extends RandomListenerNoop {

    /** 在按返回的时候检测是否已经点击过了 */
    public Boolean exitPending = false;

    public Handler handler = new Handler();

    public RadioGroup mainRadio;

    public HomeFragment homeFragment;
    public ToolsFragment secondFragment;
    public UserFragment thirdFragment;

    public List<BaseFragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ThemeHelper.instance.getThemeColor(this));
        }

        c(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_main);

        mainRadio = (RadioGroup) findViewById(R.id.main_radio);

        Popup.Builder builder = new Popup.Builder(this);
        Popup.setTitle(builder.popup, "极品工具箱");
        Popup.setMessage(builder.popup, "最了解用户的app");
        Popup.setDuration(builder.popup, 4000L);

        Popup popup = builder.popup;

        fragments = new ArrayList<>();

        homeFragment = new HomeFragment();
        fragments.add(homeFragment);

        // The first selection must take the non-enforce path, which attaches the home fragment to
        // main_fragment before showing it.
        selectTab(0, false);

        mainRadio.setOnCheckedChangeListener(new MainRadioListener(this));

        d().a();
    }

    public static void selectTabOf(MainActivity activity, int index, boolean enforce) {
        activity.selectTab(index, enforce);
    }

    /**
     * Builds one record and commits it at once. With enforce true it only shows the selected
     * fragment and hides every other one in fragments. With false it first attaches the selected
     * fragment to main_fragment. Index 2 and values outside 0..3 leave select null.
     */
    public final void selectTab(int index, boolean enforce) {
        g select = null;
        switch (index) {
            case 0:
                select = homeFragment;
                break;
            case 1:
                select = secondFragment;
                break;
            case 2:
                break;
            case 3:
                select = thirdFragment;
                break;
            default:
                break;
        }

        z transaction = d().a();
        a.h.a.a_2 record = (a.h.a.a_2) transaction;

        if (enforce) {
            // 只切换显示的fragment：选中的显示，其余隐藏
            int i = 0;
            int size = fragments.size();

            for (;i<size;i++) {
                g fragment = fragments.get(i);
                if (fragment.equals(select)) {
                    record.a(new a.h.a.a_2.a_3(5, fragment));
                } else {
                    record.a(new a.h.a.a_2.a_3(4, fragment));
                }
            }
        } else {
            // 先把选中的fragment添加到容器中，再切换显示
            Class fragmentClass = select.getClass();
            int modifiers = fragmentClass.getModifiers();
            // The class check runs before attaching. Anonymous, non-public or non-static inner
            // fragment classes are rejected because they cannot be recreated from saved state.
            if (fragmentClass.isAnonymousClass() || !Modifier.isPublic(modifiers)
                    || fragmentClass.isMemberClass() && !Modifier.isStatic(modifiers)) {
                throw new IllegalStateException(TextBuilder.start("Fragment ").append(fragmentClass.getCanonicalName())
                        .append(" must be a public static class to be  properly recreated from")
                        .append(" instance state.").toString());
            }
            select.t = record.a_4;
            int containerId = select.z;
            // A fragment may be attached only while its container is still 0 or already
            // main_fragment; any other id throws instead of moving it.
            if (containerId != 0 && containerId != R.id.main_fragment) {
                throw new IllegalStateException("Can't change container ID of fragment " + select + ": was " + select.z
                        + " now 2131165374");
            }
            select.z = R.id.main_fragment;
            select.A = R.id.main_fragment;
            record.a(new a.h.a.a_2.a_3(1, select));

            for (BaseFragment fragment : fragments) {
                if (fragment.equals(select)) {
                    record.a(new a.h.a.a_2.a_3(5, fragment));
                } else {
                    record.a(new a.h.a.a_2.a_3(4, fragment));
                }
            }
        }

        // A record commits once; a second commit on the same record throws.
        if (record.k) {
            throw new IllegalStateException("commit already called");
        }
        // When t.a_4 is set, the record is dumped to the verbose log before the commit.
        if (t.a_4) {
            Log.v("FragmentManager", "Commit: " + record);
            a.e.g.a_2 logWriter = new a.e.g.a_2("FragmentManager");
            PrintWriter writer = new PrintWriter(logWriter);
            record.a("  ", null, writer, null);
            writer.close();
        }
        record.k = true;
        // l takes a result from record.a_4 only when record.i is set; otherwise it is -1.
        record.l = record.i ? record.a_4.a(record) : -1;
        record.a_4.a(record, false);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        c_4.c();
        // The upper 16 bits carry a one-based index and the lower 16 bits the code passed on.
        // Example: 0x00020007 gives index 1 and code 7. An upper half of 0 skips the lookup.
        int requestIndex = requestCode>>16&0xffff;
        if (requestIndex != 0) {
            int index = requestIndex - 1;
            String who = l.a(index);
            l.c(index);
            if (who == null) {
                Log.w("FragmentActivity", "Activity result delivered for unknown Fragment.");
            } else {
                g frag = c_4.a(who);
                if (frag == null) {
                    Log.w("FragmentActivity", "Activity result no fragment exists for who: " + who);
                } else {
                    frag.a(requestCode&'\uffff', permissions, grantResults);
                }
            }
        }

        // Every fragment in the list also gets the raw, unsplit request code, on top of any
        // targeted delivery above.
        for (BaseFragment fragment : fragments) {
            fragment.a(requestCode, permissions, grantResults);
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

            // Dropping earlier callbacks keeps only one pending runnable, so its 2000 ms delay
            // restarts on each first press.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new MainFlagRunnable(this), 2000);
        }
    }
}
