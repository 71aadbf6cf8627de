package com.talmetec.talmetec.fragment.home.search

import com.talmetec.talmetec.fragment.base.BaseFragment

/**
 * A search screen named only by the app component (an inject target); the app's searches are other screens.
 */
class MealRestaurantSearchFragment : BaseFragment()
