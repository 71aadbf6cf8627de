/*
 * Draws the selected-tab background for the shipping type tab bar as a single stretched image
 * child. It works in two steps. First onPositionDataProvide stores the tab positions. Then
 * onPageSelected uses the selected index to choose the gravity, the left, middle or end image, and
 * the width of the image. Selection is ignored until a non-empty position list has arrived, and
 * the scroll callbacks do nothing, so the indicator jumps between tabs rather than sliding.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.logger.logD

import com.ca.jalvabex.customer.R
import com.library.kit.indicator.FragmentContainerHelper
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.model.PositionData

/**
 * Desc: 下单页面配送方式选择tab的指示器
 *
 */
class ShippingTypePagerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr), IPagerIndicator {
    private lateinit var mPageIndicatorIv: AppCompatImageView
    /**
     * Supplied by onPositionDataProvide; while null or empty, onPageSelected returns without
     * changing anything.
     */
    private var mPositionDataList: MutableList<PositionData>? = null
    /**
     * Null until the first selection, so the first call always lays out; reselecting the same
     * index is skipped.
     */
    private var currentPosition: Int? = null

    init {
        mPageIndicatorIv = AppCompatImageView(context).apply {
            // FIT_XY stretches the image to whatever width onPageSelected assigns and to the full
            // height.
            scaleType = ImageView.ScaleType.FIT_XY
        }
        addView(mPageIndicatorIv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    override fun onPageSelected(position: Int) {
        val dataList = mPositionDataList
        if (dataList.isNullOrEmpty()) return
        if (currentPosition == null || currentPosition != position) {
            currentPosition = position
            // Its width is used only when there are two or fewer tabs; with more tabs fixed dp
            // widths apply.
            val imitativePositionData = FragmentContainerHelper.getImitativePositionData(dataList, position)
            val dataSize = dataList.size
            //指示器放在Tab的哪一个位置
            if (position == 0) {
                gravity = Gravity.START
                mPageIndicatorIv.setImageResource(R.mipmap.order_create_shipping_type_tab_left_bg)
                // Example: with 2 tabs the indicator matches the first tab's width; with 3 tabs it
                // is fixed at 135dp. A single tab also lands here because index 0 is checked
                // first.
                val indicatorWidth = if (dataSize <= 2) imitativePositionData.width() else dp2px(135)

                mPageIndicatorIv.layoutParams = LayoutParams(indicatorWidth, LayoutParams.MATCH_PARENT)
            } else if (position == dataSize - 1) {
                gravity = Gravity.END
                mPageIndicatorIv.setImageResource(R.mipmap.order_create_shipping_type_tab_end_bg)
                val indicatorWidth = if (dataSize <= 2) imitativePositionData.width() else dp2px(135)
                mPageIndicatorIv.layoutParams = LayoutParams(indicatorWidth, LayoutParams.MATCH_PARENT)
            } else {
                gravity = Gravity.CENTER
                mPageIndicatorIv.setImageResource(R.mipmap.order_create_shipping_type_tab_middle_bg)
                // Only reachable with three or more tabs, because with two tabs index 1 is the
                // last one, so middle tabs always get 168dp.
                val indicatorWidth = if (dataSize <= 2) imitativePositionData.width() else dp2px(168)
                ("width:" + indicatorWidth).logD("ShippingTypePagerIndicator")
                mPageIndicatorIv.layoutParams = LayoutParams(indicatorWidth, LayoutParams.MATCH_PARENT)
            }
            invalidate()
        }
    }


    override fun onPositionDataProvide(dataList: MutableList<PositionData>?) {
        mPositionDataList = dataList
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {
    }

}
