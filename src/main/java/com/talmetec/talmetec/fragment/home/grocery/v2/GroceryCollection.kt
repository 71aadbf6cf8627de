package com.talmetec.talmetec.fragment.home.grocery.v2

import com.talmetec.talmetec.model.delivery.Banner
import com.talmetec.talmetec.model.meal.MealCollection
import com.talmetec.talmetec.model.meal.category.CategoryImpl

/** One row of the grocery browse screen: the search bar, the banners, the categories, or one meal collection. */
data class GroceryCollection(
    val type: GroceryCollectionType,
    val mealCollection: MealCollection? = null,
    val categories: List<CategoryImpl>? = null,
    val banners: List<Banner>? = null,
)
