/*
 * Shows, as numbered lines of 14 sp text, where the app uses the permission named by the
 * permissionManifestName extra. Each of the three known permissions maps to one line, and any
 * other name leaves the layout empty.
 */
package com.ixvoro.gongju.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.listener.PermissionUseCloseListener;
import app.listener.RandomListenerNoop;

import com.ixvoro.gongju.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionUseActivity extends RandomListenerNoop {

    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.permission_use_layout);

        context = this;

        Intent intent = getIntent();

        if (intent == null) {
            Toast.makeText(context, "查看权限失败", Toast.LENGTH_SHORT).show();
            finish();
        }

        try {
            String permission = intent.getStringExtra("permissionManifestName");

            ImageView back = findViewById(R.id.theme_back);
            back.setOnClickListener(new PermissionUseCloseListener(this));

            LinearLayout layout = findViewById(R.id.layout);
            List<String> useList = new ArrayList<>();

            // equals is called on the constant, so a null or missing extra matches no branch and
            // does not throw.
            if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                useList.add("主页面读取imei信息时候使用");
            } else if(Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)) {
                useList.add("主页面获取wifi的名称时候使用");
            } else if (Manifest.permission.CAMERA.equals(permission)) {
                useList.add("工具页面中的量角度的工具中使用了");
            }

            // Numbering starts at 1: the first entry is shown as 1、 followed by its text.
            for (int k = 0;k<useList.size();k++) {
                TextView text = new TextView(context);
                text.setText((k + 1) + "、" + useList.get(k));
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                layout.addView(text);
            }

        } catch (Throwable th) {
            // Any Throwable while reading the extra or building the views ends the screen the same
            // way as a null intent: the failure toast, then finish.
            Toast.makeText(context, "查看权限失败", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
