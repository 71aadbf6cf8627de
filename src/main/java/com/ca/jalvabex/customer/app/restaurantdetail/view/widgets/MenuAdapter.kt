/*
 * Adapter for the menu tab bar that owns the tab list and the selected type. The first non-empty
 * setData fixes which tabs exist and in what order. Later calls only merge values into tabs of
 * matching type. A click asks onItemClickBlock whether to select that tab. onBindView draws the
 * name, the count badge, the recommend bubble and the indicator, and uses a bold typeface for the
 * selected type.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import com.ca.jalvabex.customer.R
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatHelper
import org.jetbrains.anko.sdk27.coroutines.onClick

internal class MenuAdapter : AdapterLinearlayout.Adapter() {
    /**
     * Entries are added only when the list is empty and never removed, so later setData calls
     * cannot add new tabs.
     */
    private val menuItems = mutableListOf<MenuData>()

    /**
     * The selected tab type. It starts as DETAIL even if no DETAIL tab exists.
     */
    @MenuType
    private var type: Int = MenuTypeValue.DETAIL

    fun setData(data: List<MenuData>?) {
        if (menuItems.isEmpty() && data != null && data.isNotEmpty()) {
            menuItems.addAll(data)
        } else {
            // indexOf uses MenuData.equals, which compares type only, so incoming items match
            // existing tabs by type. Visibility is replaced and count is added: an existing count
            // of 3 plus an incoming 2 gives 5. Types not already present are dropped.
            val iterableData = data?.toList()
            iterableData?.forEach {
                val index = menuItems.indexOf(it)
                if (index >= 0) {
                    menuItems[index].let { item ->
                        item.isVisibility = it.isVisibility
                        item.count += it.count
                    }
                }
            }
        }

        notifyDataSetChanged()
    }

    fun setSelectedMenu(@MenuType type: Int, isNotify: Boolean) {
        val index = findPositionByType(type)
        // An unknown type leaves the selection unchanged and triggers no redraw.
        if (index != -1) {
            // Looked up before type is overwritten, so this is the previous selection's position.
            // It is -1 if that type has no tab.
            val lastIndex = findPositionByType(this.type)
            this.type = type
            if (isNotify) {
                notifyItemRangeSetChanged(index, lastIndex)
            }
        }
    }

    fun findMenuByType(@MenuType type: Int): MenuData? {
        return menuItems.find { it.type == type }
    }

    fun findPositionByType(@MenuType type: Int): Int {
        return menuItems.indexOfFirst { it.type == type }
    }

    override fun getItemCount(): Int = menuItems.size

    @SuppressLint("InflateParams")
    override fun onCreateView(parent: AdapterLinearlayout?, position: Int): View {
        val view = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.goods_detail_menu_item_layout, null)
        view.onClick {
            // The item is read at click time from the position captured when the view was created.
            val menuItem = menuItems[position]
            // Selection changes only when the callback returns true. A null callback never
            // selects.
            if (onItemClickBlock?.invoke(menuItem) == true) {
                setSelectedMenu(menuItem.type, true)
            }
        }
        return view
    }

    override fun onBindView(parent: AdapterLinearlayout?, itemView: View?, position: Int) {
        if (itemView != null) {
            val menuData = menuItems[position]
            val nameTv = itemView.findViewById<TextView>(R.id.menu_name)
            val indicatorView = itemView.findViewById<View>(R.id.menu_indicator_view)
            val countTv = itemView.findViewById<TextView>(R.id.menu_count_tv)
            val recommendTv = itemView.findViewById<TextView>(R.id.menu_recommend_tv)

            nameTv.text = menuData.name
            countTv.text = menuData.count.toString()

            // A count of 0 hides the badge, so an unset count shows nothing.
            if (menuData.count == 0) {
                countTv.visibility = View.GONE
            } else {
                countTv.visibility = View.VISIBLE
            }

            // The bubble needs both the RECOMMEND type and the item's own flag.
            recommendTv.visibility = if (MenuTypeValue.RECOMMEND == menuData.type && menuData.isShowRecommendBubble) {
                View.VISIBLE
            } else {
                View.GONE
            }

            val isSelected = type == menuData.type

            // The indicator's look comes from the item, and the selection controls only whether it
            // is shown.
            indicatorView.setBackgroundResource(if (menuData.isNormalIndicator) {
                R.color.common_color_13C2C2
            } else {
                R.drawable.bg_fan_deals_goods_menu_indicator
            })

            if (isSelected) {
                indicatorView.visibility = View.VISIBLE
                nameTv.typeface = TextStyleCompatHelper.typeFaceBold
                countTv.typeface = TextStyleCompatHelper.typeFaceBold
            } else {
                // INVISIBLE keeps the indicator's space, so the tab's height stays the same
                // whether selected or not.
                indicatorView.visibility = View.INVISIBLE
                nameTv.typeface = TextStyleCompatHelper.typeFaceNormal
                countTv.typeface = TextStyleCompatHelper.typeFaceNormal
            }

            // A hidden tab keeps its position in menuItems, so positions and click lookups stay
            // the same.
            itemView.visibility = if (menuData.isVisibility) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    fun setOnItemClickBlock(block: ((MenuData) -> Boolean)? = null) {
        onItemClickBlock = block
    }

    private var onItemClickBlock: ((MenuData) -> Boolean)? = null
}
