package app.dialog;

import android.view.View;

import app.listener.PrivacyDecisionListener;

public class CancelClickListener implements View.OnClickListener {
    public final PrivacyDialog dialog;

    public CancelClickListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Reports refusal (false) to the PrivacyDecisionListener. The dialog is cancelled even
        // when no callback is set.
        if (dialog.callback != null) {
            ((PrivacyDecisionListener) dialog.callback).onPrivacyResult(false);
        }
        dialog.cancel();
    }
}
