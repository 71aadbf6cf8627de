/*
 * Builds a tab indicator for the market home whose selection changes from user taps and from
 * outside calls. bindData wraps the magic indicator view in a FragmentContainerHelper, installs a
 * CommonNavigator backed by MarketHomeMagicIndicatorAdapter, and selects the starting tab. A tap
 * moves the selection and reports the tab's tag string through onSwitchBarClick.
 * changeToSelectedTag turns a tag back into an index, so bindData must run first or the call does
 * nothing.
 */
package com.ca.jalvabex.customer.app.market.home.widgets

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ca.jalvabex.common.base.view.KTXCustomView
import com.ca.jalvabex.customer.app.market.home.view.MarketSwitchFragmentTag
import com.ca.jalvabex.customer.databinding.LayoutMarketHomeMagicIndicaorViewBinding
import com.library.kit.indicator.FragmentContainerHelper
import com.library.kit.indicator.buildins.commonnavigator.CommonNavigator

class MarketHomeMagicIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                   defStyleAttr: Int = 0) :
        KTXCustomView<LayoutMarketHomeMagicIndicaorViewBinding>(context, attrs, defStyleAttr) {
    /**
     * Assigned only in bindData; until then it is null and changeToSelectedTag is a no-op.
     */
    var fragmentContainerHelper: FragmentContainerHelper? = null

    override fun initView() {
    }

    override fun createViewBinding(): LayoutMarketHomeMagicIndicaorViewBinding {
        return LayoutMarketHomeMagicIndicaorViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindData(evaluationCount: Int, position: Int, onSwitchBarClick: ((String) -> Unit)) {
        mViewBinding.apply {
            // Each bind replaces the helper and navigator, so the adapter's lambda always drives
            // the helper created here.
            fragmentContainerHelper = FragmentContainerHelper(magicIndicatorView)

            val navigator = CommonNavigator(context)
            navigator.adapter = MarketHomeMagicIndicatorAdapter(evaluationCount) { index ->
                fragmentContainerHelper!!.handlePageSelected(index)
                onSwitchBarClick(getMarketSwitchFragmentTag(index))
            }
            magicIndicatorView.navigator = navigator
            navigator.titleContainer.apply {
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                // Zero-width divider between the titles
                dividerDrawable = object : ColorDrawable() {
                    override fun getIntrinsicWidth(): Int {
                        return 0
                    }
                }
            }

            // Selects the starting tab without calling onSwitchBarClick, since that callback fires
            // only from the adapter's tap lambda.
            fragmentContainerHelper!!.handlePageSelected(position)
        }
    }

    /**
     * Index to tag: 1 gives ALL_GOODS and 2 gives EVALUATE; 0 or any other value, such as 5, falls
     * back to HOME.
     */
    private fun getMarketSwitchFragmentTag(position: Int): String {
        return when (position) {
            1 -> MarketSwitchFragmentTag.ALL_GOODS.tag
            2 -> MarketSwitchFragmentTag.EVALUATE.tag
            else -> MarketSwitchFragmentTag.HOME.tag
        }
    }

    /**
     * Inverse of getMarketSwitchFragmentTag; an unknown tag maps to 0, the HOME tab.
     */
    private fun getMarketSwitchPosition(tag: String): Int {
        return when (tag) {
            MarketSwitchFragmentTag.ALL_GOODS.tag -> 1
            MarketSwitchFragmentTag.EVALUATE.tag -> 2
            else -> 0
        }
    }

    fun changeToSelectedTag(tag: String) {
        fragmentContainerHelper?.run {
            handlePageSelected(getMarketSwitchPosition(tag))
        }
    }
}
