/*
 * Holds the shared state of the school-meals restaurant detail screen as LiveData: restaurant
 * details, app-bar expansion, first-page goods completion, add-to-cart animation start points and
 * mini cart contents. Each method only assigns its value with setValue, so observers receive the
 * latest one. These calls must be made on the main thread.
 */
package com.ca.jalvabex.customer.app.school_meals.observer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.model.restaurant.shool_meals.SchoolMealsRestaurantDetailInfo

class SchoolMealsRestaurantDetailViewModel : ViewModel() {

    val schoolMealsRestaurantDetailLiveData: MutableLiveData<SchoolMealsRestaurantDetailInfo> =
        MutableLiveData()

    val appBarSetExpandedData: MutableLiveData<Boolean> = MutableLiveData()

    val firstPageGoodsListCompleteData: MutableLiveData<Boolean> = MutableLiveData()

    val addGoodAnimData: MutableLiveData<IntArray> = MutableLiveData()

    val miniShopCartData: MutableLiveData<MiniShopCartBeanWrapper> = MutableLiveData()

    fun updateMiniShopCartData(data: MiniShopCartBeanWrapper?) {
        // Null is accepted and stored as is, so observers of miniShopCartData must handle a null
        // value.
        miniShopCartData.value = data
    }

    fun setSchoolMealsRestaurantDetail(schoolMealsRestaurantDetailInfo: SchoolMealsRestaurantDetailInfo) {
        schoolMealsRestaurantDetailLiveData.value = schoolMealsRestaurantDetailInfo
    }

    fun appBarSetExpandedData(isExpanded: Boolean) {
        appBarSetExpandedData.value = isExpanded
    }

    fun firstPageGoodsListComplete(isComplete: Boolean) {
        firstPageGoodsListCompleteData.value = isComplete
    }

    fun addGoodAnimData(startLocation: IntArray) {
        addGoodAnimData.value = startLocation

    }
}
