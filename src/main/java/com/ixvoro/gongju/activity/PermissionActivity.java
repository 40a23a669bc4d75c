/*
 * Only inflates activity_permission and adds no behaviour beyond the AppCompat base activity.
 */
package com.ixvoro.gongju.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

import com.ixvoro.gongju.R;

public class PermissionActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_permission);


    }
}
