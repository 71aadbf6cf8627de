/*
 * Sorts meals in two passes of ComparisonHelper.compareValues: restaurant names first, meal names
 * only to break ties.
 */
package com.talmetec.talmetec.activity.checkout

import com.talmetec.talmetec.model.meal.Meal
import java.util.Comparator
import unnamed.ComparisonHelper

/**
 * Order meals by restaurant name and then meal name.
 */
internal object MealComparator : Comparator<Meal> {
    override fun compare(o1: Meal, o2: Meal): Int {
        val restaurantComparison = ComparisonHelper.compareValues(o1.restaurant?.name, o2.restaurant?.name)
        // Zero means the restaurant names are equal, so meals from one restaurant fall back to
        // meal-name order.
        return if (restaurantComparison == 0) {
            ComparisonHelper.compareValues(o1.name, o2.name)
        } else {
            restaurantComparison
        }
    }
}
