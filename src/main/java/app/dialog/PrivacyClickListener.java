/*
 * Opens PrivacyActivity using the PrivacyDialog's context when tapped, leaving the dialog open so
 * the user can still accept or refuse afterwards.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import com.ixvoro.gongju.activity.PrivacyActivity;

public class PrivacyClickListener implements View.OnClickListener {
    public final PrivacyDialog dialog;

    public PrivacyClickListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.dialog.context, PrivacyActivity.class);
        this.dialog.context.startActivity(intent);
    }
}
