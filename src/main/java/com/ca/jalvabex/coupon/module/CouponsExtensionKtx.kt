/*
 * Extension helpers turn coupon model objects into display values: rounded amount strings, styled
 * spannable price and label text, corner and list icons, and in-place updates to coupon data after
 * a super-coupon swell. The price path runs from getDisplayPrice, which picks the percent or fixed
 * string, into parseDisplayDecimalStyle, which adds the price-unit prefix and the size and weight
 * spans. Each label is built in a SpannableStringBuilder and returned as a SpannedString. The
 * price unit comes from the ApplicationMemory singleton, and the language check uses
 * InternationalLanguageManager. updateSwelledData and updateDeityPackCouponData change the
 * receiver Coupon itself, while createDeityPackCouponData edits the result of deepCopy.
 */
package com.ca.jalvabex.coupon.module

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.coupon.R
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.toInt2
import ca.jalvabex.common.ktx.trimTrailingZeros

import com.ca.jalvabex.coupon.supers.ktx.getDifferentDisplayPercent
import com.ca.jalvabex.model.coupon.Card
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.coupon.PackagesModel
import com.ca.jalvabex.model.coupon.SuperCouponSwelledData
import com.ca.jalvabex.model.coupon.VoucherOrderSelectedType
import com.ca.jalvabex.model.coupon.VoucherOrderSelectedUIModuleBean
import com.ca.jalvabex.model.coupon.VoucherPackagesBean

import java.math.RoundingMode

/**
 * A null button gives false; otherwise both isShow() and a description that is not null, empty or
 * blank are needed.
 */
fun Coupon.isShowSkipButton(): Boolean {
    return this.button?.isShow() == true && this.button?.description.isNotNullOrEmptyOrBlank()
}

/**
 * Returns null when card or fixedDisplay is null or not numeric; for example "12.345" is rounded
 * half up to "12.35", and "3" becomes "3.00" before trimTrailingZeros.
 */
fun Coupon.getDisplayFixed(): String? {
    return this.card?.fixedDisplay?.toBigDecimalOrNull()
        ?.setScale(2, RoundingMode.HALF_UP)
        ?.toString()?.trimTrailingZeros()
}

/**
 * Uses the same rounding and trimming as getDisplayFixed, applied to the first upgrade amount of
 * the super-coupon package.
 */
fun Coupon.getSuperCouponPackageFirstUpgradeAmount(): String? {
    return this.card?.upgradeCoupon?.superCouponPackageFirstUpgradeAmount?.toBigDecimalOrNull()
        ?.setScale(2, RoundingMode.HALF_UP)
        ?.toString()?.trimTrailingZeros()
}

/**
 * A null result from getDifferentDisplayPercent becomes an empty string.
 */
fun Coupon.getDisplayPercent(): String {
    return getDifferentDisplayPercent().orEmpty()
}

/**
 * default:
 * <br> 32-18   32: newPriceContentSize    18: newPriceDotSize
 */

