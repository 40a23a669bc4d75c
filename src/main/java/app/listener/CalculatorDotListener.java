/*
 * Click handler for the decimal point; the activity's decimalEntered flag allows at most one dot
 * per number.
 */
package app.listener;

import android.view.View;

import com.ixvoro.gongju.activity.CalculatorToolActivity;

public class CalculatorDotListener implements View.OnClickListener {
    public final CalculatorToolActivity activity;

    public CalculatorDotListener(CalculatorToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Later presses do nothing until something else clears decimalEntered, such as the clear
        // listener.
        if (!activity.decimalEntered) {
            activity.decimalEntered = true;
            CalculatorToolActivity.appendInput(activity, ".");
        }
    }
}
