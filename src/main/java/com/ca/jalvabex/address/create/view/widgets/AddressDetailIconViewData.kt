/*
 * Holds the drawable and optional string resource ids that AddressDetailIconView binds.
 */
package com.ca.jalvabex.address.create.view.widgets

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class AddressDetailIconViewData(
    @DrawableRes val iconRes: Int,
    @StringRes val strRes: Int? = null
)
