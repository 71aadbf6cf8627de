/*
 * Defines the self-service help entries, each pairing a string resource for its title with a
 * drawable resource for its icon. The entry screen keeps this declaration order when it builds its
 * menu.
 */
package com.talmetec.talmetec.fragment.selfService

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.talmetec.talmetec.R

enum class SelfServiceEntryOption(@StringRes val titleRes: Int, @DrawableRes val drawableRes: Int) {
    ISSUES_WITH_AN_ORDER(R.string.help_and_support_issues_with_an_order, R.drawable.ic_self_service_order_issue),
    MEMBERSHIP(R.string.self_service_membership, R.drawable.ic_self_service_membership),
    ORDER_STATUS(R.string.help_and_support_order_status, R.drawable.ic_self_service_order_status),
    OTHER(R.string.help_and_support_other, R.drawable.ic_self_service_other),
}
