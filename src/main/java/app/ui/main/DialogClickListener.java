/*
 * Click handler on the user screen that builds a new ShowDialog on the fragment's context each
 * time and shows it.
 */
package app.ui.main;

import android.view.View;

import app.dialog.ShowDialog;

public class DialogClickListener implements View.OnClickListener{

    public final UserFragment fragment;

    public DialogClickListener(UserFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        new ShowDialog(fragment.context).show();
    }
}
