package com.ca.jalvabex.model.order.list

/**
 * Each constant carries the string code of one promotion tag kind.
 */
enum class OrderListDineInGuideTagType(val type: String) {
    // promotions
    GROUP("groupTag"),
    IN_STORE_POINTS("inStorePointsTag")
}
