/*
 * Generic base presenter for coupon display views, adding nothing beyond the base presenter's
 * attach behavior.
 */
package com.ca.jalvabex.coupon.list.presenter

import ca.jalvabex.common.base.presenter.BasePresenter

import com.ca.jalvabex.coupon.list.view.BaseDisplayCouponsContact

open class BaseDisplayCouponsPresenter<V : BaseDisplayCouponsContact.View> : BasePresenter<V>(),BaseDisplayCouponsContact.Presenter<V> {

    override fun attachView(view: V) {
        super.attachView(view)
    }

}
