/*
 * Closes the developer dialog on OK, first saving a flag when its checkbox is ticked.
 */
package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

public class DeveloperOkListener implements View.OnClickListener {
    public final DeveloperDialog dialog;

    public DeveloperOkListener(DeveloperDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog.checkBox.isChecked()) {
            SharedPreferences dataSP = this.dialog.context.getSharedPreferences(
                    "app_data", Context.MODE_PRIVATE);
            try {
                SharedPreferences.Editor editor = dataSP.edit();
                // The flag is stored as the string "1" in the "app_data" preferences, and apply
                // writes it asynchronously. An unticked box leaves any earlier value as it is.
                editor.putString("next_show_developer_dialog", "1");
                editor.apply();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        this.dialog.dismiss();
    }
}
