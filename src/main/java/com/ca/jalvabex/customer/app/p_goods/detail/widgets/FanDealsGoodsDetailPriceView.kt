/*
 * Fills the price block of a goods-detail page from a GoodsDetailsBean and switches its pieces on
 * or off. initViews sets the gradient backgrounds of the price card and the VIP pill once, and
 * makes the explain icon open a tips dialog that reads the current viewData. initData hides the
 * whole view for null data; otherwise it fills the title, estimated price, struck-through dash
 * price, monthly sales and stock text, hiding most rows when their text is blank. The cached UI
 * language decides whether priceTitle goes to the title row or to the dash-price row. The host
 * calls updateTopVipPrice and updateBgDrawable separately, and the two lazy backgrounds are built
 * once and reused.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.widgets

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.detail.view.dialog.FanDealsGoodsDetailTipsDialog
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.FanDealsGoodsDetailPriceViewBinding
import com.ca.jalvabex.domain.restaurant.ktx.getEstimatePrice

class FanDealsGoodsDetailPriceView : KTXSupportConstraintLayout<FanDealsGoodsDetailPriceViewBinding, GoodsDetailsBean> {

    // 顶部图背景色
    private val roundedCornerBgDrawable: GradientDrawable by lazy {
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FFE8DE),
                ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FFDDCC)
            )
            cornerRadii = floatArrayOf(
                dp2px(24f), dp2px(24f), dp2px(24f), dp2px(24f),
                0f, 0f, 0f, 0f
            )
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }
    }

    // 全部都是圆角背景色
    private val allCornerBgDrawable: GradientDrawable by lazy {
        shapeDrawable{
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FFE8DE),
                ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FFDDCC)
            )
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(
        context,
        set,
        defStyleAttr
    )

    /**
     * The two-argument binding inflate attaches the layout straight to this view, so the layout
     * needs no extra wrapper.
     */
    override fun createViewBinding(): FanDealsGoodsDetailPriceViewBinding {
        return FanDealsGoodsDetailPriceViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        // Left-to-right red gradient with only the top two corners rounded by 24dp.
        viewBinding.clGoodPriceCard.background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FF3818),
                ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FF5D0D)
            )
            cornerRadii = floatArrayOf(
                dp2px(24f), dp2px(24f), dp2px(24f), dp2px(24f),
                0f, 0f, 0f, 0f
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }
        // The radii are 18dp at top-left, top-right and bottom-right, and 3dp at bottom-left.
        viewBinding.tvVipPrice.background = shapeDrawable {
            cornerRadii = floatArrayOf(
                dp2px(18f), dp2px(18f), dp2px(18f), dp2px(18f),
                dp2px(18f), dp2px(18f), dp2px(3f), dp2px(3f)
            )
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FFE8BB),
                ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FFFCF6)
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            // The 0.4dp stroke would round down to 0px on low-density screens (0.4 → 0), so
            // coerceAtLeast(1) keeps at least a 1px border.
            setStroke(dp2px(0.4f).toInt().coerceAtLeast(1), ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_C07F3B))
        }
        // The tap does nothing unless priceTips has visible text. The dialog title may still be
        // null.
        viewBinding.ivExplainIcon.onNoDoubleClickListener {
            if (viewData?.priceTips.isNotNullOrEmptyOrBlank()) {
                FanDealsGoodsDetailTipsDialog(context, viewData?.priceTipsTitle, viewData?.priceTips!!).showDialog()
            }
        }

    }

    /**
     * A null bean hides the whole block. Each init step below writes only its own child views, so
     * their order does not matter.
     */
    override fun initData(data: GoodsDetailsBean?) {
        if (data != null) {
            visibility = View.VISIBLE
            initPriceExplainInfo(data)
            initEstimatedPrice(data)
            initDashPrice(data)
            initMonthSales(data)
            initRemainNumber(data)
        } else {
            visibility = View.GONE
        }
    }

    // 价格说明信息
    private fun initPriceExplainInfo(goodBean: GoodsDetailsBean) {
        val estimatedTitle = goodBean.priceTitle
        viewBinding.tvEstimatedTitle.let {
            // 中文环境下展示
            if (estimatedTitle.isNotNullOrEmptyOrBlank() && InternationalLanguageManager.instance.isCachedChineseLanguage(it.context)) {
                it.visibility  = View.VISIBLE
                it.text = estimatedTitle
            } else {
                it.visibility = View.GONE
            }
        }
    }

    // 展示预计价格
    private fun initEstimatedPrice(goodBean: GoodsDetailsBean) {
        // getEstimatePrice builds the styled text from the currency and estimatedPrice. This row
        // is never hidden here.
        viewBinding.tvEstimatedPrice.text = getEstimatePrice(goodBean.currency, goodBean.estimatedPrice, 16, 24)
    }

    // 展示划线价
    private fun initDashPrice(goodBean: GoodsDetailsBean) {
        // In Chinese the row shows currency plus dashPrice struck through, e.g. "$" and "12.00"
        // give "$12.00". With no dash price it becomes INVISIBLE, so it still takes up its space.
        // In other languages the row shows priceTitle instead and collapses when that is blank.
        goodBean.apply {
            viewBinding.tvDashPrice.let {
                if (InternationalLanguageManager.instance.isCachedChineseLanguage(it.context)) {
                    if (goodBean.dashPrice.isNotNullOrEmptyOrBlank()) {
                        it.visibility = View.VISIBLE
                        // OR-ing the flag keeps the paint's existing flags.
                        it.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                        it.text = "${currency}${dashPrice}"
                    } else {
                        it.text = ""
                        it.visibility = View.INVISIBLE
                    }
                } else {
                    it.visibility = if (priceTitle.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
                    it.text = priceTitle
                }
            }
        }
    }

    // 会员价格展示
    fun updateTopVipPrice(vipPrice: String?, vipPriceTitle: String) {
        viewBinding.tvVipPrice.let {
            if (vipPrice.isNotNullOrEmptyOrBlank()) {
                it.visibility = View.VISIBLE
                val priceFirst = "\u2003$vipPriceTitle\u00A0"
                val priceContent = "$priceFirst$vipPrice"
                val stringSpanBuilder = SpannableString(priceContent)
                stringSpanBuilder.setSpan(CustomImageSpan(it.context, R.mipmap.icon_fan_deals_vip, dp2px(17), dp2px(10), marginLeft = dp2px(2)), 0, 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                stringSpanBuilder.setSpan(AbsoluteSizeSpan(12, true), priceFirst.length, priceContent.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                stringSpanBuilder.setSpan(StyleSpan(Typeface.BOLD), priceFirst.length, priceContent.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                it.text = stringSpanBuilder
            } else {
                it.visibility = View.GONE
            }
        }
    }

    // 月销量
    private fun initMonthSales(goodBean: GoodsDetailsBean) {
        viewBinding.tvMonthSales.let {
            if (goodBean.monthSale.isNotNullOrEmptyOrBlank()) {
                it.visibility = View.VISIBLE
                it.text = goodBean.monthSale
            } else {
                it.visibility = View.GONE
            }
        }
    }

    // 库存或者个人限购文案
    private fun initRemainNumber(goodBean: GoodsDetailsBean) {
        // A negative goodsStock forces empty text. Otherwise the text comes from limitInfo, and a
        // null limitInfo or stockText also hides the row.
        val remainText = if (goodBean.goodsStock >= 0) {
            goodBean.limitInfo?.stockText
        } else ""
        viewBinding.tvRemainNumber.let {
            if (remainText.isNotNullOrEmptyOrBlank()) {
                it.visibility = View.VISIBLE
                it.text = remainText
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * With a goods list below, the background without top-only radii is used. Otherwise the
     * top-rounded one is.
     */
    fun updateBgDrawable(isHaveGoodsListView: Boolean) {
        if (isHaveGoodsListView) {
            background = allCornerBgDrawable
        } else {
            background = roundedCornerBgDrawable
        }
    }
}
