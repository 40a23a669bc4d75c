package app.dialog;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final PrivacyDialog dialog;

    public CancelClickListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Reports refusal (false) to the callback. The dialog is cancelled even
        // when no callback is set.
        if (dialog.callback != null) {
            dialog.callback.onPrivacyResult(false);
        }
        dialog.cancel();
    }
}
