/*
 * Lets subclasses use no-argument initView() and initData() hooks and supply the presenter as a
 * field. The factory calls inject(), which is expected to assign mPresenter, and then returns that
 * field.
 */
package ca.jalvabex.common.base.view;

import android.os.Bundle;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

@Deprecated
public abstract class BaseActivity<T extends IPresenter> extends SupportBaseActivity<T> implements IView {

    protected T mPresenter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected IPresenter.Factory<T> createFactory() {
        // SupportBaseActivity calls this factory in onCreate before initView, so inject() runs
        // before any view setup. If inject() leaves mPresenter null, no presenter is bound.
        return () -> {
            inject();
            return mPresenter;
        };
    }

    protected abstract void initView();

    @Deprecated
    protected abstract void inject();

    protected abstract void initData();

}
