/*
 * Callbacks from the find-similar panel to its popup: switch panels, undo, open similar merchants,
 * dismiss.
 */
package com.ca.jalvabex.android.restaurant.list.views

interface FeedbackFindSimilarityAndRecordsListener {

    fun changeToReasonsView()
    fun undo()
    fun startSimilarMerchantActivity(restaurantId: String?, shippingType: Int?, isAd : Boolean?)
    fun dismissPopupView()
}
