/*
 * Click handler that finishes the feedback activity without showing any message or changing other
 * state.
 */
package app.listener;

import android.view.View;

import com.ixvoro.gongju.activity.FeedBackActivity;

public class FeedBackCloseListener implements View.OnClickListener {
    public final FeedBackActivity activity;

    public FeedBackCloseListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
