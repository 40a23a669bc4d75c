package app.listener;

import android.widget.RadioGroup;

import com.ixvoro.gongju.R;
import com.ixvoro.gongju.activity.MainActivity;

import app.ui.main.ToolsFragment;
import app.ui.main.UserFragment;

/**
 * Switches the main tabs and creates each tab's fragment only the first time its tab is selected.
 */
public class MainRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final MainActivity activity;

    public MainRadioListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        boolean needShowAnim = true;
        int index = 0;
        // Any other id leaves index at 0 with animation on.
        switch (checkedId) {
            case R.id.main_type:
                // A freshly created fragment is shown without animation
                if (activity.secondFragment == null){
                    activity.secondFragment = new ToolsFragment();
                    // The null check above ensures each fragment is added to activity.fragments
                    // only once.
                    activity.fragments.add(activity.secondFragment);
                    needShowAnim = false;
                }
                index = 1;
                break;
            case R.id.main_user:
                if (activity.thirdFragment == null){
                    activity.thirdFragment = new UserFragment();
                    activity.fragments.add(activity.thirdFragment);
                    needShowAnim = false;
                }
                index = 3;
                break;
        }
        MainActivity.selectTabOf(activity, index, needShowAnim);
    }
}
