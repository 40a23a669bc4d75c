/*
 * Long-press handler for the IMEI value. When READ_PHONE_STATE is granted and AppHelper returns a
 * non-empty IMEI, it copies the IMEI to the clipboard and shows a toast. Without the permission it
 * requests it through the host activity.
 */
package app.ui.main;

import a.a.a.AppHelper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

public class ImeiLongClickListener implements View.OnLongClickListener {

    public final HomeFragment home;

    public ImeiLongClickListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public boolean onLongClick(View view) {
        //判断是否有权限
        if (AppHelper.isPermissionGranted(home.context, "android.permission.READ_PHONE_STATE")) {
            //复制Imei到剪切板
            if (!TextUtils.isEmpty(AppHelper.getImei(home.context))) {
                //获取剪切板管理器
                ClipboardManager cmb = (ClipboardManager) home.context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null, AppHelper.getImei(home.context)));
                Toast.makeText(home.context, "imei已经复制到剪切板", Toast.LENGTH_SHORT).show();
            }
        } else {
            //发起请求
            if (home.context instanceof Activity) {
                AppHelper.requestPermission((Activity) home.context, "android.permission.READ_PHONE_STATE");
            }
        }
        return false;
    }
}
