package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import ca.jalvabex.android.widgets.filter.GridSpacingItemDecoration

/**
 * Even gaps between the cells of a grid with spanCount columns: spacing between columns and
 * between rows, none along the outer edges.
 */
class GridSpacingDecoration(spanCount: Int, spacing: Int) : GridSpacingItemDecoration(spanCount, spacing, false)
