/*
 * Writes the entry count built by CommaCountWatcher into the dialog's custom-mode count view on
 * the main thread, skipping the write if that view was not found.
 */
package app.dialog;

import android.widget.TextView;

public class SetTextRunnable implements Runnable {
    public final CommaCountWatcher owner;
    public final String text;

    public SetTextRunnable(CommaCountWatcher owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        TextView customValue = owner.dialog.customValue;
        if (customValue != null) {
            customValue.setText(text);
        }
    }
}
