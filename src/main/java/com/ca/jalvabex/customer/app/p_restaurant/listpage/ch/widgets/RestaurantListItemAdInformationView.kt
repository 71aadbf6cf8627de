/*
 * Fills an ad restaurant's summary row from an optional module: monthly sales, a delivery charge
 * or efficiency text, a styled shipping label and a rating mark. A null module collapses the whole
 * row with GONE. Otherwise each child's visibility is set on every call from its own field, so
 * rebinding the same view replaces earlier visibility. The rating is handled last by showRateMark,
 * which owns the rating threshold.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.isHaveValue
import com.ca.jalvabex.android.restaurant.list.extension.getMark
import com.ca.jalvabex.android.restaurant.list.extension.getRestaurantItemShippingTypeLabelModule
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.RestaurantListItemAdRestaurantGoodsInformationViewBinding
import org.jetbrains.anko.horizontalPadding

class RestaurantListItemAdInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantListItemAdRestaurantGoodsInformationViewBinding, RestaurantListItemAdRestaurantGoodsInformationModule>(
    context,
    attrs,
    defStyleAttr
) {
    override fun createViewBinding(): RestaurantListItemAdRestaurantGoodsInformationViewBinding =
        RestaurantListItemAdRestaurantGoodsInformationViewBinding.inflate(
            LayoutInflater.from(context), this
        )

    override fun initViews() {

    }

    /**
     * The labelled run lets return@viewBinding leave the whole bind early, and the function yields
     * Unit on both paths.
     */
    override fun initData(data: RestaurantListItemAdRestaurantGoodsInformationModule?) = viewBinding.run viewBinding@{
        if (data == null) {
            // GONE removes the row from layout entirely, unlike the shipping label below, which
            // only becomes invisible.
            visibility = View.GONE
            return@viewBinding
        }
        visibility = View.VISIBLE

        // The text is assigned before the visibility check, so a null monthSale concatenates as
        // "null", but the next line hides the view in that case.
        restaurantItemMonthlySale.text = context.getString(R.string.restaurant_list_monthly_sale) + data.monthSale
        restaurantItemMonthlySale.isVisible = data.monthSale.isHaveValue()

        restaurantItemDeliveryCharge.text = (data.chargeOrEfficiencyWithPrefix).getFTHtmlFormatValue()
        // Visibility follows the raw string, not the HTML-formatted result.
        restaurantItemDeliveryCharge.isVisible = data.chargeOrEfficiencyWithPrefix.isHaveValue()

        val shippingLabelOrEta = data.shippingLabelOrEtaTimeStr
        // The pair's first element picks the label style (size, colour, background, padding) and
        // the second is the shown text. When the pair is null, the previous text and style stay in
        // place and are only hidden.
        if (shippingLabelOrEta != null) {
            restaurantItemShippingTypeLabel.text = shippingLabelOrEta.second
            shippingLabelOrEta.first.getRestaurantItemShippingTypeLabelModule().run {
                restaurantItemShippingTypeLabel.textSize = textSize
                restaurantItemShippingTypeLabel.setTextColor(ContextCompat.getColor(context, textColorRes))
                restaurantItemShippingTypeLabel.setBackgroundResource(bgDrawableRes)
                // The style's padding is in dp and is converted to pixels here; toInt drops any
                // fraction.
                restaurantItemShippingTypeLabel.horizontalPadding = padding.dp2px().toInt()
            }
        }
        // Keep the label's space reserved even when there is nothing to show
        restaurantItemShippingTypeLabel.isInvisible = shippingLabelOrEta == null
        showRateMark(data.restaurantRate)
    }

    /**
     * For example, 3.9 hides the mark, while 4.5 shows it with getMark built from the string
     * "4.5".
     */
    private fun showRateMark(mark: Double) = viewBinding.run viewBinding@{
        // Ratings below 4.0 are not shown
        if (mark < 4.0) {
            restaurantItemMark.isVisible = false
            return@viewBinding
        }
        restaurantItemMark.isVisible = true
        restaurantItemMark.text = getMark(restaurantItemMark.context,
            mark.toString(),
            13,
            11
        )
        // The size is set after the text, and the textSize setter takes sp units.
        restaurantItemMark.textSize = 13F
    }
}