fun Coupon.parseDisplayDecimalStyle(value: String?): CharSequence {
    // Inside run, indexOf, substring and length act on the value string, while isPercent resolves
    // to the Coupon receiver; a null value returns the plain string "0".
    return value?.run {
        val result: SpannableStringBuilder = SpannableStringBuilder()
        // Percent values get no currency prefix; fixed amounts start with the price unit at 18dp
        // in normal weight.
        if (!isPercent()) {
            val blackCarrySpans = arrayOf<Any>(
                AbsoluteSizeSpan(18.dp2px()),
                StyleSpan(Typeface.NORMAL)
            )
            val start = result.length
            result.append(ApplicationMemory.getInstance().getPriceUnit())
            blackCarrySpans.indices.forEach { index ->
                result.setSpan(
                    blackCarrySpans[index],
                    start,
                    result.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        // For example, the fixed value "12.5" gives the unit at 18dp, "12" at 32dp bold and ".5"
        // at 18dp bold; "12" gives the unit and then "12" at 32dp bold.
        val indexOfDot = indexOf(".")
        if (indexOfDot == -1) {
            val newPriceContentSpans = arrayOf<Any>(
                AbsoluteSizeSpan(32.dp2px()),
                StyleSpan(Typeface.BOLD)
            )
            val start = result.length
            result.append(this)
            newPriceContentSpans.indices.forEach { index ->
                result.setSpan(
                    newPriceContentSpans[index],
                    start,
                    result.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            // ---------------------------before dot
            val newPriceContentSpans = arrayOf<Any>(
                AbsoluteSizeSpan(32.dp2px()),
                StyleSpan(Typeface.BOLD)
            )
            val start = result.length
            result.append(substring(0, indexOfDot))
            newPriceContentSpans.indices.forEach { index ->
                result.setSpan(
                    newPriceContentSpans[index],
                    start,
                    result.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // ---------------------------dot with behind number
            val newPriceDotSpans = arrayOf<Any>(
                AbsoluteSizeSpan(18.dp2px()),
                StyleSpan(Typeface.BOLD)
            )
            val newStart = result.length
            // The substring starts at indexOfDot, so the dot itself gets the smaller 18dp size
            // along with the digits after it.
            result.append(substring(indexOfDot, length))
            newPriceDotSpans.indices.forEach { index ->
                result.setSpan(
                    newPriceDotSpans[index],
                    newStart,
                    result.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        SpannedString(result)
    } ?: "0"
}

fun Coupon.getDisplayPrice(): CharSequence {
    // getDisplayFixed can return null, and then the result is the plain "0" from
    // parseDisplayDecimalStyle.
    return if (isPercent()) parseDisplayDecimalStyle(getDisplayPercent()) else parseDisplayDecimalStyle(getDisplayFixed())
}

fun Coupon.isShowChFreePercent(): Boolean {
    // The && chain short-circuits, so card and percentString are unwrapped only for percent
    // coupons; a value of exactly 1.0 is also required, together with a cached Chinese language
    // setting.
    return isPercent() && card!!.percentString!!.toDouble() == 1.0 && InternationalLanguageManager.instance
        .isCachedChineseLanguage(BaseApplication.getApplication())
}

fun Coupon.getCardRuleContent() : Pair<String,String> {
    // A null card, null rules, or a list that holds only nulls gives Pair("", "").
    val rules = this.card?.rules?.filterNotNull()?.takeIf { it.isNotEmpty() } ?: return Pair("", "")
    val title = rules[0]
    val contentItems = rules.drop(1)
    // For rules ["T", "a", "b"], the title is "T" and the content is "a\nb"; with a single rule
    // the content is "".
    val content = contentItems.foldIndexed(StringBuilder()){index, acc, s ->
        //如果是最后一条，不换行
        var contentItem = s
        if(index != contentItems.size - 1){
            contentItem+="\n"
        }
        acc.append(contentItem)
    }.toString()
    return Pair(title, content)
}

fun getPackageCouponName(context : Context, packageTitle : String?, fixed: String?, quantity: String?): SpannedString {
    var result = SpannableStringBuilder()
    // The red colour span covers only the price unit and the fixed amount.
    val packageCouponPriceSpans = ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_color_FE3333))
    val start = result.length
    result.append(
        ApplicationMemory.getInstance().getPriceUnit() + fixed
    )
    result.setSpan(
        packageCouponPriceSpans, start, result.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    //---------------------------如果舒话单ICONtitle 不为空
    if (packageTitle.isNotNullOrEmptyOrBlank()) {
        result.append(
            "\u00a0" + packageTitle
        )
    }
    // Bold covers the price and the optional title, which are everything appended so far; with
    // EXCLUSIVE_EXCLUSIVE it does not spread over the icon and quantity appended afterwards.
    result.setSpan(
        StyleSpan(Typeface.BOLD), 0, result.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    //---------------------------packageCouponNumberMultiSpans
    result.append("\u00a0")
    result.setSpan(
        CustomImageSpan(
            context,
            R.drawable.coupon_voucher_multiply_by_black_icon,
            6.dp2px(),
            6.dp2px(),
            3.dp2px(),
            3.dp2px()
        ), result.length - 1, result.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // The quantity string is converted with toInt2(1) and then formatted into the
    // ui_voucher_number resource.
    val packageCouponNumber: String = context.getString(R.string.ui_voucher_number, quantity.toInt2(1))
    result.append(packageCouponNumber)

    return SpannedString(result)
}

fun Coupon.getCouponCornerIcon(context: Context): Drawable? {
    return when {
        // A deity-pack type takes precedence over every style check that follows.
        couponItemType?.isDeityPack() == true -> ContextCompat.getDrawable(context, R.drawable.ui_super_coupon_pack_tag_icon)
        // Super-coupon style without VIP style is matched here before the VIP check, so VIP
        // super-coupon items reach the next branch, and the later super-coupon branch is never
        // reached for super-coupon items.
        couponItemType?.isSuperCouponStyle() == true && couponItemType?.isVipCouponStyle() != true -> ContextCompat.getDrawable(context, R.drawable.common_icon_coupon_list_corner_super_coupon)
        couponItemType?.isVipCouponStyle() ?: false -> {
            if (couponItemType?.isSuperCouponStyle() ?: false) ContextCompat.getDrawable(context, R.drawable.common_icon_coupon_list_corner_vip_super_coupon) else ContextCompat.getDrawable(context, R.drawable.coupon_list_corner_vip_icon)
        }
        couponItemType?.isSuperCouponStyle() ?: false -> ContextCompat.getDrawable(context, R.drawable.common_icon_coupon_list_corner_super_coupon)
        // The buy-VIP and coupon-package icons are used only when none of the earlier styles
        // match, and a null couponItemType falls through to null.
        couponItemType?.isBuyVipCouponStyle() ?: false -> ContextCompat.getDrawable(context, R.drawable.coupon_list_corner_buy_vip_icon)
        couponItemType?.isCouponPackageStyle() ?: false -> ContextCompat.getDrawable(context, R.drawable.coupon_list_corner_coupon_package_icon)
        else -> null
    }
}

fun Coupon.getCouponIcon(context: Context): Drawable? {
    // Any type other than freight, including a null couponItemType, gets the voucher icon.
    return if (couponItemType?.isFreightCouponType() == true) {
        ContextCompat.getDrawable(context, R.drawable.coupon_list_freight_icon)
    } else {
        ContextCompat.getDrawable(context, R.drawable.coupon_list_voucher_icon)
    }
}

fun Card.getVoucherTagInfo(context: Context): SpannedString {
    val returnInfo = SpannableStringBuilder()
    val couponLeftLabelIcon: ImageSpan = CustomImageSpan(
        context,
        R.drawable.ui_voucher_left_label_icon,
        11.dp2px(),
        10.dp2px(),
        null,
        5.dp2px()
    )
    // New-only is checked before loyal-only, and the generic voucher name is used when neither
    // applies.
    val couponType =  if (this.isNewOnlyType()) {
        context.getString(R.string.coupon_voucher_new_only)
    } else if(this.isLoyalOnlyType()){
        context.getString(R.string.coupon_voucher_loyal_only)
    } else{
        context.getString(R.string.ui_voucher_name)
    }
    val couponNumber: String = context.getString(R.string.ui_voucher_number, quantity.toInt2(1))
    val couponNumberIcon: ImageSpan = CustomImageSpan(
        context, R.drawable.ui_voucher_multiply_by_icon, 6.dp2px(), 6.dp2px(), 3.dp2px(), 3.dp2px()
    )
    returnInfo.append("\u00a0" + couponType + "\u00a0")
    // For a type text of length 7, the builder is 9 characters long; the label icon replaces index
    // 0 and the multiply icon replaces index 8, the trailing space, because the spans are set
    // before couponNumber is appended.
    returnInfo.setSpan(couponLeftLabelIcon, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    returnInfo.setSpan(
        couponNumberIcon,
        returnInfo.length - 1,
        returnInfo.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    returnInfo.append(couponNumber)
    return SpannedString(returnInfo)
}

fun VoucherPackagesBean.getPackagesCouponBean(): VoucherOrderSelectedUIModuleBean {
    // A null or empty couponList gives null data, and then isSelected is false.
    val data = couponList?.firstOrNull()
    return VoucherOrderSelectedUIModuleBean(
        type = VoucherOrderSelectedType.COUPON_TYPE.type,
        data = data,
        isSelected = data?.isCouponCanUse() == true,
        isPackageCoupons = true
    )
}

/**
 * Passes the raw fixedDisplay, not the rounded value from getDisplayFixed.
 */
fun VoucherPackagesBean.getCouponPackageName(context: Context): SpannedString {
    return getPackageCouponName(
        context,
        this.packageTitle,
        this.coupon?.card?.fixedDisplay,
        this.coupon?.card?.quantity
    )
}

fun VoucherPackagesBean.getDiscountInfo(context: Context): SpannedString {
    val returnInfo = SpannableStringBuilder()
    val original: String = context.getString(R.string.coupon_voucher_original)
    returnInfo.append(original + "\u00a0")
    if (this.dashPrice.isNotNullOrEmptyOrBlank()) {
        val dashPrice = ApplicationMemory.getInstance().getPriceUnit() + this.dashPrice
        returnInfo.append(dashPrice)
        // The strikethrough covers only the appended unit and dashPrice, not the "original" label,
        // because its start is computed back from the end by dashPrice.length.
        returnInfo.setSpan(
            StrikethroughSpan(),
            returnInfo.length - dashPrice.length,
            returnInfo.length,
            0
        )
    }
    if (this.discount.isNotNullOrEmptyOrBlank()) {
        returnInfo.append("\u00a0" + this.discount)
        val discountSpans: ForegroundColorSpan =
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_color_FE3333))
        // The red span covers only the discount text and excludes its leading non-breaking space.
        returnInfo.setSpan(
            discountSpans,
            returnInfo.length - this.discount!!.length,
            returnInfo.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    return SpannedString(returnInfo)
}

/**
 * Changes this coupon in place; setting button to null makes isShowSkipButton return false
 * afterwards.
 */
fun Coupon.updateSwelledData(swelledData: SuperCouponSwelledData, context: Context) {
    this.card?.fixedDisplay = swelledData.fixed
    this.card?.upgradeCoupon?.merchantSubsidy = swelledData.subsidyAmountDesc
    this.card?.upgradeCoupon?.highestUpgradeAmountDesc = null
    this.button = null
    this.card?.upgradeCoupon?.upgradedDesc = context.getString(R.string.coupon_swelled_text)
}

fun Coupon.createDeityPackCouponData(): Coupon {
    val newCouponData = this.deepCopy()
    newCouponData.card?.let {
        // A quantity of "3" becomes "2"; a null quantity stays null.
        val newQuantity = newCouponData.card?.quantity?.let { quantity ->
            (quantity.toInt2() - 1).toString()
        }
        it.quantity = newQuantity
    }
    // Runs only when more than one collapsed id exists: for [a, b, c], a is removed, leaving [b,
    // c], and the copy's id becomes b. With one id or none, the id is not changed.
    newCouponData.card?.collapseCouponIds?.let {
        if (it.size > 1) it else null
    }?.let {
        it.removeAt(0)
        newCouponData.id = it[0]
    }
    return newCouponData
}

/**
 * Applies the same updates as updateSwelledData and also sets the quantity to "1".
 */
fun Coupon.updateDeityPackCouponData(swelledData: SuperCouponSwelledData, context: Context) {
    this.card?.fixedDisplay = swelledData.fixed
    this.card?.upgradeCoupon?.merchantSubsidy = swelledData.subsidyAmountDesc
    this.card?.upgradeCoupon?.highestUpgradeAmountDesc = null
    this.button = null
    this.card?.upgradeCoupon?.upgradedDesc = context.getString(R.string.coupon_swelled_text)
    this.card?.quantity = "1"
}

fun PackagesModel.getQuantityNumber(
    context: Context,
    smallSize: Int = 14,
    bigSize: Int = 24
): SpannableStringBuilder {
    // A null quantity is shown as 1.
    val number = quantity ?: 1
    val text = String.format(context.resources.getString(R.string.ui_coupon_deity_pack_count), number.toString())
    val spannableString = SpannableStringBuilder(text)

    // The big span covers as many leading characters as the number has digits, for example 2 for
    // 12, so it matches the number only when the formatted text begins with it.
    spannableString.setSpan(
        AbsoluteSizeSpan(bigSize.dp2px()), 0, number.toString().length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // The small span is applied only when text follows the number; a text made of just the number
    // gets the big size alone.
    if (text.length > number.toString().length) {
        spannableString.setSpan(
            AbsoluteSizeSpan(smallSize.dp2px()), number.toString().length, text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannableString
}
