/*
 * Shows a row of shipping-type tabs that a customer can switch between, and hides itself when
 * there is nothing to choose. The constructors inflate the layout and read two optional colour
 * attributes. bindData then filters the list and, when it has two or more entries, builds a
 * navigator, an adapter and a FragmentContainerHelper tied to the same MagicIndicator. A tab tap
 * first reports the tapped type to the caller and then moves the selection through the helper.
 * smoothToIndex moves the selection from code, matching by shipping type rather than by position.
 */
package com.ca.jalvabex.customer.app.market.classify.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.ktx.getCompatColor

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.LayoutMarketShippingTypeBinding
import com.ca.jalvabex.model.restaurant.detail.ShippingTypeDocsBean
import com.library.kit.indicator.FragmentContainerHelper
import com.library.kit.indicator.MagicIndicator
import com.library.kit.indicator.buildins.commonnavigator.CommonNavigator
import com.library.kit.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.library.kit.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class MarketShippingTypeView : FrameLayout {

    private var mAdapter: ShippingTypeNavigatorAdapter? = null

    /**
     * Always set by initView in the three-argument constructor, which the other constructors chain
     * into, so it is ready before any public method runs.
     */
    private lateinit var mViewBinding: LayoutMarketShippingTypeBinding

    private var mFragmentContainerHelper: FragmentContainerHelper? = null

    /**
     * Holds a colour resource id, not a colour value; getIndicator turns it into a colour when
     * drawing.
     */
    @ColorRes
    private var selectedColor: Int = R.color.common_color_13C2C2

    @ColorRes
    private var bgColor: Int = R.color.common_color_FFFFFF

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    fun initView(attrs: AttributeSet?) {
        mViewBinding = LayoutMarketShippingTypeBinding.inflate(LayoutInflater.from(getContext()),this,true)
        if (attrs != null) {
            // Both attributes fall back to the same resources as the field defaults, and the
            // TypedArray is recycled once it has been read.
            val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MarketShippingTypeView)
            selectedColor = typedArray.getResourceId(R.styleable.MarketShippingTypeView_selected_color, R.color.common_color_13C2C2)
            bgColor = typedArray.getResourceId(R.styleable.MarketShippingTypeView_bg_color, R.color.common_color_FFFFFF)
            typedArray.recycle()
        }
    }

    /**
     * Hides the view when the list is null or has at most one non-null entry, because a single
     * option gives nothing to switch. Each visible bind builds a new helper, navigator and
     * adapter.
     */
    fun bindData(mSupportShippingTypes: List<ShippingTypeDocsBean?>?, defaultShippingType: Int? = 1, changeShippingTypeListener: (Int?) -> Unit) {
        val mSupportShippingTypesBean = mSupportShippingTypes?.filterNotNull()
        if (mSupportShippingTypesBean != null) {
            if (mSupportShippingTypesBean.size <= 1) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                initShippingTypeView(mSupportShippingTypesBean, defaultShippingType, changeShippingTypeListener)
            }
        } else {
            visibility = View.GONE
        }
    }

    fun getShippingTypeTab(): MagicIndicator {
        return mViewBinding.shippingTypeTab
    }

    /**
     * Takes a colour resource id and only recolours the tab strip when its background is a
     * GradientDrawable; any other background is left unchanged.
     */
    fun changeBgColor(bgColor: Int) {
        val bg = mViewBinding.shippingTypeTab.background
        if (bg is GradientDrawable) {
            bg.setColor(getContext().getCompatColor(bgColor))
        }
    }


    /**
     * 初始化堂食或外卖
     */
    private fun initShippingTypeView(mSupportShippingTypes: List<ShippingTypeDocsBean>, defaultShippingType: Int? = 1, changeShippingTypeListener: (Int?) -> Unit) {
        changeBgColor(bgColor)
        mFragmentContainerHelper = FragmentContainerHelper().apply {
            setDuration(DURATION)
        }
        val commonNavigator = CommonNavigator(getContext()).apply {
        }

        mAdapter = ShippingTypeNavigatorAdapter(mSupportShippingTypes, changeShippingTypeListener).apply {
            commonNavigator.adapter = this
        }
        mViewBinding.shippingTypeTab.setNavigator(commonNavigator)
        // The helper has to be attached to the indicator before smoothToIndex, because selection
        // is routed through it.
        mFragmentContainerHelper?.attachMagicIndicator(mViewBinding.shippingTypeTab)
        smoothToIndex(defaultShippingType!!)
    }

    /**
     * Works from the adapter's list, so it falls back to tab 0 before any bind. For example, with
     * types [0, 1] and a requested type of 12, indexOfFirst gives -1 and the index becomes 0.
     */
    fun smoothToIndex(defaultShippingType: Int){
        // falls back to the first tab when the type is not supported
        val index = mAdapter?.getShippingTypes()?.let {
            return@let it.indexOfFirst { item ->
                item.shippingType == defaultShippingType
            }.coerceAtLeast(0)
        } ?: 0
        // Passes false here, while a tab tap passes true for the same call.
        mFragmentContainerHelper?.handlePageSelected(index, false)
    }

    /**
     * Type 0 maps to pickup and types 12 and 13 to group delivery. Type 1 and every unlisted type
     * map to the delivery string.
     */
    private fun getTitle(shippingType: Int): String {
        return when (shippingType) {
            // pickup
            0 -> context.getString(R.string.restaurant_pickup)
            // group delivery types
            12, 13 -> {
                context.getString(R.string.restaurant_group_delivery)
            }
            1 -> {
                context.getString(R.string.restaurant_delivery)
            }
            else -> {
                context.getString(R.string.restaurant_delivery)
            }
        }
    }

    /**
     * An inner class, so it reads the outer helper, getTitle and selectedColor directly.
     */
    private inner class ShippingTypeNavigatorAdapter(val supportShippingTypes: List<ShippingTypeDocsBean>, val changeShippingType: (Int?) -> Unit) : CommonNavigatorAdapter() {

        override fun getCount(): Int {
            return supportShippingTypes.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val badgePagerTitleView = BadgePagerTitleView(context)
            val magicIndicatorItemTitleView =
                MarketShippingTypeMagicIndicatorItemTitleView(context)
            val shippingBean = supportShippingTypes[index]
            magicIndicatorItemTitleView.setTitle(getTitle(shippingBean.shippingType))
            // The callback gets the raw shipping type, not the tab index, and runs before the tab
            // selection moves.
            magicIndicatorItemTitleView.onNoDoubleClickListener {
                changeShippingType.invoke(shippingBean.shippingType)
                mFragmentContainerHelper?.handlePageSelected(index, true)
            }
            badgePagerTitleView.innerPagerTitleView = magicIndicatorItemTitleView
            return badgePagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicatorHeight = dp2px(32f) //包括上下的间距
            val indicatorXOffset = dp2px(1f)
            val yOffset = dp2px(1f)
            // With a 32dp height and a 1dp offset on each side, the line is 30dp tall.
            val lineHeight = indicatorHeight - yOffset * 2
            val indicator =
                LinePagerIndicator(context)
            indicator.lineHeight = lineHeight.toFloat()
            // Half the line height as the radius rounds the ends fully, so a 30dp line gets a 15dp
            // radius.
            indicator.roundRadius = (lineHeight / 2).toFloat()
            indicator.yOffset = yOffset.toFloat()
            indicator.xOffset = indicatorXOffset.toFloat()
            indicator.setColors(ContextCompat.getColor(context, selectedColor))
            return indicator
        }

        fun getShippingTypes(): List<ShippingTypeDocsBean> {
            return supportShippingTypes
        }
    }

    companion object {
        const val DURATION = 150
    }
}
