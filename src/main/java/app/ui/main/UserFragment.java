/*
 * User-centre fragment. createContentView finds six clickable rows and the version label.
 * setupContent shows the installed version name and gives each row a listener that opens an
 * activity, shows a dialog or shows a toast.
 */
package app.ui.main;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvoro.gongju.R;

/**
 * 个人中心fragment
 */
public class UserFragment extends BaseFragment {

    //权限
    public RelativeLayout permissionLayout;
    //更新版本
    public RelativeLayout updateLayout;
    //更新日志
    public RelativeLayout updateLogLayout;
    //隐私政策
    public RelativeLayout privacyLayout;
    //联系我们
    public RelativeLayout contactLayout;
    //版本检查
    public RelativeLayout versionCheckLayout;
    //版本号
    public TextView versionText;

    /**
     * Public no-argument constructor, used by Android when it re-creates the fragment; all views
     * are looked up later.
     */
    public UserFragment() {
    }

    @Override
    public View createContentView() {
        // Inflated with the activity context stored by BaseFragment.onCreate.
        View view = View.inflate(context, R.layout.main_fragment_user, null);
        //权限
        this.permissionLayout = view.findViewById(R.id.user_permission);
        //更新版本
        this.updateLayout = view.findViewById(R.id.user_update);
        //更新日志
        this.updateLogLayout = view.findViewById(R.id.user_update_log);
        //隐私政策
        this.privacyLayout = view.findViewById(R.id.user_privacy);
        //联系我们
        this.contactLayout = view.findViewById(R.id.user_contact);
        //版本检查
        this.versionCheckLayout = view.findViewById(R.id.user_version_check);
        //版本号
        this.versionText = view.findViewById(R.id.version_value);
        return view;
    }

    /**
     * Each listener set here holds this fragment and reads its context only when clicked.
     */
    @Override
    public void setupContent() {
        //授权
        this.permissionLayout.setOnClickListener(new MainPermissionClickListener(this));
        //版本号
        PackageManager packageManager = context.getPackageManager();
        String versionName;
        try {
            // Flags 0 ask for the basic package info of this app's own package, which is enough
            // for versionName.
            versionName = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // On NameNotFoundException the stack trace is printed and the label shows the fixed
            // text "1.1" instead.
            versionName = "1.1";
        }
        this.versionText.setText(versionName);
        //更新版本
        this.updateLayout.setOnClickListener(new VersionManagerClickListener(this));
        //更新日志
        this.updateLogLayout.setOnClickListener(new DeveloperLogClickListener(this));
        //版本检查
        this.versionCheckLayout.setOnClickListener(new UpgradeHintClickListener(this));
        //联系我们
        this.contactLayout.setOnClickListener(new DialogClickListener(this));
        //隐私政策
        this.privacyLayout.setOnClickListener(new PrivacyClickListener(this));
    }
}
