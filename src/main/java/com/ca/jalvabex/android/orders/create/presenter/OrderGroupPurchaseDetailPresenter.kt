/*
 * Binds the group purchase detail contract to BasePresenter; it adds no behaviour of its own.
 */
package com.ca.jalvabex.android.orders.create.presenter

import ca.jalvabex.common.base.presenter.BasePresenter

import com.ca.jalvabex.android.orders.create.contact.OrderGroupPurchaseDetailContact

class OrderGroupPurchaseDetailPresenter : BasePresenter<OrderGroupPurchaseDetailContact.View>(),
    OrderGroupPurchaseDetailContact.Presenter {
}
