/*
 * Applies the same pattern to fragments. The bundle-taking hooks forward to abstract no-bundle
 * ones. The presenter factory runs inject() and then returns mPresenter, which a subclass must set
 * inside inject().
 */
package ca.jalvabex.common.base.view;

import android.os.Bundle;
import android.view.View;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.presenter.BasePresenter;

public abstract class BaseFragment<T extends BasePresenter> extends SupportBaseFragment<T> {

    protected T mPresenter;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initView(view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initData();
    }

    protected abstract void initView(View view);

    @Override
    protected IPresenter.Factory<T> createFactory(){
        // This is called when SupportBaseFragment builds its presenter delegate in
        // onActivityCreated, so inject() runs before initView(View). A null mPresenter leaves the
        // fragment with no bound presenter.
        return () -> {
            inject();
            return mPresenter;
        };
    }

    @Deprecated
    protected abstract void inject();

    protected abstract void initData();
}
