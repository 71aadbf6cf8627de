/*
 * Callbacks a rating card uses to report its state to a host.
 */
package com.ca.jalvabex.customer.app.evaluate.card

interface RatingListener {
    fun onMerchantRatingChanged(rating: Float)
    fun changeEditTextHint(hintContent: String)
    fun canSubmit(isCanSubmit: Boolean)
    fun otherViewsVisible()
}
