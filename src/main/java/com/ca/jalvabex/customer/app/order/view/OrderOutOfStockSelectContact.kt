/*
 * Declares View and Presenter contracts that add no members beyond IView and IPresenter.
 */
package com.ca.jalvabex.customer.app.order.view

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

interface OrderOutOfStockSelectContact {

    interface View : IView {
    }

    interface Presenter : IPresenter<View> {
    }
}
