/*
 * Callback reporting a RecyclerView scroll: the position, its category name and the vertical
 * offset.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card

import androidx.recyclerview.widget.RecyclerView

interface OnScrollCategoryChangedListener {
    fun onScroll(recyclerView: RecyclerView?, position: Int, category: String?, verticalOffset: Int)
}
