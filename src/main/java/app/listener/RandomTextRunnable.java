/*
 * Main-thread task that shows one picked text in the random activity's resultText; a null
 * resultText is skipped rather than throwing.
 */
package app.listener;

import android.widget.TextView;

public class RandomTextRunnable implements Runnable {
    public final RandomNumberRunnable owner;
    public final String text;

    public RandomTextRunnable(RandomNumberRunnable owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        TextView resultText = owner.activity.resultText;
        if (resultText != null) {
            resultText.setText(text);
        }
    }
}
