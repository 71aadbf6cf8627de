/*
 * Presenter for the restaurant screen that requests brand recommendations for a restaurant and
 * shows them in a dialog on the attached view. The repository and use case are created lazily on
 * the first query. Each query runs silently, with no login prompt and no error toasts.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantdetail.RestaurantParentContact
import com.ca.jalvabex.datasource.restaurant.repository.RestaurantApiRepository
import com.ca.jalvabex.domain.restaurant.detail.RecommendBrandRequest
import com.ca.jalvabex.domain.restaurant.detail.RecommendBrandRestaurantUseCase
import com.ca.jalvabex.model.restaurant.detail.BrandRecommendModel

class RestaurantOrderPresenter : BasePresenter<RestaurantParentContact.View>(), RestaurantParentContact.Presenter {
    private val repository by lazy { RestaurantApiRepository() }

    private val recommendBrandRestaurantUseCase: RecommendBrandRestaurantUseCase by lazy {
        RecommendBrandRestaurantUseCase(lifecycleOwnerCompat, repository)
    }
    override fun queryBrandRecommendInfo(restaurantId: String, shippingType: Int) {
        val option = UseCaseExecuteOption<RecommendBrandRequest, BrandRecommendModel, ExtraData>().apply {
            // The request uses the address coordinates cached in ApplicationMemory at call time,
            // together with the restaurant id and shipping type.
            request = RecommendBrandRequest(
                restaurantId,
                shippingType,
                ApplicationMemory.getInstance().getAddressLatitude(),
                ApplicationMemory.getInstance().getAddressLongitude()
            )
            // Only a response with non-null data reaches the view, and only while a view is
            // attached. The cast throws if the data is of another type.
            onSuccess = { modelResponse ->
                modelResponse?.data?.also { model ->
                    this@RestaurantOrderPresenter.view?.showBrandRecommendInfoDialog(model as BrandRecommendModel)
                }
            }
            supportLogin=false
            apiErrorAutoToast=false
            supportLogin=false
            bizCommonToast={ false }
            errorToast={ false }
        }
        recommendBrandRestaurantUseCase.ktxExecute2Inner(option)
    }

}
