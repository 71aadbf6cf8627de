/*
 * Declares the empty view and presenter contracts that pair up for the restaurant map screen.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.map

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

interface RestaurantMapContact {

    interface View : IView

    interface Presenter : IPresenter<View>

}
