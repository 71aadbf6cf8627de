package com.talmetec.talmetec.fragment.home.delivery.search

import com.talmetec.talmetec.fragment.home.search.MealRestaurantSearchViewModel

/** The search page's view model is the one the old search screen uses (its newer names are members of it). */
typealias SearchMealAndRestaurantViewModel = MealRestaurantSearchViewModel
