/*
 * Renders one recommended take-away product as a white card: initViews applies a rounded
 * background once, and initData fills the title, image widget, sale seal, activity tag and price
 * rows from a RecommendTakeAwayProductDataBean. initData passes the bean to initActivityTypeTag,
 * which picks a tag background through getActivityTagDrawable. It also passes it to initPriceView,
 * which writes the current, reduced and original prices. The seal, tag, reduction and original
 * price rows are shown or hidden on every bind according to whether their source field has text,
 * so a reused card does not keep stale rows visible.
 */
package com.ca.jalvabex.android.restaurant.search.views.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RecommendTakeAwayProductCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.domain.restaurant.ktx.getSpannableStringPrice
import com.ca.jalvabex.model.good.home.DailySpecialDealsStyle
import com.ca.jalvabex.model.restaurant.search.RecommendTakeAwayProductDataBean

class TakeAwayProductCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RecommendTakeAwayProductCardLayoutBinding, RecommendTakeAwayProductDataBean>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding(): RecommendTakeAwayProductCardLayoutBinding {
        // With attachToRoot true, the inflated layout root becomes a child of this card, and the
        // background in initViews is set on that child rather than on the card itself.
        return RecommendTakeAwayProductCardLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initViews() {
        viewBinding.root.background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
            // GradientDrawable corner radii come in x/y pairs for top-left, top-right,
            // bottom-right and bottom-left, so the top corners get 10 and the bottom corners 8,
            // each passed through dp2px.
            setCornerRadii(
                floatArrayOf(
                    dp2px(10f), dp2px(10f),
                    dp2px(10f), dp2px(10f),
                    dp2px(8f), dp2px(8f),
                    dp2px(8f), dp2px(8f)
                )
            )
        }
    }

    override fun initData(data: RecommendTakeAwayProductDataBean?) {
        // A null bean returns early and leaves whatever the views showed from the previous bind.
        data ?: return
        viewBinding.apply {
            tvTitle.text = data.name
            // isShippingFree only checks that rebaseShippingFee has non-blank text; the fee value
            // itself is not read here.
            imageWidget.updateViewWithData(
                TakeAwayImageWidgetModule(
                    photoUrl = data.photo,
                    promoteType = data.cpcTag,
                    displayShipping = data.displayShippingDesc,
                    isShippingFree = data.rebaseShippingFee.isNotNullOrEmptyOrBlank()
                ))
            tvSeal.text = data.saleTag
            tvSeal.isVisible = data.saleTag.isNotNullOrEmptyOrBlank()
            initActivityTypeTag(data)
            initPriceView(data)
        }
    }

    private fun initActivityTypeTag(data: RecommendTakeAwayProductDataBean) {
        viewBinding.apply {
            if (data.activityTag.isNotNullOrEmptyOrBlank()) {
                tvActivityTag.isVisible = true
                tvActivityTag.text = data.activityTag
                // An activityType outside the two known styles yields null here, so the tag still
                // shows its text but has no background.
                tvActivityTag.background = getActivityTagDrawable(data.activityType)
            } else {
                tvActivityTag.isVisible = false
            }
        }
    }

    private fun getActivityTagDrawable(activityType: String?): Drawable? {
        // The raw string is compared with the style strings of DailySpecialDealsStyle, and a null
        // activityType falls through to else.
        return when (activityType) {
            DailySpecialDealsStyle.FAN_DEALS.style -> {
                shapeDrawable {
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                    colors = intArrayOf(
                        ContextCompat.getColor(context, R.color.common_color_FF8919),
                        ContextCompat.getColor(context, R.color.common_color_FF5719)
                    )
                    // The radii pairs round the top-left and bottom-right corners by 6 and leave
                    // the top-right and bottom-left corners square, giving a diagonal tab shape.
                    setCornerRadii(
                        floatArrayOf(
                            dp2px(6f), dp2px(6f),
                            0f, 0f,
                            dp2px(6f), dp2px(6f),
                            0f, 0f
                        )
                    )
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM
                }
            }

            DailySpecialDealsStyle.FLASH_SALE.style -> {
                shapeDrawable {
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                    colors = intArrayOf(
                        ContextCompat.getColor(context, R.color.common_color_FF6F47),
                        ContextCompat.getColor(context, R.color.common_color_FD2400)
                    )
                    setCornerRadii(
                        floatArrayOf(
                            dp2px(6f), dp2px(6f),
                            0f, 0f,
                            dp2px(6f), dp2px(6f),
                            0f, 0f
                        )
                    )
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    // Beyond its colours, the flash-sale tag differs from the fan-deals tag only
                    // by this thin white outline.
                    setStroke(dp2px(0.5f).toInt(), ContextCompat.getColor(context, R.color.common_color_FFFFFF))
                }
            }

            else -> {
                null
            }
        }
    }

    private fun initPriceView(data: RecommendTakeAwayProductDataBean) {
        viewBinding.apply {
            tvPrice.text = getSpannableStringPrice(data.currency, data.price, 13, 20)
            // Only the visibility depends on discPrice; the text below is written either way.
            tvOriginalReduction.isVisible = data.discPrice.isNotNullOrEmptyOrBlank()
            tvOriginalReduction.text =
                context.getString(R.string.fan_deals_detail_reduced, data.currency + data.discPrice)
            val drawable = ContextCompat.getDrawable(context, R.drawable.icon_group_fan_deals_reduction_price)
            // setCompoundDrawables draws with the drawable's own bounds, which are empty by
            // default, so the icon must be sized here first; a missing resource gives null, and
            // the reduction text then has no icon.
            drawable?.setBounds(0, 0, dp2px(8), dp2px(10))
            tvOriginalReduction.setCompoundDrawables(drawable, null, null, null)
            tvOriginalPrice.isVisible = data.dashPrice.isNotNullOrEmptyOrBlank()
            tvOriginalPrice.text = data.currency + data.dashPrice
        }
    }
}
