/*
 * Closes the theme edit dialog when its top-right close view is tapped, without saving or deleting
 * anything.
 */
package app.dialog;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final ThemeEditDialog dialog;

    public CloseClickListener(ThemeEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
