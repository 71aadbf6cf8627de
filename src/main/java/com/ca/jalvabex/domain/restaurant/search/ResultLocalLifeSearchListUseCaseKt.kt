/*
 * Turns search advertisement data into the adapter item list. An optional publicity card comes
 * first, then one item per POI: a post when it has an advertisement, or a group commodity when it
 * has a group product.
 */
@file:JvmName("ResultLocalLifeSearchListUseCaseKt")

package com.ca.jalvabex.domain.restaurant.search

import com.ca.jalvabex.customer.app.restaurantssearch.model.ResultLocalLifeSearchUIType
import com.ca.jalvabex.customer.app.restaurantssearch.model.SearchResultAdvertisementData
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

/**
 * 创建 adapter 展示的数据
 */
fun SearchResultAdvertisementData?.buildUiList(): MutableList<MultiTypeItemData<*>> {
    val poiList = this?.poiItemList
    val publicityInfo = this?.publicityInfo

    val uiList = ArrayList<MultiTypeItemData<*>>()
    // Without any POI the list stays empty, even if publicity info exists.
    if (poiList.isNullOrEmpty()) {
        return uiList
    }

    if (publicityInfo != null) {
        uiList.add(
            MultiTypeItemData<Any>(
                ResultLocalLifeSearchUIType.LOCAL_LIFE_DRAINAGE_CARD.type,
                publicityInfo
            )
        )
    }

    poiList.forEach {
        val postItem = it.advertisementVo
        if (postItem != null) {
            uiList.add(MultiTypeItemData(ResultLocalLifeSearchUIType.LOCAL_LIFE_POST.type, it.advertisementVo))
        } else {
            // A POI with neither an advertisement nor a group product adds no item.
            val groupValue = it.groupProductVo
            if (groupValue != null) {
                uiList.add(MultiTypeItemData(ResultLocalLifeSearchUIType.GROUP_COMMODITY.type, it.groupProductVo))
            }
        }
    }
    return uiList
}
