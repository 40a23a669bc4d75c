/*
 * Switches the main screen's tab when the bottom radio group changes. The tools and user tabs
 * create their fragment on first selection and append it to the activity's fragment list. The
 * listener then passes a tab index, and whether the fragment already existed, to
 * MainActivity.selectTab. The fragments live on the activity, so later selections reuse the same
 * instances.
 */
package app.listener;

import android.widget.RadioGroup;

import com.ixvoro.gongju.R;
import com.ixvoro.gongju.activity.MainActivity;

import app.ui.main.ToolsFragment;
import app.ui.main.UserFragment;

public class MainRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final MainActivity activity;

    public MainRadioListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        boolean alreadyAdded = true;
        int index = 0;
        // Any other id leaves index at 0 with alreadyAdded true.
        switch (checkedId) {
            case R.id.main_type:
                // A freshly created fragment is added to the container before it is shown
                if (activity.toolsFragment == null){
                    activity.toolsFragment = new ToolsFragment();
                    // Fragments are appended in the order their tabs are first opened, so the list
                    // order follows the user's taps.
                    activity.fragments.add(activity.toolsFragment);
                    alreadyAdded = false;
                }
                index = 1;
                break;
            case R.id.main_user:
                if (activity.userFragment == null){
                    activity.userFragment = new UserFragment();
                    activity.fragments.add(activity.userFragment);
                    alreadyAdded = false;
                }
                index = 3;
                break;
        }
        // Every check change reaches selectTab, including ids that neither case matches.
        activity.selectTab(index, alreadyAdded);
    }
}
