/*
 * Click handler that finishes the calculator activity it was built with; it keeps no state of its
 * own.
 */
package app.listener;

import android.view.View;

import com.ixvoro.gongju.activity.CalculatorToolActivity;

public class CalculatorCloseListener implements View.OnClickListener {
    public final CalculatorToolActivity activity;

    public CalculatorCloseListener(CalculatorToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
