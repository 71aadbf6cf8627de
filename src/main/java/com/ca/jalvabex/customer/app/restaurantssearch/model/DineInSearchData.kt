/*
 * Turns an API search response into the DineInSearchInfoData the UI reads: null flags become
 * false, the session id and spell-check result are copied, and each store entry becomes a list row
 * tagged with the caller's dataType.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

const val PARAMS_VALUE_DATA_TYPE_RECOMMEND = "2"
const val PARAMS_VALUE_DATA_TYPE_SEARCH = "1"

fun DineInSearchResultData.convertToDineInSearchInfoData(dataType: String?): DineInSearchInfoData {
    val searchInfoData = DineInSearchInfoData()
    searchInfoData.listData = convertToDineInListData(groupShopItems, dataType)
    searchInfoData.hasNext = hasNext ?: false
    searchInfoData.needRecommend = needRecommend ?: false
    searchInfoData.sessionId = sessionId
    searchInfoData.spellCheckVo = spellCheckVo
    return searchInfoData
}

/**
 * 将Api获取的数据类转化为UI使用的。
 */
private fun convertToDineInListData(data: List<DineInStoreProductData?>?, gioType: String?): ArrayList<MultipleDineInListData> {
    // Null or empty input gives an empty list rather than null, and null entries are dropped, so
    // [a, null, b] yields two rows.
    if (data.isNullOrEmpty()) {
        return arrayListOf()
    }

    val listData = arrayListOf<MultipleDineInListData>()
    data.filterNotNull().forEach {
        listData.add(MultipleDineInListData(DineInResultViewType.DINE_IN_STORE_PRODUCT_VIEW, it, gioType))
    }
    return listData
}
