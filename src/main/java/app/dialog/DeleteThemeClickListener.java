/*
 * Deletes a theme from the theme edit dialog in two taps. The first tap arms the dialog's
 * deleteArmed flag and shows a hint. The second reports the label to the dialog callback, removes
 * the matching entry from the stored theme list and dismisses. The theme currently in use, found
 * by AppHelper.getCurrentTheme, is refused by label. The stored list is JSON kept in the
 * "random_data_list" preference string, and it is rewritten as a whole.
 */
package app.dialog;

import a.a.a.AppHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.state.StateHolder;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeleteThemeClickListener implements View.OnClickListener {
    public final ThemeEditDialog dialog;

    public DeleteThemeClickListener(ThemeEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // 当前主题
        StateHolder currentTheme = AppHelper.getCurrentTheme(this.dialog.context);
        if (dialog.valueEdit != null) {
            if (currentTheme.label.equals(dialog.valueEdit.getText().toString())) {
                Toast.makeText(this.dialog.context, "无法删除正在使用的主题奥", Toast.LENGTH_SHORT).show();
                return;
            }
            // 第一次点删除只是告知，第二次点删除才是真删除
            if (this.dialog.deleteArmed) {
                // Removal and dismissal happen only when a callback is set; with no callback the
                // second tap does nothing.
                if (this.dialog.callback != null) {
                    // 触发删除回调
                    this.dialog.callback.onThemeDeleted(this.dialog.valueEdit.getText().toString());
                    // 删除主题列表中对应的主题
                    removeTheme(this.dialog);
                    // 关闭对话框
                    this.dialog.dismiss();
                }
            } else {
                this.dialog.deleteArmed = true;
                // 注明再按一次删除，干净删除真的删除
                Toast.makeText(this.dialog.context, "再点一下即可删除此主题", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static void removeTheme(ThemeEditDialog dialog) {
        Context context = dialog.context;
        String label = dialog.valueEdit.getText().toString();
        // The label comes from the name field, which is locked to the edited theme's name in edit
        // mode.
        if (context == null || TextUtils.isEmpty(label)) {
            return;
        }
        String data = "";
        SharedPreferences dataSP = context.getSharedPreferences(
                "app_random_data_list", Context.MODE_PRIVATE);
        if (dataSP != null) {
            data = dataSP.getString("random_data_list", "");
        }
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            // Expected shape: an object whose "data_list" array holds objects with a "theme_name"
            // key. A wrong shape, or an element that is not an object, throws and is caught below,
            // leaving the stored value unchanged.
            JSONObject jsonObject = new JSONObject(data);
            JSONArray jsonArray = jsonObject.optJSONArray("data_list");
            if (jsonArray != null) {
                // 更新 jsonArray
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = (JSONObject) jsonArray.get(i);
                    String name = object.optString("theme_name");
                    if (name.equals(label)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            jsonArray.remove(i);
                        } else { // 废除用 null 占位了
                            jsonArray.put(i, null);
                        }
                        // Only the first entry with the label is dropped; breaking right after
                        // remove(i) also means the element that shifts into index i is never
                        // skipped.
                        break;
                    }
                }
            }
            // 更新 jsonObject
            jsonObject = new JSONObject();
            jsonObject.put("data_list", jsonArray);
            data = jsonObject.toString();
            // 保存更新
            try {
                SharedPreferences.Editor editor = dataSP.edit();
                editor.putString("random_data_list", data);
                editor.apply();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
