/*
 * Wraps a Category with a meal count, a selection flag and an attached meal list. It takes its id
 * from the wrapped category on construction, so both share the same id.
 */
package com.talmetec.talmetec.model.meal.category

import com.talmetec.talmetec.model.base.BaseModel
import com.talmetec.talmetec.model.meal.Meal

class CategoryImpl(val category: Category, val mealCount: Int) : BaseModel() {
    var isSelected = false
    var meals: List<Meal> = emptyList()

    init {
        id = category.id
    }

    /**
     * Copies the selection flag and meals into a new wrapper; the new wrapper shares the same
     * meals list reference rather than a copy.
     */
    internal fun clone(): CategoryImpl {
        val categoryImpl = CategoryImpl(category, mealCount)
        categoryImpl.isSelected = isSelected
        categoryImpl.meals = meals
        return categoryImpl
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryImpl) return false
        if (!super.equals(other)) return false

        if (category != other.category) return false
        if (mealCount != other.mealCount) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + mealCount
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + meals.hashCode()
        return result
    }
}
