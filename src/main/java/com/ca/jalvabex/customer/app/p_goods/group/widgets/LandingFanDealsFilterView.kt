/*
 * A horizontal bar of equal-width text tabs, one per filter bean, rebuilt on each
 * updateViewWithData. A tap only hands the tab's index and bean to itemClickCallback; the host
 * decides whether to call showFilterDialog. The dialog writes its choice into the bean's items.
 * The bar then repaints its tabs and calls onChangeCallback only if the chosen types differ from
 * those before the dialog opened. refreshItems pairs child views with filters by index, so the
 * children must stay in filterList order.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.common.extension.getFilterSelectedData
import com.ca.jalvabex.customer.app.p_goods.group.dialog.FanDealsGoodsFilterListDialog
import com.ca.jalvabex.customer.app.p_goods.group.dialog.OnDialogOperateListener
import com.ca.jalvabex.customer.app.p_goods.group.model.FanDealsGoodsFilterBean
import com.ca.jalvabex.customer.app.p_goods.group.model.Item
import com.ca.jalvabex.customer.app.p_goods.group.usecase.LandingFanDealsFilterItemRequest

/**
 * 团购落地页的筛选栏：每个筛选项一个入口，点击后在栏下方弹出选项列表，选择变化后回调刷新列表。
 */
class LandingFanDealsFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private var filterList: List<FanDealsGoodsFilterBean> = emptyList()
    /**
     * Read when a tab is tapped, so it may be set before or after updateViewWithData.
     */
    private var itemClickCallback: ((position: Int, data: FanDealsGoodsFilterBean) -> Unit)? = null
    private var onChangeCallback: (() -> Unit)? = null

    /**
     * The selected values of every filter that has a selection, one request per filter type.
     */
    val filterSelectedData: List<LandingFanDealsFilterItemRequest>
        get() = filterList.getFilterSelectedData()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun updateViewWithData(data: List<FanDealsGoodsFilterBean>?) {
        // Null data gives an empty bar with no tabs.
        filterList = data.orEmpty()
        // The server's default choices count as selected until the user changes them.
        filterList.forEach { it.initDataDefaultSelected() }
        // The old tabs go first so that child i is again the tab of filter i, which refreshItems
        // relies on.
        removeAllViews()
        // Each tab has zero width and weight 1, so the bar is split evenly; with three filters,
        // each tab gets a third.
        filterList.forEachIndexed { index, filter ->
            addView(AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                gravity = Gravity.CENTER
                setPadding(12.dp2px(), 10.dp2px(), 12.dp2px(), 10.dp2px())
                onNoDoubleClickListener { itemClickCallback?.invoke(index, filter) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // Tabs are created without text; this fills in their label, weight and color.
        refreshItems()
    }

    fun setFilterItemClickCallback(callback: (position: Int, data: FanDealsGoodsFilterBean) -> Unit) {
        itemClickCallback = callback
    }

    fun setFilterOnChangeCallback(callback: () -> Unit) {
        onChangeCallback = callback
    }

    fun showFilterDialog(position: Int, data: FanDealsGoodsFilterBean) {
        // The dialog writes its choice into the items' selected flags itself, so a change is told from the types
        // chosen before it opened.
        val selectedBefore = data.selectedItemTypes
        // Highlights the tab while its dialog is showing; onDialogDismiss clears the flag again.
        data.isOpen = true
        refreshItems()
        FanDealsGoodsFilterListDialog(context, data, position).apply {
            setOnDialogOperateListener(object : OnDialogOperateListener<Item> {
                override fun onDialogDismiss(dismissPosition: Int) {
                    data.isOpen = false
                    refreshItems()
                }

                override fun onClear(isChanged: Boolean, selected: MutableList<Item>) {
                    // Clear and apply are handled the same way and isChanged is ignored; the
                    // comparison in applySelection decides whether the list reloads.
                    applySelection(data, selected, selectedBefore)
                }

                override fun onApply(isChanged: Boolean, selected: MutableList<Item>) {
                    applySelection(data, selected, selectedBefore)
                }
            })
        }.asView(this).showDialog()
    }

    /**
     * Puts every filter back to the server's default choices.
     */
    fun resetFilterSelected() {
        // Only repaints and never invokes onChangeCallback, so the caller must reload the goods
        // itself.
        filterList.forEach { it.clearAllSelected() }
        refreshItems()
    }

    private fun applySelection(data: FanDealsGoodsFilterBean, selected: List<Item>, selectedBefore: List<String>?) {
        // A null item list leaves the filter as it was, and null items are skipped. Membership
        // uses Item equality, so an item counts as chosen if an equal one is in selected.
        data.items?.forEach { item ->
            item ?: return@forEach
            item.selected = selected.contains(item)
        }
        refreshItems()
        // This is list equality, so order matters. Before [a, b] and after [a, b] fires nothing,
        // while any added, removed or reordered type fires the callback once.
        if (data.selectedItemTypes != selectedBefore) onChangeCallback?.invoke()
    }

    private fun refreshItems() {
        // A child that is missing or is not a text view is skipped.
        filterList.forEachIndexed { index, filter ->
            val itemView = getChildAt(index) as? AppCompatTextView ?: return@forEachIndexed
            // A single-choice filter shows the name of its chosen option only while it has a
            // selection; otherwise the tab shows the filter's own name.
            val hasSelected = filter.isItemSelected()
            // A single-choice filter shows the chosen option in place of its own name.
            itemView.text = if (filter.isSingleChoice() && hasSelected) filter.selectedItemName else filter.name
            // A tab with a selection or an open dialog is bold and uses the highlight color; any
            // other tab is normal weight in the plain color.
            itemView.setTypeface(null, if (hasSelected || filter.isOpen) Typeface.BOLD else Typeface.NORMAL)
            itemView.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (hasSelected || filter.isOpen) R.color.common_color_FF3818 else R.color.common_color_333333
                )
            )
        }
    }
}
