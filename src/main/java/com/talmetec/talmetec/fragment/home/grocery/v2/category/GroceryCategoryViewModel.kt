/*
 * Holds the grocery categories and a flat meal list derived from them, and keeps the selected
 * category in step between the category strip and the scrolling meal list. Setting categories
 * selects the first one and rebuilds the meal list, and changing the selection republishes the
 * categories with their isSelected flags. Visible scroll positions come in and pick a category,
 * while tapping a category sends out the index of its first meal. The rebuilding runs in
 * coroutines on Dispatchers.Default, and results are published with postValue.
 */
package com.talmetec.talmetec.fragment.home.grocery.v2.category

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.meal.category.Category
import com.talmetec.talmetec.model.meal.category.CategoryImpl
import com.talmetec.talmetec.util.SingleLiveEvent
import com.talmetec.talmetec.viewmodel.BaseViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GroceryCategoryViewModel(application: Application) : BaseViewModel2(application) {

    /**
     * Assigning resets the selection to the first category, or to null when the list is empty, and
     * then rebuilds the meals.
     */
    var categories: List<CategoryImpl> = listOf()
        set(value) {
            field = value
            selectedCategory = value.firstOrNull()?.category
            updateMeals()
        }
    var selectedCategory: Category? = null
        set(value) {
            // Equal assignments are ignored, so updateCategory runs only when the selection
            // actually changes.
            if (field == value) {
                return
            }
            field = value
            updateCategory()
        }

    val categoriesLiveData = MutableLiveData<List<CategoryImpl>>()
    val mealsLiveData = MutableLiveData<List<Meal>>()
    val mealPositionLiveData = SingleLiveEvent<Int>()
    val selectedCategoryLiveData = SingleLiveEvent<Category>()

    fun updateSelectedCategoryIfNeeded(firstVisiblePosition: Int, lastVisiblePosition: Int) {
        // A position of -1 means it is unknown, for example when the list is empty, so no category
        // is chosen.
        if (firstVisiblePosition == -1 || lastVisiblePosition == -1) {
            return
        }
        viewModelScope.launch(Dispatchers.Default) {
            // Showing the top row selects the first category and showing the final row selects the
            // last one, whatever meal sits in the middle.
            val updatingCategory = if (firstVisiblePosition == 0) {
                categoriesLiveData.value?.firstOrNull()
            } else if (lastVisiblePosition + 1 == mealsLiveData.value?.size) {
                categoriesLiveData.value?.lastOrNull()
            } else {
                // Use the category of the meal in the middle of the visible range
                val offset = firstVisiblePosition + (lastVisiblePosition - firstVisiblePosition) / 2
                // For example, first 4 and last 9 give offset 4 + 5 / 2 = 6. A divider at that
                // offset maps to the group above it, because dividers carry that group's category.
                categoriesLiveData.value?.firstOrNull { it.category == mealsLiveData.value?.get(offset)?.category }
            }
            updatingCategory?.let {
                // A new category goes through the setter, which republishes the categories. An
                // unchanged one is re-emitted as a one-shot event instead.
                if (it.category != selectedCategory) {
                    selectedCategory = it.category
                } else {
                    selectedCategoryLiveData.postValue(it.category)
                }
            }
        }
    }

    fun onCategorySelected(category: Category) {
        selectedCategory = category
        calculateMealsPositionForSelectedCategory()
    }

    private fun calculateMealsPositionForSelectedCategory() {
        viewModelScope.launch(Dispatchers.Default) {
            // Nothing is posted when no category is selected, when meals are missing or empty, or
            // when no meal has the category.
            val category = selectedCategory ?: return@launch
            val meals = mealsLiveData.value ?: return@launch
            if (meals.isEmpty()) {
                return@launch
            }
            meals.indexOfFirst { it.category == category }.takeIf { it != -1 }?.let {
                mealPositionLiveData.postValue(it)
            }
        }
    }

    private fun updateCategory() {
        viewModelScope.launch(Dispatchers.Default) {
            categoriesLiveData.postValue(categories.map {
                // Each posted entry is a clone whose isSelected is true only when its category
                // equals the selection.
                val newImpl = it.clone()
                newImpl.isSelected = selectedCategory == it.category
                newImpl
            })
        }
    }

    private fun updateMeals() {
        viewModelScope.launch(Dispatchers.Default) {
            // Every non-empty category except the last one is followed by a divider item
            val meals = categories.flatMapIndexed { i, category ->
                val separateMeals = if (category.meals.isEmpty()) {
                    emptyList()
                } else if (i == categories.lastIndex) {
                    category.meals
                } else {
                    // For example, category A with 2 meals, B with none and C with 3 yield A1, A2,
                    // divider, C1, C2, C3. The divider takes A's category, so scrolling over it
                    // still maps to A.
                    category.meals + Meal().apply {
                        id = "grocery_category_meal_divider"
                        this.category = category.category
                    }
                }
                separateMeals
            }
            mealsLiveData.postValue(meals)
        }
    }
}
