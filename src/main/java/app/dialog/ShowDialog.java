/*
 * Inflates show_dialog in onCreate and wires its close and feedback views to listeners that
 * receive the dialog itself.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.ixvoro.gongju.R;

/**
 * Contact dialog of the user tab: feedback opens the feedback screen, close dismisses it.
 */
public class ShowDialog extends Dialog {

    public Context context;

    public ShowDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_dialog);

        // These lookups must follow setContentView, or findViewById returns null and the calls
        // throw.
        findViewById(R.id.show_dialog_close).setOnClickListener(new DismissClickListener(ShowDialog.this));
        findViewById(R.id.show_dialog_feedback).setOnClickListener(new FeedbackClickListener(ShowDialog.this));
    }
}
