/*
 * Defines the contract between the school meals restaurant screen and its presenter, adding a
 * detail query and callbacks for showing the loaded detail or an error layout to the mini cart
 * contract.
 */
package com.ca.jalvabex.customer.app.school_meals

import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.restaurantdetail.RestaurantMiniCartContact
import com.ca.jalvabex.model.restaurant.shool_meals.SchoolMealsRestaurantDetailInfo

interface SchoolMealsRestaurantContact {

    interface Presenter : RestaurantMiniCartContact.Presenter {
        fun querySchoolMealsRestaurantDetailInfo(institutionId: String?, needShowLoading: Boolean = false)
    }

    interface View : IView, RestaurantMiniCartContact.View {

        fun showErrorLayout()

        fun showSchoolMealsRestaurantDetailInfo(schoolMealsRestaurantDetailInfo: SchoolMealsRestaurantDetailInfo?)
    }
}
