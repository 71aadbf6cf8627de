/*
 * Fills one daily special card in the arrive-store flat style by overriding the per-region draw
 * hooks of DailySpecialItemCardDrawer, each called with the card binding and its
 * DailySpecialGoodsBean. Most regions get fixed logos, colors and labels, while the title,
 * subtitle, image URL, store name, bottom text and corner marker come from the bean and its
 * storeInfo. The base class decides when and in what order the hooks run. The corner marker and
 * bottom text set visibility both ways, so a reused binding does not keep an earlier card's state.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.image.glide.compat.requestOptionBuilder
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.getDefaultImageRequestOptions

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.group.model.DailySpecialGoodsBean
import com.ca.jalvabex.customer.databinding.DailySpecialCardItemLayoutBinding

import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor

class ArriveStoreFlatItemCardStyleDrawer(viewBinding: DailySpecialCardItemLayoutBinding) :
    DailySpecialItemCardDrawer<DailySpecialCardItemLayoutBinding, DailySpecialGoodsBean>(viewBinding) {
    override fun drawCardTopCornerImage(
        viewBinding: DailySpecialCardItemLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        // The corner badge is a fixed image set as the background, whatever the data holds.
        viewBinding.ivDailySpecialCorner.setBackgroundResource(R.mipmap.home_dianping_activity_small_icon)
    }

    override fun drawCardTopShadowLayer(
        viewBinding: DailySpecialCardItemLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        viewBinding.viewItemTopBg.background = shapeDrawable {
            // cornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left,
            // so the four 10dp values round only the top corners and the zeros keep the bottom
            // square.
            cornerRadii = floatArrayOf(
                dp2px(10.0f).toFloat(),
                dp2px(10.0f).toFloat(),
                dp2px(10.0f).toFloat(),
                dp2px(10.0f).toFloat(),
                0f, 0f, 0f, 0f
            )
            // With TOP_BOTTOM orientation the layer fades from the pink tint at the top edge to
            // fully transparent at the bottom edge.
            colors = intArrayOf(
                ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FFDFE4),
                ContextCompat.getColor(viewBinding.root.context, android.R.color.transparent)
            )
            gradientType = GradientDrawable.RECTANGLE
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }
    }

    override fun drawActivityLogoViews(
        viewBinding: DailySpecialCardItemLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        // The logo image is shown and the text title hidden, so this style never uses the text
        // header variant.
        viewBinding.ivActivityLogo.setImageResource(R.mipmap.logo_simplify_home_dianping)
        viewBinding.ivActivityLogo.visibility = View.VISIBLE
        viewBinding.tvActivityTitle.visibility = View.GONE
    }

    override fun drawLeftLayout(
        viewBinding: DailySpecialCardItemLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        viewBinding.ivSpecialInfoBg.background = shapeDrawable {
            // Same top-only rounding as the top shadow layer, here with a 6dp radius.
            cornerRadii = floatArrayOf(
                dp2px(6.0f).toFloat(),
                dp2px(6.0f).toFloat(),
                dp2px(6.0f).toFloat(),
                dp2px(6.0f).toFloat(),
                0f, 0f, 0f, 0f
            )
            colors = intArrayOf(
                ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FFEEF1),
                ContextCompat.getColor(viewBinding.root.context, android.R.color.transparent)
            )
            gradientType = GradientDrawable.RECTANGLE
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            // With useLevel on, a linear gradient's length scales by level/10000, so level 6000
            // reaches transparent at 60 percent of the height, e.g. 60dp down a 100dp view.
            setUseLevel(true)
        }.apply {
            level = 6000
        }
    }

    override fun drawActivitySubTitle(
        viewBinding: DailySpecialCardItemLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        viewBinding.tvActivitySubTitle.apply {
            // subTitle goes through getFTHtmlFormatValue rather than being shown as the raw
            // string.
            text = data.subTitle.getFTHtmlFormatValue()
            textColor = ContextCompat.getColor(viewBinding.root.context, R.color.common_color_333333)
        }
    }

    override fun drawActivityThirdTitle(
        viewBinding: DailySpecialCardItemLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        viewBinding.tvActivityThirdTitle.apply {
            // The third title ignores the bean and always shows the fixed enjoy label; textSize
            // 13f is in sp, since setTextSize(float) uses scaled pixels.
            text = viewBinding.root.context.getString(R.string.fan_deals_enjoy_label)
            textSize = 13f
            textColor = ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FE2240)
            // dp2px converts dp to pixels, so at 3x density this padding is 36px left and right
            // and 12px top and bottom.
            setPadding(dp2px(12), dp2px(4), dp2px(12), dp2px(4))
            background = shapeDrawable {
                shape = GradientDrawable.RECTANGLE
                setColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FFE9EC))
                cornerRadius = dp2px(13f).toFloat()
            }
            visibility = View.VISIBLE
        }
    }

    override fun drawRightImageView(
        viewBinding: DailySpecialCardItemLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        // Loads the store's photo, sized to 92dp square, and shows the ph_goods image if loading
        // fails.
        viewBinding.ivGoods.loadThumbnail(
            data.storeInfo?.photoUrl,
            options = requestOptionBuilder {
                applyOptions(getDefaultImageRequestOptions())
                error(R.mipmap.ph_goods)
                override(dp2px(92), dp2px(92))
            }.build()
        )
    }

    override fun drawRightImageOverlayView(
        viewBinding: DailySpecialCardItemLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        viewBinding.ivGoodsMask.setImageResource(R.mipmap.daily_special_dianping_overlap_image)
    }

    override fun drawRightTitleView(
        viewBinding: DailySpecialCardItemLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        viewBinding.tvDailySpecialTitle.text = data.title
    }

    override fun drawRightBottomTitleView(
        viewBinding: DailySpecialCardItemLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        viewBinding.tvDailySpecialThirdTitle.text = data.thirdTitleText
    }

    override fun drawRightImageCornerView(
        viewBinding: DailySpecialCardItemLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        // The first let turns storeInfo into null unless hasTopCornerMarker is true, so a missing
        // storeInfo and a false marker both reach the run branch that hides the corner.
        data.storeInfo?.let { storeInfo ->
            if (storeInfo.hasTopCornerMarker) storeInfo
            else null
        }?.let { storeInfo ->
            viewBinding.llGoodsCorner.apply {
                horizontalPadding = dp2px(5)
                visibility = View.VISIBLE
                background = shapeDrawable {
                    setColor(
                        ContextCompat.getColor(
                            viewBinding.llGoodsCorner.rootView.context,
                            R.color.common_color_F2FFFFFF
                        )
                    )
                    // The pairs round top-left and bottom-right by 4dp and keep top-right and
                    // bottom-left square, giving diagonal rounding.
                    setCornerRadii(
                        floatArrayOf(
                            dp2px(4.0f).toFloat(),
                            dp2px(4.0f).toFloat(), 0f, 0f,
                            dp2px(4.0f).toFloat(),
                            dp2px(4.0f).toFloat(), 0f, 0f
                        )
                    )
                }
            }
            viewBinding.tvHotIcon.visibility = View.VISIBLE
            viewBinding.tvGoodsCorner.apply {
                setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FE2240))
                text = viewBinding.root.context.getString(R.string.fan_deals_hot_label)
            }
        } ?: kotlin.run {
            viewBinding.llGoodsCorner.visibility = View.GONE
        }
    }

    override fun drawRightBottomPriceLayout(
        viewBinding: DailySpecialCardItemLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        // The price views are hidden and the store name is shown in their place; a null storeInfo
        // sets null text, which a TextView shows as empty.
        viewBinding.tvGoodsPrice.visibility = View.GONE
        viewBinding.tvGoodsDashPrice.visibility = View.GONE
        viewBinding.tvRestaurantName.visibility = View.VISIBLE
        viewBinding.tvRestaurantName.text = data.storeInfo?.storeName
    }

    override fun drawRightImageBottomTextView(
        viewBinding: DailySpecialCardItemLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        viewBinding.tvGoodsName.apply {
            text = data.storeInfo?.bottomText
            // Visibility depends on isNotNullOrEmptyOrBlank of bottomText and falls back to GONE,
            // so a reused card never keeps a previous item's label.
            visibility = if (data.storeInfo?.bottomText.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
        }
    }


}
