/*
 * Shows business type menu tabs as a RecyclerView, choosing a new layout each time updateMenuView
 * receives a list and passing item clicks on to its MenuTabAdapter.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantssearch.model.BizTypeMenuData

class EnBusinessMenuTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    RecyclerView(context, attrs) {

    private val menuAdapter: MenuTabAdapter = MenuTabAdapter()

    init {
        clipChildren = false
        clipToPadding = false
        adapter = menuAdapter
        itemAnimator?.changeDuration = 0
        // With no item animator, data updates redraw items without any change animation.
        itemAnimator = null
    }

    fun updateMenuView(menuItems: List<BizTypeMenuData>?) {
        menuItems?.apply {
            visibility = View.VISIBLE
            // Wide screens, or any count other than two, get a horizontal row: for example three
            // items, or an empty list. Exactly two items on a narrow screen get a two-column grid,
            // and the adapter is told which mode applies. A null list hides the view.
            if (resources.getBoolean(R.bool.is_wide_screen) || size != 2) {
                layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
                setHasFixedSize(true)
                menuAdapter.setData(this, false)
            } else {
                layoutManager = GridLayoutManager(context, 2)
                menuAdapter.setData(menuItems, true)
            }
        } ?: let {
            visibility = View.GONE
        }


    }

    fun setOnItemClickBlock(block: ((BizTypeMenuData) -> Boolean)? = null) {
        menuAdapter.setOnItemClickBlock(block)
    }

}
