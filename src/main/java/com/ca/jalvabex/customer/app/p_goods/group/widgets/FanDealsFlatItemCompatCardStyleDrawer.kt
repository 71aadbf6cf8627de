/*
 * Fills the fan-deals variant of the daily-special card from a DailySpecialGoodsBean by overriding
 * the drawing hooks of DailySpecialItemCardDrawer, with the hooks writing to the regions of the
 * shared view binding. The left side gets a top-rounded gradient, either an activity logo or a
 * text title, and subtitle lines. The right side gets the goods thumbnail with an overlay, a
 * marketing corner tag, prices and the goods name. Views are shown or hidden from the bean's
 * nullable fields, so a missing detail hides the corner tag, dash price and goods name rather than
 * failing.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import ca.jalvabex.common.ktx.gone
import ca.jalvabex.common.ktx.visible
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
import com.ca.jalvabex.customer.databinding.DailySpecialCardItemCompatLayoutBinding
import org.jetbrains.anko.horizontalPadding

/**
 * The type parameters tie this drawer to the compat card layout binding and to
 * DailySpecialGoodsBean; the constructor's binding goes to the base class, and every override
 * below receives a binding and a bean as arguments.
 */
class FanDealsFlatItemCompatCardStyleDrawer(viewBinding: DailySpecialCardItemCompatLayoutBinding) :
    DailySpecialItemCardDrawer<DailySpecialCardItemCompatLayoutBinding, DailySpecialGoodsBean>(viewBinding) {

    override fun drawCardTopCornerImage(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        // The small corner icon depends on language: it is shown only when the cached app language
        // is Chinese, and is set to gone otherwise so no space is reserved for it.
        if (InternationalLanguageManager.instance.isCachedChineseLanguage(viewBinding.root.context)) {
            viewBinding.ivDailySpecialCorner.visible()
            viewBinding.ivDailySpecialCorner.setBackgroundResource(R.drawable.home_daily_special_small_icon)
        } else {
            viewBinding.ivDailySpecialCorner.gone()
        }
    }

    override fun drawCardTopShadowLayer(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        // drawer top background
        viewBinding.viewItemTopBg.background = shapeDrawable {
            // GradientDrawable corner radii come as four x/y pairs, clockwise from top-left, so
            // the first four 10dp values round only the top-left and top-right corners and leave
            // the bottom corners square.
            cornerRadii =
                floatArrayOf(dp2px(10f), dp2px(10f), dp2px(10f), dp2px(10f), 0f, 0f, 0f, 0f)
            //设置渐变色的颜色组，最少两个
            colors = intArrayOf(
                ContextCompat.getColor(
                    viewBinding.root.context,
                    R.color.common_color_FFF3C1
                ),
                ContextCompat.getColor(
                    viewBinding.root.context,
                    android.R.color.transparent
                )
            )
            //设置渐变类型，共三种，默认LINEAR_GRADIENT 线性渐变，RADIAL_GRADIENT放射性渐变
            gradientType = GradientDrawable.LINEAR_GRADIENT
            // The gradient fades from the pale yellow colour at the top to transparent at the
            // bottom.
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }
    }

    override fun drawActivityLogoViews(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        // The logo image is set on every bind but shown only when titleIsPic is true; a null or
        // false flag shows the text title instead.
        viewBinding.ivActivityLogo.setImageResource(R.mipmap.logo_simplify_home_fan_deals)

        // Option: pic title & char title
        viewBinding.tvActivityTitle.text = data.title
        if (data.titleIsPic == true) {
            viewBinding.ivActivityLogo.visible()
            viewBinding.tvActivityTitle.gone()
        } else {
            viewBinding.ivActivityLogo.gone()
            viewBinding.tvActivityTitle.visible()
        }
    }

    override fun drawLeftLayout(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        val bg = viewBinding.ivSpecialInfoBg
        val shapeDrawable = shapeDrawable {
            // Same pattern as the top background, with 6dp radii on the top two corners only.
            cornerRadii = floatArrayOf(
                dp2px(6f),
                dp2px(6f),
                dp2px(6f),
                dp2px(6f),
                0f,
                0f,
                0f,
                0f
            )
            //设置渐变色的颜色组，最少两个
            colors = intArrayOf(
                ContextCompat.getColor(
                    viewBinding.root.context,
                    R.color.common_color_1FFFCC00
                ),
                ContextCompat.getColor(
                    viewBinding.root.context,
                    android.R.color.transparent
                )
            )
            //设置渐变类型，共三种，默认LINEAR_GRADIENT 线性渐变，RADIAL_GRADIENT放射性渐变
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }
        // Drawable levels run from 0 to 10000, so 6000 is 60 percent; GradientDrawable applies the
        // level to its gradient only when useLevel is set on it.
        shapeDrawable.level = 6000
        bg.background = shapeDrawable
    }

    override fun drawActivitySubTitle(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        viewBinding.tvActivitySubTitle.apply {
            text = data.getSimplifySubTitle()
            setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FF4926))
        }
    }

    override fun drawActivityThirdTitle(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        viewBinding.tvActivityThirdTitle.apply {
            text = data.thirdTitleText
            // Padding and background are cleared and the colour is reset on every bind, so the
            // third title renders as plain dark text with no badge styling.
            run {
                setPadding(0, 0, 0, 0)
                background = null
                setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_333333))
            }

            // The text is assigned first, then the view is hidden when that text is null, empty or
            // blank.
            visibility = if (data.thirdTitleText.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
        }
    }

    override fun drawRightImageView(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        // The photo URL is null when detail is missing; the error placeholder covers failed loads,
        // and override fixes the requested image size at 92dp square.
        viewBinding.ivGoods.loadThumbnail(data.detail?.photo,
            options = requestOptionBuilder {
                applyOptions(getDefaultImageRequestOptions())
                error(R.mipmap.ph_goods)
                override(dp2px(92), dp2px(92))
            }.build())
    }

    override fun drawRightImageOverlayView(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        // overlap image
        viewBinding.ivGoodsMask.setImageResource(R.mipmap.daily_special_fan_deals_overlap_image)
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
        viewBinding.tvDailySpecialThirdTitle.text = data.thirdTitleText
    }

    override fun drawRightImageCornerView(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        // The corner tag is hidden unless there is a detail and getFanDealsGoodsMarketingTag
        // returns a triple with non-blank text; the triple's first value is the label and its
        // second is the background drawable.
        if (data.detail == null) {
            viewBinding.llGoodsCorner.gone()
            return
        }
        val triple = getFanDealsGoodsMarketingTag(viewBinding.root.context, data.detail)
        if (triple == null || triple.first.isNullOrEmptyOrBlank()) {
            viewBinding.llGoodsCorner.gone()
            return
        }

        viewBinding.llGoodsCorner.visible()
        // When a tag is shown, the hot icon is always hidden, leaving only the text label inside
        // the tag.
        viewBinding.tvHotIcon.gone()
        viewBinding.llGoodsCorner.background = triple.second
        viewBinding.llGoodsCorner.horizontalPadding = dp2px(2)
        viewBinding.tvGoodsCorner.apply {
            text = triple.first
            setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FFFFFF))
        }
    }

    override fun drawRightBottomPriceLayout(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        viewBinding.tvGoodsPrice.apply {
            // The price view is made visible even when detail is null, in which case its text is
            // null.
            text = data.detail?.getFanDealsDisplayPrice(14, 18)
            visible()
        }
        viewBinding.tvGoodsDashPrice.apply {
            text = data.detail?.getDisplayDashPrice()
            // The dash price is shown only when it is non-blank, and the restaurant name is always
            // hidden in this card style.
            visibility = if (data.detail?.getDisplayDashPrice().isNotNullOrEmptyOrBlank()) View.VISIBLE
            else View.GONE
        }
        viewBinding.tvRestaurantName.gone()
    }

    override fun drawRightImageBottomTextView(
        viewBinding: DailySpecialCardItemCompatLayoutBinding,
        data: DailySpecialGoodsBean
    ) {
        viewBinding.tvGoodsName.apply {
            text = data.detail?.name
            visibility = if (data.detail?.name.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
        }
    }
}
