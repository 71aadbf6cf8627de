/*
 * Binds BasePresenter to the coupon-selection contract, so that both use OrderSelectCouponV3IView
 * with the same request type T.
 */
package com.ca.jalvabex.customer.app.p_coupon.select.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import com.ca.jalvabex.customer.app.p_coupon.select.view.OrderSelectCouponV3IView

abstract class AbsOrderSelectCouponV3Presenter<T> :
    BasePresenter<OrderSelectCouponV3IView<T>>(), OrderSelectCouponV3IPresenter<T>
