/*
 * Closes the ShowDialog it was built with when the bound view is tapped; nothing else is done.
 */
package app.dialog;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final ShowDialog dialog;

    public DismissClickListener(ShowDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
