/*
 * Contract for a view that adds or removes a meal and is bound to a meal, its menu type and an
 * optional adapter callback.
 */
package com.talmetec.talmetec.view

import com.talmetec.talmetec.adapter.MenuRecyclerAdapter
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.model.meal.Meal

interface AddCountInterface {
    fun addMeal()
    fun removeMeal()

    fun attachMealData(
        type: MenuType,
        meal: Meal,
        listener: MenuRecyclerAdapter.MenuAdapterCallback?
    ): Boolean
}
