/*
 * Three fixed categories, each carrying its own name as category.
 */
package com.ca.jalvabex.model.coupon

enum class SuperCouponCategoryEnum(val category: String) {
    MILE_TEA("MILE_TEA"),
    NORMAL_MEAL("NORMAL_MEAL"),
    FRUIT_VEGETABLE("FRUIT_VEGETABLE")
}
