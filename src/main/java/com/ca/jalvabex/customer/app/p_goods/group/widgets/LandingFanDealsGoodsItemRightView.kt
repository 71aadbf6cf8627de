/*
 * Fills a vertical goods card on a landing page from one GoodsDetailsBean: name, score, merchant
 * name, tag rows, ETA and flash-delivery label, prices, buy area and a top price bubble. The view
 * binding is inflated once from init, and each bindData call then passes the same bean through a
 * chain of private extension functions on that binding. Each function handles one region of the
 * card. Each optional region sets both its shown and hidden state, so binding another bean
 * overwrites what the previous bean left.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.common.extension.getPricePrefix
import com.ca.jalvabex.customer.app.p_goods.common.extension.getTopPriceBubble
import com.ca.jalvabex.customer.app.p_goods.group.adapter.FanDealsFavourableTagAdapter
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.databinding.LandingFanDealsGoodsItemRightLayoutBinding
import com.ca.jalvabex.domain.restaurant.ktx.getEstimatePrice
import com.ca.jalvabex.model.good.FanDealsGoodsTagBean
import com.ca.jalvabex.model.restaurant.detail.GoodTagsStyle
import org.jetbrains.anko.leftPadding

class LandingFanDealsGoodsItemRightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * Assigned only in initView, which init calls, so it is ready before any bindData call can
     * reach it.
     */
    private lateinit var viewBinding: LandingFanDealsGoodsItemRightLayoutBinding
    private fun initView() {
        // The two-argument generated inflate attaches the layout's views straight under this
        // LinearLayoutCompat instead of adding an extra wrapper.
        viewBinding = LandingFanDealsGoodsItemRightLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        // Left padding and minimum height are set here in code, so they apply to the card in
        // addition to anything the layout XML sets.
        leftPadding = dp2px(8)
        minimumHeight = dp2px(128)
    }

    /**
     * Callers may pass null for buyGoodsClick; the buy icon still gets a listener, but a tap then
     * does nothing.
     */
    fun bindData(goodsDetail: GoodsDetailsBean, buyGoodsClick: ((GoodsDetailsBean) -> Unit)?) {
        viewBinding.tvGoodsName.text = goodsDetail.name
        // Highlighted items show their name in the accent color, and all other items use the
        // regular text color.
        viewBinding.tvGoodsName.setTextColor(
            ContextCompat.getColor(
                context,
                if (goodsDetail.isLandingHighLightShow) {
                    R.color.common_color_FF6600
                } else {
                    R.color.color_333333
                }
            )
        )
        viewBinding.initScore(goodsDetail)
        viewBinding.tvRestName.text = goodsDetail.merchantName
        viewBinding.initTagListFlow(goodsDetail)
        viewBinding.initEtaAndDistance(goodsDetail)
        viewBinding.initGoodsPrice(goodsDetail)
        viewBinding.initBuyBackground(goodsDetail)
        viewBinding.initFavourableTagListFlow(goodsDetail)
        // The listener captures this call's goodsDetail, and each bind replaces the listener set
        // by the previous bind.
        viewBinding.ivBuy.onNoDoubleClickListener {
            buyGoodsClick?.invoke(goodsDetail)
        }
        viewBinding.initBubblePrice(goodsDetail)
    }

    /**
     * Shows the score text only when it is non-blank; otherwise the rate view is removed from
     * layout with GONE.
     */
    private fun LandingFanDealsGoodsItemRightLayoutBinding.initScore(data: GoodsDetailsBean) {
        tvRate.apply {
            if (data.score.isNotNullOrEmptyOrBlank()) {
                visibility = View.VISIBLE
                text = data.score
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Only a null tag list hides the flow. A list with only null entries becomes empty after
     * filterNotNull, but let still runs, so the flow stays visible with an empty adapter.
     */
    private fun LandingFanDealsGoodsItemRightLayoutBinding.initTagListFlow(data: GoodsDetailsBean) {
        data.fanDealsMarketingTags?.filterNotNull()?.let {
            tagListFlow.visibility = View.VISIBLE
            tagListFlow.setTagFlowAdapter(
                FanDealsGoodsTagAdapter(it.convertFanDealsGoodsTag().toMutableList()),
                -1
            )
        } ?: run {
            tagListFlow.visibility = View.GONE
        }
    }

    /**
     * Keeps the input order and wraps each string as the second constructor argument of a tag
     * bean, with an empty first argument.
     */
    private fun List<String>.convertFanDealsGoodsTag(): List<FanDealsGoodsTagBean> =
        ArrayList<FanDealsGoodsTagBean>().also {
            forEach { item ->
                it.add(FanDealsGoodsTagBean("", item))
            }
        }

    /**
     * Unlike the marketing tags, the list is passed to the adapter unchanged, without filtering
     * out null entries.
     */
    private fun LandingFanDealsGoodsItemRightLayoutBinding.initFavourableTagListFlow(data: GoodsDetailsBean) {
        // The list is shown only when the tag data is not empty; otherwise it is hidden.
        data.customFavourableTagData.takeIf { !it.isNullOrEmpty() }?.let {
            favourableTagListFlow.visibility = View.VISIBLE
            favourableTagListFlow.setTagFlowAdapter(
                FanDealsFavourableTagAdapter(it),
                -1
            )
        } ?: run {
            favourableTagListFlow.visibility = View.GONE
        }
    }

    /**
     * The bubble appears only when topPrice is non-blank. isShowTopVipPrice then picks one
     * consistent style for text color, fill and stroke.
     */
    private fun LandingFanDealsGoodsItemRightLayoutBinding.initBubblePrice(data: GoodsDetailsBean) {
        tvPickupActivityPrice.apply {
            if (data.topPrice.isNotNullOrEmptyOrBlank()) {
                visibility = View.VISIBLE
                text = getTopPriceBubble(
                    context,
                    data.currency,
                    data.topPriceTitle,
                    data.topPrice,
                    data.isShowTopVipPrice
                )
                setTextColor(
                    ContextCompat.getColor(
                        context, if (data.isShowTopVipPrice) {
                            R.color.common_color_C07F3B
                        } else {
                            R.color.common_color_FD2400
                        }
                    )
                )
                // gradientType 0 is GradientDrawable.LINEAR_GRADIENT, and the LEFT_RIGHT
                // orientation below only affects the two-color VIP fill.
                this.background = shapeDrawable {
                    gradientType = 0
                    if (data.isShowTopVipPrice) {
                        colors = intArrayOf(
                            ContextCompat.getColor(context, R.color.common_color_FFE8BB),
                            ContextCompat.getColor(context, R.color.common_color_FFFCF6)
                        )
                    } else {
                        // Non-VIP bubbles use setColor for a solid fill, so no gradient is drawn.
                        setColor(ContextCompat.getColor(context, R.color.common_color_FFE9E6))
                    }
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    if (data.isShowTopVipPrice) {
                        // 0.4dp is truncated by toInt(), with a floor of one pixel so the stroke
                        // is always drawn.
                        setStroke(dp2px(0.4f).toInt().coerceAtLeast(1), context.getCompatColor(R.color.common_color_C07F3B))
                    } else {
                        setStroke(dp2px(0.4f).toInt().coerceAtLeast(1), context.getCompatColor(R.color.common_color_FD2400))
                    }
                    shape = GradientDrawable.RECTANGLE
                    // The array holds x/y pairs for top-left, top-right, bottom-right and
                    // bottom-left. The first three corners get 9dp radii, and bottom-left gets
                    // 2dp, so the bubble tapers at the bottom-left corner.
                    cornerRadii = floatArrayOf(
                        dp2px(9f),
                        dp2px(9f),
                        dp2px(9f),
                        dp2px(9f),
                        dp2px(9f),
                        dp2px(9f),
                        dp2px(2f),
                        dp2px(2f)
                    )
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * The background does not depend on the bean. It is a 6dp rounded rectangle with a
     * left-to-right linear gradient between two color resources, rebuilt on every bind.
     */
    private fun LandingFanDealsGoodsItemRightLayoutBinding.initBuyBackground(data: GoodsDetailsBean) {
        clBuyLayout.background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp2px(6f)
            colors = intArrayOf(
                ContextCompat.getColor(
                    viewBinding.root.context,
                    R.color.common_color_FFFFFF
                ),
                ContextCompat.getColor(
                    viewBinding.root.context,
                    R.color.common_color_FFE4C7
                )
            )
            gradientType = 0
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }
    }

    /**
     * priceTitle is read again on every bind. The cached language check decides whether the bean's
     * title can be used as the price prefix.
     */
    private fun LandingFanDealsGoodsItemRightLayoutBinding.initGoodsPrice(data: GoodsDetailsBean) {
        val priceTitle = if (InternationalLanguageManager.instance
                .isCachedChineseLanguage(viewBinding.root.context)
        ) {
            data.priceTitle
        } else {
            ""
        }
        // When the language is not Chinese, priceTitle is empty, so the prefix is shown only for
        // VIP prices. The bean's title moves to the dash-price slot further down.
        if (priceTitle.isNotNullOrEmptyOrBlank() || data.isShowVipPrice) {
            tvGoodsPricePrefix.apply {
                visibility = View.VISIBLE
                text = getPricePrefix(
                    viewBinding.root.context,
                    priceTitle,
                    data.isShowVipPrice
                )
                setTextColor(
                    ContextCompat.getColor(
                        viewBinding.root.context,
                        if (data.isShowVipPrice) {
                            R.color.common_color_AE6C28
                        } else {
                            R.color.common_color_FD2400
                        }
                    )
                )
            }
        } else {
            tvGoodsPricePrefix.visibility = View.GONE
        }
        // The main price is always visible, and it uses the same VIP or regular color as the
        // prefix so the two read as one price.
        tvGoodsPrice.apply {
            text = getEstimatePrice(
                data.currency,
                data.price,
                14,
                22
            )
            setTextColor(
                ContextCompat.getColor(
                    viewBinding.root.context,
                    if (data.isShowVipPrice) {
                        R.color.common_color_AE6C28
                    } else {
                        R.color.common_color_FD2400
                    }
                )
            )
        }
        // The same view plays two roles. In Chinese it shows the struck-through dash price, and in
        // other languages it shows the price title as plain text.
        tvDashPrice.apply {
            if (InternationalLanguageManager.instance
                    .isCachedChineseLanguage(viewBinding.root.context)
            ) {
                text = data.displayDashPrice
                // The flag is added with OR and removed below with AND NOT because the TextView's
                // paint keeps its flags between binds. For example, a Chinese bind followed by a
                // non-Chinese bind would otherwise strike through the title.
                this.paint.flags = this.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                visibility = if (data.displayDashPrice.isNotNullOrEmptyOrBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                visibility = if (data.priceTitle.isNotNullOrEmptyOrBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                text = data.priceTitle
                this.paint.flags = this.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        }
    }

    /**
     * Converts the merchant description with getFTHtmlFormatValue before showing it, and hides the
     * ETA view when the description is blank.
     */
    private fun LandingFanDealsGoodsItemRightLayoutBinding.initEtaAndDistance(data: GoodsDetailsBean) {
        if (data.merchantDesc.isNotNullOrEmptyOrBlank()) {
            tvEta.text = data.merchantDesc.getFTHtmlFormatValue()
            tvEta.visibility = View.VISIBLE
        } else {
            tvEta.visibility = View.GONE
        }
        // Only the first non-null tag info is checked. For [null, flash] the flash tag is shown,
        // but for [other, flash] the label is hidden because the first entry is not a
        // flash-delivery tag.
        val etiherBean = data.fanDealsGoodsTagInfos?.filterNotNull()?.getOrNull(0)
        val model = etiherBean?.let {
            if ((etiherBean.type == GoodTagsStyle.FLASH_DELIVERY.type) && (etiherBean.tag.isNotNullOrEmptyOrBlank())) {
                it
            } else {
                null
            }
        }
        if (model != null) {
            tvFlashDelivery.visibility = View.VISIBLE
            // The tag was checked with isNotNullOrEmptyOrBlank in the condition that produced
            // model.
            tvFlashDelivery.text = buildIconSpanText(model.tag!!)
        } else {
            tvFlashDelivery.visibility = View.GONE
        }
    }

    /**
     * Builds the icon and the text in a mutable builder, then returns an immutable SpannedString
     * copy of them.
     */
    private fun buildIconSpanText(text: String): SpannedString {
        return SpannedString(SpannableStringBuilder().apply {
            val imageSpan = CustomImageSpan(
                context,
                R.drawable.common_icon_flash_delivery,
                dp2px(8),
                dp2px(12),
                null,
                dp2px(2)
            )
            // The first character is a placeholder replaced by the icon span
            append("\u2002")
            append(text)
            // The span covers only index 0, which is the placeholder. SPAN_EXCLUSIVE_EXCLUSIVE
            // keeps text inserted at either edge from being drawn as part of the icon.
            setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
    }

    /**
     * Sets the orientation before inflating so the attached children are laid out vertically from
     * the start.
     */
    init {
        orientation = VERTICAL
        initView()
    }
}
