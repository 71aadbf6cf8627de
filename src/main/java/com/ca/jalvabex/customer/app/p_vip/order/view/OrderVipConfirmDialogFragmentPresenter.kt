/*
 * Presenter for the confirm dialog, created by its createFactory. It adds nothing to
 * BasePresenter.
 */
package com.ca.jalvabex.customer.app.p_vip.order.view

import ca.jalvabex.common.base.presenter.BasePresenter

class OrderVipConfirmDialogFragmentPresenter :
    BasePresenter<OrderVipConfirmDialogFragmentContact.View>(),
    OrderVipConfirmDialogFragmentContact.Presenter {
}
