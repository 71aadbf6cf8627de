/*
 * Declares the empty View and Presenter contracts that pair the confirm dialog with its presenter.
 */
package com.ca.jalvabex.customer.app.p_vip.order.view

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

interface OrderVipConfirmDialogFragmentContact {
    interface View : IView {
    }

    interface Presenter : IPresenter<View> {
    }
}
