/*
 * Renders one tab title in a pager indicator, marking the selected tab with bold text and the
 * `color_F55B0F` resource and every other tab with medium text and `color_333333`. `initData` only
 * sets the label text. The scroll callbacks `onEnter` and `onLeave` do nothing, so the style
 * changes all at once when selection changes rather than blending while the user scrolls.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import ca.jalvabex.common.base.view.blocks.KTXSupportFrameLayout
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.LandingFanDealsMagicIndicatorTitleBinding
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView

class LandingFanDealsMagicIndicatorTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportFrameLayout<LandingFanDealsMagicIndicatorTitleBinding, String>(context, attrs, defStyleAttr),
    IPagerTitleView {

    override fun createViewBinding(): LandingFanDealsMagicIndicatorTitleBinding {
        // Passing `true` attaches the inflated layout to this frame layout right away.
        return LandingFanDealsMagicIndicatorTitleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initData(data: String?) {
        viewBinding.tvFanDealsMagicIndicator.text = data
    }

    override fun initViews() {

    }

    /**
     * Left empty, so there is no gradual style change while a tab scrolls into view. The same
     * holds for `onLeave`.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }

    override fun onSelected(index: Int, totalCount: Int) {
        viewBinding.tvFanDealsMagicIndicator.setTextStyleCompat(TextStyleCompatEnum.BOLD)
        viewBinding.tvFanDealsMagicIndicator.setTextColor(ContextCompat.getColor(context, R.color.color_F55B0F))
    }

    /**
     * Restores the unselected look, reversing `onSelected`.
     */
    override fun onDeselected(index: Int, totalCount: Int) {
        viewBinding.tvFanDealsMagicIndicator.setTextStyleCompat(TextStyleCompatEnum.MIDDLE)
        viewBinding.tvFanDealsMagicIndicator.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
    }

}
