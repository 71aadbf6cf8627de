/*
 * Drives a strip of business-type menu tabs. setData replaces the rows and seeds the selected
 * value from the first entry's bizType_2, and each bind styles a row as selected when its bizType
 * equals that stored value. A click asks the registered block whether to switch. Only a true
 * answer makes setSelectedMenu store the new value and redraw just the old and new rows, which it
 * finds by a linear scan over bizType. The isOneRowTwoSeats flag applies to every row and chooses
 * between full-width tabs without padding and wrap-content tabs with side padding.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.getCompatColor
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantssearch.model.BizTypeMenuData
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatHelper

internal class MenuTabAdapter : RecyclerView.Adapter<MenuTabAdapter.MenuTabVH>() {

    private var menuItems: MutableList<BizTypeMenuData> = mutableListOf<BizTypeMenuData>()

    /**
     * The selected value that every bind compares against each row's bizType. It holds 1 until
     * setData supplies data.
     */
    private var type = 1

    /**
     * Click callback whose Boolean result decides whether the selection moves. If it is null or
     * returns false, the selection stays as it is.
     */
    private var onItemClickBlock: ((BizTypeMenuData) -> Boolean)? = null

    private var isOneRowTwoSeats = false

    class MenuTabVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val menuName: AppCompatTextView = itemView.findViewById(R.id.menu_name)
        val menuIndicator: View = itemView.findViewById(R.id.menu_indicator_view)
    }

    fun setData(list: List<BizTypeMenuData>?, isOneRowTwoSeats: Boolean) {
        // A new list is built instead of clearing the old one. With a null list the adapter ends
        // up empty and type keeps its previous value.
        menuItems = ArrayList()
        val list1 = menuItems
        this.isOneRowTwoSeats = isOneRowTwoSeats
        if (list != null) {
            list1.addAll(list)
            type = list[0].bizType_2
        }
        notifyDataSetChanged()
    }

    /**
     * @param isNotify：是否立刻刷新选中效果
     */
    fun setSelectedMenu(type: Int, isNotify: Boolean) {
        // A type that matches no row is ignored, so type is never set to a value that has no row.
        val targetPos = findPositionByType(type)
        if (targetPos == -1) {
            return
        }
        // The old position is looked up before type is overwritten, so the previously selected row
        // can still be redrawn. With isNotify false only the stored value changes, and rows
        // restyle on their next bind.
        val curPos = findPositionByType(this.type)
        this.type = type
        if (isNotify) {
            if (curPos != -1) {
                notifyItemChanged(curPos)
            }
            notifyItemChanged(targetPos)
        }
    }

    /**
     * Returns the first index whose bizType matches, so with duplicates only the first row is
     * found. Returns -1 when nothing matches.
     */
    fun findPositionByType(type: Int): Int {
        menuItems.forEachIndexed { index, bizTypeMenuData ->
            if (bizTypeMenuData.bizType == type) {
                return index
            }
        }
        return -1
    }

    override fun getItemCount(): Int {
        return menuItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuTabVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.restaurants_search_biz_type_menu_item_layout, parent, false)
        return MenuTabVH(view)
    }

    override fun onBindViewHolder(holder: MenuTabVH, position: Int) {
        // Both branches set width and padding because holders are recycled. Skipping either would
        // carry the previous mode's layout into a reused row.
        if (isOneRowTwoSeats) {
            holder.itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            holder.menuName.setPadding(0, 0, 0, 0)
        } else {
            holder.itemView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            holder.menuName.setPadding(18.dp2px(), 0, 18.dp2px(), 0)
        }
        val bizType = menuItems[position]
        val menuName = holder.menuName
        val menuIndicator = holder.menuIndicator
        menuName.text = bizType.tabName
        val root = holder.itemView
        createRecommendView(root, bizType)
        val selectedBizType = type

        // The selected and unselected branches each set the indicator colour, typeface and text
        // colour, so a recycled row never keeps another row's selection styling.
        if (selectedBizType == bizType.bizType) {
            menuIndicator.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.common_color_13c2c2
                )
            )
            menuName.typeface = TextStyleCompatHelper.typeFaceBold
            menuName.setTextColor(
                holder.itemView.context.getCompatColor(R.color.common_color_1B1D1D)
            )
        } else {
            menuIndicator.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.common_color_F5F5F5
                )
            )
            menuName.typeface = TextStyleCompatHelper.typeFaceMiddle
            menuName.setTextColor(
                holder.itemView.context.getCompatColor(R.color.common_color_2F3232)
            )
        }

        // The listener is replaced on every bind so that it captures this row's item rather than
        // the one the holder showed before.
        holder.itemView.setOnClickListener {
            val result = onItemClickBlock?.invoke(bizType)

            /*result 为空时，外界不做任何处理
            result 不为空时，
            可以通过回调返回值，判断外界是什么处理，true为需要刷新选中态，false就不需要了，外界阻止了选中态切换
            */
            if (result != null && result) {
                // Moves the selection to the clicked item's bizType_2 and redraws both affected
                // rows at once.
                setSelectedMenu(bizType.bizType_2, true)
            }
        }
    }

    private fun createRecommendView(view: View, menuData: BizTypeMenuData) {
        val nameTv = view.findViewById<AppCompatTextView>(R.id.menu_name)
        val recommendTv = view.findViewById<AppCompatTextView>(R.id.menu_recommend_tv)
        val tagName = menuData.tagName
        if (tagName.isNullOrEmpty()) {
            recommendTv.visibility = View.GONE
        } else {
            // Fallback limit used when the integer resource lookup throws. For example, with a
            // limit of 6, a 7-character tagName hides the bubble and a 6-character one shows it.
            var displayNumber = 6
            try {
                displayNumber =
                    view.context.resources.getInteger(R.integer.restaurant_search_result_top_tab_bubble_display_num)
            } catch (ex: Throwable) {
            }
            if (tagName.length > displayNumber) {
                recommendTv.visibility = View.GONE
            } else {
                recommendTv.visibility = View.VISIBLE
                recommendTv.text = tagName
            }
        }
    }

    /**
     * @param block： 点击事件，返回值不为空时为recyclerView提供了刷新选中效果机会
     * 可以通过回调返回值，判断外界是什么处理，true为需要刷新选中态，false就不需要了，外界阻止了选中态切换
     */
    fun setOnItemClickBlock(block: ((BizTypeMenuData) -> Boolean)? = null) {
        // Calling this with no argument clears the callback, so clicks no longer change the
        // selection.
        onItemClickBlock = block
    }
}
