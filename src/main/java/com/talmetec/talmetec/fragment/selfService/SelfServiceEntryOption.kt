package com.talmetec.talmetec.fragment.selfService

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Each option pairs a title string resource with an icon drawable resource.
 */
enum class SelfServiceEntryOption(@StringRes val titleRes: Int, @DrawableRes val drawableRes: Int) {
    ISSUES_WITH_AN_ORDER(2131886525, 2131231198),
    MEMBERSHIP(2131887513, 2131231265),
    ORDER_STATUS(2131886527, 2131231228),
    OTHER(2131886528, 2131231264),
}
