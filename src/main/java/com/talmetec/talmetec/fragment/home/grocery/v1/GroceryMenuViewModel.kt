/*
 * Backs the grocery menu screen: it loads one restaurant's meals, groups them into ordered
 * category sections, and posts them to observers, with search over the same meals. loadMenu first
 * makes sure delivery groups exist, then calls fetchRestaurantMenu, whose success path hands the
 * meals to setupCategories. setupCategories runs on a background coroutine and uses
 * buildCategoryMap to sort, split and prefix the sections. Callers must set restaurantLiveData
 * before loading, since no restaurant means no fetch. The grouped result lives in categoryMeals,
 * guarded by its own monitor, while the flat meals list feeds performSearch; isLoadingMenu keeps a
 * second menu fetch from starting while one is running.
 */
package com.talmetec.talmetec.fragment.home.grocery.v1

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.volley.VolleyError
import com.talmetec.talmetec.R
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.api.request.meal.GetMealsRequest
import com.talmetec.talmetec.app.AppConstants
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.delivery.DeliveryGroup
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.meal.category.Category
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.service.DinnerMenuService
import com.talmetec.talmetec.service.GroceryMenuService
import com.talmetec.talmetec.util.ErrorMessages
import com.talmetec.talmetec.util.SimplePreferences
import com.talmetec.talmetec.util.SingleLiveEvent
import com.talmetec.talmetec.viewmodel.BaseViewModel2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GroceryMenuViewModel(application: Application) : BaseViewModel2(application) {
    /**
     * Filled by the appComponent injection in init, so it is usable from construction onward.
     */
    @Inject
    lateinit var simplePreferences: SimplePreferences

    @Inject
    lateinit var repository: Repository
    /**
     * The single restaurant whose menu is fetched; its current value also goes to needsMenuReload.
     */
    val restaurantLiveData = MutableLiveData<Restaurant?>()
    /**
     * Unfiltered meals of the last successful fetch; search scans this list, and buildCategoryMap
     * reads the first meal's restaurant for featured meals.
     */
    var meals = ArrayList<Meal>()
    /**
     * Ordered sections as last built; search with an empty query re-posts these entries instead of
     * rebuilding them.
     */
    val categoryMeals = LinkedHashMap<Category, List<Meal>>()
    private var categories: ArrayList<Category>? = null
    /**
     * Position of the deep-linked meal inside its section list; -1 means no meal was found.
     */
    private var selectedMealIndex = -1
    private var selectedCategoryIndex = 0

    private val dinnerMenuService: DinnerMenuService = talmetecApplication().serviceManager.dinnerMenuService
    private val groceryMenuService: GroceryMenuService = talmetecApplication().serviceManager.groceryMenuService

    private var isLoadingMenu = false
    /**
     * Meal to select when no deep link is stored in the repository; its id is matched like a
     * deep-link meal id.
     */
    private var pendingMeal: Meal? = null
    /**
     * Carries either a string or a string resource id, depending on the failure path in
     * fetchRestaurantMenu.
     */
    override val errorMessage = SingleLiveEvent<Any?>()
    val fetchingMeals = SingleLiveEvent<Boolean>()
    val noSearchResults = SingleLiveEvent<Boolean>()
    val menuLoaded = SingleLiveEvent<Boolean>()
    /**
     * The Boolean is false for normal category sections and true when the single entry is a search
     * result.
     */
    val categoryItems = MutableLiveData<Pair<ArrayList<Map.Entry<Category, List<Meal>>>, Boolean>>()

    init {
        talmetecApplication().appComponent.inject(this)
    }

    /**
     * Meals with a null category are dropped. Grouping relies on Category equality, and the
     * HashMap keeps no order, so buildCategoryMap sorts the groups afterwards.
     */
    private fun groupMealsByCategory(meals: ArrayList<Meal>): HashMap<Category, MutableList<Meal>> {
        val mealsByCategory = HashMap<Category, MutableList<Meal>>()

        // Group meals by category
        for (meal in meals) {
            val category = meal.category

            // Skip meals without a category
            if (category == null) continue

            if (mealsByCategory.containsKey(category)) {
                // Add to existing list
                mealsByCategory[category]!!.add(meal)
            } else {
                // Create new list and add to map
                mealsByCategory[category] = ArrayList<Meal>().apply {
                    add(meal); }
            }
        }

        return mealsByCategory
    }

    /**
     * Runs on Dispatchers.Default and returns before the sections are ready; observers receive
     * them through categoryItems.
     */
    private fun setupCategories(meals: ArrayList<Meal>, context: Context) {
        viewModelScope.launch(Dispatchers.Default) {
            // Assigned before grouping because buildCategoryMap reads this field to find featured
            // meals.
            this@GroceryMenuViewModel.meals = meals // Save original list

            // Clearing and refilling happen under the same lock that performSearch takes, so a
            // reader never sees a half-built map.
            synchronized(categoryMeals) {
                // Clear previous data
                categoryMeals.clear()

                val mealsByCategory = groupMealsByCategory(meals)

                val resultMap2 = buildCategoryMap(mealsByCategory, context)

                // Populate category map
                categoryMeals.putAll(resultMap2)

                // Prepare categories list
                categories = ArrayList(categoryMeals.keys)
                categoryItems.postValue(Pair(ArrayList(categoryMeals.entries), false))
            }
        }
    }

/**
 * Sorts the groups by sequence, and within each group moves favourites to the front and pulls
 * meals with invalid images into a trailing section. It collects favourites and recently ordered
 * meals, and resolves a deep-link meal into selectedCategoryIndex and selectedMealIndex.
 * Favourite, reorder and featured sections are then put ahead of the sorted categories, in that
 * order.
 */
private fun buildCategoryMap(mealsByCategory: HashMap<Category, MutableList<Meal>>, context: Context): LinkedHashMap<Category, MutableList<Meal>> {
    // Order the categories by their sequence
    var categoryEntries: MutableList<MutableMap.MutableEntry<Category, MutableList<Meal>>> = ArrayList(mealsByCategory.entries)

    // The LinkedHashMap filled next keeps this ascending sequence order.
    categoryEntries.sortWith<MutableMap.MutableEntry<Category, MutableList<Meal>>>(CategorySequenceComparator())

    var categoryMap = LinkedHashMap<Category, MutableList<Meal>>()

    // Build the result map
    for ((key, value) in categoryEntries) {
        categoryMap[key] = value
    }

    val favoriteMealIds: ArrayList<Int> = talmetecApplication().serviceManager.favouriteService.favouriteMealIds()
    val noImageSection = ArrayList<Meal>()
    val myFavouriteSection = ArrayList<Meal>()

    // Meal ids of earlier orders, stored as a JSON list
    val storedOrderIds = simplePreferences.getString(AppConstants.STORED_ORDER_IDS, "")
    // An empty stored string yields an empty list instead of being parsed.
    val recentOrderMealIds: ArrayList<String> = if (storedOrderIds.length > 0) {
        Gson().fromJson<ArrayList<String>>(storedOrderIds, StoredOrderIdListType().getType())
    } else {
        ArrayList<String>()
    }
    val recentOrderSection = ArrayList<Meal>()

    // An explicit iterator is needed because categories left empty are removed while iterating.
    val iterator: MutableIterator<MutableMap.MutableEntry<Category, MutableList<Meal>>> = categoryMap.entries
        .iterator()
    while (iterator.hasNext()) {
        val mealList: MutableList<Meal> = iterator.next().value
        sortMeals(mealList)

        // Favourite meals of this category, moved to its front
        val allLibCategoryMeals = ArrayList<Meal>()
        val mealIterator = mealList.iterator()
        while (mealIterator.hasNext()) {
            val meal = mealIterator.next()
            // A meal with an invalid image is removed from its category unless an equal meal was
            // already collected.
            if (meal.isInvalidImageUrl) {
                if (!noImageSection.contains(meal)) {
                    noImageSection.add(meal)
                    mealIterator.remove()
                }
            } else {
                // Favourite ids are Integers compared with getIntegerId, while recent-order ids
                // are Strings compared with id. A favourite never reaches the reorder check, and
                // reordered meals stay in their own category.
                if (favoriteMealIds.contains(meal.getIntegerId())) {
                    allLibCategoryMeals.add(meal)
                    mealIterator.remove()
                } else if (recentOrderMealIds.contains(meal.id) && !recentOrderSection.contains(meal)) {
                    recentOrderSection.add(meal)
                }
            }
        }
        // Favourites go back at the front of their own category in their sorted order, and are
        // also copied into the My Favourite section.
        mealList.addAll(0, allLibCategoryMeals)
        myFavouriteSection.addAll(allLibCategoryMeals)

        // For example, a category whose meals all lack images ends up empty and is dropped.
        if (mealList.isEmpty()) {
            iterator.remove()
        }
    }

    // The no-image section is added last, after all sequence-ordered categories.
    if (!noImageSection.isEmpty()) {
        sortMeals(noImageSection)
        val noImageCategory = Category()
        noImageCategory.name = context.getString(R.string.meal_no_image_title)
        categoryMap[noImageCategory] = noImageSection
    }

    // Find deep link information
    var deepLinkMealId: String? = null
    // A stored deep link wins over pendingMeal, even when it is not for the grocery menu.
    if (repository.deepLinkInfo.value != null) {
        if (repository.deepLinkInfo.value!!.isNeedToHandleDeepLinkForMenuType(MenuType.GROCERY)) {
            if (!TextUtils.isEmpty(repository.deepLinkInfo.value!!.mealId)) {
                deepLinkMealId = repository.deepLinkInfo.value!!.mealId
            }
            // Cleared after it is read so the same deep link is not applied on the next rebuild.
            repository.deepLinkInfo.postValue(null)
        }
    } else if (pendingMeal != null) {
        deepLinkMealId = pendingMeal!!.id
    }

    // Check if we need to add category index for selection
    var addSelectedCategoryIndex = false

    // The meal id is matched ignoring case, and the category index counts the trailing no-image
    // section as well.
    if (!TextUtils.isEmpty(deepLinkMealId)) {
        // Find the category containing the meal
        var categoryIndex = 0
        for ((_, mealList) in categoryMap.entries) {
            for (i in mealList.indices) {
                if (mealList[i].id.equals(deepLinkMealId, ignoreCase = true)) {
                    selectedMealIndex = i
                    selectedCategoryIndex = categoryIndex
                    addSelectedCategoryIndex = true
                    break
                }
            }
            if (selectedMealIndex != -1) break
            categoryIndex++
        }
    }

    // Nothing to put in front of the categories
    if (recentOrderSection.isEmpty() && myFavouriteSection.isEmpty()) {
        // Nothing to prepend, so the sequence-ordered map is returned as is.
        if (meals.isEmpty() || meals[0].restaurant == null || meals[0].restaurant!!.featuredMeals.isEmpty()) {
            return categoryMap
        }
    }
    val orderedCategoryMap = LinkedHashMap<Category, MutableList<Meal>>()

    // My Favourite
    if (!myFavouriteSection.isEmpty()) {
        val myFavouriteCategory = Category()
        myFavouriteCategory.name = context.getString(R.string.my_favorite)
        sortMeals(myFavouriteSection)
        orderedCategoryMap[myFavouriteCategory] = myFavouriteSection
        // Each prepended section shifts the deep-linked category down by one. A meal in sorted
        // category 2, with both favourite and reorder sections present, ends at index 4.
        if (addSelectedCategoryIndex) selectedCategoryIndex++
    }

    // Recently purchased
    if (!recentOrderSection.isEmpty()) {
        val recentCategory = Category()
        recentCategory.name = context.getString(R.string.reorder)
        sortMeals(recentOrderSection)
        orderedCategoryMap[recentCategory] = recentOrderSection
        if (addSelectedCategoryIndex) selectedCategoryIndex++
    }

    // Featured meals of the restaurant
    if (meals.isNotEmpty() && meals[0].restaurant != null && !meals[0].restaurant!!.featuredMeals.isEmpty()) {
        // Copied so that sorting does not reorder the restaurant's own featured list.
        val popularMeals: MutableList<Meal> = ArrayList(meals[0].restaurant!!.featuredMeals)
        sortMeals(popularMeals)
        val popularCategory: Category = Category.popular()
        orderedCategoryMap[popularCategory] = popularMeals
        if (addSelectedCategoryIndex) selectedCategoryIndex++
    }

    // The regular categories follow the prepended sections, so favourite meals appear twice: in My
    // Favourite and at the front of their own category.
    orderedCategoryMap.putAll(categoryMap)

    return orderedCategoryMap
}

    /**
     * Both sorts are stable, so the second keeps the score order inside each availability group.
     * Scores 5 (unavailable), 9 and 3 (both available) end as 9, 3, 5.
     */
    private fun sortMeals(meals: MutableList<Meal>) {
        // Highest score first, then available meals before unavailable ones
        meals.sortWith<Meal>(MealScoreDescendingComparator<Any?>())
        meals.sortWith<Meal>(MealAvailabilityComparator())
    }

    /**
     * Orders category entries by ascending sequence.
     */
    private class CategorySequenceComparator<T> : Comparator<T> {
        /**
         * compareValues treats a null sequence as smaller, so such categories sort first.
         */
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as MutableMap.MutableEntry<Category, MutableList<Meal>>).key.sequence, (o2 as MutableMap.MutableEntry<Category, MutableList<Meal>>).key.sequence)
        }
    }

    /**
     * Puts available meals before unavailable ones.
     */
    private class MealAvailabilityComparator<T> : Comparator<T?> {
        override fun compare(meal1: T?, meal2: T?): Int {
            // Arguments are swapped, and false sorts below true, so available meals come first.
            return compareValues((meal2 as Meal).isAvailable, (meal1 as Meal).isAvailable)
        }
    }

    /**
     * Orders meals by descending score.
     */
    private class MealScoreDescendingComparator<T> : Comparator<T?> {
        override fun compare(meal1: T?, meal2: T?): Int {
            // Arguments are swapped to give descending order, with a null score going last.
            return compareValues((meal2 as Meal).score, (meal1 as Meal).score)
        }
    }

    /**
     * Posts either the stored sections or a single search-result section built from the flat meals
     * list.
     */
    fun performSearch(searchKey: String?, context: Context) {
        viewModelScope.launch(Dispatchers.Default) {
            // An empty or null query restores the full menu and hides the no-results state.
            if (searchKey == null || searchKey.length == 0) {
                noSearchResults.postValue(false)
                // Use the existing categoryMeals instead of recalculating
                synchronized(categoryMeals) {
                    categoryItems.postValue(Pair(ArrayList<Map.Entry<Category, List<Meal>>>(categoryMeals.entries), false))
                }
            } else {
                val lowerQuery: String = searchKey.lowercase(Locale.ROOT)
                val matchingMeals = ArrayList<Meal>()

                // Filter meals based on query
                for (meal in meals) {
                    // Name and foreign name are also matched with their spaces removed. The query
                    // "greentea" matches "Green Tea", but the query itself keeps its spaces.
                    if ((meal.name != null && (meal.name!!.lowercase(Locale.ROOT).contains(lowerQuery)
                                || meal.name!!.replace(" ", "").lowercase(Locale.ROOT).contains(lowerQuery)
                                ))
                        || (meal.foreignName != null && (meal.foreignName!!.lowercase(Locale.ROOT).contains(lowerQuery)
                                || meal.foreignName!!.replace(" ", "").lowercase(Locale.ROOT).contains(lowerQuery)
                                ))
                        || (meal.description != null && meal.description!!.lowercase(Locale.ROOT).contains(lowerQuery))
                        || meal.isPinyinNameContains(lowerQuery)
                    ) {
                        matchingMeals.add(meal)
                    }
                }

                // Create a new map with "Search Result" category
                val resultMap = HashMap<Category, List<Meal>>()
                val searchCategory: Category = Category()
                searchCategory.name = context.getString(R.string.title_search_result)
                resultMap.put(searchCategory, ArrayList(matchingMeals))

                // Posted with true so observers can tell a search result from the normal sections;
                // the one entry is posted even when it holds no meals.
                categoryItems.postValue(Pair(ArrayList<Map.Entry<Category, List<Meal>>>(resultMap.entries), true))

                // An empty result shows the no-results state and logs the raw query to analytics.
                if (matchingMeals.isEmpty()) {
                    noSearchResults.postValue(true)
                    //track: user did not find grocery search results
                    val params = HashMap<String?, String?>()
                    params.put("query", searchKey)
                    AnalyticsManager.logEvent("user did not find grocery search results", params)
                } else {
                    noSearchResults.postValue(false)
                }
            }
        }
    }

    /**
     * Delivery groups must exist before the menu is fetched, so they are fetched first when
     * absent. The menu is then fetched only if nothing is loaded yet or the service reports a
     * reload is needed.
     */
    fun loadMenu(context: Context) {
        // Read before the isLoadingMenu check; it counts as loaded only once setupCategories has
        // filled categoryMeals.
        val hasLoaded = !categoryMeals.isEmpty()

        if (isLoadingMenu) return

        if (dinnerMenuService.deliveryGroups == null || dinnerMenuService.deliveryGroups.isEmpty()) {
            val address = dinnerMenuService.currentAddress()
            loadingLiveData().postValue(true)
            dinnerMenuService.fetchDeliveryGroups(address)
                .then(ThrowableCallback<ArrayList<DeliveryGroup?>?, Void> {
                    loadingLiveData().postValue(false)
                    // hasLoaded was captured before the async fetch, so this decision uses the
                    // state from when loadMenu was called.
                    if (!hasLoaded || groceryMenuService.needsMenuReload(restaurantLiveData.value)) {
                        fetchRestaurantMenu(context)
                    }
                    null
                })
                .fail(ThrowableCallback<Throwable, Any?> {
                    loadingLiveData().postValue(false)
                    errorEvent().postValue(R.string.error_get_delivery_groups_failure)
                    null
                })
        } else {
            if (!hasLoaded || groceryMenuService.needsMenuReload(restaurantLiveData.value)) {
                fetchRestaurantMenu(context)
            }
        }
    }

    /**
     * Requests meals for exactly one restaurant. On success it stores that restaurant in the
     * service, rebuilds sections and resets the loading flags. On failure it posts an error
     * message and clears isLoadingMenu.
     */
    fun fetchRestaurantMenu(context: Context) {
        if (restaurantLiveData.value == null) return

        val restaurants: ArrayList<Restaurant> = ArrayList<Restaurant>().apply {
            add(restaurantLiveData.value!!)
        }

        // Set here instead of in loadMenu, so a delivery-group fetch in progress does not block
        // another loadMenu call.
        isLoadingMenu = true
        loadingLiveData().postValue(true)
        fetchingMeals.postValue(false)
        groceryMenuService.fetchMeals(restaurants, GetMealsRequest.GetMealsRequestType.RESTAURANT)
            .then(ThrowableCallback<ArrayList<Meal>, ArrayList<Meal>> { meals: ArrayList<Meal> ->
                groceryMenuService.setRestaurants(restaurants)
                // setupCategories is asynchronous, so menuLoaded can reach observers before
                // categoryItems carries the new sections.
                setupCategories(ArrayList(meals), context)
                noSearchResults.postValue(false)
                fetchingMeals.postValue(false)
                loadingLiveData().postValue(false)
                isLoadingMenu = false
                menuLoaded.postValue(true)
                meals
            })
            .fail(ThrowableCallback<Throwable, Any?> { error: Throwable ->
                loadingLiveData().postValue(false)
                // Volley errors are mapped by ErrorMessages; other errors use their localized
                // message or fall back to a string resource id.
                val errorMessageId = if (error is VolleyError) {
                    ErrorMessages.forVolleyError(error)
                } else {
                    error.localizedMessage ?: R.string.error_internet
                }
                errorMessage.postValue(errorMessageId)
                isLoadingMenu = false
                error
            })
    }

    /**
     * Subclassing TypeToken keeps the generic ArrayList<String> type that Gson needs to parse the
     * stored id list.
     */
    class StoredOrderIdListType : TypeToken<ArrayList<String>>()
}
