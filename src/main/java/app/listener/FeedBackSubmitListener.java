/*
 * Click handler for submitting feedback: it shows a short thank-you toast and then finishes the
 * activity.
 */
package app.listener;

import android.view.View;
import android.widget.Toast;

import com.ixvoro.gongju.activity.FeedBackActivity;

public class FeedBackSubmitListener implements View.OnClickListener {
    public final FeedBackActivity activity;

    public FeedBackSubmitListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 反馈
        Toast.makeText(activity, "感谢您的反馈", Toast.LENGTH_SHORT).show();
        // The toast was already shown before finish, so it stays visible after the screen closes.
        activity.finish();
    }
}
