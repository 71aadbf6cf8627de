/*
 * Null-safe extension lookups over a tab list, each taking the first matching tab. One returns the
 * selected tab's type; the others find the take-out tab (bizType_2 of 1) and return its Ch or En
 * result data.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.model

import com.ca.jalvabex.customer.app.p_restaurant.common.model.ChSearchResultRestaurantListBean
import com.ca.jalvabex.customer.app.restaurants.model.InformationListBean
import com.ca.jalvabex.customer.app.restaurantssearch.model.BizTypeMenuData

/**
 * When several tabs are selected, only the first one's type counts.
 */
fun List<BizTypeMenuData?>?.getSelectBizTab(): Int {
    return this?.find { it?.isSelected == true }?.bizType_2
        ?: 1//Default selection: take-out tab (bizType 1)
}

fun List<BizTypeMenuData?>?.getChTakeOutData(): ChSearchResultRestaurantListBean? {
    return this?.find { it?.bizType_2 == 1 }?.chTakeOutResultData
}

fun List<BizTypeMenuData?>?.getEnTakeOutData(): InformationListBean? {
    return this?.find { it?.bizType_2 == 1 }?.enTakeOutResultData
}
