/*
 * Tracks which filter items in a choose-style list are selected. It stores each selected row's
 * position as a decimal string in mSelectedList and reports the count through the optional
 * callback after each change. setData seeds the set from each item's selected flag before the
 * superclass gets the data. Single-select and toggle then edit the set by position, and
 * clearAllSelected resets it to the items flagged defaultSelected. getSelectedList writes the set
 * back into each item's selected flag, so those flags only match the set after that call.
 */
package com.ca.jalvabex.customer.app.p_goods.group.adapter

import ca.jalvabex.android.common.isNullOrEmptyOrBlank

import com.ca.jalvabex.customer.app.p_goods.group.dialog.FanDealsFilterSelectedCallback
import com.ca.jalvabex.customer.app.p_goods.group.model.Item
import com.ca.jalvabex.customer.widget.choose.ChooseAdapter

@Suppress("DEPRECATION")
abstract class BasicFanDealsGoodsFilterAdapter(
    private val fanDealsFilterSelectedCallback: FanDealsFilterSelectedCallback?
) : ChooseAdapter<Item>() {
    // Positions of the selected items, kept as strings
    var mSelectedList = arrayListOf<String>()
    override fun setData(data: MutableList<Item?>?) {
        // The set is rebuilt from the new list before the superclass receives it.
        initSelectList(data)
        super.setData(data)
    }

    private fun initSelectList(data: MutableList<Item?>?) {
        mSelectedList.clear()
        // Example: selected flags [false, true, true] give ["1", "2"] and a reported count of 2;
        // null data gives an empty set and a count of 0.
        data?.forEachIndexed { index, category ->
            if (category?.selected == true) {
                mSelectedList.add(index.toString())
            }
        }
        fanDealsFilterSelectedCallback?.displaySelectedNum(mSelectedList.size)
    }

    override fun removeSelectedItem(item: Item?) {
    }

    override fun setSingleSelectedItemInner(item: Item?) {
        // Items whose type is null, empty or blank are never selectable.
        if (item == null || item.type.isNullOrEmptyOrBlank()) {
            return
        }
        var index = data.indexOf(item)
        // Choosing the current single choice again does nothing, not even a callback; otherwise
        // the set shrinks to this one position, and every row is refreshed because the old
        // choice's row changes too.
        if (!mSelectedList.contains(index.toString())) {
            mSelectedList.clear()
            mSelectedList.add(index.toString())
            notifyDataSetChanged()
            fanDealsFilterSelectedCallback?.displaySelectedNum(mSelectedList.size)
        }
    }

    override fun toggleItemSelected(item: Item?) {
        if (item != null) {
            if (item.type.isNullOrEmptyOrBlank()) {
                return
            }
            var index = data.indexOf(item)
            if (mSelectedList.contains(index.toString())) {
                mSelectedList.remove(index.toString())
            } else {
                mSelectedList.add(index.toString())
            }
            notifyItemChanged(index, false)
        }
        // The count is reported even when item is null.
        fanDealsFilterSelectedCallback?.displaySelectedNum(mSelectedList.size)
    }

    override fun clearAllSelected() {
        mSelectedList.clear()
        // Resets to defaults rather than emptying: if only item 0 has defaultSelected, the set
        // becomes ["0"] and the count is 1.
        data.forEachIndexed { index, category ->
            if (category?.defaultSelected == true) {
                mSelectedList.add(index.toString())
            }
        }
        notifyDataSetChanged()
        fanDealsFilterSelectedCallback?.displaySelectedNum(mSelectedList.size)
    }

    override fun getSelectedList(): List<Item> {
        val list = mutableListOf<Item>()
        data?.forEachIndexed { index, category ->

            if (category != null) {
                // Every non-null item's flag is overwritten, so stale true flags are cleared.
                category.selected = mSelectedList.contains(index.toString())
                if (category.selected) {
                    list += category
                }
            }

        }
        return list
    }

    // The selection is always reported as changed
    override fun hasChangedSelected(): Boolean {
        return true
    }
}
