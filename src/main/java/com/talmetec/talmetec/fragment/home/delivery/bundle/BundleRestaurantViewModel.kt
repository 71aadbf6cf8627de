/*
 * Loads the restaurants that can be bundled with a chosen main restaurant from its delivery group,
 * and pre-selects the ones whose hours fit the main one. updateMainRestaurant asks the API, on an
 * IO coroutine, whether the main restaurant is available in its group. If it is, it builds today's
 * or tomorrow's candidate list, records the main restaurant's open times and ticks the matching
 * candidates. Results go out through LiveData: the candidates, an event when there are none,
 * string-resource messages, errors and the loading flag. Suggested times and scroll requests later
 * read the state that this load leaves behind.
 */
package com.talmetec.talmetec.fragment.home.delivery.bundle

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talmetec.talmetec.R
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.restaurant.DeliveryTimeRestaurantCollectorModel
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.network.services.RestaurantsApi
import com.talmetec.talmetec.service.LocaleManager
import com.talmetec.talmetec.util.TalmetecLiveData
import com.talmetec.talmetec.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Date

class BundleRestaurantViewModel(application: Application) : BaseViewModel(application) {

    private val restaurantsApi: RestaurantsApi
            = retrofit().create(RestaurantsApi::class.java)

    /**
     * Starts as an empty Restaurant so the id comparison in updateMainRestaurant works before the
     * first update.
     */
    private var mainRestaurant: Restaurant = Restaurant()

    /**
     * Only ever appended to by setOtherRestaurants, while the tomorrow list is replaced on each
     * call.
     */
    private val otherRestaurantsOpenToday = arrayListOf<Restaurant>()
    private var otherRestaurantsOpenTomorrow = listOf<Restaurant>()

    private var todayOpenTime: Date? = null
    private var tomorrowOpenTime: Date? = null

    /**
     * Holds only the other restaurants and never the main one, so indexes sent on scrollIndexEvent
     * refer to this list.
     */
    val restaurantsLiveData: MutableLiveData<List<Restaurant>> = MutableLiveData()
    val restaurantsEvent: TalmetecLiveData<Pair<List<Restaurant>, Boolean>> = TalmetecLiveData()

    /**
     * Filled by loadRestaurants with the main restaurant at index 0, followed by the auto-ticked
     * candidates in list order.
     */
    val checkedRestaurants: ArrayList<Restaurant> = arrayListOf()

    val scrollIndexEvent: TalmetecLiveData<Int> = TalmetecLiveData()

    /**
     * Carries a string resource id, not text.
     */
    val messageEvent: TalmetecLiveData<Int> = TalmetecLiveData()

    fun updateMainRestaurant(restaurant: Restaurant) {
        // do not update main restaurant repetitively
        if (mainRestaurant.id == restaurant.id) {
            return
        }

        // The new main restaurant is stored before the delivery-group check, so a restaurant
        // without a group still becomes main and then nothing is loaded.
        mainRestaurant = restaurant
        val deliveryGroup = mainRestaurant.deliveryGroup
        val deliveryGroupId = deliveryGroup?.id ?: return
        viewModelScope.launch(Dispatchers.IO) {
            loading().postValue(true)
            try {
                val response = restaurantsApi.getAvailableBusinessHourRestaurant(
                    LocaleManager.getLocaleString(),
                    deliveryGroupId
                )
                // Loading is cleared before the response is read, so the catch block clears it
                // again if reading the response throws.
                loading().postValue(false)

                val availableModel = response.get() as DeliveryTimeRestaurantCollectorModel?
                val availableIds = availableModel?.availableRestaurantIds
                val containsMain = availableIds?.contains(mainRestaurant.getIntegerId())

                // A missing model, a null id list and a list without the main id all take this
                // branch.
                if (containsMain != true) {
                    messageEvent.postValue(R.string.bundle_restaurant_delivery_group_not_found)
                    return@launch
                }

                loadRestaurants()
            } catch (e: Exception) {
                loading().postValue(false)
                errorMessage().postValue(e.localizedMessage)
            }
        }

    }

