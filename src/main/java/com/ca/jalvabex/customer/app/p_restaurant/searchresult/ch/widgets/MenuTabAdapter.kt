/*
 * Renders a horizontal row of business-type menu tabs and tracks which one is selected. The
 * selection is held as one integer, `type`. `setData` seeds it from the list, `setSelectedMenu` or
 * a tab click changes it, and `onBindViewHolder` compares it with each item's `bizType` to choose
 * the bold, dark, indicator-visible style. Each tab can also show a short bubble label from
 * `tagName`, hidden when it is too long.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.common.ktx.getCompatColor

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantssearch.model.BizTypeMenuData
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatHelper

import org.jetbrains.anko.textColor

class MenuTabAdapter : RecyclerView.Adapter<MenuTabAdapter.MenuTabVH>() {
    /**
     * Replaced with a new list on every `setData` call, so later changes to the caller's list do
     * not reach the adapter.
     */
    private var menuItems: MutableList<BizTypeMenuData> = mutableListOf()

    /**
     * Decides whether a tapped tab becomes selected: only a `true` result moves the highlight.
     */
    private var onItemClickBlock: ((BizTypeMenuData) -> Boolean)? = null

    /**
     * Holds the selected business type and is compared against each item's `bizType` when binding.
     */
    private var type = 1

    fun setData(list: List<BizTypeMenuData>?) {
        menuItems = mutableListOf()
        if (list != null) {
            menuItems.addAll(list)
            val data = list.firstOrNull { it.isSelected == true }
            // Takes `bizType_2` from the first item marked selected, or else from the first item
            // in the list.
            type = data?.bizType_2 ?: list[0].bizType_2
        }
        notifyDataSetChanged()
    }

    /**
     * Ignores a type that no tab has, leaving the current selection unchanged. The old position is
     * looked up before `this.type` is overwritten, so both the previous and the new row can be
     * redrawn. With `isNotify` false, only the state changes, and rows pick it up on their next
     * bind.
     */
    fun setSelectedMenu(type: Int, isNotify: Boolean) {
        val position: Int = findPositionByType(type)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val selectedPosition: Int = findPositionByType(this.type)
        this.type = type
        if (isNotify) {
            if (selectedPosition != RecyclerView.NO_POSITION) {
                notifyItemChanged(selectedPosition)
            }
            notifyItemChanged(position)
        }
    }

    fun findMenuByType(type: Int): BizTypeMenuData? {
        return menuItems.firstOrNull {
            return@firstOrNull it.bizType == type
        }
    }

    fun findPositionByType(type: Int): Int {
        return menuItems.indexOfFirst {
            return@indexOfFirst it.bizType == type
        }
    }

    override fun getItemCount(): Int = menuItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuTabVH {
        val contentView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_search_biz_type_menu, parent, false)
        return MenuTabVH(contentView)
    }

    override fun onBindViewHolder(holder: MenuTabVH, position: Int) {
        val data = menuItems[position]
        val tvMenuTitle = holder.menuName
        val viewIndicator = holder.menuIndicator
        tvMenuTitle.text = data.tabName
        createRecommendView(holder.itemView, data)

        if (type == data.bizType) {
            viewIndicator.visibility = View.VISIBLE
            tvMenuTitle.typeface = TextStyleCompatHelper.typeFaceBold
            tvMenuTitle.textColor = holder.itemView.context.getCompatColor(R.color.common_color_1B1D1D)
        } else {
            viewIndicator.visibility = View.INVISIBLE
            tvMenuTitle.typeface = TextStyleCompatHelper.typeFaceMiddle
            tvMenuTitle.textColor = holder.itemView.context.getCompatColor(R.color.common_color_666666)
        }

        // The listener captures this row's `data` at bind time, so the click acts on the item that
        // was bound to this row.
        holder.itemView.setOnClickListener {
            if (onItemClickBlock?.invoke(data) == true) {
                setSelectedMenu(data.bizType_2, true)
            }
        }
    }

    private fun createRecommendView(view: View, menuData: BizTypeMenuData) {
        // Looked up on each bind rather than cached in `MenuTabVH`.
        val tvRecommend = view.findViewById<AppCompatTextView>(R.id.menu_recommend_tv)
        if (menuData.tagName.isNullOrEmpty()) {
            tvRecommend.visibility = View.GONE
            return
        }
        // Longest bubble text that is still shown; 6 when the resource cannot be read
        val maxLength = runCatching {
            view.context.resources.getInteger(R.integer.restaurant_search_result_top_tab_bubble_display_num)
        }.getOrDefault(6)
        val tagName = menuData.tagName!!
        // For example, with a limit of 6, a 7-character tag hides the bubble entirely rather than
        // cutting the text short.
        if (tagName.length > maxLength) {
            tvRecommend.visibility = View.GONE
        } else {
            tvRecommend.visibility = View.VISIBLE
            tvRecommend.text = tagName
        }
    }

    class MenuTabVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val menuName: AppCompatTextView = itemView.findViewById(R.id.menu_name)
        val menuIndicator: View = itemView.findViewById(R.id.menu_indicator_view)
    }

    fun setOnItemClickBlock(clickBlock: ((BizTypeMenuData) -> Boolean)? = null) {
        this.onItemClickBlock = clickBlock
    }
}
