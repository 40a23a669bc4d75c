/*
 * Lists saved history records from the app_random_history_data preferences in a RecyclerView. The
 * number entry gives the count, and keys 0 up to count - 1 each hold a JSON object. Its answer,
 * date and theme fields fill one BatteryRecord. The records go into a map keyed by the same index
 * strings, which HistoryAdapter displays; empty_text stays visible when there are none.
 */
package com.ixvoro.gongju.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tools.core.BatteryRecord;
import app.adapter.HistoryAdapter;
import app.listener.RandomHistoryCloseListener;
import app.listener.RandomListenerNoop;

import com.ixvoro.gongju.R;

import java.util.HashMap;

import org.json.JSONObject;

public class RandomHistoryActivity extends RandomListenerNoop {

    public RecyclerView historyRecycler;
    public TextView emptyText;

    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_random_histroy);

        backButton = this.findViewById(R.id.theme_back);
        historyRecycler = this.findViewById(R.id.history_recycler);
        emptyText = this.findViewById(R.id.empty_text);

        if (backButton != null) {
            backButton.setOnClickListener(new RandomHistoryCloseListener(this));
        }

        if (historyRecycler != null) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            HashMap<String, BatteryRecord> recordMap= new HashMap<>();

            SharedPreferences preferences = this.getSharedPreferences("app_random_history_data", Context.MODE_PRIVATE);

            String number = "";

            if (preferences != null) {
                // A missing key yields the default, so the loading loop below is skipped.
                number = preferences.getString("number", "");
            }

            if (!TextUtils.isEmpty(number)) {
                // For number 3 the loop reads keys 0, 1 and 2.
                int count = Integer.valueOf(number);

                for (int i = 0;i<count;i++) {
                    BatteryRecord batteryRecord = new BatteryRecord();

                    try {
                        String data = "";

                        if (preferences != null) {
                            data = preferences.getString("" + i, "");
                        }

                        // Missing or unreadable JSON throws here. The record keeps its default
                        // fields but is still put under its index, so the map gets one entry per
                        // index.
                        JSONObject object= new JSONObject(data);

                        batteryRecord.answer = object.optString("answer");
                        // optLong gives 0 and optString gives an empty string when the field is
                        // absent.
                        batteryRecord.timestamp = object.optLong("date");
                        batteryRecord.theme = object.optString("theme");

                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                    recordMap.put("" + i, batteryRecord);
                }
            }

            // True exactly when count is above zero; otherwise no layout manager or adapter is set
            // and emptyText keeps its layout visibility.
            if (recordMap.size() > 0) {
                emptyText.setVisibility(View.GONE);
                HistoryAdapter adapter = new HistoryAdapter(this, recordMap);
                historyRecycler.setLayoutManager(manager);
                historyRecycler.setAdapter(adapter);
            }
        }
    }
}
