/*
 * Shows the shipping type choices as a tab bar whose titles come from tabList through an inner
 * navigator adapter. ShippingTypePagerIndicator draws the selection, and FragmentContainerHelper
 * moves and remembers it. Callers first call updateShippingTypeTabLayout to replace the list and
 * select a tab, then displayTabLayoutVisibility to show or hide the bar. A tap does not select
 * anything by itself. It only reports the type and index to the listener, and the caller moves the
 * selection, for example with smoothTo.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.OrderCreateShippingTypeTabLayoutBinding
import com.ca.jalvabex.model.order.create.ConfirmOrderShippingTypeInfo
import com.ca.jalvabex.model.order.create.ShippingTypeTabInfo
import com.library.kit.indicator.FragmentContainerHelper
import com.library.kit.indicator.buildins.commonnavigator.CommonNavigator
import com.library.kit.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Desc: 配送方式Layout
 *
 */
class ShippingTypeTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val viewBinding: OrderCreateShippingTypeTabLayoutBinding by lazy {
        // Inflated into this view on first access; initViews in the init block forces that during
        // construction.
        OrderCreateShippingTypeTabLayoutBinding.inflate(context.getInflater(), this)
    }

    private val fragmentHelper by lazy {
        // Holds lastSelectedIndex, which getCurrentShippingType reads to map the selection back to
        // a type.
        FragmentContainerHelper(viewBinding.magicTabLayout)
    }

    private val shippingTypeAdapter by lazy { ShippingTypeAdapter() }

    private val mCommonNavigator by lazy {
        CommonNavigator(context).apply {
            isAdjustMode = true
            isEnableClipChildren = false
            adapter = shippingTypeAdapter
        }
    }

    /**
     * Shared with the adapter and refilled in place, so notifyDataSetChanged sees the new entries.
     */
    private val tabList = mutableListOf<ShippingTypeTabInfo>()
    private var mTabSelectedChangeListener: OnTabSelectedChangeListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        initViews()
    }

    private fun initViews() {
        viewBinding.magicTabLayout.apply {
            background = shapeDrawable {
                setColor(ContextCompat.getColor(context, R.color.common_color_F0F0F0))
                // Radius pairs run top-left, top-right, bottom-right, bottom-left, so only the top
                // corners get the 30dp rounding.
                setCornerRadii(floatArrayOf(
                    dp2px(30f).toFloat(),
                    dp2px(30f).toFloat(),
                    dp2px(30f).toFloat(),
                    dp2px(30f).toFloat(),
                    0f,
                    0f,
                    0f,
                    0f
                ))
            }
            navigator = mCommonNavigator
        }
    }

    fun setOnTabSelectedChangeListener(listener: OnTabSelectedChangeListener) {
        mTabSelectedChangeListener = listener
    }

    fun updateShippingTypeTabLayout(tabList: List<ShippingTypeTabInfo>?, shippingType: Int) {
        this.tabList.clear()
        this.tabList.addAll(buildShippingTypeTabInfo(tabList, shippingType))
        // 当TabList 条目<=1 时不显示 tab layout.
        if (this.tabList.size <= 1) return
        shippingTypeAdapter.notifyDataSetChanged()
        //默认选中送货类型: 如果没有查找到类型默认第一个
        val tabSelectIndex = findTabInfoIndexByShippingType(shippingType).coerceAtLeast(0)
        fragmentHelper.handlePageSelected(tabSelectIndex, false)
    }

    fun updateTabLayoutMarker(tabMap: Map<Int, ConfirmOrderShippingTypeInfo>?) {
        for (tabInfo in tabList) {
            // Tabs with no matching map entry, or a null map, get a null tag, clearing any marker
            // set earlier.
            tabInfo.tag = tabMap?.get(tabInfo.shippingType)?.tag
        }
        shippingTypeAdapter.notifyDataSetChanged()
    }

    private fun findTabInfoIndexByShippingType(shippingType: Int): Int {
        tabList.forEachIndexed { index, tabList ->
            if (tabList.shippingType == shippingType) return index
        }
        return -1
    }

    /**
     * 显示或隐藏 tab layout
     */
    fun displayTabLayoutVisibility() {
        // Reads tabList as left by the last update, so it must run after
        // updateShippingTypeTabLayout.
        visibility = if (tabList.size > 1) View.VISIBLE else View.GONE
    }

    /**
     * 判断是否展示了配送方式Tab
     */
    fun hasDisplayShippingTypeTabLayout(): Boolean {
        return visibility == View.VISIBLE
    }

    /**
     * 构造 tabInfo
     */
    private fun buildShippingTypeTabInfo(tabList: List<ShippingTypeTabInfo>?, shippingType: Int): List<ShippingTypeTabInfo> {
        return if (tabList.isNullOrEmpty()) {
            // A null or empty list becomes one tab for the given type with its other fields null,
            // so the size is 1 and the bar stays hidden.
            mutableListOf(ShippingTypeTabInfo(shippingType, null, null))
        } else tabList
    }

    /**
     * 获取当前类型
     */
    fun getCurrentShippingType(): Int {
        // Index of the last tab selected through the helper.
        val currentIndex = fragmentHelper.lastSelectedIndex
        return tabList[currentIndex].shippingType
    }

    /**
     * 切换到指定配送方式
     */
    fun smoothTo(shippingType: Int) {
        var position = -1
        for (index in tabList.indices) {
            if (tabList[index].shippingType == shippingType) {
                position = index
                break
            }
        }
        // An unknown type leaves the current selection untouched.
        if (position == -1) return
        fragmentHelper.handlePageSelected(position, false)
    }

    private inner class ShippingTypeAdapter : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return tabList.size
        }

        override fun getTitleView(context: Context, position: Int): IPagerTitleView {
            // A fresh title view is built on each call, bound to the tab at this index in the
            // current list.
            val title = ShippingTypePageTitle(this@ShippingTypeTabLayout.context)
            val tagInfo = tabList[position]
            title.updateViewWithData(tagInfo)
            title.setOnClickListener {
                // Type and position are captured when the title is built, so the adapter must be
                // notified after tabList changes.
                mTabSelectedChangeListener?.onChanged(tagInfo.shippingType, position)
            }
            return title
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            return ShippingTypePagerIndicator(this@ShippingTypeTabLayout.context)
        }

    }


    interface OnTabSelectedChangeListener {
        fun onChanged(shippingType: Int, position: Int)
    }

}
