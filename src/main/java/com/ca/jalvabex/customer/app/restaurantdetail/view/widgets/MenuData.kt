/*
 * Model of one menu tab. Equality and hashCode use only type, so two tabs with different names or
 * counts but the same type are equal. MenuAdapter relies on this to merge updates by type.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets

data class MenuData(
    var name: String,
    @MenuType
    val type: Int,
    var count: Int = 0,
    var isShowRecommendBubble: Boolean = true,      //是否显示推荐气泡
    var isVisibility: Boolean = true,               //是否显示需要显示
    var isNormalIndicator: Boolean = true           //是否使用通常的指示器
) {
    override fun equals(other: Any?): Boolean {
        if (other != null && other is MenuData) {
            if (this === other || other.type == this.type) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }
}
