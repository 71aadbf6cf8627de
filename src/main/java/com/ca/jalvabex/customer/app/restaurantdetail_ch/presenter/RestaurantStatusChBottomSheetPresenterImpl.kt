/*
 * Fetches recommended restaurants for the restaurant-status bottom sheet by shipping type and
 * restaurant id. On success, business error and API error alike, it hands the view a list. That
 * list is the response data when it casts to a list, and otherwise the single shared `titleItem`
 * placeholder.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter

import com.jalvabex.ca.dapter.multi.MultiTypeItemData
import ca.jalvabex.common.ktx.ktxExecute2

import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantDetailStatusRecommendUseCase
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.RestaurantStatusRecommendRequest

class RestaurantStatusChBottomSheetPresenterImpl : RestaurantStatusBottomSheetPresenter() {
    private val mRecommendRestaurantUseCase by lazy {
        ChRestaurantDetailStatusRecommendUseCase(lifecycleOwnerCompat)
    }

    override fun queryRestaurantList(restaurantId: String?, shippingType: Int?) {
        mRecommendRestaurantUseCase.ktxExecute2 {
            this.request = RestaurantStatusRecommendRequest(
                shippingType = shippingType,
                restaurantId = restaurantId
            )
            onSuccess {
                // At runtime only the outer `List` type is checked, not its element type; a null
                // or non-list payload falls back to the one-item placeholder list.
                view?.onLoadRestaurantListComplete((it?.data as? List<MultiTypeItemData<Any>> ?: listOf(titleItem)))
            }
            // Both error paths send the same placeholder list, so the sheet always receives
            // content to show.
            businessError { _, _, _ ->
                view?.onLoadRestaurantListComplete(listOf(titleItem))
            }
            apiError { _, _, _ ->
                view?.onLoadRestaurantListComplete(listOf(titleItem))
            }
        }
    }

}
