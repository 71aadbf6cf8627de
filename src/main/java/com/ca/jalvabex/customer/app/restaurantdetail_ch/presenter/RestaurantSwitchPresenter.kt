/*
 * Fetches brand recommendation data for a restaurant and, when the response carries data, asks the
 * attached view to show it in a dialog. The repository and the use case are created lazily on the
 * first query, and the use case is built with whatever lifecycleOwnerCompat holds at that moment.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.ktxSilentExecute2
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantSwitchContact
import com.ca.jalvabex.datasource.restaurant.repository.RestaurantApiRepository
import com.ca.jalvabex.domain.restaurant.detail.RecommendBrandRequest
import com.ca.jalvabex.domain.restaurant.detail.RecommendBrandRestaurantUseCase

class RestaurantSwitchPresenter : BasePresenter<RestaurantSwitchContact.View>(),
    RestaurantSwitchContact.Presenter<RestaurantSwitchContact.View> {
    private val repository by lazy {
        RestaurantApiRepository()
    }
    private val recommendBrandRestaurantUseCase by lazy {
        RecommendBrandRestaurantUseCase(lifecycleOwnerCompat, repository)
    }
    /**
     * Restaurant id and shipping type come from the caller, while latitude and longitude are read
     * from ApplicationMemory on each call, so a changed address is used on the next query.
     */
    override fun queryBrandRecommendInfo(restaurantId: String?, shippingType: Int) {
        recommendBrandRestaurantUseCase.ktxSilentExecute2 {
            request = RecommendBrandRequest(restaurantId, shippingType,
                ApplicationMemory.getInstance().getAddressLatitude(),
                ApplicationMemory.getInstance().getAddressLongitude())
            onSuccess = {
                val data = it?.data
                if (data != null) {
                    // A null response or null data shows nothing, and the safe call also skips a
                    // detached view.
                    view?.showBrandRecommendInfoDialog(data)
                }
            }
            supportLogin = false
        }
    }
}
