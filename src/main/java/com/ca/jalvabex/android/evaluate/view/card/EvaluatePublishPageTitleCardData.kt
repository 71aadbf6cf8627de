/*
 * Carries the header title and optional platform and restaurant reward texts.
 */
package com.ca.jalvabex.android.evaluate.view.card

data class EvaluatePublishPageTitleCardData(
    val title: String?,
    val platformRewardDesc: String?,
    val restaurantRewardDesc: String?,
)
