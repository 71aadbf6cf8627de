package com.talmetec.talmetec.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.model.delivery.Banner
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.model.voucher.Deal
import java.util.Date

/**
 * The restaurants picked on a home tab and what goes with them to their menu: the restaurant whose delivery group led
 * there (the section), the meal, deal or banner that led there, the menu type, and whether they are added to the
 * restaurants already selected (the delivery group kept). The picking screen and the menu screen get their own
 * instances (each through its own provider), so the selection is one for the app, kept in the companion. The
 * delivery-group screen also keeps here the group's other restaurants, today's and tomorrow's.
 */
open class RestaurantSelectionViewModel : ViewModel() {

    private companion object Selection {
        val restaurants = MutableLiveData<ArrayList<Restaurant>>()
        val menuType = MutableLiveData<MenuType>()
        val meal = MutableLiveData<Meal?>()
        val namedItem = MutableLiveData<Meal?>()
        val section = MutableLiveData<Restaurant?>()
        val deal = MutableLiveData<Deal?>()
        val banner = MutableLiveData<Banner?>()
        val reservationEnabled = MutableLiveData<Boolean>()
        val addedToSelectedRestaurants = MutableLiveData<Boolean>()
    }

    val restaurantsLiveData: MutableLiveData<ArrayList<Restaurant>> get() = Selection.restaurants
    val menuTypeLiveData: MutableLiveData<MenuType> get() = Selection.menuType
    val selectedMealLiveData: MutableLiveData<Meal?> get() = Selection.meal
    val selectedNamedItemLiveData: MutableLiveData<Meal?> get() = Selection.namedItem
    val selectedSection: MutableLiveData<Restaurant?> get() = Selection.section
    val selectedDeal: MutableLiveData<Deal?> get() = Selection.deal
    val selectedBanner: MutableLiveData<Banner?> get() = Selection.banner
    val isReservationEnabled: MutableLiveData<Boolean> get() = Selection.reservationEnabled
    val isAddedToSelectedRestaurants: MutableLiveData<Boolean> get() = Selection.addedToSelectedRestaurants

    val restaurants: MutableLiveData<ArrayList<Restaurant>> get() = restaurantsLiveData
    val selectedRestaurants: MutableLiveData<ArrayList<Restaurant>> get() = restaurantsLiveData
    val menuType: MutableLiveData<MenuType> get() = menuTypeLiveData
    val selectedMeal: MutableLiveData<Meal?> get() = selectedMealLiveData

    fun setSelection(restaurants: ArrayList<Restaurant>, section: Restaurant?, meal: Meal?, menuType: MenuType?,
                     isAddedToSelectedRestaurants: Boolean) {
        restaurantsLiveData.value = restaurants
        selectedSection.value = section
        selectedMealLiveData.value = meal
        if (menuType != null) menuTypeLiveData.value = menuType
        this.isAddedToSelectedRestaurants.value = isAddedToSelectedRestaurants
    }

    fun initialize(restaurants: ArrayList<Restaurant>, section: Restaurant?, meal: Meal?, menuType: MenuType?,
                   isAddedToSelectedRestaurants: Boolean) =
        setSelection(restaurants, section, meal, menuType, isAddedToSelectedRestaurants)

    fun setDinnerMenuSelection(restaurants: ArrayList<Restaurant>, meal: Meal?, deal: Deal?, banner: Banner?,
                               isAddedToSelectedRestaurants: Boolean) {
        restaurantsLiveData.value = restaurants
        selectedMealLiveData.value = meal
        selectedDeal.value = deal
        selectedBanner.value = banner
        this.isAddedToSelectedRestaurants.value = isAddedToSelectedRestaurants
    }

    // The delivery-group screen: the other restaurants of the chosen one's group that take orders today, and tomorrow.
    var todayRestaurants: List<Restaurant> = emptyList()
        private set
    var tomorrowRestaurants: List<Restaurant> = emptyList()
        private set

    fun setRestaurants(restaurant: Restaurant, otherRestaurants: ArrayList<Restaurant>) {
        todayRestaurants = otherRestaurants.filter { !it.isClosedToday }
        tomorrowRestaurants = otherRestaurants.filter { !it.isClosedForTomorrow }
    }

    /** A restaurant can join today's group when it has a delivery hour starting today whose cutoff is still ahead. */
    fun isInCurrentGroup(restaurant: Restaurant): Boolean = restaurant.validCutoffDeliveryTimes.isNotEmpty()

    /** A restaurant can join tomorrow's group when it has a delivery hour with a cutoff that does not start today. */
    fun isInTomorrowGroup(restaurant: Restaurant): Boolean =
        restaurant.deliveryGroupHours.any { it.cutoffDate != null && !it.isStartTimeInToday }

    /** The earliest cutoff among the selected restaurants' delivery hours of today (or of tomorrow); null if none. */
    fun getCutoffDate(selectedRestaurants: List<Restaurant>, isToday: Boolean): Date? =
        selectedRestaurants.flatMap { r ->
            if (isToday) r.validCutoffDeliveryTimes else r.deliveryGroupHours.filter { !it.isStartTimeInToday }
        }.mapNotNull { it.cutoffDate }.minOrNull()

    fun reset() {
        todayRestaurants = emptyList()
        tomorrowRestaurants = emptyList()
    }
}
