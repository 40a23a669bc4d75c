package app.dialog;

import android.view.View;

import app.listener.PrivacyDecisionListener;

public class ConfirmClickListener implements View.OnClickListener {
    public final PrivacyDialog dialog;

    public ConfirmClickListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Reports acceptance (true) to the PrivacyDecisionListener. The dialog is cancelled even
        // when no callback is set.
        if (dialog.callback != null) {
            ((PrivacyDecisionListener) dialog.callback).onPrivacyResult(true);
        }
        dialog.cancel();
    }
}
