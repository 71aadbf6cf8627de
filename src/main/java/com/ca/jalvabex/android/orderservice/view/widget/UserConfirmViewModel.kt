/*
 * Icon resource and optional title shown by UserConfirmView, with a default icon.
 */
package com.ca.jalvabex.android.orderservice.view.widget

import ca.jalvabex.android.order.R

data class UserConfirmViewModel(
    val labelIcon: Int = R.drawable.after_sale_judge_info_smile_icon,
    val title: String? = null
)
