/*
 * Holds one store offer or coupon for the restaurant detail screen. It derives display state from
 * its nested CardReceive, MembershipInfo, Pattern and CouponItemType, and treats any missing part
 * as a negative or zero answer. getDisplayPrice turns pattern.discount and pattern.currency into a
 * styled SpannedString, choosing the layout from the pattern type and the cached app language. The
 * class is also Parcelable by hand: writeToParcel and the nested Creator walk the constructor
 * properties in the same order, with 0/1 flags for nullable values, so the two must always change
 * together.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.model

import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.utils.Utils

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.model.coupon.CardExpired
import com.ca.jalvabex.model.coupon.CouponItemType
import com.ca.jalvabex.model.coupon.MembershipInfo
import com.ca.jalvabex.model.coupon.PlatformPointRedeemRulesItem

/**
 * Only pattern and isUpgrade are var and can be reassigned after construction. Constructor
 * parameter order is also the read order in Creator.createFromParcel, so adding or moving a
 * property means editing writeToParcel and Creator as well.
 */
data class StoreOffersBean(
    val cardExpired: CardExpired?,
    val cardId: String?,
    val cardReceive: CardReceive?,
    val cardType: String?,
    val iconUrl: String?,
    val membershipInfo: MembershipInfo?,
    val mostReduction: String?,
    var pattern: Pattern?,
    val rule: String?,
    val shippingTypeDesc: String?,
    val title: String?,
    val couponMarkUrl: String?,
    val couponId: String?,
    val superCouponType: String?,
    var isUpgrade: Boolean?,
    val maxUpgradeToAmount: String?,//最高升级价格
    val superCouponCategory: String?,
    val subsidyAmount: String?,//补贴金额
    val couponItemType: CouponItemType?,
    val quantity: Int?,//参与优惠时的单品数量
) : Parcelable {

    /**
     * False when couponItemType is null; otherwise the answer comes from
     * CouponItemType.isDeityPack.
     */
    fun isDeityPack() = couponItemType != null && couponItemType.isDeityPack()

    //神券或权益券
    fun isVipCouponStyle() = couponItemType != null && couponItemType.isVipCouponStyle()


    /**
     * Null when cardReceive is null, so callers must handle a missing list as well as an empty
     * one.
     */
    val platformIconPrompt: List<PlatformPointRedeemRulesItem>? get() {
        return cardReceive?.redeemRules
    }

    /**
     * Null rather than zero when there is no cardReceive, so callers can tell absent points from
     * zero points.
     */
    val redeemPoints: Int? get() {
        return cardReceive?.redeemPoints
    }

    //是否正常的会员券
    fun isMemberCoupon(): Boolean {
        // Needs a non-null MembershipInfo that itself reports isShowMember; a null membershipInfo
        // is never a member coupon.
        return membershipInfo != null && membershipInfo.isShowMember()
    }

    //是否需要推广会员
    fun isNeedPurchaseMembership(): Boolean {
        // Only member coupons qualify, and needPurchaseMembership must be exactly true; a null
        // value counts as false.
        return isMemberCoupon() && membershipInfo?.needPurchaseMembership == true
    }

    /**
     * Compares pattern.type with DISCOUNT; a null pattern or a null type gives false. The result
     * picks the branch in getDisplayPrice and gates isShowEnPercent.
     */
    fun isDiscount(): Boolean {
        if (pattern != null) {
            return TextUtils.equals(pattern?.type, DISCOUNT)
        }
        return false
    }


    //商家是否显示优惠券获取人数
    fun isShowProgress(): Boolean {
        // A missing cardReceive gives a count of 0, so progress stays hidden; a receive count of
        // exactly 1 is hidden too.
        return couponReceiveCount() > 1
    }

    /**
     * Fills the restaurant_progress resource with the received count first and the receive count
     * second, for example 3 and 10; missing counts become 0.
     */
    fun rateOfProgress(context: Context): String {
        val format = context.resources.getString(R.string.restaurant_progress)
        return String.format(format, couponReceivedCount(), couponReceiveCount())
    }

    private fun couponReceivedCount(): Int {
        return cardReceive?.receivedCount ?: 0
    }

    private fun couponReceiveCount(): Int {
        return cardReceive?.receiveCount ?: 0
    }

    /**
     * Runs iconUrl, which may be null, through Utils.assembleImageUrl so callers get a non-null
     * String.
     */
    val couponIconUrl: String get() = Utils.assembleImageUrl(iconUrl)

    /**
     * A null cardReceive and a null isReceived both read as not received.
     */
    fun isReceived(): Boolean = cardReceive?.isReceived == true

    /**
     * True only for discount-type coupons when the cached language is not Chinese. In that case
     * getDisplayPrice shows the number without the coupon_restaurant_detail_coupon_discount text.
     */
    fun isShowEnPercent(): Boolean {
        return isDiscount() && !InternationalLanguageManager.instance
            .isCachedChineseLanguage(FTApplication.getApp())
    }

    //----自己组装价格----
    fun getDisplayPrice(): SpannedString {
        // Everything depends on pattern.discount being non-blank. A null pattern, a null discount
        // or a blank discount skips both branches and falls through to the empty result at the
        // end.
        pattern?.discount?.takeIf { it.isNotNullOrEmptyOrBlank() }
            ?.let { pat ->
                if (isDiscount()) {
                    val spannableBuilder = SpannableStringBuilder()
                    var start: Int
                    // Chinese layout: the discount number in 24dp bold, followed by the resource
                    // text in 14dp normal. start is reset before each append, so each pair of
                    // spans covers only the piece just added.
                    if (!isShowEnPercent()) {
                        //数字
                        pat.apply {
                            start = spannableBuilder.length
                            spannableBuilder.append(this)
                            spannableBuilder.setSpan(
                                AbsoluteSizeSpan(dp2px(24)),
                                start,
                                spannableBuilder.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            spannableBuilder.setSpan(
                                StyleSpan(Typeface.BOLD),
                                start,
                                spannableBuilder.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }

                        //汉字
                        FTApplication.getApp().getText(R.string.coupon_restaurant_detail_coupon_discount)
                            .apply {
                                start = spannableBuilder.length
                                spannableBuilder.append(this)
                                spannableBuilder.setSpan(
                                    AbsoluteSizeSpan(dp2px(14)),
                                    start,
                                    spannableBuilder.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                spannableBuilder.setSpan(
                                    StyleSpan(Typeface.NORMAL),
                                    start,
                                    spannableBuilder.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                    } else {
                        //数字
                        pat.apply {
                            // Non-Chinese layout: only the number, in the same 24dp bold style.
                            start = spannableBuilder.length
                            spannableBuilder.append(this)
                            spannableBuilder.setSpan(
                                AbsoluteSizeSpan(dp2px(24)),
                                start,
                                spannableBuilder.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            spannableBuilder.setSpan(
                                StyleSpan(Typeface.BOLD),
                                start,
                                spannableBuilder.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    // SpannedString copies the text and spans into an immutable result, so callers
                    // never hold the mutable builder.
                    return SpannedString(spannableBuilder)
                } else {
                    // Non-discount coupons: a currency prefix followed by the amount.
                    val spannableBuilder = SpannableStringBuilder()
                    var start: Int
                    //货币
                    pattern?.currency?.let {
                        start = spannableBuilder.length
                        // A blank currency is treated like a missing one and replaced with the
                        // price unit from ApplicationMemory.
                        val currency = if (it.isNotNullOrEmptyOrBlank()) it else null
                        currency?.also { s ->
                            spannableBuilder.append(s)
                        } ?: apply {
                            spannableBuilder.append(ApplicationMemory.getInstance().getPriceUnit())
                        }
                        // The prefix is 14dp normal, smaller than the 24dp amount that follows.
                        spannableBuilder.setSpan(
                            AbsoluteSizeSpan(dp2px(14)),
                            start,
                            spannableBuilder.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannableBuilder.setSpan(
                            StyleSpan(Typeface.NORMAL),
                            start,
                            spannableBuilder.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    } ?: apply {
                        // Reached only when pattern.currency is null, because the let block above
                        // returns Unit, which is never null. It uses the same fallback unit and
                        // style as a blank currency.
                        start = spannableBuilder.length
                        spannableBuilder.append(ApplicationMemory.getInstance().getPriceUnit())
                        spannableBuilder.setSpan(
                            AbsoluteSizeSpan(dp2px(14)),
                            start,
                            spannableBuilder.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannableBuilder.setSpan(
                            StyleSpan(Typeface.NORMAL),
                            start,
                            spannableBuilder.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }

                    //数字
                    pattern?.discount?.let {
                        // The amount is split at the first dot, so whole units and the fractional
                        // part can get different sizes.
                        val indexOf = it.indexOf(".")
                        // No dot: the whole string is 24dp bold, for example "15".
                        if (indexOf == -1) {
                            pat.apply {
                                start = spannableBuilder.length
                                spannableBuilder.append(this)
                                spannableBuilder.setSpan(
                                    AbsoluteSizeSpan(dp2px(24)),
                                    start,
                                    spannableBuilder.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                spannableBuilder.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    start,
                                    spannableBuilder.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                        } else {
                            // With a dot, for example "12.50", the digits before it ("12") are
                            // 24dp bold and the rest (".50", dot included) is 14dp bold.
                            start = spannableBuilder.length
                            "${it.substring(0, indexOf)}".apply {
                                spannableBuilder.append(this)
                                spannableBuilder.setSpan(
                                    AbsoluteSizeSpan(dp2px(24)),
                                    start,
                                    spannableBuilder.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                spannableBuilder.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    start,
                                    spannableBuilder.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }

                            //小数
                            start = spannableBuilder.length
                            "${it.substring(indexOf, it.length)}".apply {
                                spannableBuilder.append(this)
                                spannableBuilder.setSpan(
                                    AbsoluteSizeSpan(dp2px(14)),
                                    start,
                                    spannableBuilder.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                spannableBuilder.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    start,
                                    spannableBuilder.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }

                    return SpannedString(spannableBuilder)
                }
            }
        // Empty, unstyled result whenever pattern.discount is null or blank.
        return SpannedString("")
    }

    /**
     * Same URL assembly as couponIconUrl, applied to couponMarkUrl.
     */
    val markUrl: String get() {
        return Utils.assembleImageUrl(couponMarkUrl)
    }

    /**
     * Returns the raw discount string, or an empty string when it is null or blank, so callers
     * never get null.
     */
    fun getCouponDiscount(): String {
        pattern?.discount?.let {
            if (it.isNotNullOrEmptyOrBlank())
                return it
        }
        return ""
    }

    /**
     * Unlike getDisplayPrice, there is no fallback to the app price unit: returns pattern.currency
     * as stored, blank included, or null.
     */
    val storeCurrency: String? get() {
        pattern?.currency?.let { return it }
        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order. Nullable objects, and nullable primitives that have
     * no null form in a Parcel, get a leading 0/1 presence flag, and Creator.createFromParcel must
     * read the exact same sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(cardExpired, flags)
        dest.writeString(cardId)
        // CardReceive and Pattern are written inline through their own writeToParcel after the
        // flag rather than through writeParcelable. This matches the CREATOR.createFromParcel
        // reads on the other side.
        if (cardReceive == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cardReceive.writeToParcel(dest, flags)
        }
        dest.writeString(cardType)
        dest.writeString(iconUrl)
        dest.writeParcelable(membershipInfo, flags)
        dest.writeString(mostReduction)
        if (pattern == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pattern?.writeToParcel(dest, flags)
        }
        dest.writeString(rule)
        dest.writeString(shippingTypeDesc)
        dest.writeString(title)
        dest.writeString(couponMarkUrl)
        dest.writeString(couponId)
        dest.writeString(superCouponType)
        // A Boolean? takes two ints: a presence flag, then 1 for true or 0 for false.
        if (isUpgrade == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isUpgrade == true) 1 else 0)
        }
        dest.writeString(maxUpgradeToAmount)
        dest.writeString(superCouponCategory)
        dest.writeString(subsidyAmount)
        dest.writeParcelable(couponItemType, flags)
        // An Int? uses the same flag-then-value scheme; a null quantity writes only the 0 flag.
        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quantity)
        }
    }

    /**
     * Rebuilds the bean by position, so each read must line up with writeToParcel or every later
     * field is read from the wrong place.
     */
    class Creator : Parcelable.Creator<StoreOffersBean> {
        override fun createFromParcel(parcel: Parcel): StoreOffersBean {
            return StoreOffersBean(
                parcel.readParcelable(
                    StoreOffersBean::class.java
                        .classLoader
                ),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CardReceive.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(StoreOffersBean::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Pattern.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                when {
                    // The first readInt is the presence flag. Only when it is non-zero is the
                    // second readInt evaluated, which reads the stored value, so 1,1 gives true
                    // and 1,0 gives false.
                    parcel.readInt() == 0 -> null
                    parcel.readInt() != 0 -> true
                    else -> false
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(StoreOffersBean::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Every entry starts as null.
         */
        override fun newArray(size: Int): Array<StoreOffersBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreOffersBean> = Creator()

        private const val FIRST_ORDER = "1" //首单

        private const val FULL_REDUCTION = "2" //满减

        /**
         * Matched against pattern.type in isDiscount.
         */
        private const val DISCOUNT = "3" //打折
    }
}
