/*
 * Shows one flash-sale product as a large card. initData copies fields from the single
 * ProductListBean in data.goodsList into the bound views. Score and stock labels appear only when
 * their text is non-blank, and a sold-out overlay follows the sold-out flag. The button image is
 * chosen from the sale state and stock. Two gradient and shape backgrounds are built lazily on
 * first use and reused on every later bind.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.FanDealsGoodDetailSeckillBigGoodsLayoutBinding

/**
 * @Desc:        FunDeals 商品 大卡片样式
 */

class LandingFanDealsSeckillBigGoodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<FanDealsGoodDetailSeckillBigGoodsLayoutBinding, LandingFanDealsSeckillBigGoodsViewModule>(
        context,
        attrs,
        defStyleAttr
    ) {

    /**
     * Lazy because it needs the view's context. It is created once and shared by every initData
     * call.
     */
    private val goodsShapeDrawable by lazy {
        shapeDrawable {
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_FF6100),
                ContextCompat.getColor(context,R.color.common_color_FD2400)
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 8f.dp2px()
        }
    }
    /**
     * Indexes four to seven are the bottom-right and bottom-left radii, so only the bottom corners
     * are rounded by 8dp.
     */
    private val stockShapeDrawable by lazy {
        shapeDrawable {
            color = ContextCompat.getColor(context, R.color.common_color_FF6100)
            shape = GradientDrawable.RECTANGLE
            cornerRadii = floatArrayOf(
                0f,
                0f,
                0f,
                0f,
                8f.dp2px(),
                8f.dp2px(),
                8f.dp2px(),
                8f.dp2px()
            )

        }
    }

    /**
     * Attaching to this view makes the inflated layout its child directly.
     */
    override fun createViewBinding(): FanDealsGoodDetailSeckillBigGoodsLayoutBinding {
        return FanDealsGoodDetailSeckillBigGoodsLayoutBinding.inflate(
            getInflater(context),
            this,
            true
        )
    }

    /**
     * Left empty because all view state is set in initData.
     */
    override fun initViews() {

    }


    override fun initData(data: LandingFanDealsSeckillBigGoodsViewModule?) {
        // With null data or a null goodsList nothing is touched, so views keep whatever an earlier
        // bind set.
        data?.goodsList?.let { item ->
            viewBinding.ivSeckillBigGoodsPhoto.loadThumbnail(
                item.photo,
                options = getDefaultGoodsImageRequestOptions()
            )
            viewBinding.tvSeckillBigGoodsName.text = item.name
            viewBinding.tvSeckillBigGoodsScore.let {
                // Hidden rather than left empty, so a blank score takes no space.
                if (item.score.isNotNullOrEmptyOrBlank()) {
                    it.visibility = View.VISIBLE
                    it.text = item.score
                } else {
                    it.visibility = View.GONE
                }
            }
            viewBinding.clSeckillBigGoodsPriceInfo.background = goodsShapeDrawable

            viewBinding.tvSeckillBigGoodsRestaurantName.text = item.merchantName
            viewBinding.tvSeckillBigGoodsTag.text = item.merchantDesc
            viewBinding.tvSeckillBigGoodsPrice.text = item.getGoodPrice(14, 22)
            viewBinding.tvSeckillBigGoodsSeckill.text = item.priceDesc
            viewBinding.ivSeckillBigGoodsBtn.background =
                getSckillBtnDrawable(context, data.isInProgress, item.isSoldOut)
            viewBinding.tvSeckillBigGoodsDepreciatePrice.text = item.directReductionPrice_2
            // The stock label gets its bottom-rounded background only when shown.
            if (item.stockDesc.isNotNullOrEmptyOrBlank()) {
                viewBinding.tvSeckillBigGoodsStock.visibility = View.VISIBLE
                viewBinding.tvSeckillBigGoodsStock.text = item.stockDesc
                viewBinding.tvSeckillBigGoodsStock.background = stockShapeDrawable
            } else {
                viewBinding.tvSeckillBigGoodsStock.visibility = View.GONE
            }
            // The overlay follows the sold-out flag on every bind, so a reused card clears it when
            // the flag is false.
            viewBinding.ivSeckillBigGoodsSoldOut.visibility =
                if (item.isSoldOut) View.VISIBLE else View.GONE
        }
    }

    /**
     * Picks the button image. When in progress, a sold-out item gets the sold-out image and any
     * other item gets the buy image. When not in progress, it returns the soon image whatever the
     * stock. Example: inProgress null and soldOut true give the soon image.
     */
    private fun getSckillBtnDrawable(
        context: Context,
        inProgress: Boolean?,
        soldOut: Boolean
    ): Drawable? {
        // Comparing with true makes null count as not in progress.
        return if (inProgress == true) {
            if (soldOut) ContextCompat.getDrawable(
                context,
                R.mipmap.fan_deals_good_detail_skill_sold_out
            ) else ContextCompat.getDrawable(context, R.mipmap.fan_deals_good_detail_skill_buy)
        } else {
            ContextCompat.getDrawable(context, R.mipmap.fan_deals_good_detail_skill_soon)
        }
    }
}
