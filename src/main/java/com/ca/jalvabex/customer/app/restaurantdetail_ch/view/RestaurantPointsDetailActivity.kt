package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import com.google.android.material.appbar.AppBarLayout

/** Returns `true` if this view is fully collapsed */
val AppBarLayout.isCollapsed: Boolean
    get() = (Math.abs(top) >= totalScrollRange)

/** Returns `true` if this view is fully expanded */
val AppBarLayout.isExpanded: Boolean
    get() = (top == 0)
