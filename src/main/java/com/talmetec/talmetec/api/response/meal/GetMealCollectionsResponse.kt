/*
 * Holds the meal collections, as a mutable ArrayList passed in by the caller.
 */
package com.talmetec.talmetec.api.response.meal

import com.talmetec.talmetec.model.meal.MealCollection

class GetMealCollectionsResponse(
    val mealCollections: ArrayList<MealCollection>
)
