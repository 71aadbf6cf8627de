package com.ca.jalvabex.model.restaurant.list

//不喜欢原因弹框的数据
data class FeedbackReasonsModule(
    val cornerType: FeedbackCornerType?,
    val reasonsList: List<FeedbackDislikeReasonsBean>?
)
