/*
 * Carries one deliverer's name, icon and metric text, all nullable.
 */
package com.ca.jalvabex.android.deliverer.view.card

data class DelivererInfoUiModel(
    val delivererName: String?,
    val delivererIcon: String?,
    val reviewPageMetricText: String?
)
