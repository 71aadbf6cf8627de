/*
 * Settings that MemberDetailBenefitItemLogoView applies to its logo; every field except iconUrl
 * has a default.
 */
package com.ca.jalvabex.android.vip.common.widgets

import ca.jalvabex.android.common.dp2px

class MemberDetailBenefitItemLogoViewModel(
    val iconWidth: Int = dp2px(22),
    val iconHeight: Int = dp2px(22),
    val bgResId: Int? = null,
    val overlapMargin: Int = dp2px(5),
    val iconUrl: String?
)
