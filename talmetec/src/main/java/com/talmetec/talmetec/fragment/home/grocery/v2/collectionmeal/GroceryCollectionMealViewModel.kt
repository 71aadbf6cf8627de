package com.talmetec.talmetec.fragment.home.grocery.v2.collectionmeal

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.talmetec.talmetec.fragment.home.grocery.v2.base.GroceryBaseViewModel
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.meal.MealCollection

/**
 * One grocery collection's meals page: the collection the store page hands over (its meals, as the store page's load
 * put them in it), with the base's add, remove and reminder.
 */
class GroceryCollectionMealViewModel(application: Application) : GroceryBaseViewModel(application) {
    val meals = MutableLiveData<List<Meal>>()

    fun setCollection(collection: MealCollection?) {
        meals.value = collection?.meals ?: emptyList()
    }
}
