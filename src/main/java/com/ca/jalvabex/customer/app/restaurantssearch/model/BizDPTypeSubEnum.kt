/*
 * Sub-tab type strings; BizTypeSubData.isAllCityType compares ALL_CITY's against tabType.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

/**
 * 大促业务类型
 */
enum class BizDPTypeSubEnum(val type: String) {
    ALL_CITY("cityStoreTab"), //全城折扣
    DISCOUNTS("inStoreTab")//店内折扣
}
