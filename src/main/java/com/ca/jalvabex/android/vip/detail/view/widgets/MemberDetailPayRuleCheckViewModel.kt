/*
 * Input for the rule check view; the box starts unticked by default.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

data class MemberDetailPayRuleCheckViewModel(
    val buyDesc: String?,
    val ruleLink: String?,
    val checkFlag: Boolean = false
)
