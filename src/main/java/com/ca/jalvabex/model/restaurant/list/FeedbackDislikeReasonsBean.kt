package com.ca.jalvabex.model.restaurant.list

//不喜欢弹框中的原因数据
data class FeedbackDislikeReasonsBean(
    val key: String?,
    val desc: String?
)
