/*
 * Models one coupon as a parcelable data class and derives display flags and text from its nested
 * card, button, type and expiry data. Nearly every query follows a nullable chain and turns a
 * missing link into false, so callers need not handle null. The two mutable fields declared in the
 * body are skipped when parceling, so they come back null after a parcel round trip.
 * Rule-expansion state is written by both isExpandCouponRules and setCouponRuleSelected, and the
 * later call wins.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcelable
import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank
import com.ca.jalvabex.model.restaurant.detail.CardReceive
import com.google.gson.Gson
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Coupon(
    val canUse: Boolean?,
    var card: Card?,
    var id: String?,
    val restaurant: Restaurant?,
    var typeName: String?,
    val cannotUseContent: String?,
    val confirmText: String?,
    var button: Button?,
    val cannotUseContents: List<String>?,
    val validityTimeContentColor: CardExpired?,
    val couponItemType: CouponItemType?,
    val deliveryDesc: String?,
    val couponPrice: String?,
    val currency: String?,
    val isUsed: Boolean?,
    val isExpired: Boolean?,
    val cornerMark: String?,
    val cardReceive: CardReceive? = null
) : Parcelable {
    //Whether the coupon rules are expanded
    @IgnoredOnParcel
    private var couponRuleSelected: Boolean? = null

    //voucher tag info
    @IgnoredOnParcel
    var voucherTagInfo: String? = null

    fun isCardCanReceive(): Boolean {
        // True only when the card reports the voucher-receive style and receive data is present;
        // either one missing gives false.
        return card?.isVoucherReceiveStyle() == true && cardReceive != null
    }

    fun isNeedPurchaseCouponPackage(): Boolean {
        return card?.couponPackage?.needPurchaseCouponPackage ?: false
    }

    fun isNeedPurchaseMembership(): Boolean {
        return card?.membershipInfo?.needPurchaseMembership ?: false
    }

    fun isReceiveAndUse(): Boolean {
        // Integral buttons also count as receive-and-use, so whenever isIntegralCoupon is true,
        // this is true as well.
        return button?.isReceiveAndUse() == true || button?.isIntegralButton() == true
    }

    fun isSwellCoupon(): Boolean {
        return button?.isSwellCoupon() ?: false
    }

    fun isShowSwellArrow(): Boolean {
        return button?.isShowSwellArrow() == true
    }

    fun isIntegralCoupon(): Boolean {
        return button?.isIntegralButton() == true
    }

    fun isPointSwellCoupon(): Boolean {
        return button?.isPointSwellCoupon() == true
    }

    fun getUnavailabilityReason(): String {
        return if (isShowUnavailabilityReason()) {
            val sb = StringBuilder()
            // Puts an HTML break between entries but none after the last: ["A","B"] gives "A<br
            // />B" and ["A"] gives "A". A null or empty list skips this branch and returns "".
            cannotUseContents?.forEachIndexed { index, it ->
                sb.append(it)
                if (index < cannotUseContents.size - 1) {
                    sb.append("<br />")
                }
            }
            sb.toString()
        } else ""
    }

    fun isShowUnavailabilityReason(): Boolean {
        return !cannotUseContents.isNullOrEmpty()
    }

    fun isShowRules(): Boolean {
        return card?.rules?.isNotEmpty() ?: false
    }

    fun isExpandCouponRules(): Boolean {
        // Falls back to true when the card or its flag is missing. It also stores the result in
        // couponRuleSelected, overwriting any value set earlier through setCouponRuleSelected.
        return (card?.isExpandRules ?: true).apply {
            couponRuleSelected = this
        }
    }

    fun setCouponRuleSelected(selected: Boolean) {
        couponRuleSelected = selected
    }

    fun isRestaurantCouponStyle(): Boolean {
        return couponItemType?.isRestaurantCouponStyle() == true
    }

    fun isPlatformCouponStyle(): Boolean {
        return couponItemType?.isPlatformCouponStyle() == true
    }

    fun isPercent(): Boolean {
        // A value that fails to parse counts as false, as do zero and negative values: "10" gives
        // true, while "0", "-5", "abc" or null give false.
        return card?.percentString?.toDoubleOrNull()?.let {
            it > 0.0
        } ?: false

    }

    fun getCardRuleAllInfo(): CharSequence? {
        // Drops null rules and joins the rest with newlines. It returns null when the card or its
        // rules are null, and "" for an empty list.
        return card?.rules?.filterNotNull()?.joinToString("\n")
    }

    fun isMemberCoupons(): Boolean {
        return card?.membershipInfo?.isShowMember() ?: false
    }

    fun getMemberCouponDesc(): PackageDescription? {
        return card?.membershipInfo?.description
    }

    fun isPackageCoupons(): Boolean {
        // Checks only that couponPackage exists, while isNeedPurchaseCouponPackage reads the
        // package's purchase flag.
        return card?.couponPackage != null
    }

    fun getPackageCouponsDesc(): PackageDescription? {
        return card?.couponPackage?.description
    }

    fun isCouponCanUse(): Boolean {
        return canUse ?: false
    }

    fun isCouponUsed(): Boolean {
        return isUsed ?: false
    }

    fun isCouponExpired(): Boolean {
        return isExpired ?: false
    }

    fun isNeedCountDown(): Boolean {
        return validityTimeContentColor?.isCountDownTime() ?: false
    }

    fun isUpgradeCoupon(): Boolean {
        return couponItemType?.isUpgradeCoupon() ?: false

    }

    fun isDeityPack(): Boolean {
        return couponItemType?.isDeityPack() ?: false
    }

    fun isVipCoupon(): Boolean {
        return couponItemType?.isVipCouponStyle() == true
    }

    fun isShowDeityPackExpansionPrice(): Boolean {
        // Requires both the deity-pack type and a first upgrade amount that passes
        // isNotNullOrEmptyOrBlank.
        return isDeityPack() && card?.upgradeCoupon?.superCouponPackageFirstUpgradeAmount.isNotNullOrEmptyOrBlank()
    }

    // Deep copy through a Gson serialization round trip
    fun deepCopy(): Coupon {
        // Gson also serializes private and @IgnoredOnParcel fields, so the copy keeps
        // voucherTagInfo and couponRuleSelected, which a parcel round trip would drop.
        val copy = Gson().toJson(this)
        val copiedModel = Gson().fromJson(copy, Coupon::class.java)
        return copiedModel
    }
}
