/*
 * Binds one restaurant list item's information row from a RestaurantItemInformationModule and
 * decides, field by field, whether each child view is visible and what it shows. initData is the
 * single entry point. It passes each field to a private helper, and every helper writes text,
 * style and visibility onto the shared viewBinding. The shipping fee line is built as a spanned
 * string with an image dot between its parts, the score is coloured by its value, and the VIP
 * badge text is chosen from the label type. Call order inside initData matters because the
 * per-capita helper reads visibilities that earlier helpers set.
 */
package com.ca.jalvabex.android.restaurant.list.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantListInformationViewV2Binding
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue

import com.ca.jalvabex.android.restaurant.list.enums.VipLabelTypeEnum
import com.ca.jalvabex.android.restaurant.list.extension.getMark
import com.ca.jalvabex.android.restaurant.list.extension.getRestaurantItemShippingTypeLabelModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemInformationModule
import com.ca.jalvabex.model.restaurant.list.ShippingLabelOrEfficiencyType
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

import kotlin.Pair

import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor

class RestaurantItemInformationViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<RestaurantListInformationViewV2Binding, RestaurantItemInformationModule>(
        context,
        attrs,
        defStyleAttr
    ) {

    override fun createViewBinding(): RestaurantListInformationViewV2Binding {
        // The binding inflates straight into this view, which is passed as the parent.
        return RestaurantListInformationViewV2Binding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {

    }

    override fun initData(data: RestaurantItemInformationModule?) {
        // A null module changes nothing, so every child view keeps the text and visibility it
        // already had.
        data?.let { itemData ->
            initTopItemGroup(itemData)
            initShippingTypeLabel(itemData.shippingLabelOrEtaTimeStr)
            initMonthlySale(itemData.monthSale)
            initCategoryInfo(itemData.intro)
            initShippingFree(
                itemData.chargeOrEfficiencyWithPrefix,
                itemData.landingCharges
            )
            initDeliveryTime(itemData.getEtaTimeStrOrDistanceStr())

            // showMark, initMonthlySale and initCategoryInfo must all run before initPerCapita,
            // because it decides its own visibility from theirs; calling it earlier would test
            // stale visibilities.
            showMark(itemData)
            initVipInfo(itemData.isVipRestaurant, itemData.vipLabelType)
            initPerCapita(itemData.perCapitaNum)
        }
    }

    private fun initTopItemGroup(data: RestaurantItemInformationModule) {
        viewBinding.restaurantItemTopGroup.visibility =
            if (data.isShowRestaurantItemTopGroup()) View.VISIBLE else View.GONE
    }

    private fun initMonthlySale(monthSale: String?) {
        val restaurantItemMonthlySale = viewBinding.restaurantItemMonthlySale
        // A null, empty or blank value hides the view; otherwise the localized prefix is joined to
        // the raw value, so "120" is shown after the monthly-sale prefix.
        if (monthSale?.isNotNullOrEmptyOrBlank() == true) {
            restaurantItemMonthlySale.text = restaurantItemMonthlySale.context.getString(
                R.string.restaurant_list_monthly_sale
            ) + monthSale
            restaurantItemMonthlySale.visibility = View.VISIBLE
        } else {
            restaurantItemMonthlySale.visibility = View.GONE
        }
    }

    private fun initPerCapita(perCapitaNum: String?) {
        val restaurantItemPerCapita = viewBinding.restaurantItemPerCapita
        // Hidden when mark, monthly sale and intro are all already shown
        if (!perCapitaNum.isNullOrEmptyOrBlank() && (viewBinding.restaurantItemMark.visibility == View.VISIBLE
                && viewBinding.restaurantItemMonthlySale.visibility == View.VISIBLE
                && viewBinding.restaurantItemIntro.visibility == View.VISIBLE).not()
        ) {
            // For example, a value of 50 shows after the per-capita prefix when monthly sale is
            // GONE, even if mark and intro are visible.
            restaurantItemPerCapita.text =
                restaurantItemPerCapita.context.getString(R.string.restaurant_list_per_capita) +
                        perCapitaNum
            restaurantItemPerCapita.visibility = VISIBLE
        } else {
            restaurantItemPerCapita.visibility = GONE
        }
    }

    /**
     * A null pair hides the label. Otherwise the label is shown even when the pair's text is null,
     * and its size, colour, background and dp2px-converted horizontal padding all come from the
     * module returned for the type.
     */
    private fun initShippingTypeLabel(labelOrTime: Pair<ShippingLabelOrEfficiencyType, String?>?) {
        viewBinding.restaurantItemShippingTypeLabel.run {
            if (labelOrTime == null) {
                visibility = View.GONE
                return@run
            }

            val type = labelOrTime.first
            val labelText = labelOrTime.second

            val module = type.getRestaurantItemShippingTypeLabelModule()
            visibility = View.VISIBLE
            text = labelText
            textSize = module.textSize
            textColor = ContextCompat.getColor(context, module.textColorRes)
            setBackgroundResource(module.bgDrawableRes)
            horizontalPadding = module.padding.dp2px().toInt()
        }
    }

    private fun initShippingFree(chargeOrEfficiencyWithPrefix: String?, landingCharges: String?) {
        val liftingText = context.getString(R.string.restaurant_list_lifting)
        val shippingFreeSpan = buildShippingFreeText(
            chargeOrEfficiencyWithPrefix,
            landingCharges,
            liftingText
        )
        // The view is hidden exactly when neither part produced text, because the builder then
        // returns an empty string.
        viewBinding.restaurantItemShippingFree.apply {
            text = shippingFreeSpan
            visibility =
                if (shippingFreeSpan.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Builds up to two parts, each passed through getFTHtmlFormatValue: the charge text, then the
     * landing charges followed by the lifting suffix. With both parts the result is charge, dot,
     * landing charges, suffix; with only landing charges no dot is added; with neither part the
     * result is empty.
     */
    private fun buildShippingFreeText(
        chargeOrEfficiencyWithPrefix: String?,
        landingCharges: String?,
        liftingText: String
    ) = buildSpannedString {
        if (chargeOrEfficiencyWithPrefix?.isNotNullOrEmptyOrBlank() == true) {
            append(chargeOrEfficiencyWithPrefix.getFTHtmlFormatValue())
        }
        if (landingCharges?.isNotNullOrEmptyOrBlank() == true) {
            // The separator is added only when the charge part was appended before it.
            if (isNotEmpty()) {
                appendShippingDotSeparator()
            }
            append(landingCharges.getFTHtmlFormatValue())
            append(liftingText)
        }
    }

    /**
     * Appends a no-break space and covers exactly that last character (length - 1 to length) with
     * a CustomImageSpan of the grey dot drawable; with SPAN_EXCLUSIVE_EXCLUSIVE, text appended
     * later is not drawn into the span.
     */
    private fun SpannableStringBuilder.appendShippingDotSeparator() {
        append("\u00A0")
        setSpan(
            CustomImageSpan(
                context,
                ca.jalvabex.core.resources.R.drawable.common_dot_grey,
                2.dp2px(),
                2.dp2px(),
                4.dp2px(),
                4.dp2px()
            ),
            length - 1,
            length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun initCategoryInfo(intro: String?) {
        viewBinding.restaurantItemIntro.run {
            // The text is set only when the view will be shown, so a hidden intro view may still
            // hold an older value.
            if (intro.isNotNullOrEmptyOrBlank()) {
                text = intro
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun initDeliveryTime(etaTimeStrOrDistance: String?) {
        viewBinding.restaurantItemDeliveryTime.apply {
            // The text is assigned even when blank, but the view is then GONE.
            text = etaTimeStrOrDistance
            visibility =
                if (etaTimeStrOrDistance.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
        }
    }

    private fun showMark(data: RestaurantItemInformationModule) {
        viewBinding.restaurantItemMark.run {
            // The score appears only when isShowScore is true (null counts as false) and
            // restaurantRate is above zero.
            if (data.isShowScore != true) {
                visibility = View.GONE
                return@run
            }
            if (data.restaurantRate <= 0) {
                visibility = View.GONE
                return@run
            }
            visibility = View.VISIBLE
            text = getMark(context, data.restaurantRate.toString(), 12, 10)
            setTextStyleCompat(TextStyleCompatEnum.BOLD)
            // Rates below 4 use common_color_FF9800, and 4 or higher use common_color_FF6200; for
            // example, 3 takes the first colour and 4 the second.
            if (data.restaurantRate < 4) {
                setTextColor(ContextCompat.getColor(context, R.color.common_color_FF9800))
            } else {
                setTextColor(ContextCompat.getColor(context, R.color.common_color_FF6200))
            }
        }
    }

    private fun initVipInfo(isVipRestaurant: Boolean? = null, vipLabelType: String?) {
        // The cash-back label type takes priority; otherwise VIP_NORMAL or a true isVipRestaurant
        // gives the exclusive text, and any other case hides the badge. For example, VIP_CASH_BACK
        // with isVipRestaurant true still shows the cash-back text.
        val vipText: String? = when {
            vipLabelType == VipLabelTypeEnum.VIP_CASH_BACK.type -> {
                "VIP" + context.getString(R.string.restaurant_list_vip_cashback)
            }
            vipLabelType == VipLabelTypeEnum.VIP_NORMAL.type || isVipRestaurant == true -> {
                "VIP" + context.getString(R.string.restaurant_list_vip_exclusive)
            }
            else -> {
                null
            }
        }

        viewBinding.restaurantItemVip.run {
            if (vipText != null) {
                visibility = View.VISIBLE
                text = vipText
            } else {
                visibility = View.GONE
            }
        }
    }
}
