/*
 * Click handler for the update row on the user screen; each click starts VersionManagerActivity
 * from the fragment's context with an explicit intent.
 */
package app.ui.main;

import android.content.Intent;
import android.view.View;

import com.ixvoro.gongju.activity.VersionManagerActivity;

public class VersionManagerClickListener implements View.OnClickListener{

    public final UserFragment fragment;

    public VersionManagerClickListener(UserFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        Intent updateIntent=new Intent(fragment.context, VersionManagerActivity.class);
        fragment.context.startActivity(updateIntent);
    }
}
