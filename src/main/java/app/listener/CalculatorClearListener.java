/*
 * Resets the calculator activity's shared public fields in place when clicked, so the next key
 * press starts a new expression with no earlier state.
 */
package app.listener;

import android.view.View;

import com.ixvoro.gongju.activity.CalculatorToolActivity;

public class CalculatorClearListener implements View.OnClickListener {
    public final CalculatorToolActivity activity;

    public CalculatorClearListener(CalculatorToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Restores the initial state: input empty, no decimal, accumulator 0.0, both texts empty and
        // pendingOperator 0.
        activity.currentInput = "";
        activity.decimalEntered = false;
        // Also clears resultShown, so no flag from a previous result affects the next entry.
        activity.resultShown = false;
        activity.accumulator = 0.0;

        activity.resultText.setText("");
        activity.processText.setText("");

        activity.pendingOperator = 0;
    }
}
