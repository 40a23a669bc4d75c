/*
 * Checks the permission list screen and the usage screen it opens. Only coarse location is granted
 * before launch, so the three rows must show one granted state and two not-granted states. For
 * each row, the test clicks the usage view and captures the intent it started. It then builds
 * `PermissionUseActivity` from that intent and checks that the extra it carries produces exactly
 * one usage line.
 */
package com.ixvoro.gongju;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.gongju.activity.MainPermissionActivity;
import com.ixvoro.gongju.activity.PermissionUseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionListTest {

    @Test
    public void listsGrantStateAndOpensEachUsage() {
        // Grants this one permission on the shadow application before the list is built, so its
        // row reads the granted state while READ_PHONE_STATE and CAMERA read not granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainPermissionActivity list = Robolectric.buildActivity(MainPermissionActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.permission_recycler);
        assertEquals(3, recycler.getAdapter().getItemCount());
        // Each entry holds the permission constant, the expected name text, the expected state
        // text and the expected single usage line, in adapter order.
        String[][] rows = {
            {Manifest.permission.READ_PHONE_STATE, "读取手机设备的权限", "该权限未开启", "1、主页面读取imei信息时候使用"},
            {Manifest.permission.ACCESS_COARSE_LOCATION, "定位权限", "已开启", "1、主页面获取wifi的名称时候使用"},
            {Manifest.permission.CAMERA, "相机权限", "该权限未开启", "1、工具页面中的量角度的工具中使用了"}};
        for (int i = 0; i < rows.length; i++) {
            View row = recycler.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(rows[i][1], text(row, R.id.permission_name));
            assertEquals(rows[i][2], text(row, R.id.permission_switch));
            // The click does not open a screen under Robolectric; it records the intent, which is
            // read back and checked for the target class and the "permissionManifestName" extra.
            row.findViewById(R.id.permission_use).performClick();
            Intent intent = shadowOf(list).getNextStartedActivity();
            assertEquals(PermissionUseActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(rows[i][0], intent.getStringExtra("permissionManifestName"));
            // Launching the usage screen from the captured intent shows that the extra alone is
            // enough for that screen to pick which usage line to show.
            PermissionUseActivity use = Robolectric.buildActivity(PermissionUseActivity.class, intent).setup().get();
            LinearLayout uses = use.findViewById(R.id.layout);
            assertEquals(1, uses.getChildCount());
            assertEquals(rows[i][3], ((TextView) uses.getChildAt(0)).getText().toString());
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
