/*
 * Click handler for the privacy row on the user screen; it launches PrivacyActivity with an
 * explicit intent from the fragment's stored context.
 */
package app.ui.main;

import android.content.Intent;
import android.view.View;

import com.ixvoro.gongju.activity.PrivacyActivity;

public class PrivacyClickListener implements View.OnClickListener{

    public final UserFragment fragment;

    public PrivacyClickListener(UserFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        Intent privacyIntent=new Intent(fragment.context, PrivacyActivity.class);
        fragment.context.startActivity(privacyIntent);
    }
}
