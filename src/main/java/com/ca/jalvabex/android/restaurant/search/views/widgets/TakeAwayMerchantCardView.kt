/*
 * Renders a recommended take-away merchant card: a rounded white container whose child views are
 * filled from a RecommendMerchantModule. initData first builds the image widget's model from the
 * photo, promotion and shipping fields. It then fills, in order, the name with an optional VIP
 * icon, the rating, sales and per-capita row, the style-tag row and the label flow. Inline icons
 * in the name and score text are positioned by FirstLineCenterImageSpan, which centres a drawable
 * against the line's font height instead of the baseline.
 */
package com.ca.jalvabex.android.restaurant.search.views.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RecommendTakeAwayMerchantCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.widgets.RestaurantTagFlowPackUpAdapter
import com.ca.jalvabex.android.restaurant.list.enums.VipLabelTypeEnum
import com.ca.jalvabex.android.restaurant.list.extension.getAllStyleTagsList
import com.ca.jalvabex.android.restaurant.list.extension.getMark
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.model.restaurant.list.RestaurantItemInformationModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemLabelsModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemNameModule
import com.ca.jalvabex.model.restaurant.search.RecommendMerchantModule
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

class TakeAwayMerchantCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RecommendTakeAwayMerchantCardLayoutBinding, RecommendMerchantModule>(
    context, attrs, defStyleAttr) {

    /**
     * Inflates the generated binding with this view passed as the parent.
     */
    override fun createViewBinding(): RecommendTakeAwayMerchantCardLayoutBinding {
        return RecommendTakeAwayMerchantCardLayoutBinding.inflate(LayoutInflater.from(context),
            this)
    }

    override fun initViews() {
        viewBinding.root.background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
            // GradientDrawable radii come as x/y pairs for top-left, top-right, bottom-right and
            // bottom-left, so the top corners round at 10dp and the bottom corners at 8dp.
            setCornerRadii(
                listOf(
                    dp2px(10f),
                    dp2px(10f),
                    dp2px(10f),
                    dp2px(10f),
                    dp2px(8f),
                    dp2px(8f),
                    dp2px(8f),
                    dp2px(8f)
                ).toFloatArray()
            )
        }
    }

    override fun initData(data: RecommendMerchantModule?) {
        // A null module returns early and leaves whatever the views showed before.
        if (null == data)
            return
        // Shipping description and ETA are each dropped when null or blank, then joined with "丨".
        // With values A and B this gives "A丨B", with only B it gives "B", and with neither it
        // gives an empty string.
        viewBinding.imageWidget.updateViewWithData(
            TakeAwayImageWidgetModule(
                photoUrl = data.photoUrl,
                promoteType = data.promoteType,
                displayShipping = listOfNotNull(
                    data.informationModule.shippingDesc?.takeIf { it.isNotBlank() },
                    data.informationModule.etaTime?.takeIf { it.isNotBlank() }
                ).joinToString("丨"),
                isShippingFree = data.informationModule.shippingFeeNum.isNotNullOrEmptyOrBlank()
            )
        )
        // The flags are written onto the module object itself, so the caller's instance keeps both
        // set to false after this card renders.
        data.nameModule.apply {
            showFeedbackFunction = false
            defaultShowCloseIcon = false
        }.also {
            initRestaurantName(it)
        }
        initInformationView(data.informationModule)
        initRankAndPropagateView(data.styleTagsList)
        initLabelsView(data.labelsModule)
    }

    /**
     * 设置店铺名称，vip图标
     */
    private fun initRestaurantName(data: RestaurantItemNameModule) {
        val vipDrawable =
            initVipLabelDrawable(isVipRestaurant = data.isVipRestaurant, data.vipLabelType.orEmpty())
        val restaurantName = data.name ?: ""
        if (vipDrawable == null) {
            viewBinding.restaurantItemNameView.text = restaurantName
            return
        }
        // The cash-back icon is drawn 46dp wide and any other VIP icon 22dp, both 14dp tall.
        // ImageSpan sizes itself from these bounds, so they must be set before the span is built.
        val vipIconWidth = if (data.vipLabelType == VipLabelTypeEnum.VIP_CASH_BACK.type) {
            dp2px(46f)
        } else {
            dp2px(22f)
        }
        vipDrawable.setBounds(
            0,
            0,
            vipIconWidth.toInt(),
            dp2px(14f).toInt()
        )
        val ssb = SpannableStringBuilder()
        // The object replacement character is a one-char placeholder at index 0 that the image
        // span covers. A space then separates the icon from the name.
        ssb.append("\uFFFC")
        ssb.setSpan(
            FirstLineCenterImageSpan(vipDrawable),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.append(" ")
        ssb.append(restaurantName)
        viewBinding.restaurantItemNameView.text = ssb
    }

    private fun initVipLabelDrawable(isVipRestaurant: Boolean, vipLabelType: String): Drawable? {
        // Cash-back type takes precedence. Otherwise the normal type or the isVipRestaurant flag
        // selects the plain VIP icon, and anything else yields null, so the name is shown as plain
        // text.
        val resID: Int? = if (vipLabelType == VipLabelTypeEnum.VIP_CASH_BACK.type) {
            R.drawable.common_icon_vip_cash_back_label
        } else if (vipLabelType == VipLabelTypeEnum.VIP_NORMAL.type || isVipRestaurant) {
            R.drawable.common_icon_vip_label
        } else {
            null
        }
        if (resID != null) {
            return ContextCompat.getDrawable(context, resID)
        }
        return null
    }

    /**
     * 信息更新
     */
    private fun initInformationView(data: RestaurantItemInformationModule) {
        //评分、月售、人均
        viewBinding.restaurantItemMark.run {
            // A rating of 0 or below hides the mark. Ratings below 4 use one colour and 4 or above
            // the other, so 3.8 gets FF9100 and 4.5 gets FF6600.
            if (data.restaurantRate <= 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                val textColor = if (data.restaurantRate < 4) {
                    ContextCompat.getColor(this.context, R.color.common_color_FF9100)
                } else {
                    ContextCompat.getColor(this.context, R.color.common_color_FF6600)
                }

                // Chinese uses getMark. Other languages show the score followed by an icon tinted
                // in the same colour as the text.
                text = if (InternationalLanguageManager.instance
                        .isCachedChineseLanguage(this.context)
                ) {
                    getMark(this.context,
                        data.restaurantRate.toString(),
                        13,
                        11
                    )
                } else {
                    getRestaurantScoreInfo(data.restaurantRate.toString(), textColor)
                }
                textSize = 13f
                setTextStyleCompat(TextStyleCompatEnum.BOLD)
                setTextColor(textColor)
            }
        }
        viewBinding.restaurantItemMonthlySale.run {
            // The text is formatted even when the view is hidden, so a null or blank value is
            // still passed to format.
            visibility = if (data.monthSale.isNotNullOrEmptyOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            text = this.context.resources.getString(R.string.restaurant_list_sold).format(
                data.monthSale
            )
        }
        //月售后的分隔符
        val monthlySaleMidText = if (viewBinding.restaurantItemMonthlySale.visibility == View.VISIBLE && !InternationalLanguageManager.instance
                .isCachedChineseLanguage(context)
        ) {
            "·"
        } else {
            ""
        }
        // The per-capita text is prefixed with "·" only when monthly sales are visible and the
        // cached language is not Chinese. Chinese text therefore has no separator.
        viewBinding.restaurantItemPerCapita.run {
            visibility = if (data.perCapitaNum.isNotNullOrEmptyOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            text = monthlySaleMidText + this.context.resources.getString(R.string.restaurant_list_person)
                .format(data.perCapitaNum)
        }
        // The whole info row collapses only when the mark, sales and per-capita views are all
        // gone.
        viewBinding.clInfo.visibility =
            if (viewBinding.restaurantItemMark.visibility == View.GONE && viewBinding.restaurantItemMonthlySale.visibility == View.GONE
                && viewBinding.restaurantItemPerCapita.visibility == View.GONE
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * 设置分数图标
     */
    private fun getRestaurantScoreInfo(score: String, textColor: Int): SpannedString {
        val ssb = SpannableStringBuilder()
        ssb.append(score)
        // This uses the Int overload of dp2px, unlike the Float calls elsewhere in the class.
        val iconWidth = dp2px(12).toInt()
        // If the icon resource cannot be loaded, the result is the bare score with no icon.
        ContextCompat.getDrawable(context, R.drawable.common_icon_score_grey)?.also { drawable ->
            val wrappedDrawable = DrawableCompat.wrap(drawable).mutate()
            wrappedDrawable?.run {
                DrawableCompat.setTint(this, textColor)
                setBounds(0, 0, iconWidth, iconWidth)
                // An en space is appended and then covered by the image span, so the icon replaces
                // that last character right after the score.
                ssb.append("\u2002")
                ssb.setSpan(FirstLineCenterImageSpan(this), ssb.length - 1, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return SpannedString(ssb)
    }

    /**
     * Ranking、Propagate
     */
    private fun initRankAndPropagateView(styleTagsList: List<StyleTagsBean>) {
        viewBinding.restaurantItemRankAndPropagateView.updateViewWithData(styleTagsList)
    }

    /**
     * Labels View
     */
    private fun initLabelsView(data: RestaurantItemLabelsModule) {
        // An empty tag list hides the flow view and skips building an adapter.
        if (data.tagList.isEmpty()) {
            viewBinding.restaurantItemTagFlowPackUp.visibility = View.GONE
            return
        }
        viewBinding.restaurantItemTagFlowPackUp.apply {
            visibility = View.VISIBLE
            setTagFlowAdapter(
                RestaurantTagFlowPackUpAdapter(data.tagList.getAllStyleTagsList()),
                -1,
            )
        }
    }

    /**
     * 在 TextView 第一行中心对齐展示 ImageSpan
     */
    class FirstLineCenterImageSpan(drawable: Drawable) : ImageSpan(drawable) {
        /**
         * Replaces ImageSpan's baseline alignment. The image is shifted down from the line top by
         * half the gap between the font height (descent minus ascent) and the drawable height,
         * plus 10% of the drawable height. For example, ascent -30, descent 8 and a 14px icon give
         * (38 - 14) / 2 = 12, plus 1 from 1.4 truncated, so the icon is drawn 13px below top.
         * Integer division truncates odd gaps.
         */
        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint,
        ) {
            val drawable = drawable
            // Restoring in finally removes the translation from the shared canvas even if drawing
            // throws, so later text is not offset.
            val saveCount = canvas.save()
            try {
                val fontMetricsInt = paint.fontMetricsInt
                val transY = top + (fontMetricsInt.descent - fontMetricsInt.ascent - drawable.bounds.height()) / 2 + (drawable.bounds.height()*0.1f).toInt()
                canvas.translate(x, transY.toFloat())
                drawable.draw(canvas)
            } finally {
                canvas.restoreToCount(saveCount)
            }
        }
    }
}
