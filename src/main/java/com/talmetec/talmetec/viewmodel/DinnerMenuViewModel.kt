package com.talmetec.talmetec.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.model.delivery.Banner
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.model.voucher.Deal

/**
 * The old home's name for the restaurant selection ([RestaurantSelectionViewModel], the same selection): the menu is
 * prepared with the restaurants, the restaurant whose delivery group led there (`deliveryRestaurant`), the pending meal
 * and the menu type; the delivery-group screen submits the group it made.
 */
class DinnerMenuViewModel : RestaurantSelectionViewModel() {

    val deliveryRestaurant: MutableLiveData<Restaurant?> get() = selectedSection
    val pendingMeal: MutableLiveData<Meal?> get() = selectedMeal

    fun prepareMenu(restaurants: ArrayList<Restaurant>, deliveryRestaurant: Restaurant?, pendingMeal: Meal?,
                    menuType: MenuType?, isAddedToSelectedRestaurants: Boolean) =
        setSelection(restaurants, deliveryRestaurant, pendingMeal, menuType, isAddedToSelectedRestaurants)

    fun submitDeliveryGroup(restaurants: ArrayList<Restaurant>, meal: Meal?, deal: Deal?, banner: Banner?,
                            keepDeliveryGroup: Boolean) =
        setDinnerMenuSelection(restaurants, meal, deal, banner, keepDeliveryGroup)
}
