/*
 * Loads a recommended restaurant list for a status bottom sheet and gives the view a list in every
 * outcome, so the sheet can render on success or failure. The use case runs through ktxExecute2
 * with a request built from the restaurant id and shipping type.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.presenter

import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.lib_net.base.BaseResponse2

import com.ca.jalvabex.customer.app.restaurantdetail.usecase.RestaurantDetailStatusEnRecommendUseCase
import com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter.RestaurantStatusBottomSheetPresenter
import com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter.titleItem
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.RestaurantStatusRecommendRequest

class RestaurantStatusEnBottomSheetPresenterImpl : RestaurantStatusBottomSheetPresenter() {
    /**
     * Built on first use, so getLifecycleOwnerCompat() is only called when a query first runs, not
     * when the presenter is constructed.
     */
    private val mRecommendUseCase: RestaurantDetailStatusEnRecommendUseCase by lazy() {
        val lifecycleOwnerCompat = getLifecycleOwnerCompat()
        RestaurantDetailStatusEnRecommendUseCase(lifecycleOwnerCompat)
    }

    override fun queryRestaurantList(restaurantId: String?, shippingType: Int?) {
        mRecommendUseCase.ktxExecute2(
            {
                onSuccess {
                    // A null response or null data falls back to a one-element list holding just
                    // titleItem, which is the same list both error branches send.
                    getView()?.onLoadRestaurantListComplete(it?.data ?: listOf(titleItem))
                }
                businessError { code, message, response ->
                    getView()?.onLoadRestaurantListComplete(listOf(titleItem))
                }
                apiError { _, _, _ ->
                    getView()?.onLoadRestaurantListComplete(listOf(titleItem))
                }

                request = RestaurantStatusRecommendRequest(restaurantId, shippingType)
            }
        )
    }
}