    private fun setOtherRestaurants(restaurants: ArrayList<Restaurant>?) {
        restaurants?.let {
            for (it in restaurants) {
                if (!it.isClosedToday) {
                    // has a chance to display today
                    otherRestaurantsOpenToday.add(it)
                }
            }

            otherRestaurantsOpenTomorrow =
                restaurants.filter { !it.isClosedForTomorrow }
        }

        // Runs even when the list is null, because shouldCheckRestaurant reads the open times
        // computed here.
        updateTodayOpenTime()
        updateTomorrowOpenTime()
    }

    private fun updateTodayOpenTime() {
        // Priority order: closed today gives null, then the first available hour, then the start
        // of the current slot. For example, a main restaurant with no first available hour and a
        // current slot starting at 10:00 gets 10:00.
        todayOpenTime = when {
            mainRestaurant.isClosedToday -> null
            mainRestaurant.firstAvailableHour != null -> mainRestaurant.firstAvailableHour
            mainRestaurant.currentAvailableHour?.startDate != null -> mainRestaurant.currentAvailableHour?.startDate
            else -> null
        }
    }

    private fun updateTomorrowOpenTime() {
        // tomorrowOpenTime is only assigned when the main restaurant is not closed tomorrow.
        if (mainRestaurant.isClosedForTomorrow) return
        tomorrowOpenTime = mainRestaurant.firstAvailableHourForTomorrow?.startDate
    }

    private fun loadRestaurants() {
        // set other restaurants
        setOtherRestaurants(mainRestaurant.otherRestaurantsInSameDeliveryGroup())

        // get restaurants to operate on
        val restaurants = when {
            // When the main restaurant is closed today but open tomorrow, tomorrow's candidates
            // are offered; in every other case, today's are. Copies are taken so the cached lists
            // stay apart from the posted one.
            mainRestaurant.isClosedForTodayButOpenTomorrow -> ArrayList(otherRestaurantsOpenTomorrow)
            else -> ArrayList(otherRestaurantsOpenToday)
        }

        restaurants.forEach {
            val shouldCheck = shouldCheckRestaurant(it)

            it.checked = shouldCheck

            if (shouldCheck) {
                checkedRestaurants.add(it)
            }
        }

        // add main restaurant
        checkedRestaurants.add(0, mainRestaurant)

        // display
        restaurantsLiveData.postValue(restaurants)

        // An empty candidate list fires the selection event with no value.
        if (restaurants.isEmpty()) {
            restaurantsEvent.call()
        }
    }

    private fun shouldCheckRestaurant(restaurant: Restaurant): Boolean {
        if (mainRestaurant.id == null) {
            // leave unchecked
            return false
        }

        // Branch order matters: the tomorrow case wins first. After it, a candidate closed today
        // is excluded before its hours are compared. For example, if the main restaurant opens at
        // 11:00 and a candidate that is not open yet opens at 12:00, it is left unchecked; if the
        // candidate opens at 10:30, its taking-order flag decides.
        return when {
            // when main restaurant closed but open tomorrow
            mainRestaurant.isClosedForTodayButOpenTomorrow -> {
                // check other restaurant opening no later than main tomorrow
                isNotLaterTomorrow(restaurant)
            }
            // when other restaurants open today are displayed
            restaurant.isClosedForTodayButOpenTomorrow -> {
                // leave unchecked other restaurant closed today but open tomorrow
                false
            }

            !isOpenWhenMainOpens(restaurant) -> {
                // leave unchecked restaurant which will not open yet when main restaurant opens
                false
            }
            else -> {
                restaurant.isTakingOrder
            }
        }
    }

    private fun isNotOpenBeforeMain(restaurant: Restaurant): Boolean {
        val mainOpenTime = todayOpenTime
        val restaurantOpenTime = restaurant.firstAvailableHour

        if (mainOpenTime == null || restaurantOpenTime == null) {
            // no open times to compare
            return restaurant.isNotOpenYet
        }

        // True only when the restaurant opens strictly after the main restaurant and has not
        // opened yet. If either time is missing, the not-open-yet flag alone decides.
        return restaurantOpenTime.after(mainOpenTime) && restaurant.isNotOpenYet
    }

