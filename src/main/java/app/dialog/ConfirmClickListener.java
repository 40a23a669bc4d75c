package app.dialog;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {
    public final PrivacyDialog dialog;

    public ConfirmClickListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Reports acceptance (true) to the callback. The dialog is cancelled even
        // when no callback is set.
        if (dialog.callback != null) {
            dialog.callback.onPrivacyResult(true);
        }
        dialog.cancel();
    }
}
