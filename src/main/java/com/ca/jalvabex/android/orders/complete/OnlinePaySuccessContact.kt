/*
 * Pairs an empty view contract with an empty presenter contract for the payment success screen.
 */
package com.ca.jalvabex.android.orders.complete

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

interface OnlinePaySuccessContact {

    interface View : IView {
    }

    interface Presenter : IPresenter<View> {
    }

}
