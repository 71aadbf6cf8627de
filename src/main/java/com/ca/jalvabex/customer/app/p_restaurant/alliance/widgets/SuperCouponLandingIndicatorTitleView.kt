/*
 * Renders one tab title for the pager indicator. initData puts the string into a TextView, and the
 * indicator calls onSelected and onDeselected as the current tab changes. Selection paints the
 * text with a horizontal two-color gradient. Deselection goes through the same gradient path with
 * a single color resource. onEnter and onLeave do nothing, so the style switches at once instead
 * of blending during a swipe.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.widgets

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.core.content.ContextCompat

import ca.jalvabex.common.base.view.blocks.KTXSupportFrameLayout

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.SuperCouponLandingMagicIndicatorTitleBinding
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView

class SuperCouponLandingIndicatorTitleView  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    KTXSupportFrameLayout<SuperCouponLandingMagicIndicatorTitleBinding, String>(context, attrs, defStyleAttr), IPagerTitleView {
    override fun createViewBinding(): SuperCouponLandingMagicIndicatorTitleBinding {
        return SuperCouponLandingMagicIndicatorTitleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initViews() {

    }

    override fun initData(data: String?) {
        viewBinding.tvSuperCouponMagicIndicator.text = data
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onSelected(index: Int, totalCount: Int) {
        viewBinding.tvSuperCouponMagicIndicator.setTextColorGradient(R.color.common_color_FF612A,R.color.common_color_FA2AB3)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        viewBinding.tvSuperCouponMagicIndicator.setTextColorGradient(R.color.common_color_999999)
    }

    // Without an end color the gradient falls back to a single solid color
    fun TextView.setTextColorGradient(startColor:Int, endColor:Int? = null){
       context?.run {
           val startC = ContextCompat.getColor(context, startColor)
           val endC = ContextCompat.getColor(context, endColor ?: startColor)
           // Approximates the text width as textSize times character count. For example, 14px text
           // of 5 characters gives a 70px gradient. CLAMP paints any text beyond that with the end
           // color.
           val width = this@setTextColorGradient.paint.textSize * (this@setTextColorGradient.text.length)
           val linearGradient = LinearGradient(0f, 0f, width, 0f, startC, endC, Shader.TileMode.CLAMP)
           // A shader on the paint takes precedence over the TextView's text color until it is
           // replaced. invalidate forces a redraw using it.
           this@setTextColorGradient.paint.shader = linearGradient
           this@setTextColorGradient.invalidate()
       }
    }
}
