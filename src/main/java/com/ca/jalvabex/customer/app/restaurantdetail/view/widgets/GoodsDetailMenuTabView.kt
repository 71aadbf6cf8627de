/*
 * A horizontal tab bar whose items come from one private MenuAdapter, and each public method
 * forwards to it. updateMenuView must supply the items first. Until then updateMenuCount finds no
 * item and setSelectedMenu finds no position, so both do nothing.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout

class GoodsDetailMenuTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : AdapterLinearlayout(context, attrs, defStyleAttr, defStyleRes) {

    private val menuAdapter = MenuAdapter()

    init {
        orientation = LinearLayout.HORIZONTAL
        setAdapter(menuAdapter)
    }

    /**
     * Overwrites the count, while updateMenuView adds to it. A type with no matching item is
     * ignored and nothing is redrawn.
     */
    fun updateMenuCount(@MenuType type: Int, count: Int) {
        val menuData = menuAdapter.findMenuByType(type)
        if (menuData != null) {
            menuData.count = count
            menuAdapter.notifyDataSetChanged()
        }
    }

    fun updateMenuView(menuItems: List<MenuData>) {
        menuAdapter.setData(menuItems)
    }

    /**
     * Every tab wraps its own content, so tab widths follow their text and badge.
     */
    override fun getItemLayoutParams(): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * When isNotify is false the selection changes but nothing is redrawn until a later notify.
     */
    fun setSelectedMenu(@MenuType type: Int, isNotify: Boolean = true) {
        menuAdapter.setSelectedMenu(type, isNotify)
    }

    fun setOnItemClickBlock(block: ((MenuData) -> Boolean)? = null) {
        menuAdapter.setOnItemClickBlock(block)
    }
}
