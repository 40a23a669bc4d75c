/*
 * Appends a fixed string to the calculator input through the static appendInput, then posts a
 * scroll so processContainer shows the latest text.
 */
package app.listener;

import android.view.View;

import com.ixvoro.gongju.activity.CalculatorToolActivity;

public class CalculatorStringInputListener implements View.OnClickListener {
    public final CalculatorToolActivity activity;
    /**
     * Fixed at construction, so each instance always appends this same text.
     */
    public final String input;

    public CalculatorStringInputListener(CalculatorToolActivity activity, String input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        CalculatorToolActivity.appendInput(activity, input);
        activity.processContainer.post(new CalculatorScrollRunnable(this));
    }
}
