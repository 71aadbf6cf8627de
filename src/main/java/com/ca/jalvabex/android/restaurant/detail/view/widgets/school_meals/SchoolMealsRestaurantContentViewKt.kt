package com.ca.jalvabex.android.restaurant.detail.view.widgets.school_meals
