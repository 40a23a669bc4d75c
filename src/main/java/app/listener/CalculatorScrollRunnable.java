/*
 * Same scroll-to-bottom task as the digit variant, but reached through a string-input listener; it
 * runs on the UI thread.
 */
package app.listener;

import android.view.View;

public class CalculatorScrollRunnable implements Runnable {
    public final CalculatorStringInputListener listener;

    public CalculatorScrollRunnable(CalculatorStringInputListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.processContainer.fullScroll(View.FOCUS_DOWN);
    }
}
