/*
 * Click handler for the version-check row; it only shows a long toast saying local upgrading is
 * not available and app markets can be used instead.
 */
package app.ui.main;

import android.view.View;
import android.widget.Toast;

public class UpgradeHintClickListener implements View.OnClickListener{

    public final UserFragment fragment;

    public UpgradeHintClickListener(UserFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(fragment.context, "暂时未开通本地升级，可在各大应用市场进行升级", Toast.LENGTH_LONG).show();
    }

}
