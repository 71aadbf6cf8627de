/*
 * Loads the school meals restaurant detail for an institution and hands the result, or an error,
 * to the view, on top of the mini cart presenter behaviour.
 */
package com.ca.jalvabex.customer.app.school_meals

import ca.jalvabex.common.ktx.ktxExecute

import com.ca.jalvabex.customer.app.restaurantdetail.presenter.RestaurantMiniCartPresenter
import com.ca.jalvabex.datasource.restaurant.detail.repository.RestaurantDetailApiRepository
import com.ca.jalvabex.domain.restaurant.school_meals.SchoolMealsRestaurantDetailInfoUseCase

class SchoolMealsRestaurantPresenter : RestaurantMiniCartPresenter(), SchoolMealsRestaurantContact.Presenter {

    private val querySchoolMealsRestaurantDetailUseCase by lazy {
        SchoolMealsRestaurantDetailInfoUseCase(
            lifecycleOwnerCompat,
            RestaurantDetailApiRepository()
        )
    }

    /**
     * Casts the base view to the school meals view; a null view stays null, so callbacks made
     * while no view is set do nothing.
     */
    private fun getSubView(): SchoolMealsRestaurantContact.View? {
        return view as SchoolMealsRestaurantContact.View?
    }

    override fun querySchoolMealsRestaurantDetailInfo(institutionId: String?, needShowLoading: Boolean) {
        // The loading flag is set on the shared use case right before each execute, so it applies
        // to this call.
        querySchoolMealsRestaurantDetailUseCase.setShowLoading(needShowLoading)
        // Success passes the response data, which may be null, to the view; API errors and
        // business errors both show the error layout.
        querySchoolMealsRestaurantDetailUseCase.ktxExecute(
            success = { response -> getSubView()?.showSchoolMealsRestaurantDetailInfo(response?.data) },
            apiError = { _, _, _ -> getSubView()?.showErrorLayout() },
            businessError = { _, _, _ -> getSubView()?.showErrorLayout() },
            request = institutionId
        )
    }
}
