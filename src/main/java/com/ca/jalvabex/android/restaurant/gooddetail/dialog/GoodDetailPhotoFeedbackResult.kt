package com.ca.jalvabex.android.restaurant.gooddetail.dialog

/**
 * 报错结果返回，Good Detail Photo Feedback Result
 */
data class GoodDetailPhotoFeedbackResult(val reasonId: String?, val content: String?)
