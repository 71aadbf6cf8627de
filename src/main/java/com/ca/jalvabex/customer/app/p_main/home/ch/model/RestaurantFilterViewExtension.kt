/*
 * Extension functions that work in place on restaurant filter beans. They deep-copy a filter list,
 * collect its selections into request items, count and clear selections, and read the bounds of a
 * price range. Two of them copy selection flags between the filter groups and the shortcut
 * buttons; these match a shortcut to a group by code and to an item inside that group by id. Price
 * groups mark a selected range on their points by flagging a start point and an end point.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.model

import ca.jalvabex.android.json.JsonParseUtils
import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems

/**
 * Round-trips the list through JSON so that the result holds new bean instances, which can be
 * edited without changing the receiver.
 */
fun List<ChRestaurantFilterTypeBean>.getCloneRestaurantFilterTypeList(): List<ChRestaurantFilterTypeBean> {
    val jsonStr = JsonParseUtils.parseObjectToJson(this)
    return JsonParseUtils.parseArrayJson(jsonStr, ChRestaurantFilterTypeBean::class.java)
}



/**
 * Builds one item per group that has a selection, keyed by the group code: for a normal group, the
 * ids of its selected items (a null id becomes an empty string); for a price group, the start and
 * end x values.
 */
fun List<ChRestaurantFilterTypeBean>.getRestaurantFilterSelectedList(): List<RestaurantListSelectedFilterItems> {
    val selectedItemList = mutableListOf<RestaurantListSelectedFilterItems>()
    for (filterBean in this) {
        val selectedList: MutableList<String> = mutableListOf()
        when {
            filterBean.isNormalType() -> {
                filterBean.data.itemListBean
                    .filter { it.isSelected() }.map {
                        selectedList.add(it.id.orEmpty())
                    }
            }
            filterBean.isPriceType() -> {
                // An empty price list becomes null, so the group is skipped and range[0] is never
                // read on an empty list.
                filterBean.data.priceDataList.ifEmpty { null }?.let { range ->
                    val defaultSmallRange = range[0].x
                    val defaultBigRange = range[range.lastIndex].x
                    val smallRange = range.find { it.isStartLocation }?.x ?: defaultSmallRange
                    val bigRange = range.find { it.isEndLocation }?.x ?: defaultBigRange
                    // A price range only counts as selected if it differs from the full range. For
                    // points with x 0, 50, 100 and 200, a start at 50 with no end gives ["50",
                    // "200"], while a start at 0 and an end at 200 give nothing.
                    if (smallRange != defaultSmallRange || bigRange != defaultBigRange) {
                        selectedList.add(smallRange.toString())
                        selectedList.add(bigRange.toString())
                    }
                }
            }
        }
        // Groups with nothing selected are left out of the result.
        if (selectedList.isNotEmpty()) {
            val selectedItem = RestaurantListSelectedFilterItems(filterBean.data.code, selectedList)
            selectedItemList.add(selectedItem)
        }
    }
    return selectedItemList
}

fun List<RestaurantFilterItemBean>.clearShortcutButtonList() {
    this.forEach { it.isSelected = false }
}

fun List<ChRestaurantFilterTypeBean>.clearRestaurantFilterList() {
    this.forEach { typeBean ->
        when {
            typeBean.isNormalType() ->  typeBean.data.itemListBean.forEach { it.isSelected = false }

            typeBean.isPriceType() -> typeBean.data.priceDataList.forEach {
                it.startLocation = null
                it.endLocation = null
            }
        }
    }
}



/**
 * 将快捷按钮的选中状态同步到筛选列表中对应的选项
 */
fun List<ChRestaurantFilterTypeBean>.updateShortcutToFilterList(shortcutButtonList: List<RestaurantFilterItemBean>) {
    // For each normal group, takes the shortcut buttons with the same code and copies each
    // button's flag to the item with the same id; items that no shortcut matches keep their state.
    this.filter { it.isNormalType() }
        .map { typeBean ->
            shortcutButtonList.filter { typeBean.data.code == it.code }
                .map { shortcutBean ->
                    typeBean.data.itemListBean.find { bean -> bean.id == shortcutBean.id }?.let {
                        bean -> bean.isSelected = shortcutBean.isSelected()
                    }
                }
        }
}

fun List<RestaurantFilterItemBean>.updateFilterListToShortcut(restaurantFilterList: List<ChRestaurantFilterTypeBean>) {
    this.forEach { shortcutBean ->
        restaurantFilterList
            .filter { it.isNormalType() && shortcutBean.code == it.data.code }
            .map { typeBean ->
                val isSelected = typeBean.data.itemListBean.find {
                        bean -> bean.id == shortcutBean.id }?.isSelected()
                // If no item with this id exists, the shortcut keeps its current flag.
                shortcutBean.isSelected = isSelected ?: shortcutBean.isSelected
            }
    }
}

/**
 * Counts each selected item in a normal group, and at most one per price group.
 */
fun List<ChRestaurantFilterTypeBean>.getFilterSelectedNumber(): Int {
    var selectedNumber = 0
    this.forEach { typeBean ->
        when {
            typeBean.isNormalType() -> {
                selectedNumber += typeBean.data.itemListBean.filter { it.isSelected() }.size
            }
            typeBean.isPriceType() -> {
                for ((index, value) in typeBean.data.priceDataList.withIndex()) {
                    // A price group counts once its start is past the first point or its end is
                    // before the last point. With 4 points and the end at index 2, it adds 1.
                    if (value.isStartLocation && index > 0 ||
                        value.isEndLocation && index < typeBean.data.priceDataList.size - 1) {
                        selectedNumber += 1
                        break
                    }
                }

            }
        }
    }
    return selectedNumber
}


/**
 * Uses the x of the start point, else the x of the first point, else 0 for an empty list.
 */
fun List<PerCapitaPriceBean>.getSmallRange(): Float = this.find {  it.isStartLocation }?.x?.toFloat()
    ?: if (this.isEmpty()) 0f else this[0].x.toFloat()

/**
 * Uses the x of the end point, else the x of the last point, else 0 for an empty list.
 */
fun List<PerCapitaPriceBean>.getBigRange(): Float = this.find {  it.isEndLocation }?.x?.toFloat()
    ?: if (this.isEmpty()) 0f else this[this.lastIndex].x.toFloat()
