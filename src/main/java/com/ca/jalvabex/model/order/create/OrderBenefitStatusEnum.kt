/*
 * Pairs each benefit selection state with an integer status and a label.
 */
package com.ca.jalvabex.model.order.create

enum class OrderBenefitStatusEnum(val status: Int, val desc: String) {
    SELECTED(1, "选中"),
    UNSELECTED(0, "未选中"),
    DISABLE(-1, "禁用")
}
