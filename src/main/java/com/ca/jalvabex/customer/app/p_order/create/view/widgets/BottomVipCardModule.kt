/*
 * Carries the values that decide whether the bottom VIP card is shown, the text it displays, and
 * the IDs and flags it reports on selection changes.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.widgets

data class BottomVipCardModule(
    val isNeedPurchaseCouponPackage: Boolean? = false,
    val selectedPrimeConfigId: String? = null,
    val selectedPrimeType: String? = "-1",
    val primeCouponPackageId: String? = null,
    val isShowBuyPrimeCard: Boolean? = false,
    val vipCardDiscountTip: String?,
    val isSelectedVip: Boolean? = false,
    val renewalDescription: String? = null
)
