/*
 * An empty presenter for the discounts dialog that adds nothing to BasePresenter.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.fragment

import ca.jalvabex.common.base.presenter.BasePresenter

class RestaurantDiscountsDialogPresenter : BasePresenter<RestaurantDiscountsDialogContact.View>(),
    RestaurantDiscountsDialogContact.Presenter {
}
