/*
 * Click handler on the user screen that starts DeveloperLogActivity, using the fragment's stored
 * context both to build the explicit intent and to launch it.
 */
package app.ui.main;

import android.content.Intent;
import android.view.View;

import com.ixvoro.gongju.activity.DeveloperLogActivity;

public class DeveloperLogClickListener implements View.OnClickListener{

    public final UserFragment fragment;

    public DeveloperLogClickListener(UserFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        Intent updateLogIntent=new Intent(fragment.context, DeveloperLogActivity.class);
        fragment.context.startActivity(updateLogIntent);
    }
}
