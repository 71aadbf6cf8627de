/*
 * Draws the fan deals style of a daily special card by overriding the drawing hooks of
 * DailySpecialItemCardDrawer. Each override takes the same DailySpecialCardItemLayoutBinding and
 * DailySpecialGoodsBean and fills one region of the card: the top corner badge, the top
 * background, the activity logo and titles, the goods image with its overlay and marketing tag,
 * and the price and name rows. The overrides share no state beyond the views of the binding. The
 * nested detail of the bean may be null, and the methods that read it fall back to null text or
 * hidden views.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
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

/**
 *
 * 描述：Fan Deals Card Drawer
 *
 */
class FanDealsFlatItemCardStyleDrawer(viewBinding: DailySpecialCardItemLayoutBinding) :
    DailySpecialItemCardDrawer<DailySpecialCardItemLayoutBinding, DailySpecialGoodsBean>(viewBinding) {

    override fun drawCardTopCornerImage(viewBinding: DailySpecialCardItemLayoutBinding, data: DailySpecialGoodsBean) {
        // The corner badge appears only when the cached language is Chinese. In any other language
        // it is set to GONE, so it takes no layout space.
        if (InternationalLanguageManager.instance.isCachedChineseLanguage(viewBinding.root.context)) {
            viewBinding.ivDailySpecialCorner.visibility = View.VISIBLE
            viewBinding.ivDailySpecialCorner.setBackgroundResource(R.drawable.home_daily_special_small_icon)
        } else {
            viewBinding.ivDailySpecialCorner.visibility = View.GONE
        }
    }

    override fun drawCardTopShadowLayer(viewBinding: DailySpecialCardItemLayoutBinding, data: DailySpecialGoodsBean) {
        viewBinding.viewItemTopBg.background = shapeDrawable {
            // GradientDrawable reads radii as x/y pairs for top-left, top-right, bottom-right and
            // bottom-left. So only the two top corners get a 10dp rounding and the bottom edge
            // stays square.
            cornerRadii = floatArrayOf(
                10f.dp2px(), 10f.dp2px(),
                10f.dp2px(), 10f.dp2px(),
                0f, 0f,
                0f, 0f
            )
            // The two colors fade from the tint at the top to fully transparent at the bottom,
            // following the TOP_BOTTOM orientation set below.
            colors = intArrayOf(
                ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FFF3C1),
                ContextCompat.getColor(viewBinding.root.context, android.R.color.transparent)
            )
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }
    }

    override fun drawActivityLogoViews(viewBinding: DailySpecialCardItemLayoutBinding, data: DailySpecialGoodsBean) {
        // The logo resource is set on every call, even when the branch below hides it.
        viewBinding.ivActivityLogo.setImageResource(R.mipmap.logo_simplify_home_fan_deals)
        viewBinding.tvActivityTitle.text = data.title
        // A null titleIsPic counts as false, so the text title is shown unless the flag is
        // explicitly true.
        if (data.titleIsPic == true) {
            viewBinding.ivActivityLogo.visibility = View.VISIBLE
            viewBinding.tvActivityTitle.visibility = View.GONE
        } else {
            viewBinding.ivActivityLogo.visibility = View.GONE
            viewBinding.tvActivityTitle.visibility = View.VISIBLE
        }
    }

    override fun drawLeftLayout(viewBinding: DailySpecialCardItemLayoutBinding, data: DailySpecialGoodsBean) {
        viewBinding.ivSpecialInfoBg.background = shapeDrawable {
            // Here only the top corners get a 6dp rounding, on the same corner order as the top
            // background.
            cornerRadii = floatArrayOf(
                6f.dp2px(), 6f.dp2px(), 6f.dp2px(), 6f.dp2px(),
                0f, 0f, 0f, 0f
            )
            colors = intArrayOf(
                ContextCompat.getColor(viewBinding.root.context, R.color.common_color_1FFFCC00),
                ContextCompat.getColor(viewBinding.root.context, android.R.color.transparent)
            )
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }.apply {
            level = 6000
        }
    }

    override fun drawActivitySubTitle(viewBinding: DailySpecialCardItemLayoutBinding, data: DailySpecialGoodsBean) {
        viewBinding.tvActivitySubTitle.apply {
            text = data.getSimplifySubTitle()
            textColor = ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FF4926)
        }
    }

    override fun drawActivityThirdTitle(viewBinding: DailySpecialCardItemLayoutBinding, data: DailySpecialGoodsBean) {
        viewBinding.tvActivityThirdTitle.apply {
            text = data.thirdTitleText
            // Size, padding, background and color are all set explicitly, so the third title shows
            // as plain 15sp text whatever the layout defines for this view.
            textSize = 15f
            setPadding(0, 0, 0, 0)
            background = null
            textColor = ContextCompat.getColor(viewBinding.root.context, R.color.common_color_333333)
            // A null, empty or blank third title hides the view.
            visibility = if (data.thirdTitleText.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
        }
    }

    override fun drawRightImageView(viewBinding: DailySpecialCardItemLayoutBinding, data: DailySpecialGoodsBean) {
        viewBinding.ivGoods.loadThumbnail(
            url = data.detail?.photo,
            options = requestOptionBuilder {
                applyOptions(getDefaultImageRequestOptions())
                error(R.mipmap.ph_goods)
                override(92.dp2px(), 92.dp2px())
            }.build()
        )
    }

    override fun drawRightImageOverlayView(viewBinding: DailySpecialCardItemLayoutBinding, data: DailySpecialGoodsBean) {
        // The overlay is the same fixed image for every item and does not depend on the data.
        viewBinding.ivGoodsMask.setImageResource(R.mipmap.daily_special_fan_deals_overlap_image)
    }

    override fun drawRightTitleView(viewBinding: DailySpecialCardItemLayoutBinding, data: DailySpecialGoodsBean) {
        viewBinding.tvDailySpecialTitle.text = data.title
    }

    override fun drawRightBottomTitleView(viewBinding: DailySpecialCardItemLayoutBinding, data: DailySpecialGoodsBean) {
        viewBinding.tvDailySpecialThirdTitle.text = data.thirdTitleText
    }

    override fun drawRightImageCornerView(viewBinding: DailySpecialCardItemLayoutBinding, data: DailySpecialGoodsBean) {
        // Without detail there is no marketing tag to compute, so the corner is hidden and the
        // method returns early.
        if (data.detail == null) {
            viewBinding.llGoodsCorner.visibility = View.GONE
            return
        }
        val triple = getFanDealsGoodsMarketingTag(viewBinding.root.context, data.detail)
        // The tag is hidden when the triple is null or its text is blank. The !! below relies on
        // that check having treated a null triple as blank.
        if (triple?.first.isNullOrEmptyOrBlank()) {
            viewBinding.llGoodsCorner.visibility = View.GONE
        } else {
            viewBinding.llGoodsCorner.visibility = View.VISIBLE
            // While a marketing tag is shown, the hot icon is always hidden. The triple supplies
            // the background drawable and the label text.
            viewBinding.tvHotIcon.visibility = View.GONE
            viewBinding.llGoodsCorner.background = triple!!.second
            viewBinding.llGoodsCorner.horizontalPadding = 2.dp2px()
            viewBinding.tvGoodsCorner.text = triple.first
            viewBinding.tvGoodsCorner.setTextColor(ContextCompat.getColor(viewBinding.root.context,R.color.common_color_FFFFFF))
        }

    }

    override fun drawRightBottomPriceLayout(viewBinding: DailySpecialCardItemLayoutBinding, data: DailySpecialGoodsBean) {
        viewBinding.tvGoodsPrice.apply {
            // The price view stays visible even when detail is null, in which case its text is
            // null.
            text = data.detail?.getFanDealsDisplayPrice(14, 18)
            visibility = View.VISIBLE
        }
        viewBinding.tvGoodsDashPrice.apply {
            text = data.detail?.getDisplayDashPrice()
            // The dash price is shown only when its text is non-blank. It is computed once for the
            // text and again for this check.
            visibility = if (data.detail?.getDisplayDashPrice().isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
        }
        // This card style never shows the restaurant name.
        viewBinding.tvRestaurantName.visibility = View.GONE
    }

    override fun drawRightImageBottomTextView(viewBinding: DailySpecialCardItemLayoutBinding, data: DailySpecialGoodsBean) {
        viewBinding.tvGoodsName.text = data.detail?.name
        // A missing or blank goods name hides the name view rather than leaving an empty line.
        viewBinding.tvGoodsName.visibility = if (data.detail?.name.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
    }
}
