/*
 * Draws the VIP purchase button, which switches between a price display and a loading display.
 * initViews styles the slogan badge and strikes through the original price once. initData fills
 * the price area from PayBtnInfoData or hides the whole view. Callers then switch between
 * displayLoadingState and displayPriceState, which also turn clicking off and back on.
 */
package com.ca.jalvabex.android.vip.restaurant.view.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipCreateOrderViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.vip.PayBtnInfoData

class VipCreateOrderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<VipCreateOrderViewBinding, PayBtnInfoData>(
    context, attrs, defStyleAttr
) {
    override fun createViewBinding(): VipCreateOrderViewBinding {
        return VipCreateOrderViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        viewBinding.apply {
            tvBuyVipSlogan.background = shapeDrawable {
                color = ContextCompat.getColor(context, R.color.common_color_FE6748)
                // The x/y pairs round the top-left and bottom-right corners by 12dp and leave the
                // other two square.
                cornerRadii = floatArrayOf(
                    dp2px(12f),
                    dp2px(12f),
                    0f,
                    0f,
                    dp2px(12f),
                    dp2px(12f),
                    0f,
                    0f
                )
            }
            // OR-ing keeps the other paint flags, including anti-aliasing, and adds strike-through.
            tvDashPrice.paint.flags = tvDashPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    override fun initData(data: PayBtnInfoData?) {
        // Both title and price must pass the blank check for the button to show; the title is the
        // text placed in tvRealPrice.
        data?.takeIf {
            it.title.isNotNullOrEmptyOrBlank() && it.price.isNotNullOrEmptyOrBlank()
        }?.let {
            visibility = VISIBLE
            viewBinding.apply {
                tvRealPrice.text = it.title
                if (it.dashPrice.isNotNullOrEmptyOrBlank()) {
                    tvDashPrice.visibility = VISIBLE
                    tvDashPrice.text = it.dashPrice
                } else {
                    tvDashPrice.visibility = GONE
                }
                if (it.popupContent.isNotNullOrEmptyOrBlank()) {
                    tvBuyVipSlogan.visibility = VISIBLE
                    tvBuyVipSlogan.text = it.popupContent
                } else {
                    // INVISIBLE rather than GONE keeps the slogan's space in the layout when there
                    // is no popup text.
                    tvBuyVipSlogan.visibility = INVISIBLE
                }
            }
        } ?: run {
            visibility = GONE
        }


    }

    /**
     * 展示 loading 态
     */
    fun displayLoadingState() {
        viewBinding.llLoadingLayout.visibility = VISIBLE
        viewBinding.llPriceLayout.visibility = GONE
        // Clicks stay off while loading, and only displayPriceState turns them back on.
        isClickable = false
    }

    /**
     * 展示 价格 态
     */
    fun displayPriceState() {
        viewBinding.llLoadingLayout.visibility = GONE
        viewBinding.llPriceLayout.visibility = VISIBLE
        isClickable = true
    }
}
