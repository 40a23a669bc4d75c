/*
 * Builds its view from privacy_dialog in onCreate and gives each of the three views a listener
 * built around the dialog itself, which keeps its context and callback in public fields.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.ixvoro.gongju.R;

/**
 * Consent dialog of the first launch. It cannot be cancelled; agree and disagree report to the
 * callback, the link opens the privacy policy.
 */
public class PrivacyDialog extends Dialog {

    public Context context;

    public Callback callback;

    public PrivacyDialog(Context context, Callback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_dialog);
        // Not cancelable, so back and touches outside do not close it; leaving it takes one of its
        // buttons.
        setCancelable(false);

        // The views are looked up after setContentView, because before it they would not be found.
        findViewById(R.id.privacy_dialog_agree).setOnClickListener(new ConfirmClickListener(PrivacyDialog.this));
        findViewById(R.id.privacy_dialog_disagree).setOnClickListener(new CancelClickListener(PrivacyDialog.this));
        findViewById(R.id.privacy_dialog_link).setOnClickListener(new PrivacyClickListener(PrivacyDialog.this));
    }

    public interface Callback {
        void onPrivacyResult(boolean choice);
    }
}
