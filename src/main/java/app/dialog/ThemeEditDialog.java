/*
 * Builds the dialog that creates or edits a theme, which is either a range of numbers or a
 * comma-separated list of custom entries. onCreate inflates the layout, stores each view in a
 * public field and wires the listener classes. Those listeners read and change the fields, so none
 * of them work before onCreate has run. A null theme means create mode; a given theme means edit
 * mode, where its values are filled in, the name is locked and delete is shown.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.state.StateHolder;

import com.ixvoro.gongju.R;

public class ThemeEditDialog extends Dialog {

    public Context context;

    // 右上角关闭
    public ImageView closeButton;
    // 主题类型选择监听组合
    public RadioGroup typeGroup;
    // 数字类型主题设置
    public RelativeLayout numberContainer;
    // 自定义类型主题设置
    public RelativeLayout customContainer;
    // 自定义选择
    public RadioButton customRadio;
    // 数字选择
    public RadioButton numberRadio;
    // 保存
    public Button saveButton;
    // 删除
    public TextView deleteButton;

    // 主题名称
    public EditText valueEdit;

    // 数字模式， 开始结尾输入框
    public EditText numberStart, numberEnd;
    // 数字模式，预计生成数字个数显示
    public TextView numberValue;
    // 自定义模式，输入框，逗号分割
    public EditText customContent;
    // 自定义模式，预计输入内容个数显示
    public TextView customValue;

    // 正在编辑的主题
    public StateHolder theme;

    // 删除按钮需要点两次，防止手滑
    public boolean deleteArmed = false;

    /**
     * Optional receiver of add, update and delete results; the save and delete listeners check it
     * for null before calling.
     */
    public Callback callback;

    /**
     * Pass null to create a new theme or an existing theme to edit it; onCreate and the save and
     * delete listeners read that mode.
     */
    public ThemeEditDialog(Context context, StateHolder theme) {
        super(context);
        this.theme = theme;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.random_add_dialog);
        // 背景透明
        // 窗口背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 点击提示外部不消失
        setCancelable(false);

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        Point point = new Point();
        display.getSize(point);
        // Width is 90% of the display width, e.g. 1080 px gives 972, and setAttributes applies the
        // changed parameters to the window.
        windowParams.width = (int) (point.x * 0.90);
        getWindow().setAttributes(windowParams);
        closeButton = findViewById(R.id.dialog_close);

        // 维度选择
        typeGroup = findViewById(R.id.theme_type_radio_group);
        numberContainer = findViewById(R.id.theme_number_setting_container);
        customContainer = findViewById(R.id.theme_custom_setting_container);
        customRadio = findViewById(R.id.theme_type_radio_custom);
        numberRadio = findViewById(R.id.theme_type_radio_number);

        // 保存 和 删除 按钮
        saveButton = findViewById(R.id.theme_save);
        deleteButton = findViewById(R.id.theme_delete);

        // 主题名称
        valueEdit = findViewById(R.id.theme_value_edit);

        // 数字模式下的开始结尾
        numberStart = findViewById(R.id.theme_number_setting_start);
        numberEnd = findViewById(R.id.theme_number_setting_end);
        numberValue = findViewById(R.id.theme_content_number_value);
        // 手动输入模式
        customContent = findViewById(R.id.theme_custom_setting_content);
        customValue = findViewById(R.id.theme_content_custom_value);

        // 点击关闭
        closeButton.setOnClickListener(new CloseClickListener(ThemeEditDialog.this));

        // 维度选择切换
        if (this.typeGroup != null) {
            // This is attached before the edit-mode setChecked calls below, so checking a radio
            // there also shows the matching settings container.
            this.typeGroup.setOnCheckedChangeListener(new ThemeTypeListener(ThemeEditDialog.this));
        }

        // 删除 和 保存
        if (this.deleteButton != null) {
            // Hidden in create mode; INVISIBLE keeps its layout space, so the surrounding views do
            // not move.
            this.deleteButton.setVisibility(this.theme == null ? View.INVISIBLE : View.VISIBLE);
            this.deleteButton.setOnClickListener(new DeleteThemeClickListener(ThemeEditDialog.this));
        }

        if (this.saveButton != null) {
            this.saveButton.setOnClickListener(new SaveThemeClickListener(ThemeEditDialog.this));
        }

        // 数字相关
        numberStart.addTextChangedListener(new NumberStartWatcher(ThemeEditDialog.this));
        numberEnd.addTextChangedListener(new NumberStartWatcher(ThemeEditDialog.this));
        customContent.addTextChangedListener(new CommaCountWatcher(ThemeEditDialog.this));
        // 显示已有主题内容
        if (this.theme != null) {
            // 填入数据
            valueEdit.setText(this.theme.label);
            // 主题名称不可以编辑
            valueEdit.setEnabled(false);
            // 数字的话
            if (this.theme.getType() == 0) {
                String[] items = this.theme.items;
                numberStart.setText(items[0]);
                // End is stored exclusive, so the field shows one past the last item: items "3" to
                // "7" give start 3, end 8 and count 5. Number themes saved by
                // SaveThemeClickListener hold at least one item, because end must exceed start.
                int end = Integer.valueOf(items[items.length - 1]) + 1;
                numberEnd.setText(end + "");
                numberValue.setText(items.length + "");
                numberRadio.setChecked(true);
            } else {
                String[] items = this.theme.items;
                String content = "";
                // Joins the items with commas to reverse the split done on save, e.g.
                // ["a","b","c"] becomes "a,b,c".
                for (int i = 0; i < items.length; i++) {
                    if (i == 0) {
                        content = items[i];
                    } else {
                        content += "," + items[i];
                    }
                }
                // Setting this text also fires CommaCountWatcher. Its count is posted to the main
                // looper, so once it runs it replaces the value set on the next line.
                customContent.setText(content);
                customValue.setText(items.length + "");
                customRadio.setChecked(true);
            }
        }
    }

    /**
     * 数字相关
     */
    public final void computeCount() {
        // Shows end minus start, e.g. 1 and 5 give 4, the number of items a save would create.
        // Empty, non-numeric or non-increasing input leaves the fallback text. The result is
        // posted to the main looper through SetCountRunnable rather than set directly.
        String value = "无法计算";
        try {
            String start = numberStart.getText().toString();
            String end = numberEnd.getText().toString();
            int startInt = Integer.valueOf(start);
            int endInt = Integer.valueOf(end);
            if (endInt > startInt) {
                value = (endInt - startInt) + "";
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new SetCountRunnable(ThemeEditDialog.this, value));
    }

    /**
     * onThemeAdded fires on save in create mode and onThemeUpdated on save in edit mode.
     * onThemeDeleted receives the label before the entry is removed from the stored list.
     */
    public interface Callback {
        void onThemeAdded(StateHolder theme);

        void onThemeUpdated(StateHolder theme);

        void onThemeDeleted(String label);
    }
}
