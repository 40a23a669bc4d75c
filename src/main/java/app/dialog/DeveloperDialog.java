/*
 * Shows a dialog with a checkbox and an OK button that the back key and outside touches cannot
 * close. DeveloperOkListener reads the checkbox through the public fields and closes it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;

import com.ixvoro.gongju.R;

public class DeveloperDialog extends Dialog {

    public Context context;
    public CheckBox checkBox;
    public Button okButton;

    public DeveloperDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.developer_dialog);
        // 背景透明
        // 窗口背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 点击提示外部不消失
        setCancelable(false);

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        Point point = new Point();
        display.getSize(point);
        // Width is three quarters of the display width in pixels, truncated, e.g. 1080 gives 810.
        windowParams.width = (int) (point.x * 0.75);

        // These fields stay null until onCreate has run, and the OK listener reads checkBox, so it
        // must be attached only after the lookup.
        checkBox = findViewById(R.id.developer_check);
        okButton = findViewById(R.id.developer_ok);

        okButton.setOnClickListener(new DeveloperOkListener(DeveloperDialog.this));
    }
}
