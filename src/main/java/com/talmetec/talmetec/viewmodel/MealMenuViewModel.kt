package com.talmetec.talmetec.viewmodel

import androidx.lifecycle.ViewModel

/**
 * A menu's view model named only by the app component (an inject target); the menus use RestaurantsMealMenuViewModel.
 */
class MealMenuViewModel : ViewModel()
