/*
 * Loads a grocery restaurant's meals, meal collections and banners, and exposes them as LiveData
 * for a browse screen. Assigning a restaurant with a new id calls reload, which starts the meal
 * load and the banner load independently. Meals and collections are fetched together, then
 * combined on a background dispatcher into one list. That list holds a category group, built from
 * meals grouped by category, followed by one entry per collection. getAllMeals reads that list
 * back, so it returns nothing until the first result has been posted.
 */
package com.talmetec.talmetec.fragment.home.grocery.v2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.volley.VolleyError
import com.talmetec.talmetec.R
import com.talmetec.talmetec.api.promise.Promise
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.api.request.meal.GetMealsRequest
import com.talmetec.talmetec.api.response.meal.GetMealCollectionsResponse
import com.talmetec.talmetec.api.retrofit.ResultWrapper
import com.talmetec.talmetec.fragment.home.grocery.v2.base.GroceryBaseViewModel
import com.talmetec.talmetec.model.delivery.Banner
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.meal.MealCollection
import com.talmetec.talmetec.model.meal.category.Category
import com.talmetec.talmetec.model.meal.category.CategoryImpl
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.util.ErrorMessages
import com.talmetec.talmetec.util.SingleLiveEvent
import com.talmetec.talmetec.util.ktExt.toArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GroceryBrowseViewModel(
    application: Application
) : GroceryBaseViewModel(application) {
    private val mealService = talmetecApplication.serviceManager.groceryMenuService

    /**
     * Assigned only by setRestaurant; every loader returns early while it is null.
     */
    var restaurant: Restaurant? = null
        private set

    val loadingState = SingleLiveEvent<Boolean>()
    val bannersLiveData = MutableLiveData<List<Banner>>()
    val collectionsLiveData = MutableLiveData<List<GroceryCollection>>()
    val categoryLiveData = SingleLiveEvent<Category>()
    val errorLiveData = SingleLiveEvent<Void>()
    val mealCollectionLiveData = SingleLiveEvent<MealCollection>()

    // highest score first
    object MealScoreComparator : Comparator<Meal> {
        // The arguments are swapped, so a larger score compares as smaller and sorts earlier.
        override fun compare(o1: Meal, o2: Meal): Int = compareValues(o2.score, o1.score)
    }

    // available first
    object MealAvailabilityComparator : Comparator<Meal> {
        /**
         * Booleans order false before true, so swapping the arguments puts available meals (true)
         * first.
         */
        override fun compare(o1: Meal, o2: Meal): Int = compareValues(o2.isAvailable, o1.isAvailable)
    }

    // available first
    object CollectionMealAvailabilityComparator : Comparator<Meal> {
        override fun compare(o1: Meal, o2: Meal): Int = compareValues(o2.isAvailable, o1.isAvailable)
    }

    object CategorySequenceComparator : Comparator<Category> {
        /**
         * Used as the ordering of a sorted map, so categories come in ascending sequence, and a
         * null sequence comes before any number.
         */
        override fun compare(o1: Category?, o2: Category?): Int = compareValues(o1?.sequence, o2?.sequence)
    }

    /**
     * Both sorts are stable, so the second keeps the score order inside each availability group.
     * For example, scores [available 3, unavailable 9, available 7] become [available 7, available
     * 3, unavailable 9].
     */
    private fun MutableList<Meal>.sortMeals() {
        // sort by score
        if (this.size > 1) {
            this.sortWith(MealScoreComparator)
        }

        // sort by availability
        if (this.size > 1) {
            this.sortWith(MealAvailabilityComparator)
        }
    }

    private fun handleMealAndCollectionResponse(
        mealsArray: ArrayList<*>,
        collectionsResponse: GetMealCollectionsResponse
    ) {
        // Runs off the main thread, which is why results go out through postValue. It also writes
        // the meals field of each collection in the response.
        viewModelScope.launch(Dispatchers.Default) {
            // Any element that is not a Meal throws a ClassCastException inside this coroutine.
            val allMeals = mealsArray.map { it as Meal }
            // flat structure for searching, Map<String, Meal>
            val mealMap = allMeals.associateBy { it.id }

            // build collections with meal data
            collectionsResponse.mealCollections.forEachIndexed { _, mealCollection ->
                // build collection meals list
                val collectionMeals = ArrayList<Meal>()
                // A null id list leaves the collection empty, and ids with no loaded meal are
                // dropped.
                mealCollection.mealInstanceIds?.forEach {
                    mealMap[it]?.let { meal ->
                        collectionMeals.add(meal)
                    }
                }

                // sort by availability
                mealCollection.meals = collectionMeals.sortedWith(CollectionMealAvailabilityComparator)
            }
            val collections = collectionsResponse.mealCollections.map {
                GroceryCollection(GroceryCollectionType.COLLECTION, mealCollection = it)
            }.toMutableList()

            // Meals with no category are left out of the category group, though they can still
            // appear in collections.
            val categoriesMap = allMeals
                .filter { it.category != null }
                .groupBy { it.category!! }.toSortedMap(CategorySequenceComparator)
            val categoryImpls = categoriesMap.map { entry ->
                val meals = entry.value.toMutableList()
                meals.sortMeals()
                // The count is the number of meals in this category, the same as the size of
                // meals.
                val categoryImpl = CategoryImpl(entry.key, entry.value.size)
                categoryImpl.meals = meals
                categoryImpl
            }

            // combine category and collection, always add category at the top
            collections.add(0, GroceryCollection(GroceryCollectionType.CATEGORY, categories = categoryImpls))
            collectionsLiveData.postValue(collections)
        }
    }

    private fun loadBanners() {
        // Without a restaurant, nothing is requested and bannersLiveData is not posted.
        val id = restaurant?.id ?: return
        viewModelScope.launch {
            when (val result = bannersClient.getBanners(id)) {
                is ResultWrapper.Success -> {
                    // Both a success whose payload is null and any non-success result post an
                    // empty list, so observers still get a value.
                    bannersLiveData.postValue(result.value.get() ?: listOf())
                }
                else -> {
                    bannersLiveData.postValue(listOf())
                }
            }
        }
    }

    private fun reload() {
        restaurant?.let {
            loadMeals()
            loadBanners()
        }
    }

    private fun loadMeals() {
        val restaurant = this.restaurant ?: return

        // The loading flag is cleared on both the success path and the failure path below.
        loading.postValue(true)

        val restaurants: ArrayList<Restaurant> = toArrayList(listOf(restaurant))

        // The responses are read by position, matching the argument order: index 0 holds the meals
        // and index 1 holds the collections.
        Promise.all(
            mealService.fetchMeals(restaurants, GetMealsRequest.GetMealsRequestType.RESTAURANT),
            mealService.fetchMealCollections(restaurant)
        ).then(object : ThrowableCallback<Array<Any>, Any> {
            override fun apply(responses: Array<Any>): Any? {
                mealService.updateRestaurants(restaurants)

                val meals = responses[0] as ArrayList<*>
                val collections = responses[1] as GetMealCollectionsResponse
                handleMealAndCollectionResponse(meals, collections)
                // This is posted before the background combine finishes, so collectionsLiveData
                // can update after loading has turned false.
                loading.postValue(false)
                loadingState.postValue(true)
                return null
            }
        }).fail(object : ThrowableCallback<Throwable, Any> {
            override fun apply(error: Throwable): Any? {
                loading.postValue(false)
                // A non-Volley error posts its localized message if it has one, otherwise a string
                // resource id, so the posted value may be text or an id.
                val errorMessage = if (error is VolleyError) {
                    ErrorMessages.fromVolleyError(error)
                } else {
                    error.localizedMessage ?: R.string.error_loading_meals
                }
                this@GroceryBrowseViewModel.errorMessage.postValue(errorMessage)
                return error
            }
        })
    }

    fun setRestaurant(newRestaurant: Restaurant?) {
        // Only ids are compared. Both null counts as equal, and a new object with the same id is
        // not stored. Changing from a restaurant to null clears the field but reloads nothing, so
        // the old LiveData values remain.
        val alreadyUpdated = restaurant?.id == newRestaurant?.id
        if (!alreadyUpdated) {
            restaurant = newRestaurant
            newRestaurant?.let {
                reload()
            }
        }
    }

    fun getAllMeals(): List<Meal> {
        // Reads the current value directly, so it can lag behind a postValue still pending from
        // the background combine.
        val collections = collectionsLiveData.value ?: return emptyList()
        val categories = collections
            .firstOrNull { it.type == GroceryCollectionType.CATEGORY }
            ?.categories ?: return emptyList()
        val meals = ArrayList<Meal>()
        // Meals come out in category order, and within each category available meals come first,
        // by descending score.
        categories.forEach { categoryImpl ->
            meals.addAll(categoryImpl.meals)
        }
        return meals
    }
}
