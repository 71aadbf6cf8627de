/*
 * Callbacks a feedback popup uses to make its host undo a dislike, drop the list item, or open
 * similar merchants.
 */
package com.ca.jalvabex.android.restaurant.list.views

interface FeedbackAttachPopupListener {
    /**
     *  cancelRestaurantDislike：撤回不喜欢
     */
    fun cancelRestaurantDislike()

    /**
     *  removeRestaurantItem：调用方移除该列表item
     */
    fun removeRestaurantItem()

    /**
     *  startSimilarMerchantActivity：跳转相似商家列表
     */
    fun startSimilarMerchantActivity(restaurantId: String,shippingType: Int?,isAd: Boolean?)
}
