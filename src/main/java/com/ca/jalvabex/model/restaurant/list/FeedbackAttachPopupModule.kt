/*
 * Popup state for one restaurant entry; the dislike reasons list and corner type are var, so they
 * can be filled in after construction, while the other fields stay fixed.
 */
package com.ca.jalvabex.model.restaurant.list

import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank

// 弹框的数据
data class FeedbackAttachPopupModule(
    val restaurantId: String? = null,
    val shippingType: Int? = null,
    val isAd: Boolean? = null,
    val userUnlikeReason: String? = null,
    val defaultShowDislikeReasonsView: Boolean? = false,
    var reasonsList: List<FeedbackDislikeReasonsBean>? = null,
    var cornerType: FeedbackCornerType? = null,
) {
    fun isShowUndoIcon(): Boolean {
        //userUnlikeReason有值时显示撤回图标
        return userUnlikeReason.isNotNullOrEmptyOrBlank()
    }
}
