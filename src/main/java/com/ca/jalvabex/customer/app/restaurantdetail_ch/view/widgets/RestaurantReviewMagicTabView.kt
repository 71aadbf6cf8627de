/*
 * Builds a rounded, outlined tab strip for switching between review types on top of MagicIndicator
 * and a CommonNavigator. The inner adapter creates one title per supported type.
 * FragmentContainerHelper tracks which index is selected and moves the indicator when that
 * changes. updateViewWithData fills the tabs and preselects the default type without animation.
 * Tapping a tab other than the selected one first notifies the listener and then moves the
 * selection with animation.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantReviewTableEnumType
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantReviewTableInfoBean
import com.library.kit.indicator.FragmentContainerHelper
import com.library.kit.indicator.MagicIndicator
import com.library.kit.indicator.buildins.commonnavigator.CommonNavigator
import com.library.kit.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.library.kit.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

/**
 * 评价类型切换的 Tab
 */
class RestaurantReviewMagicTabView @JvmOverloads constructor(context: Context,
                                                             attrs: AttributeSet? = null) :
    MagicIndicator(context, attrs) {

    private val mFragmentContainerHelper by lazy { FragmentContainerHelper() }

    private val reviewTypeAdapter by lazy { RestaurantReviewNavigatorAdapter() }
    /**
     * Read from the helper on each access, so it reflects the latest handlePageSelected call.
     */
    private val selectedIndex: Int get() = mFragmentContainerHelper.lastSelectedIndex
    private val commonNavigator by lazy { CommonNavigator(context) }
    private var listener: OnReviewTypeChangeListener? = null

    init {
        // Animation length in milliseconds, used when a selection change is animated (the tap path
        // passes true).
        mFragmentContainerHelper.setDuration(300)
        commonNavigator.apply {
            isAdjustMode = true
            adapter = reviewTypeAdapter
        }
        this.navigator = commonNavigator
        // Registers this indicator with the helper so that handlePageSelected can drive it.
        mFragmentContainerHelper.attachMagicIndicator(this)
        background = shapeDrawable {
            cornerRadius = 6f.dp2px()
            setStroke(1f.dp2px().toInt(),
                ContextCompat.getColor(context, R.color.common_color_C4CACA))
            color = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
            shape = GradientDrawable.RECTANGLE
        }
    }

    fun setReviewTypeChangeListener(listener: OnReviewTypeChangeListener?) {
        this.listener = listener
    }

    fun updateViewWithData(defaultType: String, supportTypes: List<RestaurantReviewTableInfoBean>?) {
        // A null list, an empty list or a single type hides the whole strip and leaves the current
        // selection as it was.
        if (supportTypes != null && supportTypes.size > 1) {
            this.isVisible = true
            reviewTypeAdapter.updateView(defaultType, supportTypes)
            //默认选中
            var selectedPosition = supportTypes.indexOfFirst { reviewType ->
                reviewType.type == defaultType
            }
            // If defaultType is not among the supported types, indexOfFirst returns -1 and this
            // falls back to the first tab (index 0).
            selectedPosition = selectedPosition.coerceAtLeast(0)
            // Passing false applies the default selection immediately, without the animation.
            mFragmentContainerHelper.handlePageSelected(selectedPosition, false)
        } else {
            this.isVisible = false
        }
    }

    private inner class RestaurantReviewNavigatorAdapter : CommonNavigatorAdapter() {
        /**
         * Used until updateView supplies the caller's default type.
         */
        private var defaultReviewType = RestaurantReviewTableEnumType.REVIEW_DELIVERY.type
        private val supportReviewTypes = mutableListOf<RestaurantReviewTableInfoBean>()

        fun updateView(
            defaultType: String,
            supportTypes: List<RestaurantReviewTableInfoBean>
        ) {
            this.defaultReviewType = defaultType
            // The entries are copied into this adapter's own list, so later changes to the
            // caller's list do not alter the tab count.
            this.supportReviewTypes.clear()
            this.supportReviewTypes.addAll(supportTypes)
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return supportReviewTypes.size
        }


        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val titleView = BadgePagerTitleView(context)
            val reviewTitleView = RestaurantReviewMagicTitleView(context)
            val internalReviewType = supportReviewTypes[index]
            // Only the title matching the default type is built as selected. A tab's selected look
            // is therefore set when the title is created and is not recomputed from the current
            // selection.
            val defaultPosition = supportReviewTypes.indexOfFirst {
                it.type == defaultReviewType
            }
            val isDefault = defaultPosition == index
            reviewTitleView.updateViewWithData(
                RestaurantReviewMagicTitleViewModel(
                    title = internalReviewType.restaurantTitleInfo, isSelected = isDefault
                )
            )
            reviewTitleView.onNoDoubleClickListener {
                // Tapping the already selected tab does nothing. A type with a null value is
                // reported to the listener as the delivery review type.
                if (selectedIndex != index) {
                    listener?.onChangeReviewType(internalReviewType.type
                        ?: RestaurantReviewTableEnumType.REVIEW_DELIVERY.type)
                    mFragmentContainerHelper.handlePageSelected(index, true)
                }
            }
            titleView.innerPagerTitleView = reviewTitleView
            return titleView
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            val indicatorHeight = 36.dp2px()
            val verticalPadding = 0f.dp2px()
            val indicator = LinePagerIndicator(context).apply {
                // With verticalPadding at 0, the line is the full 36dp tall and has 6dp corners
                // that match the background. The indicator therefore draws as a filled block
                // behind the selected title.
                val lineHeight = indicatorHeight - 2 * verticalPadding
                this.lineHeight = lineHeight
                roundRadius = 6f.dp2px()
                yOffset = (verticalPadding)
                // Reuses the zero padding value, so the indicator has no horizontal inset either.
                xOffset = verticalPadding
                setColors(ContextCompat.getColor(context, R.color.color_13C2C2))
            }
            return indicator
        }
    }
}
