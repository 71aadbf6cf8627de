/*
 * Draws a daily-special card in the fan-sales flat style by overriding the drawing hooks of
 * DailySpecialItemCardDrawer. Each hook gets the same view binding and DailySpecialGoodsBean and
 * styles one region of the card: the corner badge, the top gradient, the logo and titles, the
 * goods image with its overlay and marketing tag, and the price and name texts. No hook reads
 * anything that another hook sets. Most of the values come from the bean's nullable detail, and
 * the views for missing or blank values are hidden.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.widgets.image.glide.compat.requestOptionBuilder
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.getDefaultImageRequestOptions

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.group.model.DailySpecialGoodsBean
import com.ca.jalvabex.customer.app.restaurantdetail.getFanDealsDisplayPrice
import com.ca.jalvabex.customer.databinding.DailySpecialCardItemLayoutBinding

import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor

class FanSalesFlatItemCardStyleDrawer(viewBinding: DailySpecialCardItemLayoutBinding) : DailySpecialItemCardDrawer<DailySpecialCardItemLayoutBinding,
        DailySpecialGoodsBean>(viewBinding) {

    override fun drawCardTopCornerImage(viewBinding: DailySpecialCardItemLayoutBinding, data: DailySpecialGoodsBean) {
        // The corner badge appears only when the cached app language is Chinese; for any other
        // language the view is gone and takes no space.
        if (InternationalLanguageManager.instance.isCachedChineseLanguage(viewBinding.root.context)) {
            viewBinding.ivDailySpecialCorner.isVisible = true
            viewBinding.ivDailySpecialCorner.setBackgroundResource(R.drawable.home_daily_special_small_icon)
        } else {
            viewBinding.ivDailySpecialCorner.isGone = true
        }
    }

    override fun drawCardTopShadowLayer(viewBinding: DailySpecialCardItemLayoutBinding, data: DailySpecialGoodsBean) {
        viewBinding.viewItemTopBg.background = shapeDrawable {
            // The radii come in (x, y) pairs in the order top-left, top-right, bottom-right,
            // bottom-left. Here the two top corners get 10dp and the bottom corners stay square,
            // and the fill fades from the colour to transparent, top to bottom.
            setCornerRadii(floatArrayOf(dp2px(10f), dp2px(10f), dp2px(10f), dp2px(10f), 0f, 0f, 0f, 0f))
            setColors(intArrayOf(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FFDDCC),
                ContextCompat.getColor(viewBinding.root.context, android.R.color.transparent)))
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }
    }

    override fun drawActivityLogoViews(viewBinding: DailySpecialCardItemLayoutBinding, data: DailySpecialGoodsBean) {
        // The logo is always this fixed image, and the text title is hidden so that only the logo
        // shows.
        viewBinding.ivActivityLogo.setImageResource(R.mipmap.home_flash_sale_simplify_title_shape)
        viewBinding.ivActivityLogo.isVisible = true
        viewBinding.tvActivityTitle.isVisible = false
    }

    override fun drawLeftLayout(viewBinding: DailySpecialCardItemLayoutBinding, data: DailySpecialGoodsBean) {
        val levelListDrawable = shapeDrawable {
            // Same layout as the top layer but with 6dp top corners and a lighter colour, again
            // fading to transparent at the bottom.
            setCornerRadii(floatArrayOf(dp2px(6f), dp2px(6f), dp2px(6f), dp2px(6f), 0f, 0f, 0f, 0f))
            setColors(intArrayOf(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_42FFDDCC),
                ContextCompat.getColor(viewBinding.root.context, android.R.color.transparent)))
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }
        levelListDrawable.level = 6000
        viewBinding.ivSpecialInfoBg.background = levelListDrawable
    }

    override fun drawActivitySubTitle(viewBinding: DailySpecialCardItemLayoutBinding, data: DailySpecialGoodsBean) {
        viewBinding.tvActivitySubTitle.text = data.getSimplifySubTitle()
        viewBinding.tvActivitySubTitle.textColor = ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FF4926)
    }

    override fun drawActivityThirdTitle(viewBinding: DailySpecialCardItemLayoutBinding, data: DailySpecialGoodsBean) {
        viewBinding.tvActivityThirdTitle.text = data.thirdTitleText
        viewBinding.tvActivityThirdTitle.textSize = 15f
        // Padding, background and text size are set to fixed values here rather than left as the
        // layout defines them.
        viewBinding.tvActivityThirdTitle.setPadding(0, 0, 0, 0)
        viewBinding.tvActivityThirdTitle.background = null
        viewBinding.tvActivityThirdTitle.textColor = ContextCompat.getColor(viewBinding.root.context, R.color.common_color_333333)
        // The text is set first, but the view is gone when the third title is null, empty or
        // blank.
        viewBinding.tvActivityThirdTitle.isGone = !data.thirdTitleText.isNotNullOrEmptyOrBlank()
    }

    override fun drawRightImageView(viewBinding: DailySpecialCardItemLayoutBinding, data: DailySpecialGoodsBean) {
        viewBinding.ivGoods.loadThumbnail(
            data.detail?.photo,
            options = requestOptionBuilder {
                applyOptions(getDefaultImageRequestOptions())
                error(R.mipmap.ph_goods)
                // Asks for a 92dp by 92dp image size.
                override(dp2px(92), dp2px(92))
            }.build()
        )
    }

    override fun drawRightImageOverlayView(viewBinding: DailySpecialCardItemLayoutBinding, data: DailySpecialGoodsBean) {
        // The overlay is the same image for every item and does not depend on data.
        viewBinding.ivGoodsMask.setImageResource(R.mipmap.daily_special_fan_sales_overlap_image)
    }

    override fun drawRightTitleView(viewBinding: DailySpecialCardItemLayoutBinding, data: DailySpecialGoodsBean) {
        viewBinding.tvDailySpecialTitle.text = data.title
    }

    override fun drawRightBottomTitleView(viewBinding: DailySpecialCardItemLayoutBinding, data: DailySpecialGoodsBean) {
        viewBinding.tvDailySpecialThirdTitle.text = data.thirdTitleText
    }

    override fun drawRightImageCornerView(viewBinding: DailySpecialCardItemLayoutBinding, data: DailySpecialGoodsBean) {
        // The marketing corner is shown only if detail exists and the tag pair has non-blank text;
        // in every other case the whole corner is gone.
        if (data.detail == null) {
            viewBinding.llGoodsCorner.isGone = true
        } else {
            val markingTagPair = getFanDealsGoodsMarketingTag(viewBinding.root.context, data.detail)
            if (markingTagPair == null || markingTagPair.first.isNullOrEmptyOrBlank()) {
                viewBinding.llGoodsCorner.isGone = true
            } else {
                viewBinding.llGoodsCorner.isVisible = true
                // In the pair, the first value is the text and the second is the background
                // drawable.
                viewBinding.llGoodsCorner.background = markingTagPair.second
                // The hot icon is always hidden in this style, so the corner shows only the tag
                // text in white.
                viewBinding.tvHotIcon.isGone = true
                viewBinding.llGoodsCorner.horizontalPadding = dp2px(2)
                viewBinding.tvGoodsCorner.text = markingTagPair.first
                viewBinding.tvGoodsCorner.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FFFFFF))
            }
        }
    }

    override fun drawRightBottomPriceLayout(viewBinding: DailySpecialCardItemLayoutBinding, data: DailySpecialGoodsBean) {
        viewBinding.tvGoodsPrice.text =
            data.detail?.getFanDealsDisplayPrice(14, 18)
        // The price view is always shown, even when detail is null and its text is therefore
        // empty.
        viewBinding.tvGoodsPrice.isVisible = true
        viewBinding.tvGoodsDashPrice.text = data.detail?.displayDashPrice
        // The dash price is shown only when it is non-blank, and the restaurant name is always
        // hidden in this style.
        viewBinding.tvGoodsDashPrice.isVisible = data.detail?.displayDashPrice.isNotNullOrEmptyOrBlank()
        viewBinding.tvRestaurantName.isGone = true
    }

    override fun drawRightImageBottomTextView(viewBinding: DailySpecialCardItemLayoutBinding, data: DailySpecialGoodsBean) {
        viewBinding.tvGoodsName.text = data.detail?.name
        // The goods name is hidden when detail is null or the name is null, empty or blank.
        viewBinding.tvGoodsName.isVisible = data.detail?.name.isNotNullOrEmptyOrBlank()
    }
}
