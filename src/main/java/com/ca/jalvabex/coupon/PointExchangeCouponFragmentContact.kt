/*
 * Pairs a view that is told the coupon id and type name after an exchange with a presenter that
 * redeems a request of generic type T.
 */
package com.ca.jalvabex.coupon

import android.content.Context
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

interface PointExchangeCouponFragmentContact {

    interface View : IView {
        fun onExchangeCouponSuccess(couponId: String?, typeName: String?)
    }

    interface Presenter<T> : IPresenter<View> {
        fun redemptionCoupon(context: Context?, request: T)
    }
}
