/*
 * Groups the empty View and Presenter contracts for the group purchase detail screen.
 */
package com.ca.jalvabex.android.orders.create.contact

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

class OrderGroupPurchaseDetailContact {

    interface View : IView
    interface Presenter : IPresenter<View>

}
