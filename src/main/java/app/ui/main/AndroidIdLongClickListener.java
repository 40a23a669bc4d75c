/*
 * Long-press handler for the Android ID on the home screen: it reads the ID again from
 * DeviceStorage through the fragment's context, puts it on the clipboard as plain text and shows a
 * short toast.
 */
package app.ui.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.device.DeviceStorage;

public class AndroidIdLongClickListener implements View.OnLongClickListener {

    public final HomeFragment home;

    public AndroidIdLongClickListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public boolean onLongClick(View view) {
        //复制AndroidId到剪切板
        //获取剪切板管理器
        ClipboardManager cmb = (ClipboardManager) home.context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, DeviceStorage.instance.getAndroidId(home.context)));
        Toast.makeText(home.context, "AndroidId已经复制到剪切板", Toast.LENGTH_SHORT).show();
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
