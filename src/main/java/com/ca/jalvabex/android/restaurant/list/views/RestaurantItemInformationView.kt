/*
 * Fills the information area of one restaurant list item from a RestaurantItemInformationModule.
 * initData sets the text and visibility of each label in turn, styles the shipping label from the
 * first value of a pair, and calls showMark last. That order is needed because both the landing
 * charges rule and the score rule read the visibility of labels set earlier in the same call.
 */
package com.ca.jalvabex.android.restaurant.list.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantListInformationViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.isHaveValue
import com.ca.jalvabex.android.restaurant.list.extension.getMark
import com.ca.jalvabex.android.restaurant.list.extension.getRestaurantItemShippingTypeLabelModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemInformationModule
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor

class RestaurantItemInformationView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantListInformationViewBinding, RestaurantItemInformationModule>(
  context,
  attrs,
  defStyleAttr
) {

  override fun initViews() {
  }

  override fun createViewBinding(): RestaurantListInformationViewBinding {
    // Passing this as the parent puts the inflated children inside this layout.
    return RestaurantListInformationViewBinding.inflate(LayoutInflater.from(context), this)
  }

  /**
   * A null module leaves every view as it was from the previous bind.
   */
  override fun initData(data: RestaurantItemInformationModule?) {
    data?.let { dataModule ->
      viewBinding.apply {
        restaurantItemMonthlySale.text =
          context.getString(R.string.restaurant_list_monthly_sale) + dataModule.monthSale
        // The text is set with its prefix even when the label ends up hidden; only isHaveValue
        // decides visibility.
        restaurantItemMonthlySale.isVisible = dataModule.monthSale.isHaveValue()

        restaurantItemPerCapita.text =
          context.getString(R.string.restaurant_list_per_capita) + dataModule.perCapitaNum
        restaurantItemPerCapita.isVisible = dataModule.perCapitaNum.isHaveValue()

        val shippingLabelOrEtaTimeStr = dataModule.shippingLabelOrEtaTimeStr
        // In the pair, first selects the size, colour, background and padding, and second is the
        // text shown.
        shippingLabelOrEtaTimeStr?.let {
          restaurantItemShippingTypeLabel.text = it.second
          val restaurantItemShippingTypeLabelModule =
            it.first.getRestaurantItemShippingTypeLabelModule()
          restaurantItemShippingTypeLabel.setTextSize(restaurantItemShippingTypeLabelModule.textSize)
          restaurantItemShippingTypeLabel.textColor =
            ContextCompat.getColor(
              context,
              restaurantItemShippingTypeLabelModule.textColorRes
            )
          restaurantItemShippingTypeLabel.setBackgroundResource(restaurantItemShippingTypeLabelModule.bgDrawableRes)
          // The padding value is treated as dp, converted to pixels and truncated by toInt.
          restaurantItemShippingTypeLabel.horizontalPadding =
            dp2px(
              restaurantItemShippingTypeLabelModule.padding
            ).toInt()
        }
        // When the pair is null, INVISIBLE rather than GONE keeps the label's space in the
        // constraint layout, and its old text and styling stay in place.
        restaurantItemShippingTypeLabel.isInvisible = shippingLabelOrEtaTimeStr == null

        restaurantItemDeliveryCharge.text =
          dataModule.chargeOrEfficiencyWithPrefix.getFTHtmlFormatValue()
        restaurantItemDeliveryCharge.isVisible =
          dataModule.chargeOrEfficiencyWithPrefix.isHaveValue()

        restaurantItemIntro.text = dataModule.intro
        restaurantItemDeliveryTime.text = dataModule.etaTimeStrOrDistance
        restaurantItemLandingCharges.text =
          dataModule.landingCharges + context.getString(R.string.restaurant_list_lifting)
        // Lifting charges only show when monthly sales or per-capita is hidden
        restaurantItemLandingCharges.isVisible = (restaurantItemMonthlySale.isGone
            || restaurantItemPerCapita.isGone)
            && dataModule.landingCharges.isHaveValue()

        // Must stay after all visibility updates, because showMark's "no score" case depends on
        // them.
        showMark(
          mark = dataModule.restaurantRate,
          isShowLiftLabel = dataModule.isShowLiftLabel
        )
      }
    }
  }

  /**
   * Example: 4.5 with the lift label shows nothing, while 4.0 with the lift label still shows
   * because the check is strict. At 0.0, "no score" appears only if all three labels are hidden;
   * 3.8 shows bold orange FF9100, and 4.0 or more uses FF6600.
   */
  private fun showMark(mark: Double, isShowLiftLabel: Boolean? = null) {
    viewBinding.apply {
      if (mark > 4 && isShowLiftLabel == true) {
        restaurantItemMark.isVisible = false
        // This exits only the apply block, but since nothing follows it, it ends the method.
        return@apply
      }
      // Zero or negative means no rating. The "no score" text appears only when the row has no
      // other info label visible.
      if (mark <= 0.0) {
        if (!restaurantItemMonthlySale.isVisible && !restaurantItemPerCapita.isVisible && !restaurantItemLandingCharges.isVisible) {
          restaurantItemMark.isVisible = true
          restaurantItemMark.text = restaurantItemMark.context.getString(R.string.restaurant_list_no_score)
          restaurantItemMark.setTextSize(11F)
          restaurantItemMark.setTextStyleCompat(TextStyleCompatEnum.NORMAL)
          restaurantItemMark.setTextColor(
            ContextCompat.getColor(
              restaurantItemMark.context,
              R.color.common_color_808080
            )
          )
        } else {
          restaurantItemMark.isVisible = false
        }
      } else {
        restaurantItemMark.isVisible = true
        restaurantItemMark.text =
          getMark(
            restaurantItemMark.context,
            mark.toString(),
            startSize = 13,
            endSize = 11
          )
        restaurantItemMark.setTextSize(13F)
        restaurantItemMark.setTextStyleCompat(TextStyleCompatEnum.BOLD)

        // Exactly 4 falls to the else branch and gets the FF6600 colour.
        if (mark < 4) {
          restaurantItemMark.setTextColor(
            ContextCompat.getColor(
              restaurantItemMark.context,
              R.color.common_color_FF9100
            )
          )
        } else {
          restaurantItemMark.setTextColor(
            ContextCompat.getColor(
              restaurantItemMark.context,
              R.color.common_color_FF6600
            )
          )
        }
      }
    }
  }
}
