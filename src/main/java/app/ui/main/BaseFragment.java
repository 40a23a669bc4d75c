/*
 * Base for the main screen's fragments, fixing the lifecycle order. onCreate stores the host
 * activity in context. onCreateView returns whatever createContentView builds. onActivityCreated
 * then calls setupContent. Subclasses can therefore inflate with context and fill their views
 * after they exist.
 */
package app.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public Context context;

    public abstract View createContentView();

    public void setupContent() {
    }

    //Activity创建完成后初始化界面内容
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        setupContent();
    }

    //创建时记录所在的Activity作为context
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return createContentView();
    }
}
