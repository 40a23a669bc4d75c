/*
 * Switches the theme edit dialog between number and custom settings when a type radio is checked,
 * showing one container and hiding the other.
 */
package app.dialog;

import android.view.View;
import android.widget.RadioGroup;

import com.ixvoro.gongju.R;

public class ThemeTypeListener implements RadioGroup.OnCheckedChangeListener {

    public final ThemeEditDialog dialog;

    public ThemeTypeListener(ThemeEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Any other checked id, such as -1 when the group is cleared, changes nothing. INVISIBLE
        // keeps the hidden container's space in the layout.
        if (id == R.id.theme_type_radio_custom) {
            // 切换成自定义主题
            if (this.dialog.numberContainer != null) {
                this.dialog.numberContainer.setVisibility(View.INVISIBLE);
            }
            if (this.dialog.customContainer != null) {
                this.dialog.customContainer.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.theme_type_radio_number) {
            // 切换成数字主题
            if (this.dialog.numberContainer != null) {
                this.dialog.numberContainer.setVisibility(View.VISIBLE);
            }
            if (this.dialog.customContainer != null) {
                this.dialog.customContainer.setVisibility(View.INVISIBLE);
            }
        }
    }
}
