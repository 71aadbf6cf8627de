/*
 * Loads meals for a set of restaurants and reshapes them into one ordered map per restaurant, from
 * category to meals, for the menu screen. It also gathers coupons, deals and pickup collection ids
 * for the same restaurants. setRestaurants has to run first; reloadMeals then asks
 * DinnerMenuService for menus, fetchMeals stores the result in meals, and
 * sortMealsAndSetupViewPager groups and orders it on a background coroutine before posting
 * mealMenuLiveData. requestData runs apart from that flow on the IO dispatcher: it writes coupons
 * and deals onto the restaurant objects and fills mealInstanceIds, which the grouping step reads
 * to mark designated meals. Both entry points do nothing once meals is non-empty.
 */
package com.talmetec.talmetec.fragment.meal

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.volley.VolleyError
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.api.request.meal.GetMealsRequest
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.app.DeepLinkInfo
import com.talmetec.talmetec.model.coupon.Coupon
import com.talmetec.talmetec.model.coupon.CouponList
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.meal.MealCollection
import com.talmetec.talmetec.model.meal.category.Category
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.model.voucher.Deal
import com.talmetec.talmetec.network.services.CouponService
import com.talmetec.talmetec.network.services.DineInService
import com.talmetec.talmetec.network.services.MealService
import com.talmetec.talmetec.pagelist.coupon.CouponDataSourceHelper
import com.talmetec.talmetec.service.DinnerMenuService
import com.talmetec.talmetec.service.FavouriteService
import com.talmetec.talmetec.service.LocaleManager
import com.talmetec.talmetec.util.ErrorMessages as APIErrorUtils
import com.talmetec.talmetec.util.TalmetecLiveData
import com.talmetec.talmetec.viewmodel.BaseViewModel
import com.talmetec.talmetec.viewmodel.livedata.StateLiveData as ApiResultLiveData
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class RestaurantsMealMenuViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Result of requestData; a field stays null when its request failed, and mealInstanceIds stays
     * null unless menuType is PICKUP.
     */
    data class MealData(
        var couponList: CouponList? = null,
        var deals: ArrayList<Deal>? = null,
        var mealInstanceIds: List<String>? = null
    )

    private val dinnerMenuService: DinnerMenuService
    private val favouriteService: FavouriteService
    @Inject
    lateinit var mealService: MealService
    @Inject
    lateinit var dineInService: DineInService
    @Inject
    lateinit var couponService: CouponService
    @Inject
    lateinit var repository: Repository

    /**
     * Restaurant id to its distinct categories and, below, to its meals; both are filled and read
     * only by the grouping coroutine, and a meal without a restaurant is stored under the null
     * key.
     */
    private val categoriesByRestaurant = HashMap<String?, ArrayList<Category>>()
    private val mealsByRestaurant = HashMap<String?, ArrayList<Meal>>()
    /**
     * Per restaurant id, an insertion-ordered map: reservation categories, then discount, new,
     * popular and order-again sections, then the regular categories.
     */
    val mealMenuLiveData = MutableLiveData<Map<String?, LinkedHashMap<Category, ArrayList<Meal>>>>(HashMap())
    /**
     * Once non-empty this list makes reloadMeals and requestData return at once.
     */
    var meals = ArrayList<Meal>()
    /**
     * Pickup collection ids; a grouped meal whose id is listed gets designatedType 1, which the
     * discount ordering puts first.
     */
    private val mealInstanceIds = ArrayList<String>()
    /**
     * Reassigned for each restaurant during grouping, so it ends up with the reservation meals of
     * the last restaurant in the list that had both meals and categories.
     */
    var reservationMeals = ArrayList<Meal>()

    /**
     * Used, in that order, to pick the meal to preselect when no deep link applies.
     */
    var selectedMeal: Meal? = null
    var selectedNamedItem: Meal? = null

    val clearEvent = TalmetecLiveData<Void?>()
    val errorMessageEvent = TalmetecLiveData<String>()
    val reloadEvent = TalmetecLiveData<Void>()
    val updateEvent = TalmetecLiveData<Void>()

    // Meal data
    val selectedMealLiveData = MutableLiveData<Meal>()
    var menuType = MenuType.ON_DEMAND
    val mealDataLiveData = ApiResultLiveData<MealData>()
    private val couponDataSourceHelper = CouponDataSourceHelper()

    /**
     * Both lists are copies made by setRestaurants; allRestaurants stays null until then, which
     * makes applyMealData a no-op.
     */
    private var restaurants = ArrayList<Restaurant>()
    private var allRestaurants: ArrayList<Restaurant>? = null

    init {
        dinnerMenuService = TalmetecApplication.getInstance().serviceManager.dinnerMenuService
        favouriteService = TalmetecApplication.getInstance().serviceManager.favouriteService

        // The four @Inject fields are only set by this call, so they are usable only after
        // construction.
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    /**
     * Needs restaurants set and no meals loaded yet; the menu type decides which kind of meal
     * request fetchMeals sends.
     */
    fun reloadMeals(merge: Boolean) {
        if (meals.isNotEmpty()) return
        if (restaurants.isEmpty()) return
        loading.postValue(true)
        clearEvent.fire()
        val requestType = when (menuType) {
            MenuType.ON_DEMAND -> GetMealsRequest.GetMealsRequestType.RESTAURANT
            MenuType.PICKUP -> GetMealsRequest.GetMealsRequestType.PICKUP_RESTAURANT
            MenuType.DINE_IN -> GetMealsRequest.GetMealsRequestType.DINE_IN_RESTAURANT
            else -> return
        }
        // The outcome of the menu request does not stop loading: success and failure both go on to
        // fetchMeals, and the fail callback returns null.
        dinnerMenuService.requestMealsWithMenu(restaurants, menuType, true)
            .then { fetchMeals(requestType, merge) }
            .fail {
                fetchMeals(requestType, merge)
                null
            }
    }

    /**
     * Copies the list so later changes to the caller's list do not reach this view model.
     */
    fun setRestaurants(restaurants: ArrayList<Restaurant>) {
        this.restaurants = ArrayList(restaurants)
        this.allRestaurants = ArrayList(restaurants)
    }

    /**
     * On success stores the meals and starts grouping; on failure clears loading and posts an
     * error text.
     */
    private fun fetchMeals(type: GetMealsRequest.GetMealsRequestType, merge: Boolean) {
        dinnerMenuService.requestMeals(restaurants, type)
            .then(ThrowableCallback<ArrayList<Meal>?, Any?> { m ->
                if (menuType == MenuType.ON_DEMAND) {
                    if (restaurants.isNotEmpty()) {
                        // Merge keeps the service's current dinner restaurants and appends only
                        // those whose id is new, e.g. current [A, B] and restaurants [B, C] give
                        // [A, B, C]; without merge the list is replaced.
                        if (merge) {
                            val dinnerRestaurants = ArrayList(dinnerMenuService.getDinnerRestaurants())
                            val addingRestaurants = ArrayList<Restaurant>()
                            for (newRestaurant in restaurants) {
                                var found = false
                                for (existingRestaurant in dinnerRestaurants) {
                                    if (newRestaurant.id == existingRestaurant.id) {
                                        found = true
                                        break
                                    }
                                }
                                if (!found) {
                                    addingRestaurants.add(newRestaurant)
                                }
                            }
                            dinnerRestaurants.addAll(addingRestaurants)
                            dinnerMenuService.setDinnerRestaurants(dinnerRestaurants)
                        } else {
                            dinnerMenuService.setDinnerRestaurants(restaurants)
                        }
                    } else {
                        dinnerMenuService.setDinnerRestaurants(ArrayList())
                    }
                }

                // A null result becomes an empty list; meals is assigned before the grouping
                // coroutine starts, so that coroutine reads the new list.
                this.meals = m ?: ArrayList()
                this.sortMealsAndSetupViewPager()
                if (menuType != MenuType.ON_DEMAND) {
                    clearEvent.fire()
                }

                // Grouping runs on another dispatcher, so loading can turn false before
                // mealMenuLiveData is posted.
                loading.postValue(false)
                m
            }).fail(ThrowableCallback<Throwable, Any?> { throwable ->
                loading.postValue(false)
                // Volley errors get text from ErrorMessages; any other throwable uses its
                // localized message, or an empty string when there is none.
                val errorMessage = if (throwable is VolleyError) {
                    APIErrorUtils.getMessageForVolleyError(throwable)
                } else {
                    throwable.localizedMessage ?: ""
                }
                errorMessageEvent.postValue(errorMessage)
                throwable
            })
    }

    /**
     * Higher score first, and equal scores fall back to ascending sequence; e.g. scores 5 and 3
     * put the 5 first, while two scores of 4 with sequences 2 and 1 put sequence 1 first.
     */
    private val sortComparator = Comparator<Meal> { m1, m2 ->
        if (m1.score == m2.score) {
            compareValues(m1.sequence, m2.sequence)
        } else {
            // Higher score first
            m2.score.compareTo(m1.score)
        }
    }

    private fun sortMeals(meals: ArrayList<Meal>, needToExcludeUnavailableMeals: Boolean): ArrayList<Meal> {
        return sortMeals(meals, needToExcludeUnavailableMeals, sortComparator)
    }

    // Favourites first, then new, popular or designated, the rest, meals with invalid images and unavailable ones last
    private fun sortMeals(meals: ArrayList<Meal>, needToExcludeUnavailableMeals: Boolean, comparator: Comparator<Meal>): ArrayList<Meal> {
        val filteredFavouriteMeals = ArrayList<Meal>()
        val filteredMealsWithNewly = ArrayList<Meal>()
        val filteredAllMeals = ArrayList<Meal>()
        val filteredPopularMeals = ArrayList<Meal>()
        val filteredMealsWithInvalidImage = ArrayList<Meal>()
        val filteredUnavailableMeals = ArrayList<Meal>()

        // The checks run in order, so each meal lands in one bucket only: an unavailable favourite
        // counts as unavailable, and a favourite with an invalid image goes to the invalid-image
        // bucket.
        for (meal in meals) {
            if (!meal.isAvailable()) {
                filteredUnavailableMeals.add(meal)
            } else if (meal.isInvalidImageUrl()) {
                filteredMealsWithInvalidImage.add(meal)
            } else if (favouriteService.getFavouriteIds().contains(meal.getIntegerId())) {
                filteredFavouriteMeals.add(meal)
            } else if (meal.newly_created) {
                filteredMealsWithNewly.add(meal)
            } else if (meal.isPopular() || meal.isDesignated()) {
                filteredPopularMeals.add(meal)
            } else {
                filteredAllMeals.add(meal)
            }
        }

        if (filteredFavouriteMeals.isNotEmpty()) {
            filteredFavouriteMeals.sortWith(comparator)
        }
        if (filteredMealsWithNewly.isNotEmpty()) {
            filteredMealsWithNewly.sortWith(comparator)
        }
        if (filteredPopularMeals.isNotEmpty()) {
            filteredPopularMeals.sortWith(comparator)
        }
        if (filteredMealsWithInvalidImage.isNotEmpty()) {
            filteredMealsWithInvalidImage.sortWith(comparator)
        }
        if (filteredAllMeals.isNotEmpty()) {
            filteredAllMeals.sortWith(comparator)
        }
        // When unavailable meals are excluded, their bucket is neither sorted nor added, so they
        // are missing from the result.
        if (!needToExcludeUnavailableMeals) {
            if (filteredUnavailableMeals.isNotEmpty()) {
                filteredUnavailableMeals.sortWith(comparator)
            }
        }

        val result = ArrayList<Meal>()
        result.addAll(filteredFavouriteMeals)
        result.addAll(filteredMealsWithNewly)
        result.addAll(filteredPopularMeals)
        result.addAll(filteredAllMeals)
        result.addAll(filteredMealsWithInvalidImage)
        if (!needToExcludeUnavailableMeals) {
            result.addAll(filteredUnavailableMeals)
        }
        return result
    }

    /**
     * Picks a meal to preselect, groups meals by restaurant and category, builds each restaurant's
     * sections and posts the result; it runs on Dispatchers.Default.
     */
    private fun sortMealsAndSetupViewPager() {
        viewModelScope.launch(Dispatchers.Default) {
            var mealIdToBeSelected: String? = null
            var otherMealToBeSelected: Meal? = null
            var deepLinkInfoDataForMeal: DeepLinkInfo? = null

            val deepLinkInfo = repository.getDeepLinkInfo()
            // A pending deep link wins even when it is for another menu type; in that case nothing
            // is preselected and selectedMeal is not consulted. The link is cleared only when it
            // applies to the current menu type.
            if (deepLinkInfo.value != null) {
                deepLinkInfoDataForMeal = deepLinkInfo.value
                if (deepLinkInfoDataForMeal != null && deepLinkInfoDataForMeal.isNeedToHandleDeepLinkForMenuType(menuType)) {
                    mealIdToBeSelected = if (TextUtils.isEmpty(deepLinkInfoDataForMeal.mealId)) null else deepLinkInfoDataForMeal.mealId
                    repository.getDeepLinkInfo().postValue(null)
                }
            } else if (selectedMeal != null) {
                mealIdToBeSelected = selectedMeal?.id
            } else if (selectedNamedItem != null) {
                // The key is name and foreignName joined with no separator, then compared to meal
                // ids below; a null part is formatted as the text null.
                mealIdToBeSelected = String.format(
                    Locale.US,
                    "%s%s",
                    selectedNamedItem?.name,
                    selectedNamedItem?.foreignName
                )
            }

            val appConfig = repository.getAppConfig()
            var enableReservations = false
            // Reservations count as enabled only when an app config exists and its flag is set.
            if (appConfig != null && appConfig.isShouldEnableReservations) {
                enableReservations = true
            }

            for (meal in meals) {
                // A meal in a limited-availability category at a restaurant with a cutoff is left
                // out of every section.
                if (meal.category?.has_limited_availability == true && meal.restaurant?.hasCutoff() == true) {
                    continue
                }

                val restaurantId = meal.restaurant?.id
                val restaurantMeals = if (meal.restaurant != null) mealsByRestaurant[restaurantId] else null
                val categories = categoriesByRestaurant[restaurantId] ?: ArrayList()
                val mealsList = restaurantMeals ?: ArrayList()

                mealsList.add(meal)
                mealsByRestaurant[restaurantId] = mealsList

                val category = meal.category
                // Categories are kept unique by name, and the first Category object seen for a
                // name is the one kept; a meal with no category adds none.
                if (!categories.any { it.name == category?.name }) {
                    if (category != null) {
                        categories.add(category)
                        categoriesByRestaurant[restaurantId] = categories
                    }
                }

                // Compared over all restaurants' meals; when several ids match, the last one wins.
                if (meal.id == mealIdToBeSelected) {
                    otherMealToBeSelected = meal
                }
            }

            val copyOfMeals = HashMap<String?, LinkedHashMap<Category, ArrayList<Meal>>>()

            // Walks the current restaurants list, so restaurants with no grouped meals or no
            // categories get no entry in the posted map.
            for (restaurant in restaurants) {
                val restaurantMeals = mealsByRestaurant[restaurant.id]
                if (restaurantMeals.isNullOrEmpty()) continue
                val categories = categoriesByRestaurant[restaurant.id]
                if (categories.isNullOrEmpty()) continue
                // Sorts the cached category list in place, so the order persists in
                // categoriesByRestaurant.
                categories.sortWith(CategoryComparator)

                val filteredOrderedBeforeMeals = ArrayList<Meal>()
                val filteredPopularMeals = ArrayList<Meal>()
                val filteredNewlyMeals = ArrayList<Meal>()
                val filteredDiscountMeals = ArrayList<Meal>()
                val filteredValidImageMeals = ArrayList<Meal>()
                val filteredDineInReservationMeals = ArrayList<Meal>()

                // A meal can join several sections. When reservations are enabled, a
                // reservation-capable meal is skipped entirely outside DINE_IN, while in DINE_IN
                // it is also collected as a reservation meal and still checked for the other
                // sections.
                for (meal in restaurantMeals) {
                    if (meal.checkIfPossibleReservation() && enableReservations) {
                        if (menuType != MenuType.DINE_IN) {
                            continue
                        }
                        filteredDineInReservationMeals.add(meal)
                    }
                    if (meal.isOrderedBefore()) {
                        filteredOrderedBeforeMeals.add(meal)
                    }
                    // Sets the designation on the shared meal object, so it lasts beyond this run.
                    if (mealInstanceIds.contains(meal.id)) {
                        meal.designatedType = 1
                    }
                    // Popular needs the meal to be available and not rice or a drink.
                    if (meal.isPopular() && meal.isAvailable() && !meal.isRiceOrDrink()) {
                        filteredPopularMeals.add(meal)
                    }
                    if (meal.newly_created) {
                        filteredNewlyMeals.add(meal)
                    }
                    if (meal.effectiveDiscount != null) {
                        filteredDiscountMeals.add(meal)
                    }
                    if (!meal.isInvalidImageUrl()) {
                        filteredValidImageMeals.add(meal)
                    }
                }

                reservationMeals = ArrayList(filteredDineInReservationMeals)

                // Fallback logic for popular meals if not enough
                var actualPopularMeals = filteredPopularMeals
                // With fewer than 12 popular meals, the list is padded first with the restaurant's
                // featured meals not already in it (their restaurant field is set to this
                // restaurant), then with this restaurant's valid-image meals. actualPopularMeals
                // is the same list as filteredPopularMeals, so both grow.
                if (filteredPopularMeals.size < 12) {
                    val filteredFeaturedMeals = ArrayList<Meal>()
                    for (featuredMeal in restaurant.featuredMeals) {
                        var found = false
                        for (existingMeal in actualPopularMeals) {
                            if (featuredMeal.id == existingMeal.id) {
                                found = true
                                break
                            }
                        }
                        if (!found) {
                            featuredMeal.restaurant = restaurant
                            filteredFeaturedMeals.add(featuredMeal)
                        }
                    }
                    actualPopularMeals.addAll(filteredFeaturedMeals)

                    // The snapshot holds the popular and featured meals; valid-image meals are
                    // checked against it, and each of them occurs only once in its own list, so no
                    // id is added twice.
                    val popularMealsSnapshot = ArrayList(actualPopularMeals)
                    for (meal in filteredValidImageMeals) {
                        var found = false
                        for (existingMeal in popularMealsSnapshot) {
                            if (meal.id == existingMeal.id) {
                                found = true
                                break
                            }
                        }
                        if (!found) {
                            actualPopularMeals.add(meal)
                        }
                    }
                }

                // Sorting with exclusion drops unavailable meals, padding included, before the cut
                // to 12; e.g. 4 popular meals, 3 featured meals with one overlap and 10
                // valid-image meals not already in the list leave 16 before the cut.
                actualPopularMeals = sortMeals(actualPopularMeals, true)

                if (actualPopularMeals.size > 12) {
                    actualPopularMeals = ArrayList(actualPopularMeals.subList(0, 12))
                }

                // The preselected meal moves to the front, or is inserted there if absent, which
                // can make 13 entries. Because it was searched for across all restaurants, it is
                // placed at the front of every restaurant's popular list that this loop reaches.
                if (otherMealToBeSelected != null) {
                    var index = -1
                    for (i in actualPopularMeals.indices) {
                        if (actualPopularMeals[i].id == otherMealToBeSelected.id) {
                            index = i
                            break
                        }
                    }
                    if (index != -1) {
                        actualPopularMeals.removeAt(index)
                    }
                    actualPopularMeals.add(0, otherMealToBeSelected)
                }

                val perCategoryMeals = LinkedHashMap<Category, ArrayList<Meal>>()

                // Reservation categories are taken out of the cached category list and put into
                // the map first, so they lead the menu and are not listed again with the regular
                // categories.
                if (filteredDineInReservationMeals.isNotEmpty()) {
                    val reservationCategories = ArrayList<Category>()
                    for (cat in categories) {
                        if (cat.isReservation()) {
                            reservationCategories.add(cat)
                        }
                    }
                    if (reservationCategories.isNotEmpty()) {
                        categories.removeAll(reservationCategories)
                        for (cat in reservationCategories) {
                            val perReservationCategoryMeals = ArrayList<Meal>()
                            for (meal in restaurantMeals) {
                                if (meal.category == cat) {
                                    perReservationCategoryMeals.add(meal)
                                }
                            }
                            perCategoryMeals[cat] = sortMeals(perReservationCategoryMeals, false)
                        }
                    }
                }

                if (filteredDiscountMeals.isNotEmpty()) {
                    // Meals with designatedType 1 come before others; two different designations
                    // that are both not 1 compare equal; the same designation falls back to score
                    // and sequence. This only orders meals within each bucket of sortMeals.
                    val discountMealsComparator = Comparator<Meal> { m1, m2 ->
                        val m1Designation = m1.designatedType
                        val m2Designation = m2.designatedType
                        if (m1Designation == m2Designation) {
                            sortComparator.compare(m1, m2)
                        } else {
                            when {
                                m1Designation == 1 -> -1
                                m2Designation == 1 -> 1
                                else -> 0
                            }
                        }
                    }
                    perCategoryMeals[Category.discount()] = sortMeals(filteredDiscountMeals, false, discountMealsComparator)
                }

                if (filteredNewlyMeals.isNotEmpty()) {
                    // The new-dishes section excludes unavailable meals, while discount,
                    // order-again and regular category lists keep them at the end.
                    perCategoryMeals[Category.newDish()] = sortMeals(filteredNewlyMeals, true)
                }

                if (actualPopularMeals.isNotEmpty()) {
                    perCategoryMeals[Category.popular()] = actualPopularMeals
                }

                if (filteredOrderedBeforeMeals.isNotEmpty()) {
                    perCategoryMeals[Category.orderAgain()] = sortMeals(filteredOrderedBeforeMeals, false)
                }

                // Meals are matched to a category by equality with the category kept in the cache.
                for (cat in categories) {
                    val perCategoryMealsList = ArrayList<Meal>()
                    for (meal in restaurantMeals) {
                        if (meal.category == cat) {
                            perCategoryMealsList.add(meal)
                        }
                    }
                    perCategoryMeals[cat] = sortMeals(perCategoryMealsList, false)
                }
                copyOfMeals[restaurant.id] = perCategoryMeals
            }

            // postValue is needed because this runs off the main thread.
            mealMenuLiveData.postValue(copyOfMeals)
        }
    }

    /**
     * Valid categories come before invalid ones, then ascending sequence; e.g. an invalid category
     * with sequence 1 sorts after a valid one with sequence 9.
     */
    object CategoryComparator : Comparator<Category> {
        override fun compare(c1: Category, c2: Category): Int {
            if (c1.isValid() != c2.isValid()) {
                return if (c1.isValid()) -1 else 1
            }
            return compareValues(c1.sequence, c2.sequence)
        }
    }

    /**
     * position indexes the restaurants list; an out-of-range position sends no event, and a null
     * id or name is left out of the parameters.
     */
    fun trackMenuViewed(position: Int) {
        if (restaurants.isEmpty()) return
        if (position < 0 || position >= restaurants.size) return
        val restaurant = restaurants[position]
        val argMap = HashMap<String, String>()
        restaurant.id?.let { argMap["restaurant_id"] = it }
        restaurant.name?.let { argMap["restaurant_name"] = it }
        AnalyticsManager.trackEvent("menu_viewed", argMap)
    }

    /**
     * Coupons and deals are requested at once; for PICKUP the collection ids are requested too and
     * awaited first, while the other two keep running. The helpers catch their own exceptions and
     * return null, so the catch here sees only errors raised outside them, such as in
     * applyMealData.
     */
    fun requestData(restaurantIds: List<String>) {
        if (this@RestaurantsMealMenuViewModel.meals.isNotEmpty()) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            val mealData = MealData()
            try {
                val couponsDeferred = async { requestCouponList(restaurantIds) }
                val dealsDeferred = async { getDeals(restaurantIds) }

                if (this@RestaurantsMealMenuViewModel.menuType == MenuType.PICKUP) {
                    val mealInstanceDeferred = async { getMealCollections(restaurantIds) }
                    mealData.mealInstanceIds = mealInstanceDeferred.await()
                }

                val couponData = couponsDeferred.await()
                mealData.couponList = couponData

                val dealData = dealsDeferred.await()
                mealData.deals = dealData
                // Coupons and deals go onto the restaurants before success is posted. The
                // collection ids are added to mealInstanceIds, not swapped in, and they affect
                // designations only on the next grouping run.
                this@RestaurantsMealMenuViewModel.applyMealData(mealData)
                mealData.mealInstanceIds?.let { mealInstanceIds.addAll(it) }

                this@RestaurantsMealMenuViewModel.mealDataLiveData.postSuccess(mealData)
                loading.postValue(false)
            } catch (e: Exception) {
                this@RestaurantsMealMenuViewModel.mealDataLiveData.postError(errorCode = 6000, errorMessage = "unknown exception")
                loading.postValue(false)
            }
        }
    }

    /**
     * Returns null when there is no user or user id, or when any step throws; otherwise the coupon
     * response for the current locale string is converted by CouponDataSourceHelper.
     */
    private suspend fun requestCouponList(restaurantIds: List<String>): CouponList? {
        return try {
            val user = TalmetecApplication.getInstance().getServiceManager().getUserService().getUser() ?: return null
            val userId = user.id ?: return null
            val localeStr = LocaleManager.getLocaleString()
            val jsonApiResponse = couponService.couponInRestaurant(localeStr, userId, restaurantIds)
            couponDataSourceHelper.processData(jsonApiResponse)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Any exception, including one from unwrapping the response with get, gives null.
     */
    private suspend fun getDeals(restaurantIds: List<String>): ArrayList<Deal>? {
        return try {
            val dinningDeals = dineInService.getDineInVoucher(restaurantIds = restaurantIds)
            dinningDeals.get()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Sends the saved address id when it has one, and otherwise its coordinates; with no address
     * all three location values are null.
     */
    private suspend fun getMealCollections(restaurantIds: List<String>): List<String>? {
        return try {
            val address = dinnerMenuService.getAddress()
            var longitude: Double? = null
            var latitude: Double? = null
            var addressId: String? = null

            if (TextUtils.isEmpty(address?.id)) {
                longitude = address?.getLatLng()?.longitude
                latitude = address?.getLatLng()?.latitude
            } else {
                addressId = address?.id
            }

            val jsonApiResponse = mealService.getMealCollection(
                type = "pickup",
                address_id = addressId,
                lng = longitude,
                lat = latitude,
                restaurantIds = restaurantIds
            )
            val mealCollections = jsonApiResponse.get() as ArrayList<MealCollection>?

            if (mealCollections != null) {
                // Collections without ids are skipped and the rest are joined in order, e.g. [a,
                // b] and [c] give [a, b, c].
                val mealInstanceIds = ArrayList<List<String>>()
                for (mealCollection in mealCollections) {
                    mealCollection.mealInstanceIds?.let {
                        mealInstanceIds.add(it)
                    }
                }
                mealInstanceIds.flatten()
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Works on the full restaurant list from setRestaurants. Each restaurant's coupons are first
     * reset to an empty list, so only coupons from this call remain; vouchers are not reset, so
     * deals are added to whatever list a restaurant already holds.
     */
    private fun applyMealData(mealData: MealData) {
        val restaurants = allRestaurants
        if (restaurants == null) {
            return
        }
        for (restaurant in restaurants) {
            val couponList = CouponList(ArrayList())
            couponList.list = ArrayList()
            restaurant.couponList = couponList
        }

        // With duplicate ids the last restaurant wins; deals and coupons for ids not in the map
        // are dropped by the safe calls.
        val mapRestaurants = restaurants.associateBy { it.id }
        val deals = mealData.deals
        if (!deals.isNullOrEmpty()) {
            for (deal in deals) {
                if (mapRestaurants[deal.restaurantId]?.vouchers == null) {
                    mapRestaurants[deal.restaurantId]?.vouchers = ArrayList()
                }
                mapRestaurants[deal.restaurantId]?.vouchers?.add(deal)
            }
        }

        var couponForAllProvider = ArrayList<Coupon>()
        mealData.couponList?.list?.let { couponList ->
            if (couponList.isNotEmpty()) {
                for (coupon in couponList) {
                    // A coupon whose provider is "talmetec" is collected here and later
                    // attached to every restaurant, including its own.
                    if (TextUtils.equals(coupon.provider, "talmetec")) {
                        couponForAllProvider.add(coupon)
                    } else {
                        attachCoupons(mapRestaurants[coupon.restaurantId], coupon)
                    }
                }
            }
        }

        if (couponForAllProvider.isNotEmpty()) {
            for (restaurant in restaurants) {
                // Each restaurant gets the full set of collected coupons, passed as one vararg
                // array.
                attachCoupons(restaurant, *couponForAllProvider.toTypedArray())
            }
        }
    }

    /**
     * Does nothing for a null restaurant or no coupons; otherwise it creates the coupon list and
     * its inner list when missing, then appends.
     */
    private fun attachCoupons(restaurant: Restaurant?, vararg coupons: Coupon) {
        if (coupons.isEmpty()) return
        if (restaurant != null && restaurant.couponList == null) {
            restaurant.couponList = CouponList(ArrayList())
        }
        if (restaurant?.couponList?.list == null && restaurant != null) {
            restaurant.couponList?.list = ArrayList()
        }
        restaurant?.couponList?.list?.addAll(coupons)
    }
}
