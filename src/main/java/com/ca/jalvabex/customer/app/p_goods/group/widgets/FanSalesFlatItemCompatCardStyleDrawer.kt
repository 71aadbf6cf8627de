/*
 * Fills each region of a daily-special card for a fan-sales item by overriding the drawing hooks
 * of DailySpecialItemCardDrawer, one hook per region of the
 * DailySpecialCardItemCompatLayoutBinding. Each hook reads the DailySpecialGoodsBean and sets
 * text, images, backgrounds and visibility on views of the binding. The hooks keep no state of
 * their own, so each depends only on the binding and bean it receives. Many hooks set visibility
 * on both branches, so what a view shows never depends on what an earlier item left in it.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.widgets.image.glide.compat.requestOptionBuilder
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.defaultImageRequestOptions

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.group.model.DailySpecialGoodsBean
import com.ca.jalvabex.customer.app.restaurantdetail.getFanDealsDisplayPrice
import com.ca.jalvabex.customer.databinding.DailySpecialCardItemCompatLayoutBinding

import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor

class FanSalesFlatItemCompatCardStyleDrawer(viewBinding: DailySpecialCardItemCompatLayoutBinding) :
    DailySpecialItemCardDrawer<DailySpecialCardItemCompatLayoutBinding, DailySpecialGoodsBean>(
        viewBinding
    ) {

    override fun drawCardTopCornerImage(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        // The corner badge is shown only when the cached language is Chinese; in every other case
        // it is hidden, not left as it was.
        if (InternationalLanguageManager.instance
                .isCachedChineseLanguage(viewBinding.root.context)
        ) {
            viewBinding.ivDailySpecialCorner.isVisible = true
            viewBinding.ivDailySpecialCorner.setBackgroundResource(R.drawable.home_daily_special_small_icon)
        } else {
            viewBinding.ivDailySpecialCorner.isVisible = false
        }
    }

    override fun drawCardTopShadowLayer(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        viewBinding.viewItemTopBg.background = shapeDrawable {
            // setCornerRadii takes eight values, an x/y pair for each corner in the order
            // top-left, top-right, bottom-right, bottom-left, so this rounds only the top two
            // corners by 10dp and leaves the bottom square.
            setCornerRadii(
                floatArrayOf(
                    dp2px(10f), dp2px(10f),
                    dp2px(10f), dp2px(10f),
                    0f, 0f, 0f, 0f
                )
            )
            // With TOP_BOTTOM orientation the first color sits at the top edge and fades to fully
            // transparent at the bottom.
            colors = intArrayOf(
                ContextCompat.getColor(
                    viewBinding.root.context,
                    R.color.common_color_FFDDCC
                ),
                ContextCompat.getColor(
                    viewBinding.root.context,
                    android.R.color.transparent
                )
            )
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }
    }

    override fun drawActivityLogoViews(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        // The image logo takes the place of the text title, so the title view is hidden while the
        // logo is shown.
        viewBinding.ivActivityLogo.setImageResource(R.mipmap.home_flash_sale_simplify_title_shape)
        viewBinding.ivActivityLogo.isVisible = true
        viewBinding.tvActivityTitle.isVisible = false
    }

    override fun drawLeftLayout(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        viewBinding.ivSpecialInfoBg.background = shapeDrawable {
            // Same corner layout as the top shadow layer: 6dp on the top-left and top-right,
            // square at the bottom.
            setCornerRadii(
                floatArrayOf(
                    dp2px(6f), dp2px(6f),
                    dp2px(6f), dp2px(6f),
                    0f, 0f, 0f, 0f
                )
            )
            colors = intArrayOf(
                ContextCompat.getColor(
                    viewBinding.root.context,
                    R.color.common_color_42FFDDCC
                ),
                ContextCompat.getColor(
                    viewBinding.root.context,
                    android.R.color.transparent
                )
            )
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }.apply {
            // Drawable levels run from 0 to 10000, so 6000 is 60 percent of that range;
            // GradientDrawable uses the level only when its useLevel flag is on.
            level = 6000
        }
    }

    override fun drawActivitySubTitle(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        viewBinding.tvActivitySubTitle.text = data.getSimplifySubTitle()
        viewBinding.tvActivitySubTitle.textColor =
            ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FF4926)
    }

    override fun drawActivityThirdTitle(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        viewBinding.tvActivityThirdTitle.text = data.thirdTitleText
        // Padding and background are cleared so the third title shows as plain text, overriding
        // whatever padding or background the view already had.
        viewBinding.tvActivityThirdTitle.setPadding(0, 0, 0, 0)
        viewBinding.tvActivityThirdTitle.background = null
        viewBinding.tvActivityThirdTitle.textColor =
            ContextCompat.getColor(viewBinding.root.context, R.color.common_color_333333)
        // The text is assigned even when blank, but the view is then hidden.
        viewBinding.tvActivityThirdTitle.isVisible = data.thirdTitleText.isNotNullOrEmptyOrBlank()
    }

    override fun drawRightImageView(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        // A null detail gives a null url; the ph_goods image is shown if loading fails. override
        // sets the decode size to 92dp in pixels, for example 276 by 276 at a density of 3.
        viewBinding.ivGoods.loadThumbnail(
            url = data.detail?.photo, options = requestOptionBuilder {
                applyOptions(defaultImageRequestOptions)
                error(R.mipmap.ph_goods)
                override(dp2px(92), dp2px(92))
            }.build()
        )
    }

    override fun drawRightImageOverlayView(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        viewBinding.ivGoodsMask.setImageResource(R.mipmap.daily_special_fan_sales_overlap_image)
    }

    override fun drawRightTitleView(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        viewBinding.tvDailySpecialTitle.text = data.title
    }

    override fun drawRightBottomTitleView(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        // Uses the same thirdTitleText as tvActivityThirdTitle but leaves this view's visibility
        // unchanged.
        viewBinding.tvDailySpecialThirdTitle.text = data.thirdTitleText
    }

    override fun drawRightImageCornerView(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        // The tag is derived from detail, so with no detail the corner is hidden and nothing else
        // is touched.
        if (data.detail == null) {
            viewBinding.llGoodsCorner.isVisible = false
            return
        }
        // The pair's first value is used as the label text and its second as the corner
        // background.
        val marketingTag = getFanDealsGoodsMarketingTag(viewBinding.root.context, data.detail)
        // The corner shows only when a tag exists and its label has visible text; a blank label
        // hides it.
        if (marketingTag == null || marketingTag.first.isNullOrEmptyOrBlank()) {
            viewBinding.llGoodsCorner.isVisible = false
        } else {
            viewBinding.llGoodsCorner.isVisible = true
            viewBinding.llGoodsCorner.background = marketingTag.second
            // Only the text label is used here: the hot icon is hidden, the padding is 2dp on each
            // side and the text is white.
            viewBinding.tvHotIcon.isVisible = false
            viewBinding.llGoodsCorner.horizontalPadding = dp2px(2)
            viewBinding.tvGoodsCorner.apply {
                text = marketingTag.first
                setTextColor(
                    ContextCompat.getColor(
                        viewBinding.root.context,
                        R.color.common_color_FFFFFF
                    )
                )
            }
        }
    }

    override fun drawRightBottomPriceLayout(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        viewBinding.tvGoodsPrice.apply {
            // The price view is always made visible; when detail is null its text becomes null.
            text = data.detail?.getFanDealsDisplayPrice(
                smallSize = 14,
                bigSize = 18
            )
            isVisible = true
        }
        viewBinding.tvGoodsDashPrice.apply {
            text = data.detail?.displayDashPrice
            // The struck-through price appears only when detail exists and the dash price is not
            // null, empty or blank.
            isVisible = data.detail?.displayDashPrice.isNotNullOrEmptyOrBlank()
        }
        // This card never shows the restaurant name.
        viewBinding.tvRestaurantName.isVisible = false
    }

    override fun drawRightImageBottomTextView(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        viewBinding.tvGoodsName.text = data.detail?.name
        // The name under the image is hidden when detail or its name is missing or blank.
        viewBinding.tvGoodsName.isVisible = data.detail?.name.isNotNullOrEmptyOrBlank()
    }
}
