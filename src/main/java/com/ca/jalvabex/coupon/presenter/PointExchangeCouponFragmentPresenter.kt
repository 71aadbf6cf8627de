/*
 * Abstract presenter that ties the point-exchange coupon contract's view to its presenter
 * contract, generic over request type T.
 */
package com.ca.jalvabex.coupon.presenter

import ca.jalvabex.common.base.presenter.BasePresenter

import com.ca.jalvabex.coupon.PointExchangeCouponFragmentContact

abstract class PointExchangeCouponFragmentPresenter<T> : BasePresenter<PointExchangeCouponFragmentContact.View>(),
    PointExchangeCouponFragmentContact.Presenter<T>
