/*
 * Icon and title for the refund tip card; either may be null.
 */
package com.ca.jalvabex.android.evaluate.view.card

data class EvaluateRefundTipsCardModel(
    val icon:String?,
    val title:String?
)
