/*
 * Shows a vertical list of three runtime permissions, read phone state, coarse location and
 * camera, through PermissionAdapter. The adapter gets a PermissionOpener bound to this activity
 * for its item actions, and a click on the theme_back image goes to MainPermissionCloseListener.
 */
package com.ixvoro.gongju.activity;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PermissionAdapter;
import app.listener.MainPermissionCloseListener;
import app.listener.PermissionOpener;
import app.listener.RandomListenerNoop;

import com.ixvoro.gongju.R;

import java.util.ArrayList;

public class MainPermissionActivity extends RandomListenerNoop {

    public Context context;

    public RecyclerView permissionRecycler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_permission);

        context = this;

        permissionRecycler = findViewById(R.id.permission_recycler);

        // The adapter receives these three entries in exactly this order.
        ArrayList<String> permissions = new ArrayList<>();

        permissions.add(Manifest.permission.READ_PHONE_STATE);

        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);

        permissions.add(Manifest.permission.CAMERA);

        PermissionAdapter adapter = new PermissionAdapter(context, permissions, new PermissionOpener(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        // A LinearLayoutManager built from only a context lays the items out vertically.
        permissionRecycler.setAdapter(adapter);
        permissionRecycler.setLayoutManager(layoutManager);

        ImageView back = findViewById(R.id.theme_back);
        back.setOnClickListener(new MainPermissionCloseListener(this));
    }
}
