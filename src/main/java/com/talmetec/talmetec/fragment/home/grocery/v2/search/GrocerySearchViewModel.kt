/*
 * Filters an in-memory meal list by keyword for the search screen and publishes the result through
 * LiveData. The fragment fills meals before any search runs. Every posted list starts with a fixed
 * placeholder meal, so the list is never empty.
 */
package com.talmetec.talmetec.fragment.home.grocery.v2.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talmetec.talmetec.fragment.home.grocery.v2.base.GroceryBaseViewModel
import com.talmetec.talmetec.model.meal.Meal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The grocery store search viewModel
 */
class GrocerySearchViewModel(application: Application) : GroceryBaseViewModel(application) {
    val searchMeal = Meal().apply {
        id = "grocery_category_meal_search"
    }

    var meals: List<Meal> = emptyList()

    val mealsLiveData = MutableLiveData(listOf(searchMeal))

    /**
     * Perform the search
     * @param keyword the search keyword
     */
    fun performSearch(keyword: String?) {
        // A null or empty keyword skips filtering and shows only the placeholder.
        if (keyword.isNullOrEmpty()) {
            mealsLiveData.postValue(listOf(searchMeal))
            return
        }
        val newKeyword = keyword.lowercase(Locale.ROOT)
        viewModelScope.launch(Dispatchers.Default) {
            // Matching is a case-insensitive substring test on name, foreignName and description,
            // or the meal's own pinyin check. Name and foreignName are also tried with spaces
            // removed, so "friedrice" matches "Fried Rice".
            meals.filter { meal ->
                meal.name?.lowercase(Locale.ROOT)?.contains(newKeyword) == true ||
                    meal.name?.replace(" ", "")?.lowercase(Locale.ROOT)?.contains(newKeyword) == true ||
                    meal.foreignName?.lowercase(Locale.ROOT)?.contains(newKeyword) == true ||
                    meal.foreignName?.replace(" ", "")?.lowercase(Locale.ROOT)?.contains(newKeyword) == true ||
                    meal.description?.lowercase(Locale.ROOT)?.contains(newKeyword) == true ||
                    meal.isPinyinNameContains(newKeyword)
            }.run {
                mealsLiveData.postValue(listOf(searchMeal) + this)
            }
        }
    }
}
