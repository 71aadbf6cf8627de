/*
 * Contract for a presenter that binds to and later releases one view.
 */
package com.ca.jalvabex.customer.common.mvp;

@Deprecated
public interface IPresenter<V extends IView> {
    /**
     * 释放view
     */
    void detachView();

    /**
     * 绑定view
     */
    void attachView(V view);
}