    private fun isTomorrowLaterThanMain(restaurant: Restaurant): Boolean {
        val mainOpenTime = tomorrowOpenTime
        val restaurantOpenTime = restaurant.firstAvailableHourForTomorrow?.startDate

        // Missing times count as not later, so isNotLaterTomorrow returns true and the candidate
        // is ticked.
        if (mainOpenTime == null || restaurantOpenTime == null) {
            // no open times to compare
            return false
        }

        return restaurantOpenTime.after(mainOpenTime)
    }

    private fun computeLatestTodayTime(restaurants: List<Restaurant>): Date? {
        // Found with equals; if the main restaurant is not in the selection, no time is suggested.
        val mainRestaurantIndex = restaurants.indexOf(mainRestaurant).takeIf { it != -1 }
            ?: return null

        // Restaurants that are already open add no time. The main restaurant's slot is replaced by
        // its computed today time. For example, main 10:00, A not open until 11:30, B open now:
        // the result is 11:30.
        val times = restaurants
            .map { if (it.isNotOpenYet) it.firstAvailableHour else null }
            .toMutableList()
            .apply { this[mainRestaurantIndex] = todayOpenTime }

        return times.filterNotNull().maxOrNull()
    }

    private fun computeLatestTomorrowTime(restaurants: List<Restaurant>): Date? {
        // Null start times are skipped; an empty selection gives null.
        val times = restaurants.mapNotNull { it.firstAvailableHourForTomorrow?.startDate }

        return times.maxOrNull()
    }

    fun scrollToRestaurant(restaurant: Restaurant) {
        val restaurants = restaurantsLiveData.value ?: return
        // Matched by id against the list last posted; nothing is emitted if there is no list or no
        // match.
        val index = restaurants.indexOfFirst { it.id == restaurant.id }.takeIf { it >= 0 } ?: return
        scrollIndexEvent.postValue(index)
    }

    fun isOpenWhenMainOpens(restaurant: Restaurant): Boolean {
        return !isNotOpenBeforeMain(restaurant)
    }

    fun isNotLaterTomorrow(restaurant: Restaurant): Boolean {
        return !isTomorrowLaterThanMain(restaurant)
    }

    fun getSuggestedTime(selectedRestaurants: ArrayList<Restaurant>,
                         isNotOpenAfterTonight: Boolean): Date? {
        return if (isNotOpenAfterTonight) {
            // time suggestion is today
            computeLatestTodayTime(selectedRestaurants)
        } else {
            // time suggestion is tomorrow
            computeLatestTomorrowTime(selectedRestaurants)
        }
    }

    fun trackFinishSelecting() {
        AnalyticsManager.trackEvent("User finish selecting restaurant")
    }

    fun trackDeliveryGroup() {
        if (mainRestaurant.id == null) return

        // The name value may be null, since the map allows nullable strings.
        val eventProperties = hashMapOf<String, String?>()
        eventProperties["initial restaurant"] = mainRestaurant.fullName

        AnalyticsManager.trackEventWithProperties("restaurant delivery group", eventProperties)
    }

    // The bundle screen reads these members under its own names: the list, the selection event (with no other
    // restaurant to bundle), a redrawn row (the toggled restaurant's index), the message, the loading flag.
    val restaurants get() = restaurantsLiveData

    val selectedRestaurants get() = restaurantsEvent

    val restaurantClicked get() = scrollIndexEvent

    val error get() = messageEvent

    val showLoadingProgress get() = loading()

    fun updateRestaurant(restaurant: Restaurant) = scrollToRestaurant(restaurant)

    /**
     * For the today branch, the selection must contain the main restaurant, or the result is null.
     */
    fun calculateArrivalTime(selectedRestaurants: ArrayList<Restaurant>, isNotOpenAfterTonight: Boolean) =
        getSuggestedTime(selectedRestaurants, isNotOpenAfterTonight)

    fun confirmSelection() = trackFinishSelecting()

    /** Hands the shown restaurants to the list again (each return to the screen), so their rows are drawn anew. */
    fun refreshRestaurants() {
        // Reposting the same list object makes observers receive it again without changing its
        // contents.
        restaurantsLiveData.value?.let { restaurantsLiveData.postValue(it) }
    }
}
