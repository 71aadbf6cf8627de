/*
 * Horizontal list of Chinese search business type tabs. MenuTabAdapter holds the items, draws the
 * selected one and receives the click block. Item change animations are turned off.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ca.jalvabex.customer.app.restaurantssearch.model.BizTypeMenuData

/**
 * 中文搜索结果的业务类型 tab：一行横向排列，选中项由 MenuTabAdapter 画出。
 */
class ChBusinessMenuTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    RecyclerView(context, attrs) {

    private val menuAdapter: MenuTabAdapter = MenuTabAdapter()

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = menuAdapter
        itemAnimator = null
    }

    /**
     * A null list hides the view.
     */
    fun updateMenuView(menuItems: List<BizTypeMenuData>?) {
        // Only a null list hides the view. An empty list leaves it visible with no tabs.
        visibility = if (menuItems == null) View.GONE else View.VISIBLE
        menuAdapter.setData(menuItems)
    }

    /**
     * The block is handed to the adapter unchanged, even when it is null.
     */
    fun setOnItemClickBlock(block: ((BizTypeMenuData) -> Boolean)? = null) {
        menuAdapter.setOnItemClickBlock(block)
    }
}
