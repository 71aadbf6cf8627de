/*
 * Shows a vertical header block with an optional gradient title above a horizontal category tab
 * strip. The tab strip is built only when initData receives at least two categories. A tap on a
 * tab goes to the adapter callback, which first moves the selection through
 * FragmentContainerHelper and then passes the position to the listener from setClickListener.
 * handlePageSelected lets outside code move the selection, such as a pager. changeBottomBackground
 * swaps the bottom strip's background for the collapsed or expanded state.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.common.extension.drawableBottomBG
import com.ca.jalvabex.customer.app.p_goods.group.adapter.LandingFanDealsMagicIndicatorAdapter
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.LandingFanDealsMagicIndicatorViewBinding
import com.library.kit.indicator.FragmentContainerHelper
import com.library.kit.indicator.MagicIndicator
import com.library.kit.indicator.buildins.commonnavigator.CommonNavigator

import org.jetbrains.anko.backgroundDrawable

/**
 * @Desc:       FanDeal大促落地页 滑动顶部模块
 */
class LandingFanDealsMagicIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportLinearLayout<LandingFanDealsMagicIndicatorViewBinding, LandingFanDealsMagicIndicatorModule>(
        context,
        attrs,
        defStyleAttr
    ) {
    /**
     * Stays null until initData builds tabs, so handlePageSelected does nothing before then or
     * when fewer than two categories exist; each rebuild replaces it and drops the earlier
     * selection.
     */
    private var fragmentContainerHelper: FragmentContainerHelper? = null

    /**
     * Read at tap time, so it may be set before or after initData.
     */
    private var clickListener: ((Int) -> Unit)? = null


    /**
     * Corner radii go in pairs for top-left, top-right, bottom-right and bottom-left, so only the
     * two left corners get 12dp. It uses the application context, so it can be built while the
     * view is constructed.
     */
    private val titleBgDrawable = shapeDrawable {
        cornerRadii = floatArrayOf(
            12f.dp2px(),
            12f.dp2px(),
            0f,
            0f,
            0f,
            0f,
            12f.dp2px(),
            12f.dp2px()
        )
        colors = intArrayOf(
            ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FF5500),
            ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FF3818)
        )
        gradientType = GradientDrawable.LINEAR_GRADIENT
        orientation = GradientDrawable.Orientation.LEFT_RIGHT
        shape = GradientDrawable.RECTANGLE
    }

    override fun createViewBinding(): LandingFanDealsMagicIndicatorViewBinding {
        return LandingFanDealsMagicIndicatorViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        orientation = VERTICAL
        // Sets the expanded background before any data arrives.
        changeBottomBackground(false)
    }

    override fun initData(data: LandingFanDealsMagicIndicatorModule?) {
        val binding = viewBinding
        // The title shows only for a non-blank title. Without one, the bottom view keeps a 12dp
        // minimum height so the block still has some space.
        if (data != null && data.fanDealsTitle != null && data.fanDealsTitle!!.isNotNullOrEmptyOrBlank()) {
            viewBinding.gpFanDealsIndicatorTitle.visibility = View.VISIBLE
            viewBinding.tvFanDealsIndicatorTitle.text = data.fanDealsTitle
            viewBinding.tvFanDealsIndicatorTitle.background = titleBgDrawable
        } else {
            viewBinding.infoBottomView.minHeight = 12.dp2px()
            viewBinding.gpFanDealsIndicatorTitle.visibility = View.GONE
        }
        if(data != null && data.categoryList != null && data.categoryList!!.isNotEmpty()){
            val list = data.categoryList!!
            // One category gives nothing to switch between, so the strip hides, as it does for a
            // null or empty list.
            if (list.size < 2) {
                binding.magicIndicatorView.visibility = View.GONE
            } else {
                binding.magicIndicatorView.visibility = View.VISIBLE
                fragmentContainerHelper = FragmentContainerHelper(binding.magicIndicatorView)

                val commonNavigator = CommonNavigator(context)
                // The indicator is synced before the listener runs, so the listener sees the strip
                // already on the tapped tab.
                val commonNavigatorAdapter = LandingFanDealsMagicIndicatorAdapter(list) {
                    fragmentContainerHelper?.handlePageSelected(it)
                    clickListener?.invoke(it)
                }
                commonNavigator.rightPadding = 10.dp2px()
                commonNavigator.adapter = commonNavigatorAdapter
                binding.magicIndicatorView.navigator = commonNavigator
                val titleContainer: LinearLayout = commonNavigator.titleContainer
                titleContainer.showDividers = SHOW_DIVIDER_MIDDLE
                // The divider draws nothing of its own and only reports a 22dp width. With
                // SHOW_DIVIDER_MIDDLE this puts 22dp between neighbouring tabs but not before the
                // first or after the last.
                titleContainer.dividerDrawable = object : ColorDrawable() {
                    override fun getIntrinsicWidth(): Int {
                        return 22.dp2px()
                    }
                }
                // Starts on the first tab each time the strip is rebuilt.
                fragmentContainerHelper?.handlePageSelected(0)
            }
        } else {
            binding.magicIndicatorView.visibility = View.GONE
        }
    }

    /**
     * Exposed so outside code can bind the indicator, for example to a pager.
     */
    val magicIndicatorView: MagicIndicator
        get() = viewBinding.magicIndicatorView

    fun setClickListener(clickListener: (position: Int) -> Unit) {
        this.clickListener = clickListener
    }

    /**
     * Syncs the highlighted tab from outside without calling clickListener.
     */
    fun handlePageSelected(position: Int) {
        fragmentContainerHelper?.handlePageSelected(position)
    }

    /**
     * Also called from initViews, so the background is set from construction and later toggled as
     * the page collapses or expands.
     */
    fun changeBottomBackground(isCollapsed: Boolean) {
        viewBinding.infoBottomView.backgroundDrawable = drawableBottomBG(context, isCollapsed)
    }
}
