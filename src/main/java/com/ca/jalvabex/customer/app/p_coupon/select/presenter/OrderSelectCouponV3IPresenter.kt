/*
 * Presenter contract for the coupon-selection screen, typed by the request T that its view builds.
 */
package com.ca.jalvabex.customer.app.p_coupon.select.presenter

import ca.jalvabex.common.base.iml.IPresenter
import com.ca.jalvabex.customer.app.p_coupon.select.view.OrderSelectCouponV3IView

interface OrderSelectCouponV3IPresenter<T> : IPresenter<OrderSelectCouponV3IView<T>> {
    /**
     * Both arguments may be null. The shown implementations pass them back to the view together
     * with the loaded list.
     */
    fun getCouponsList(selectedCouponId: String?, selectedCouponTypeName: String?)
}
