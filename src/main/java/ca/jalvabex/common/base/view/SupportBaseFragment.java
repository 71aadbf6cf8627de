/*
 * A fragment base that inflates provideLayoutId() in onCreateView. In onActivityCreated, after the
 * parent class sets up auto-refresh, it creates a loading-dialog delegate, builds and binds the
 * presenter with the fragment as both view and lifecycle owner, and then calls initView and
 * initData. onDestroy detaches the presenter after the superclass teardown, which also destroys
 * the auto-refresh delegate. mContext holds the context received in onAttach.
 */
package ca.jalvabex.common.base.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;
import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.common.base.view.loading.LoadingDelegate;
import ca.jalvabex.common.base.view.loading.LoadingDialogDelegate;

/**
 * 内部实现了Presenter自动创建、自动绑定View、内部自动创建和绑定LifecycleOwner
 */
public abstract class SupportBaseFragment<T extends BasePresenter> extends SupportAutoRefreshFragment implements IView {

    protected Context mContext;

    private PresenterDelegate<T> mPresenterDelegate;
    private LoadingDelegate mLoadingDelegate;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateView(inflater, container);
    }

    /**
     * 加入扩展性，子类可重写以自定义布局创建
     */
    @Nullable
    protected View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // A non-positive id yields no view. onActivityCreated still runs, so initView then
        // receives a null getView().
        if (provideLayoutId() <= 0) {
            return null;
        }
        return inflater.inflate(provideLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // super is called first so the auto-refresh delegate exists before the presenter and the
        // subclass hooks run.
        super.onActivityCreated(savedInstanceState);
        // The loading delegate is assigned before createPresenter and the init hooks, so they may
        // show the loading dialog.
        mLoadingDelegate = getLoadingDelegate();
        createPresenter();
        initView(getView(), savedInstanceState);
        initData(savedInstanceState);
    }

    /****************************************************** ProgressDialog ******************************************************/

    /**
     * 加载框代理
     */
    protected LoadingDelegate getLoadingDelegate() {
        return new LoadingDialogDelegate();
    }

    public void showLoadingDialog() {
        showLoadingDialog(false);
    }

    public void showLoadingDialog(boolean cancelable) {
        // The call does nothing without a host activity or before onActivityCreated has set the
        // delegate. The no-argument overload is not cancelable.
        if (getActivity() != null) {
            if (mLoadingDelegate != null) {
                mLoadingDelegate.showLoading(getActivity(), cancelable);
            }
        }
    }

    public void dismissLoadingDialog() {
        if (mLoadingDelegate != null) {
            mLoadingDelegate.dismissLoading();
        }
    }

    /****************************************************** P View 创建和绑定 ******************************************************/

    /**
     * 主要是用于创建presenter抽离(绑定View/onActivityCreated绑定，解绑View/onDestroy解绑)
     */
    protected final PresenterDelegate<T> createPresenterDelegate() {
        // This method is final. Subclasses change presenter creation through createFactory or by
        // overriding createPresenter.
        return PresenterDelegate.create(createFactory(), this, getLifecycleOwnDelegate());
    }

    /**
     * LifecycleOwner代理
     */
    protected final LifecycleOwnerDelegate getLifecycleOwnDelegate() {
        // The presenter receives the fragment itself as its lifecycle owner, not
        // getViewLifecycleOwner().
        return () -> this;
    }

    /**
     * 创建Presenter
     */
    protected void createPresenter() {
        mPresenterDelegate = createPresenterDelegate();
    }

    /**
     * 获取Presenter
     */
    public T getSupportPresenter() {
        // Returns null before onActivityCreated, and also when the factory produced no presenter.
        return mPresenterDelegate == null ? null : mPresenterDelegate.getPresenter();
    }

    /**
     * 解绑View
     */
    protected void destroyPresenter() {
        if (mPresenterDelegate != null) {
            mPresenterDelegate.onDestroy();
        }
    }

    /****************************************************** 生命周期 ******************************************************/

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, destroying the auto-refresh delegate, and only then is the
        // presenter detached.
        destroyPresenter();
    }


    /****************************************************** 抽象方法 ******************************************************/

    /**
     * 创建Presenter工厂
     */
    protected abstract IPresenter.Factory<T> createFactory();

    /**
     * provideLayoutId
     */
    @LayoutRes
    protected abstract int provideLayoutId();

    /**
     * 视图相关的初始化
     */
    protected abstract void initView(View view, @Nullable Bundle savedInstanceState);

    /**
     * 数据初始化
     */
    protected abstract void initData(@Nullable Bundle savedInstanceState);

}
