/*
 * Fetches a restaurant's points detail through a lazily built use case and routes the result to
 * the view's content or error layout.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import ca.jalvabex.common.ktx.ktxExecute2

import com.ca.jalvabex.customer.app.restaurantdetail.presenter.RestaurantMiniCartPresenter
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.GetRestaurantPointsDetailAndGoodsUseCase
import com.ca.jalvabex.model.restaurant.detail.RestaurantPointsDetailRequest

class RestaurantPointsDetailPresenter :RestaurantMiniCartPresenter(),RestaurantPointsDetailContract.Presenter {



    /**
     * The use case is created on the first query, so the lifecycle owner is read at that point,
     * not when the presenter is constructed.
     */
    private val getRestaurantPointsAndGoodsUseCase by lazy {
        GetRestaurantPointsDetailAndGoodsUseCase(getLifecycleOwnerCompat())
    }


    /**
     * Returns null when no view is attached, so callbacks that arrive after detach are dropped.
     */
    private fun getSubView(): RestaurantPointsDetailContract.View? {
        return if (view != null) view as RestaurantPointsDetailContract.View else null
    }

    override fun queryRestaurantPointsDetail(restaurantId: String?, shippingType: String?, cartId: String?) {
        val pointsDetailRequest = RestaurantPointsDetailRequest(restaurantId ,shippingType)
        // cartId is set after construction because the request constructor takes only the
        // restaurant id and shipping type.
        pointsDetailRequest.cartId = cartId
        getRestaurantPointsAndGoodsUseCase.ktxExecute2 {
            request = pointsDetailRequest
            onSuccess {
                // A null response or null data leaves the view untouched, so neither the content
                // nor the error layout appears.
                it?.data?.let {
                    getSubView()?.showDetailContent(it)
                }
            }
            // Business failures and API failures both fall back to the same error layout, and
            // neither one looks at the code or message.
            businessError { code, message,response ->
                getSubView()?.showErrorLayout()
            }
            apiError { code,message,exception ->
                getSubView()?.showErrorLayout()
            }
            apiErrorAutoToast = false
            supportLogin = false
            bizCommonToast = { false }

            errorToast = { false }
        }
    }
}
