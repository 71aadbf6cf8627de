/*
 * Parcelable order-page membership data whose helper methods turn raw fields into display flags;
 * the title checks compare vipCardTitleType against VipCardTitleType codes, so a null or unknown
 * type makes all three false.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderVipData(
    val isShowBuyPrimeCard: Boolean? = false,
    val vipConfigPriceInfo: VipPriceInfoData?,
    val vipConfigPrivilegeInfo: VipRightsInfoData?,
    val autoSubscribeDesc: String?,
    val isShowUseCouponTip: Boolean?,
    val vipCardDefaultSelectedTip: String?,
    val vipCardUnSelectedTip: String?,
    val vipCardDiscountTip: String?,
    val vipCardDiscountTitle: String?,
    val breakEvenLabel: String?,
    val vipCardDiscountSubTitle: String?,
    val vipCardTitleType: String?,
) : Parcelable {

    /**
     * True only when the coupon list exists and has at least one entry; a null privilege info,
     * null coupon package or empty list all give false.
     */
    fun isHasCouponPackage(): Boolean = !vipConfigPrivilegeInfo?.couponPackagePrivilege?.couponList.isNullOrEmpty()

    //显示"支持订阅+标题"
    fun isSupportSubscription() = vipCardTitleType == VipCardTitleType.SUPPORT_SUBSCRIPTION.type

    //"不支持订阅+标题"
    fun isUnSupportSubscription() = vipCardTitleType == VipCardTitleType.UNSUPPORTED_SUBSCRIPTION.type

    //显示立即续费  不显示标题
    fun isVipRenew() = vipCardTitleType == VipCardTitleType.VIP_RENEW.type

}
