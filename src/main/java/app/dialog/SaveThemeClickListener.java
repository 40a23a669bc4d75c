/*
 * Validates and saves the theme entered in a ThemeEditDialog when Save is tapped. The name must be
 * non-empty and, outside edit mode, absent from the stored JSON theme list checked by
 * isLabelExisted. In custom mode the items are the comma-split content; in number mode they are
 * the integers from start up to but not including end. A valid theme goes to ThemeStore, replaces
 * the current theme when the labels match, triggers an added or updated callback and closes the
 * dialog. Every failure path ends in a toast and leaves the dialog open.
 */
package app.dialog;

import a.a.a.AppHelper;
import common.data.store.ThemeStore;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.state.StateHolder;

import org.json.JSONArray;
import org.json.JSONObject;

public class SaveThemeClickListener implements View.OnClickListener {

    public final ThemeEditDialog dialog;

    public SaveThemeClickListener(ThemeEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String label = this.dialog.valueEdit.getText().toString();

        String message;
        // This message stands for the empty-name case; later branches overwrite it, and each
        // success path returns before the final toast.
        message = "主题名为空，创建失败";
        if (!TextUtils.isEmpty(label)) {
            // 名称已存在时只有编辑模式下才能保存
            if (!isLabelExisted(this.dialog.context, label) || this.dialog.theme != null) {
                if (!this.dialog.numberRadio.isChecked()) {
                    StateHolder theme = new StateHolder();
                    theme.label = label;
                    // Type 1 marks a custom theme and type 0 a number theme; ThemeEditDialog
                    // reads that value to pick the mode.
                    theme.type = 1;
                    String content = this.dialog.customContent.getText().toString();
                    // Split keeps inner empty entries but drops trailing ones: "a,,b" gives three
                    // items including an empty one, and "a,b," gives two.
                    theme.items = content.split(",");
                    // 数据保存到本地
                    ThemeStore.addTheme(this.dialog.context, theme);
                    // 如果修改的是当前主题，同步更新当前主题
                    if (AppHelper.getCurrentTheme(this.dialog.context).label.equals(theme.label)) {
                        ThemeStore.updateCurrentTheme(this.dialog.context, theme);
                    }
                    // The dialog's theme is null in create mode, and that chooses both the toast
                    // and the callback.
                    if (this.dialog.theme == null) {
                        Toast.makeText(this.dialog.context, "主题新建成功", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(this.dialog.context, "主题修改成功", Toast.LENGTH_LONG).show();
                    }
                    if (this.dialog.callback != null) {
                        if (this.dialog.theme == null) {
                            this.dialog.callback.onThemeAdded(theme);
                        } else {
                            this.dialog.callback.onThemeUpdated(theme);
                        }
                    }
                    this.dialog.dismiss();
                    return;
                } else {
                    String start = this.dialog.numberStart.getText().toString();
                    String end = this.dialog.numberEnd.getText().toString();
                    try {
                        // Integer.valueOf throws on empty or non-numeric text and on values
                        // outside int, which lands in the catch with the conversion message.
                        int startInt = Integer.valueOf(start);
                        int endInt = Integer.valueOf(end);
                        // End is exclusive, so start 1 and end 5 give "1","2","3","4", matching
                        // the count computeCount shows. Equal or reversed bounds fall to the
                        // failure toast below.
                        if (endInt > startInt) {
                            StateHolder theme = new StateHolder();
                            theme.label = label;
                            theme.type = 0;
                            // A span wider than int overflows to a negative size, and a span too
                            // large to allocate runs out of memory. Both are reported as a
                            // conversion failure.
                            String[] items = new String[endInt - startInt];
                            for (int i = 0; i < items.length; i++) {
                                items[i] = (startInt + i) + "";
                            }
                            theme.items = items;
                            // 数据保存到本地
                            ThemeStore.addTheme(this.dialog.context, theme);
                            // 如果修改的是当前主题，同步更新当前主题
                            if (AppHelper.getCurrentTheme(this.dialog.context).label.equals(theme.label)) {
                                ThemeStore.updateCurrentTheme(this.dialog.context, theme);
                            }
                            if (this.dialog.theme == null) {
                                Toast.makeText(this.dialog.context, "主题新建成功", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(this.dialog.context, "主题修改成功", Toast.LENGTH_LONG).show();
                            }
                            if (this.dialog.callback != null) {
                                if (this.dialog.theme == null) {
                                    this.dialog.callback.onThemeAdded(theme);
                                } else {
                                    this.dialog.callback.onThemeUpdated(theme);
                                }
                            }
                            this.dialog.dismiss();
                            return;
                        }
                        Toast.makeText(this.dialog.context, "主题新建失败，开始需要比结尾大奥", Toast.LENGTH_LONG).show();
                        return;
                    } catch (Exception | OutOfMemoryError exception) {
                        exception.printStackTrace();
                        message = "主题新建失败，数据转换问题";
                    }
                }
            } else {
                message = "主题新建失败，主题名称存在";
            }
        }
        Toast.makeText(this.dialog.context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns true when an entry in the stored "data_list" array has a "theme_name" equal to the
     * label. A null context, an empty label, and missing or unparsable data all give false.
     */
    private static boolean isLabelExisted(Context context, String label) {
        boolean result = false;
        if (context != null && !TextUtils.isEmpty(label)) {
            String data = "";
            SharedPreferences dataSP = context.getSharedPreferences(
                    "app_random_data_list", Context.MODE_PRIVATE);
            if (dataSP != null) {
                data = dataSP.getString("random_data_list", "");
            }
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONArray jsonArray = jsonObject.optJSONArray("data_list");
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // An element that is not a JSON object throws here. The catch then
                            // returns the current result, which is false because a match breaks
                            // out first.
                            JSONObject object = (JSONObject) jsonArray.get(i);
                            String name = object.optString("theme_name");
                            if (name.equals(label)) {
                                result = true;
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
