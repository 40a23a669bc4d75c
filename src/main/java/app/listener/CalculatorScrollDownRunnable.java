/*
 * Runnable posted by the digit and operator listener. It scrolls the activity's processContainer
 * to its bottom, reaching the activity through that listener's field.
 */
package app.listener;

import android.view.View;

public class CalculatorScrollDownRunnable implements Runnable {
    public final CalculatorDigitInputListener listener;

    public CalculatorScrollDownRunnable(CalculatorDigitInputListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.processContainer.fullScroll(View.FOCUS_DOWN);
    }
}
