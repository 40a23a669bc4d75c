/*
 * Copies the calculator's whole expression from processText to the system clipboard as plain text,
 * or shows a hint when that text is empty. Either way it ends with a short toast.
 */
package app.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvoro.gongju.activity.CalculatorToolActivity;

public class CalculatorCopyListener implements View.OnClickListener {
    public final CalculatorToolActivity activity;

    public CalculatorCopyListener(CalculatorToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String message;
        // An empty expression skips the clipboard entirely, so blank text is never copied.
        if (TextUtils.isEmpty(activity.processText.getText().toString())) {
            message = "目前还没有任何输入呢";
        } else {
            ClipboardManager cm = (ClipboardManager) activity.activityContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is null; only the text is used.
            ClipData clip = ClipData.newPlainText(null, activity.processText.getText().toString());
            cm.setPrimaryClip(clip);
            message = "已将整个算式复制到剪切板了";
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
