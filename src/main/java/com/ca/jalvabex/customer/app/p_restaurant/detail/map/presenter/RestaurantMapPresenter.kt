/*
 * Adds no behaviour beyond BasePresenter, so all of the map work happens in the activity.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.map.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import com.ca.jalvabex.customer.app.p_restaurant.detail.map.RestaurantMapContact

class RestaurantMapPresenter : BasePresenter<RestaurantMapContact.View>(), RestaurantMapContact.Presenter {
}
