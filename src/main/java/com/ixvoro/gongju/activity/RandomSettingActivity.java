/*
 * Lists the saved random themes in a RecyclerView. It reads them from the "app_random_data_list"
 * preferences, where the "random_data_list" key holds JSON of the form {"data_list":[theme, ...]}.
 * When that value is missing or empty, it seeds storage with the current theme. The adapter gets
 * the list, the current theme and a RandomItemActionListener. sendThemeBroadcast sends a chosen
 * theme to the random-number screen in the same JSON form.
 */
package com.ixvoro.gongju.activity;

import a.a.a.AppHelper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RandomSettingAdapter;
import app.listener.RandomItemActionListener;
import app.listener.RandomListenerNoop;
import app.listener.RandomSettingClickListener;
import app.listener.RandomSettingCloseListener;
import app.state.StateHolder;

import com.ixvoro.gongju.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RandomSettingActivity extends RandomListenerNoop {
    /**
     * Passed to the adapter next to the list.
     */
    public StateHolder currentTheme;

    public ImageView backButton;

    public ImageView addButton;

    public RecyclerView recyclerView;

    public RandomSettingAdapter adapter;

    /**
     * Set only when the recycler view exists; otherwise it stays null.
     */
    public List<StateHolder> themeList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_setting);
        currentTheme = AppHelper.getCurrentTheme(this);
        backButton = findViewById(R.id.theme_back);
        addButton = findViewById(R.id.theme_add);
        recyclerView = findViewById(R.id.random_setting_recycler);
        backButton.setOnClickListener(new RandomSettingCloseListener(this));
        // All loading and seeding happens inside this check, so without the recycler view nothing
        // is read or written.
        if (recyclerView != null) {
            List<StateHolder> themes = new ArrayList<>();
            SharedPreferences sharedPreferences = getSharedPreferences("app_random_data_list", Context.MODE_PRIVATE);
            // A missing key and missing preferences both leave "", which takes the seeding branch.
            String content = "";
            if (sharedPreferences != null) {
                content = sharedPreferences.getString("random_data_list", "");
            }
            if (TextUtils.isEmpty(content)) {
                // The in-memory list gets one theme object, and a separate getCurrentTheme result
                // is the one serialized into storage.
                themes.add(AppHelper.getCurrentTheme(this));
                StateHolder defaultTheme = AppHelper.getCurrentTheme(this);
                JSONObject jsonObject = new JSONObject();
                AppHelper.writeTheme(jsonObject, defaultTheme);
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(jsonObject);
                JSONObject themeObject = new JSONObject();
                try {
                    themeObject.put("data_list", jsonArray);
                    String jsonText = themeObject.toString();
                    try {
                        // A NullPointerException from null preferences would be caught here, and
                        // nothing would be stored.
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("random_data_list", jsonText);
                        // apply writes in the background, so the list shown does not wait for the
                        // disk write.
                        editor.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                this.themeList = themes;
            } else {
                try {
                    // Malformed text throws here and leaves themes empty, so no adapter is
                    // attached below.
                    JSONObject snapshot = new JSONObject(content);
                    // optJSONArray returns null when "data_list" is absent or is not an array, and
                    // the list then stays empty.
                    JSONArray dataList = snapshot.optJSONArray("data_list");
                    if (dataList != null) {
                        for (int i = 0; i < dataList.length(); i++) {
                            // Entries are expected to be JSON objects in the form AppHelper.writeTheme writes.
                            JSONObject itemObject = (JSONObject) dataList.get(i);
                            StateHolder theme = new StateHolder();
                            AppHelper.readTheme(itemObject, theme);
                            themes.add(theme);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                this.themeList = themes;
            }
            // The adapter is attached only when at least one theme was loaded or seeded.
            if (this.themeList != null && this.themeList.size() > 0) {
                adapter = new RandomSettingAdapter(this, this.themeList, this.currentTheme);
                adapter.listener = new RandomItemActionListener(this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }
        }
        // Bound outside the recycler check, so it still relies on theme_add being in the layout.
        addButton.setOnClickListener(new RandomSettingClickListener(this));
    }

    /**
     * Serializes the theme with AppHelper.writeTheme, the same as storage, and sends it in the "data" extra. The
     * action "app_change_theme" is the one RandomNumberToolActivity registers for.
     */
    public final void sendThemeBroadcast(StateHolder theme) {
        JSONObject jsonObject = new JSONObject();
        AppHelper.writeTheme(jsonObject, theme);
        Intent intent = new Intent();
        intent.putExtra("data", jsonObject.toString());
        intent.setAction("app_change_theme");
        sendBroadcast(intent);
    }
}
