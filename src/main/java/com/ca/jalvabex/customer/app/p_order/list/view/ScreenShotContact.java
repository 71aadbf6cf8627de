/*
 * MVP contract for the order-list screenshot report: the view adds nothing to IView, and the
 * presenter adds one report call.
 */
package com.ca.jalvabex.customer.app.p_order.list.view;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

/**
 * 截屏来自订单列表
 */
public interface ScreenShotContact {

    interface View extends IView {
    }

    interface Presenter extends IPresenter<ScreenShotContact.View> {
        void reportScreenShotEvent();
    }
}
