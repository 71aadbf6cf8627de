/*
 * Builds a presenter from a factory and binds it at once to a view and a lifecycle owner, then
 * detaches it when onDestroy() is called. The constructor is private, so the only way to get an
 * instance is create(), which returns the private nested subclass. Creation and binding both
 * happen in the constructor, so the returned object is already bound. A null factory, or a factory
 * that returns null, leaves mPresenter null, and every later step then does nothing.
 */
package ca.jalvabex.common.base.view;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

/**
 * Presenter代理
 */
abstract class PresenterDelegate<P extends IPresenter> {

    protected P mPresenter;

    private PresenterDelegate(IPresenter.Factory<P> factory,
                              IView view,
                              LifecycleOwnerDelegate lifecycleOwner) {
        createPresenter(factory);
        onBindView(view, lifecycleOwner);
    }

    protected P getPresenter() {
        return mPresenter;
    }

    /**
     * 绑定View。适用View和Presenter绑定流程
     */
    void onBindView(IView iView, LifecycleOwnerDelegate lifecycleOwner) {
        if (mPresenter != null) {
            //绑定通信IView、Presenter、LifecycleOwner
            mPresenter.setLifecycleOwner(lifecycleOwner == null ? null : lifecycleOwner.getLifecycleOwner());
            mPresenter.attachView(iView);
        }
    }

    /**
     * 创建对应的Presenter，不做绑定动作
     */
    void createPresenter(IPresenter.Factory<P> factory) {
        if (factory != null) {
            mPresenter = factory.create();
        }
    }

    /**
     * 解除绑定
     */
    void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    public static <P extends IPresenter> PresenterDelegate<P> create(IPresenter.Factory<P> factory,
                                                                               IView iView,
                                                                               LifecycleOwnerDelegate lifecycleOwner) {
        return new PresenterDelegateImpl<>(factory, iView, lifecycleOwner);
    }

    /**
     * Exists only so create() can instantiate the abstract class. It adds no behaviour of its own.
     */
    private static class PresenterDelegateImpl<P extends IPresenter> extends PresenterDelegate<P> {
        private PresenterDelegateImpl(IPresenter.Factory<P> factory,
                                      IView iView,
                                      LifecycleOwnerDelegate lifecycleOwner) {
            super(factory, iView, lifecycleOwner);
        }
    }
}
