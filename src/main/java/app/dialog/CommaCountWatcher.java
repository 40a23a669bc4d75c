/*
 * Counts the comma-separated entries typed into a theme edit dialog's custom content box and shows
 * the count, adding a warning when a full-width comma is present. The text is posted to the main
 * thread through SetTextRunnable.
 */
package app.dialog;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import app.util.text.StringConcat;

public class CommaCountWatcher implements TextWatcher {

    public final ThemeEditDialog dialog;

    public CommaCountWatcher(ThemeEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (this.dialog.customContent != null) {
            String text = this.dialog.customContent.getText().toString();
            // String.split drops trailing empty strings, so "a,b,c" gives 3, "" gives 1 and "a,b,"
            // gives 2.
            String value = "" + text.split(",").length;
            if (text.contains("，")) { // 相当于冲突提醒
                value = StringConcat.concatStrings(value, "(注意内容含有中文的逗号)");
            }
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new SetTextRunnable(CommaCountWatcher.this, value));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
