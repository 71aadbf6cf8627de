/*
 * A dialog fragment base that inflates its layout from provideLayoutId(). In onViewCreated it
 * creates a loading-dialog delegate, builds and binds the presenter with the fragment as both view
 * and lifecycle owner, and then calls initView and initData. The style hook runs in onCreate and
 * the window hook in onStart; both are empty by default. onDestroy detaches the presenter. Besides
 * a guarded show(), showAllowingStateLoss adds the fragment with a state-loss-tolerant commit
 * after setting two private DialogFragment flags by reflection.
 */
package ca.jalvabex.common.base.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;
import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.common.base.view.loading.LoadingDelegate;
import ca.jalvabex.common.base.view.loading.LoadingDialogDelegate;

import java.lang.reflect.Field;

/**
 * 内部实现了Presenter自动创建、自动绑定View、内部自动创建和绑定LifecycleOwner
 */
public abstract class SupportBaseDialogFragment<T extends BasePresenter> extends DialogFragment implements IView {

    private PresenterDelegate<T> mPresenterDelegate;
    private LoadingDelegate mLoadingDelegate;

    /**
     * Assigned in onAttach, so it is null before the fragment is attached.
     */
    protected Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialogStyle();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so the window attributes are reapplied each time the fragment
        // becomes started.
        initDialogWindowAttributes(getDialog());
    }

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
        // A non-positive id gives no view. The framework then skips onViewCreated, so no loading
        // delegate, presenter or init hooks are set up.
        if (provideLayoutId() <= 0) {
            return null;
        }
        return inflater.inflate(provideLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading delegate is assigned before the presenter and the init hooks, so they can
        // already call showLoadingDialog.
        mLoadingDelegate = getLoadingDelegate();
        createPresenter();
        initView(getView(), savedInstanceState);
        initData(savedInstanceState);
    }

    /****************************************************** ProgressDialog ******************************************************/

    protected LoadingDelegate getLoadingDelegate() {
        return new LoadingDialogDelegate();
    }

    public void showLoadingDialog() {
        showLoadingDialog(false);
    }

    public void showLoadingDialog(boolean cancelable) {
        // The call does nothing without a host activity, or before onViewCreated has assigned the
        // delegate. The no-argument overload passes cancelable false.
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

    /**
     * 主要是用于创建presenter抽离
     */
    protected final PresenterDelegate<T> createPresenterDelegate() {
        return PresenterDelegate.create(createFactory(), this, getLifecycleOwnDelegate());
    }

    /**
     * LifecycleOwner代理
     */
    protected final LifecycleOwnerDelegate getLifecycleOwnDelegate() {
        return () -> this;
    }

    /**
     * 创建Presenter
     */
    protected void createPresenter() {
        mPresenterDelegate = createPresenterDelegate();
    }

    /******************************************************生命周期******************************************************/

    /**
     * 获取Presenter
     */
    protected T getSupportPresenter() {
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyPresenter();
    }

    @Override
    @Deprecated
    public void show(FragmentManager manager, String tag) {
        // 状态已保存或已销毁时不显示
        if (!manager.isStateSaved() && !manager.isDestroyed()) {
            super.show(manager, tag);
        }
    }

    public final void showAllowingStateLoss(FragmentManager manager, String tag) {
        // Marks the fragment as not dismissed and as shown by itself through reflection, because
        // these fields are private to DialogFragment. It then commits with commitAllowingStateLoss
        // so the show still goes through after the state is saved.
        setBooleanFiled("mDismissed", false);
        setBooleanFiled("mShownByMe", true);
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public final void showAllowingStateLoss(FragmentManager manager, @IdRes int fragmenContainerId, String tag) {
        setBooleanFiled("mDismissed", false);
        setBooleanFiled("mShownByMe", true);
        FragmentTransaction ft = manager.beginTransaction();
        // This overload adds the fragment into the given container id instead of adding it without
        // a container.
        ft.add(fragmenContainerId, this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * The field is looked up on DialogFragment itself, because getDeclaredField only sees fields
     * declared on that exact class. Any failure is printed and ignored, and the show continues
     * with the flag left unchanged.
     */
    private void setBooleanFiled(String fieldName, boolean fieldValue) {
        try {
            Field field = DialogFragment.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.setBoolean(this, fieldValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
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

    /**
     * 初始化dialog为style方式
     */
    protected void initDialogStyle() {
    }

    /**
     * 初始化dialog的window属性
     */
    protected void initDialogWindowAttributes(Dialog dialog) {
    }

}
