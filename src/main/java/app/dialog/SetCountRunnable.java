/*
 * Writes the count text from ThemeEditDialog.computeCount into the number-mode count view, running
 * on the main looper where it is posted.
 */
package app.dialog;

public class SetCountRunnable implements Runnable {
    public final ThemeEditDialog dialog;
    public final String text;

    public SetCountRunnable(ThemeEditDialog dialog, String text) {
        this.dialog = dialog;
        this.text = text;
    }

    @Override
    public void run() {
        this.dialog.numberValue.setText(text);
    }
}
