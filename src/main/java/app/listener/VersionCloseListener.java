/*
 * Click handler that finishes the version manager activity it holds, closing that screen with no
 * other state changed.
 */
package app.listener;

import android.view.View;

import com.ixvoro.gongju.activity.VersionManagerActivity;

public class VersionCloseListener implements View.OnClickListener {
    public final VersionManagerActivity activity;

    public VersionCloseListener(VersionManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
