/*
 * Tab title for a pager indicator that shows one text label and marks the selected tab by typeface
 * alone. The indicator calls onSelected and onDeselected as the current tab changes, switching
 * between bold and normal type while keeping the same color. onEnter and onLeave do nothing, so
 * there is no gradual transition during swipes. Whoever builds the tab must call setTitle to give
 * it text.
 */
package com.ca.jalvabex.customer.app.groupdelivery.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import ca.jalvabex.common.base.view.KTXCustomView

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.LayoutSharedeliveryCategoryMagicIndicatorTitleBinding
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatHelper
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView

class GroupDeliveryMagicIndicatorItemTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXCustomView<LayoutSharedeliveryCategoryMagicIndicatorTitleBinding>(context, attrs, defStyleAttr),
    IPagerTitleView {

    override fun createViewBinding(): LayoutSharedeliveryCategoryMagicIndicatorTitleBinding {
        return LayoutSharedeliveryCategoryMagicIndicatorTitleBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )
    }

    /**
     * No setup is needed beyond the binding inflated in createViewBinding.
     */
    override fun initView() {

    }

    fun setTitle(switchBarTitle: String) {
        mViewBinding.magicIndicatorTitle.text = switchBarTitle
    }

    override fun onSelected(index: Int, totalCount: Int) {
        mViewBinding.magicIndicatorTitle.typeface = TextStyleCompatHelper.typeFaceBold
        mViewBinding.magicIndicatorTitle.setTextColor(
            ContextCompat.getColor(
                context, R.color.common_color_333333
            )
        )
    }

    /**
     * Sets the same color as onSelected, so only the text weight tells the tabs apart.
     */
    override fun onDeselected(index: Int, totalCount: Int) {
        mViewBinding.magicIndicatorTitle.typeface = TextStyleCompatHelper.typeFaceNormal
        mViewBinding.magicIndicatorTitle.setTextColor(
            ContextCompat.getColor(
                context, R.color.common_color_333333
            )
        )
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
}
