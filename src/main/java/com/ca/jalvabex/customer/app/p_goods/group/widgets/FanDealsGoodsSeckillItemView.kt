/*
 * Fills a seckill goods cell from a ProductListBean: initData sets the backgrounds, photo, texts
 * and visibilities, then hands off to initGoodPrice, updateCountDownTime and initBubblePrice in
 * that order. Every optional field is paired with a visibility toggle, so each bind either shows
 * fresh text or hides the view instead of leaving stale content. The lazy backgrounds are built
 * once per view instance and reused across binds. updateCountDownTime is public, so a caller can
 * refresh only the timer text between full binds.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.common.extension.getCutDownTime
import com.ca.jalvabex.customer.app.p_goods.common.extension.getPricePrefix
import com.ca.jalvabex.customer.app.p_goods.common.extension.getTopPriceBubble
import com.ca.jalvabex.customer.app.p_goods.group.model.ProductListBean
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.FanDealsGoodsSeckillItemLayoutBinding
import com.ca.jalvabex.domain.restaurant.ktx.getEstimatePrice

/**
 * Goods cell under the seckill tab
 *
 */
class FanDealsGoodsSeckillItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<FanDealsGoodsSeckillItemLayoutBinding, ProductListBean>(
    context, attrs, defStyleAttr
) {

    /**
     * Built lazily on first use and then shared by every bind of this view, using the application
     * context for the color; it backs the stock text.
     */
    private val seckillBottomBg by lazy {
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            color = ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FFEDED)
            cornerRadius = 4f.dp2px()
        }
    }

    /**
     * Red 4dp rounded fill for the tvLabel tag, created once per view like the other lazy
     * backgrounds.
     */
    private val seckillLabelBg by lazy {
        shapeDrawable {
            cornerRadius = 4f.dp2px()
            color = ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FD2400)
        }
    }

    /**
     * Timer strip for open deals, a left-to-right white to light-orange gradient; the radii pairs
     * run top-left, top-right, bottom-right, bottom-left, so only the left corners are rounded to
     * 6dp.
     */
    private val seckillTimeBg by lazy {
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FFFFFF),
                ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FFE4C7)
            )
            cornerRadii = floatArrayOf(
                6f.dp2px(), 6f.dp2px(), 0f, 0f,
                0f, 0f, 6f.dp2px(), 6f.dp2px()
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }
    }

    /**
     * Same shape and corners as seckillTimeBg but fading to grey; initData picks it when the deal
     * is closed.
     */
    private val seckillClosedBg by lazy {
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FFFFFF),
                ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_F5F5F5)
            )
            cornerRadii = floatArrayOf(
                6f.dp2px(), 6f.dp2px(), 0f, 0f,
                0f, 0f, 6f.dp2px(), 6f.dp2px()
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }
    }

    /**
     * attachToParent is true, so the inflated layout is added directly as children of this view.
     */
    override fun createViewBinding(): FanDealsGoodsSeckillItemLayoutBinding {
        return FanDealsGoodsSeckillItemLayoutBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
    }

    override fun initViews() {
    }

    /**
     * A null bean leaves the view exactly as the previous bind left it.
     */
    override fun initData(data: ProductListBean?) {
        data?.let {
            viewBinding.tvLabel.background = seckillLabelBg
            viewBinding.tvFanDealsSeckillStock.background = seckillBottomBg
            // Reassigned on every bind so the strip always follows the current isClose value
            // rather than an earlier one.
            viewBinding.llFanDealsSeckillTime.background =
                if (data.isClose) seckillClosedBg else seckillTimeBg
            viewBinding.ivFanDealsSeckillPhoto.loadThumbnail(
                data.photo, options = getDefaultGoodsImageRequestOptions()
            )
            viewBinding.ivFanDealsSeckillSoldOut.isVisible = data.isSoldOut
            // Stock text needs both a non-blank description and isNormal; otherwise it is hidden,
            // so a closed or sold-out item shows no stock line.
            if (data.stockDesc.isNotNullOrEmptyOrBlank() && data.isNormal) {
                viewBinding.tvFanDealsSeckillStock.isVisible = true
                viewBinding.tvFanDealsSeckillStock.text = data.stockDesc
            } else {
                viewBinding.tvFanDealsSeckillStock.isVisible = false
            }
            // Passed through getFTHtmlFormatValue before display, as merchantDesc is below; a
            // blank status hides the row.
            if (data.shopStatusDesc.isNotNullOrEmptyOrBlank()) {
                viewBinding.tvFanDealsSeckillBusinessHours.isVisible = true
                viewBinding.tvFanDealsSeckillBusinessHours.text =
                    data.shopStatusDesc.getFTHtmlFormatValue()
            } else {
                viewBinding.tvFanDealsSeckillBusinessHours.isVisible = false
            }
            viewBinding.tvFanDealsSeckillGoodName.text = data.name
            if (data.score.isNotNullOrEmptyOrBlank()) {
                viewBinding.tvFanDealsSeckillRate.isVisible = true
                viewBinding.tvFanDealsSeckillRate.text = data.score
            } else {
                viewBinding.tvFanDealsSeckillRate.isVisible = false
            }
            viewBinding.tvFanDealsSeckillRestaurantName.text = data.merchantName
            viewBinding.tvFanDealsSeckillEta.text = data.merchantDesc.getFTHtmlFormatValue()
            initGoodPrice(data)
            // Shows the bean's remaining time immediately; later ticks can go through
            // updateCountDownTime without a full rebind.
            updateCountDownTime(data.seckillCountDownTime)
            // Unlike the lazy fields, this red 8dp pill is allocated anew on each bind.
            viewBinding.tvFanDealsSeckillTime.background = shapeDrawable {
                shape = GradientDrawable.RECTANGLE
                color = ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FD2400)
                cornerRadius = 8f.dp2px()
            }
            // Sold out takes priority over closed: a bean with both flags true gets the sold-out
            // image, while the timer strip above still uses the closed background.
            if (data.isSoldOut) {
                viewBinding.ivFanDealsSeckillBuy.setImageDrawable(
                    ContextCompat.getDrawable(FTApplication.getApp(), R.drawable.bg_fan_deals_seckill_sold_out)
                )
            } else if (data.isClose) {
                viewBinding.ivFanDealsSeckillBuy.setImageDrawable(
                    ContextCompat.getDrawable(FTApplication.getApp(), R.mipmap.bg_fan_deals_seckill_closed)
                )
            } else {
                viewBinding.ivFanDealsSeckillBuy.setImageDrawable(
                    ContextCompat.getDrawable(FTApplication.getApp(), R.drawable.bg_fan_deals_seckill_buy)
                )
            }
            initBubblePrice(data)
        }
    }

    /**
     * Sets three price views: an optional prefix, the main price, and a slot that holds either a
     * struck-through original price or the price title.
     */
    private fun initGoodPrice(goodBean: ProductListBean) {
        viewBinding.tvFanDealsSeckillPricePrefix.run {
            // The price title is only shown for Chinese
            val priceTitle = if (InternationalLanguageManager.instance.isCachedChineseLanguage(context)) {
                goodBean.priceTitle
            } else {
                ""
            }
            val showVipPrice = goodBean.isShowVipPrice

            val canDisplay = priceTitle.isNotNullOrEmptyOrBlank()
            // Visible when a title exists or the VIP price applies; for a non-Chinese VIP item
            // priceTitle is "" and showVipPrice is true, so the prefix still shows and
            // getPricePrefix receives an empty title.
            if (canDisplay || showVipPrice) {
                isVisible = true
                text = getPricePrefix(context, priceTitle, showVipPrice)
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (showVipPrice)
                            R.color.common_color_AE6C28 else R.color.common_color_FD2400
                    )
                )
            } else {
                isVisible = false
            }
        }
        viewBinding.tvFanDealsSeckillPrice.text =
            getEstimatePrice(goodBean.currency, goodBean.price, 14, 22)
        // Uses the same VIP brown / regular red rule as the prefix, so the prefix and price always
        // share a color.
        viewBinding.tvFanDealsSeckillPrice.setTextColor(
            ContextCompat.getColor(
                context,
                if (goodBean.isShowVipPrice) R.color.common_color_AE6C28 else R.color.common_color_FD2400
            )
        )
        //划线价
        viewBinding.tvFanDealsSeckillDashPrice.apply {
            // In Chinese the currency is joined directly to originalPrice, e.g. "$" and "12.00"
            // give "$12.00", with strike-through added to the paint flags.
            if (InternationalLanguageManager.instance.isCachedChineseLanguage(context)) {
                if (goodBean.originalPrice.isNotNullOrEmptyOrBlank()) {
                    isVisible = true
                    paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                    text = goodBean.currency + goodBean.originalPrice
                } else {
                    isVisible = false
                }
            } else {
                // Outside Chinese the prefix drops priceTitle, so the title is shown here instead;
                // the strike flag is cleared because flags set on this TextView's paint by an
                // earlier Chinese bind would otherwise persist.
                isVisible = goodBean.priceTitle.isNotNullOrEmptyOrBlank()
                paint.flags = paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                text = goodBean.priceTitle
            }
        }
    }

    /**
     * Only rewrites the timer text; backgrounds and the buy image stay as the last initData set
     * them.
     */
    fun updateCountDownTime(countDownTime: Long) {
        viewBinding.tvFanDealsSeckillTime.text = getSeckillTimeInfo(countDownTime)
    }

    /**
     * Any value of zero or below, e.g. 0 or -5, becomes "00:00:00"; the result is inserted into
     * the fan_deals_search_time_left string.
     */
    private fun getSeckillTimeInfo(countDownTime: Long): String {
        val countDownText = if (countDownTime > 0) {
            getCutDownTime(countDownTime)
        } else {
            "00:00:00"
        }
        return context.getString(R.string.fan_deals_search_time_left, countDownText)
    }

    private fun initBubblePrice(data: ProductListBean) {
        viewBinding.tvFanDealsSeckillBubblePrice.apply {
            // A blank topPrice hides the bubble entirely; the title and VIP flag are only read
            // when it is shown.
            val canDisplay = data.topPrice.isNotNullOrEmptyOrBlank()
            if (canDisplay) {
                isVisible = true
                text = getTopPriceBubble(
                    context, data.currency, data.topPriceTitle, data.topPrice, data.isShowTopVipPrice
                )
                // Text color follows isShowTopVipPrice, which is separate from the isShowVipPrice
                // flag used for the main price.
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (data.isShowTopVipPrice)
                            R.color.common_color_C07F3B else R.color.common_color_FD2400
                    )
                )
                // A fresh drawable is built per bind; the VIP branch sets a light-gold to
                // near-white gradient, while the other branch sets a single solid color.
                val bubbleBg = shapeDrawable {
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                    if (data.isShowTopVipPrice) {
                        colors = intArrayOf(
                            ContextCompat.getColor(context, R.color.common_color_FFE8BB),
                            ContextCompat.getColor(context, R.color.common_color_FFFCF6)
                        )
                    } else {
                        color =
                            ContextCompat.getColor(context, R.color.common_color_FFE9E6)
                    }
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    if (data.isShowTopVipPrice) {
                        // The stroke width of 0.4dp is truncated to whole pixels, with a floor
                        // of one pixel so the stroke is always drawn.
                        setStroke(
                            0.4f.dp2px().toInt().coerceAtLeast(1),
                            context.getCompatColor(R.color.common_color_C07F3B)
                        )
                    } else {
                        // Same one-pixel-minimum stroke as the VIP branch, in red to match the
                        // non-VIP text color.
                        setStroke(
                            0.4f.dp2px().toInt().coerceAtLeast(1),
                            context.getCompatColor(R.color.common_color_FD2400)
                        )
                    }

                    shape = GradientDrawable.RECTANGLE
                    // All corners are 9dp except bottom-left, which is 2dp.
                    cornerRadii = floatArrayOf(
                        9f.dp2px(), 9f.dp2px(), 9f.dp2px(), 9f.dp2px(),
                        9f.dp2px(), 9f.dp2px(), 2f.dp2px(), 2f.dp2px()
                    )
                }
                background = bubbleBg
            } else {
                isVisible = false
            }
        }
    }
}
