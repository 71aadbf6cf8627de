/*
 * Fixes the setup order in onCreate: an optional early exit, then presenter creation and binding
 * through PresenterDelegate, then content view inflation, the auto-size step, and finally the
 * subclass hooks initView and initData. The activity itself serves as both the IView and the
 * LifecycleOwner for the presenter. onDestroy detaches the presenter after the superclass
 * teardown. Subclasses supply the layout id and the presenter factory.
 */
package ca.jalvabex.common.base.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

/**
 * 自动Presenter创建【创建后自动绑定View、LifecycleOwner】、销毁释放
 */
public abstract class SupportBaseActivity<T extends IPresenter> extends SupportThemeActivity implements IView {

    private PresenterDelegate<T> mPresenterDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When preAttachContent returns false, no content view is set and no delegate is made.
        // getSupportPresenter then returns null and destroyPresenter does nothing.
        if (!preAttachContent()) {
            return;
        }
        // The presenter is created before the content view, so it is already attached when
        // initView runs and view setup may call it.
        createPresenter();
        setContentView(createContentView());
        applyAutoSize();

        //做一些view控件初始化
        initView(savedInstanceState);
        //对外暴露给业务的接口初始化
        initData(savedInstanceState);
    }

    /**
     * 在setContentView之后调用
     */
    protected void applyAutoSize() {
        supportAutoSize();
    }

    /**
     * 加入扩展性，默认从getLayoutId()加载布局
     */
    protected View createContentView() {
        // The layout is inflated with a null parent, so the root's layout_* attributes are not
        // resolved against any parent.
        return LayoutInflater.from(this).inflate(getLayoutId(), null);
    }

    /**
     * 返回false时跳过Presenter创建和页面初始化
     */
    protected boolean preAttachContent() {
        return true;
    }

    /**
     * 是否支持自动适配
     */
    protected boolean supportAutoSize() {
        return true;
    }

    /**
     * 获取对应的layoutId
     */
    protected abstract int getLayoutId();

    public T getSupportPresenter() {
        return mPresenterDelegate == null ? null : mPresenterDelegate.getPresenter();
    }

    /**
     * 初始化View
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 创建Presenter
     */
    protected abstract IPresenter.Factory<T> createFactory();

    /****************************************************** P View 绑定 ******************************************************/

    /**
     * 主要是用于创建presenter抽离(绑定View/onCreate绑定，解绑View/onDestroy解绑)
     */
    protected PresenterDelegate<T> createPresenterDelegate() {
        return PresenterDelegate.create(createFactory(), this, getLifecycleOwnDelegate());
    }

    /**
     * LifecycleOwner代理
     */
    protected final LifecycleOwnerDelegate getLifecycleOwnDelegate() {
        // The presenter gets the activity itself as its lifecycle owner.
        return () -> this;
    }

    /**
     * 创建Presenter并且绑定View和生命周期
     */
    protected void createPresenter() {
        mPresenterDelegate = createPresenterDelegate();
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
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached only after the superclass onDestroy has run.
        destroyPresenter();
    }

}
