/*
 * Opens FeedBackActivity using the ShowDialog's context when tapped; the dialog itself is not
 * dismissed and is left open.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import com.ixvoro.gongju.activity.FeedBackActivity;

public class FeedbackClickListener implements View.OnClickListener {
    public final ShowDialog dialog;

    public FeedbackClickListener(ShowDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.dialog.context, FeedBackActivity.class);
        this.dialog.context.startActivity(intent);
    }
}
