/*
 * Click handler bound to an int code: it passes that code to the activity's static applyOperator,
 * then queues a scroll so the expression view shows its newest end.
 */
package app.listener;

import android.view.View;

import com.ixvoro.gongju.activity.CalculatorToolActivity;

public class CalculatorDigitInputListener implements View.OnClickListener {
    public final CalculatorToolActivity activity;
    public final int operator;

    public CalculatorDigitInputListener(CalculatorToolActivity activity, int operator) {
        this.activity = activity;
        this.operator = operator;
    }

    @Override
    public void onClick(View v) {
        CalculatorToolActivity.applyOperator(activity, operator);
        // Posting defers the scroll until the current click handling on the UI thread has
        // finished.
        activity.processContainer.post(new CalculatorScrollDownRunnable(this));
    }
}
