package com.ca.jalvabex.model.restaurant.list

// 查找相似与撤回记录用到的数据
data class FeedbackFindSimilarityAndRecordsModule(
    val restaurantId: String?,
    val shippingType: Int?,
    val isAd: Boolean?,
    val cornerType: FeedbackCornerType?,
    val isShowUndoIcon: Boolean?,
)
