/*
 * Pairs the view and presenter contracts for the discounts dialog; both add nothing.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.fragment

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

interface RestaurantDiscountsDialogContact {

    interface View : IView {
    }

    interface Presenter : IPresenter<View> {
    }
}
