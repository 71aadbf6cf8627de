/*
 * Builds the order list tab strip inside an app bar layout, with one title per entry of the
 * order_list_tab_array string resource and a line indicator under the current tab. Tapping a title
 * only reports its index to the registered listener. The indicator moves when the owner calls
 * changeToSelectedPosition, which forwards to a FragmentContainerHelper wrapping the indicator
 * view. So a tap-driven change needs that round trip, and both calls rely on initViews having run
 * first.
 */
package com.ca.jalvabex.android.orders.list.view.widgets

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderListMagicIndicatorViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportAppBarLayout
import com.library.kit.indicator.FragmentContainerHelper
import com.library.kit.indicator.buildins.commonnavigator.CommonNavigator
import com.library.kit.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.library.kit.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * @desc:订单列表指示器
 */
class OrderListMagicIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.appBarLayoutStyle,
) : KTXSupportAppBarLayout<OrderListMagicIndicatorViewLayoutBinding, Nothing>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Reassigned each time the navigator asks getIndicator for an indicator; as a lateinit,
     * reading it before that throws.
     */
    private lateinit var mPageIndicator: LinePagerIndicator
    /**
     * Stays null until initViews runs, so changeToSelectedPosition called earlier does nothing.
     */
    private var fragmentContainerHelper: FragmentContainerHelper? = null
    /**
     * Optional; title taps are dropped while it is null.
     */
    private var listener: OrderListMagicIndicatorListener? = null

    override fun createViewBinding(): OrderListMagicIndicatorViewLayoutBinding {
        return OrderListMagicIndicatorViewLayoutBinding.inflate(
            LayoutInflater.from(context), this
        )
    }

    override fun initViews() {
        val orderListTabArray = resources.getStringArray(R.array.order_list_tab_array)

        // The helper wraps the same indicator view the navigator is attached to below, so
        // selecting a position through it moves that view's indicator.
        fragmentContainerHelper = FragmentContainerHelper(viewBinding.magicIndicatorOrderList)
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return orderListTabArray.size
            }

            override fun getTitleView(
                context: Context,
                index: Int,
            ): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor =
                    ContextCompat.getColor(context, R.color.common_color_757A7A)
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(context, R.color.common_color_1B1D1D)
                simplePagerTitleView.textSize = 14f
                // index runs from 0 up to the array size returned by getCount, so it always falls
                // inside the array.
                simplePagerTitleView.text = orderListTabArray[index]
                // Selection is not changed here; the indicator only moves once
                // changeToSelectedPosition is called with this index.
                simplePagerTitleView.setOnClickListener {
                    listener?.onChangeToSelectedPosition(index)
                }
                return simplePagerTitleView
            }


            override fun getIndicator(
                context: Context,
            ): IPagerIndicator {
                mPageIndicator = LinePagerIndicator(context)
                mPageIndicator.apply {
                    lineHeight = 4f.dp2px()
                    roundRadius = 2f.dp2px()
                    lineWidth = 24f.dp2px()
                    // fixed line width
                    mode = 2
                    setColors(ContextCompat.getColor(context, R.color.common_color_1CB9B6))
                }
                return mPageIndicator
            }
        }

        viewBinding.magicIndicatorOrderList.navigator = commonNavigator


        val titleContainer = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // A middle divider whose intrinsic width is 31dp leaves a 31dp gap between neighbouring
        // titles and none at either end; with three tabs that is two gaps, 62dp in all.
        titleContainer.dividerDrawable =
            object : ColorDrawable() {
                override fun getIntrinsicWidth(
                ): Int {
                    return 31.dp2px()
                }
            }
    }

    fun setOrderListMagicIndicatorListener(listener: OrderListMagicIndicatorListener) {
        this.listener = listener
    }

    /**
     * position is a tab index in the same range as the titles.
     */
    fun changeToSelectedPosition(position: Int) {
        fragmentContainerHelper?.handlePageSelected(position)
    }

    /**
     * No data is bound; the tab titles come from resources in initViews.
     */
    override fun initData(data: Nothing?) {

    }

}
