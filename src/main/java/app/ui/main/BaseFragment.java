package app.ui.main;

import a.h.a.t;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Subclasses build their views in createContentView and fill them in setupContent; both read
 * context.
 */
public abstract class BaseFragment extends a.h.a.g {

    public Context context;

    public abstract View createContentView();

    public void setupContent() {
    }

    //Activity创建完成后初始化界面内容
    @Override
    public void a(Bundle bundle) {
        I = true;
        setupContent();
    }

    //创建时记录所在的Activity作为context
    @Override
    public void b(Bundle bundle) {
        I = true;
        d(bundle);
        t fragmentManager = v;
        if (fragmentManager != null && fragmentManager.p < 1) {
            v.i();
        }
        context = e();
    }

    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The inflater, parent and saved state go unused; the subclass builds the view from
        // context.
        return createContentView();
    }
}
