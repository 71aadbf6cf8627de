/*
 * Holds an optional title and description, both null by default.
 */
package com.ca.jalvabex.android.restaurant.gooddetail.views

data class GoodsDetailPhotoFeedbackSuccessTipsViewModel(
    val title: String? = null,
    val desc: String? = null
)
