/*
 * Shows a row of shipping-type tabs on a rounded, bordered background, built on MagicIndicator
 * with a CommonNavigator and an inner adapter that owns the list of ShippingTypeDocsBean entries.
 * Callers push data through updateViewWithData. It hides the view for one entry or none; otherwise
 * it fires group-delivery tracking, refills the adapter and selects the default type's tab.
 * FragmentContainerHelper holds the selected index. A tab click reports the tapped type to the
 * listener and then moves the helper, and getCurrentShippingType reads that index back through the
 * adapter.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.groupdelivery.track.GroupDeliveryTrackUtil
import com.ca.jalvabex.model.restaurant.detail.ShippingTypeDocsBean
import com.library.kit.indicator.FragmentContainerHelper
import com.library.kit.indicator.MagicIndicator
import com.library.kit.indicator.buildins.commonnavigator.CommonNavigator
import com.library.kit.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.library.kit.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class RestaurantDetailDoubleShippingTypeMagicTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MagicIndicator(context, attrs) {

    /**
     * Single holder of the selected tab index, moved by tab clicks and smoothToIndex and read by
     * getCurrentShippingType.
     */
    private val mFragmentContainerHelper: FragmentContainerHelper by lazy { FragmentContainerHelper() }
    private val mAdapter: DoubleShippingTypeNavigatorAdapter by lazy { DoubleShippingTypeNavigatorAdapter() }
    private val commonNavigator: CommonNavigator by lazy { CommonNavigator(context) }

    private fun getSelectedIndex() = mFragmentContainerHelper.lastSelectedIndex

    /**
     * Child clipping is turned off on this view and on the navigator, so tab titles and badges may
     * draw beyond their own bounds.
     */
    init {
        clipChildren = false
        clipToPadding = false

        mFragmentContainerHelper.duration = 300

        commonNavigator.isEnableClipChildren = false
        commonNavigator.isAdjustMode = true

        commonNavigator.adapter = mAdapter
        this.navigator = commonNavigator

        mFragmentContainerHelper.attachMagicIndicator(this)

        val border = dp2px(1f).toInt()
        val radius1 = dp2px(10f)

        background = shapeDrawable {
            setCornerRadius(radius1)
            setStroke(border, ContextCompat.getColor(context, R.color.common_color_1BE9E9))
            setColor(ContextCompat.getColor(context, R.color.common_color_F6FEFE))
            setShape(GradientDrawable.RECTANGLE)
        }
    }

    private inner class DoubleShippingTypeNavigatorAdapter : CommonNavigatorAdapter() {

        /**
         * The type whose tab is drawn as selected when titles are built; it starts at 1, the same
         * fallback getShippingTypeByIndex uses.
         */
        private var defaultShippingType: Int? = 1

        private var listener: OnShippingTypeChangeListener? = null

        /**
         * Public so updatePickUpDistance can refill it directly without changing
         * defaultShippingType.
         */
        val supportShippingTypes: MutableList<ShippingTypeDocsBean> = mutableListOf()

        fun setOnShippingTypeChangeListener(listener: OnShippingTypeChangeListener?) {
            this.listener = listener
        }

        /**
         * Stores the new default and replaces the whole list before notifyDataSetChanged, so
         * titles rebuilt afterwards compute their selected state from the new values.
         */
        fun updateView(defaultShippingType: Int, supportShippingTypes: List<ShippingTypeDocsBean>) {
            this.defaultShippingType = defaultShippingType
            this.supportShippingTypes.clear()
            this.supportShippingTypes.addAll(supportShippingTypes)
            notifyDataSetChanged()
        }

        /**
         * Maps a tab position to its shipping type and returns 1 when the index is outside the
         * list, for example -1 or any index on an empty list.
         */
        fun getShippingTypeByIndex(index: Int): Int {
            var shippingType = 1
            if (index in supportShippingTypes.indices) {
                shippingType = supportShippingTypes[index].shippingType
            }
            return shippingType
        }

        override fun getCount(): Int {
            return supportShippingTypes.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {

            val badgePagerTitleView = BadgePagerTitleView(context)
            val simplePagerTitleView = RestaurantDetailDoubleShippingTypeMagicIndicatorItemTitleView(context)
            // When the bean's own title is missing or blank, the title falls back to a label
            // chosen from its shipping type.
            val bean = supportShippingTypes[index]
            var textTitle = if (bean.title.isNotNullOrEmptyOrBlank()) {
                bean.title
            } else {
                getLabelNameByShippingType(bean.shippingType)
            }


            simplePagerTitleView.apply {
                clipChildren = false
                clipToPadding = false

                // Each title finds the first entry whose type equals the default. With types [0,
                // 1] and default 1, only index 1 is built selected; with no match currentIndex is
                // -1 and no title is selected.
                val currentIndex = supportShippingTypes.indexOfFirst { it.shippingType == defaultShippingType }
                val desc = bean.desc
                updateViewWithData(RestaurantDetailDoubleShippingTypeMagicIndicatorItemTitleModule(currentIndex == index,
                    textTitle,
                    desc,
                    bean.shippingTypeTag?.title))
                // The listener receives the new type before the helper moves the indicator.
                onNoDoubleClickListener {
                    listener?.onChangedShippingType(bean.shippingType)
                    mFragmentContainerHelper.handlePageSelected(index, true)
                }
            }

            badgePagerTitleView.innerPagerTitleView = simplePagerTitleView

            badgePagerTitleView.apply {
                clipChildren = false
                clipToPadding = false
            }

            return badgePagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            // The line height is 30dp minus twice the 2dp vertical offset, which gives 26dp.
            val indicatorHeight = dp2px(30)
            val yOffset = dp2px(2f)
            val xOffset = dp2px(2f)

            return LinePagerIndicator(context).apply {
                this.lineHeight = indicatorHeight - yOffset * 2
                roundRadius = dp2px(8f)
                this.yOffset = yOffset
                this.xOffset = xOffset
                setColors(ContextCompat.getColor(context, R.color.color_13C2C2))
            }
        }

    }

    /**
     * Swaps in new entries and redraws the tabs only. It skips the visibility check, tracking and
     * reselection, and it keeps the stored default type.
     */
    fun updatePickUpDistance(mSupportShippingTypes: MutableList<ShippingTypeDocsBean>) {
        mAdapter.supportShippingTypes.apply {
            clear()
            addAll(mSupportShippingTypes)
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * One entry or none hides the whole view. With two or more, the steps run in this order:
     * tracking, adapter refill, then selection of the default tab.
     */
    fun updateViewWithData(mSupportShippingTypes: MutableList<ShippingTypeDocsBean>, defaultShippingType: Int) {
        if (mSupportShippingTypes.size <= 1) {
            visibility = View.GONE
        } else {
            this.visibility = View.VISIBLE
            groupDeliveryTabViewTrack( mSupportShippingTypes)
            mAdapter.updateView(defaultShippingType, mSupportShippingTypes)
            smoothToIndex(mSupportShippingTypes, defaultShippingType)
        }
    }

    fun setOnShippingTypeChangeListener(listener: OnShippingTypeChangeListener) {
        mAdapter.setOnShippingTypeChangeListener(listener)
    }

    /**
     * 获取当前选择的shipping type
     */
    fun getCurrentShippingType(): Int {
        // Gives 1 when the helper's index lies outside the current list.
        return mAdapter.getShippingTypeByIndex(getSelectedIndex())
    }

    /**
     * Calls the tracker at most once per update, returning at the first entry of type 12 or 13
     * even when both are present.
     */
    private fun groupDeliveryTabViewTrack(mSupportShippingTypes: MutableList<ShippingTypeDocsBean>){
        mSupportShippingTypes.forEach {
            if (12 == it.shippingType ||
                13 == it.shippingType) {
                GroupDeliveryTrackUtil.restaurantDetailGroupDeliveryTabView()
                return
            }
        }
    }
    /**
     * Selects the tab of the first entry with the default type. With no match, indexOfFirst gives
     * -1 and that value is passed on unchanged.
     */
    fun smoothToIndex(supportShippingTypes: MutableList<ShippingTypeDocsBean>, defaultShippingType: Int) {
        val index = supportShippingTypes.indexOfFirst { it.shippingType == defaultShippingType }
        mFragmentContainerHelper.handlePageSelected(index, true)
    }

    /**
     * Types 12 and 13 share one label, 0 and 99 each have their own, and every other value falls
     * back to the delivery label.
     */
    private fun getLabelNameByShippingType(shippingType: Int): String {
        return when (shippingType) {
            12, 13
            -> {
                context.getString(R.string.restaurant_group_delivery)
            }
            0 -> {
                context.getString(R.string.restaurant_pickup)
            }
            99 -> {
                context.getString(R.string.restaurant_detail_shipping_type_group_purchase)
            }
            else -> {
                context.getString(R.string.restaurant_delivery)
            }
        }
    }
}
