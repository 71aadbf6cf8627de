package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import kotlin.math.min

/**
 * Scroll parent of the restaurant review tab: the review tabs and choice note above the list
 * (the indicator area) scroll away first once the page's app bar is packed up, then the list
 * scrolls.
 */
class RestaurantReviewNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var isAppBarPackUp = false

    private var indicatorViewHeight = 0

    fun setAppBarPackUp(isPackUp: Boolean) {
        isAppBarPackUp = isPackUp
    }

    fun setShippingTypeIndicatorViewHeight(height: Int) {
        indicatorViewHeight = height
        requestLayout()
    }

    /**
     * How far this view scrolls before the list takes over: the indicator area's height.
     */
    fun getMaxSlideDis(): Int = indicatorViewHeight

    override fun measureChildWithMargins(
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        // The child is measured taller by the indicator area, so that area can scroll out of
        // sight while the list still fills the viewport.
        child.measure(parentWidthMeasureSpec, parentHeightMeasureSpec + indicatorViewHeight)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dy > 0 && isAppBarPackUp && scrollY < getMaxSlideDis()) {
            val restHeight = min(dy, getMaxSlideDis() - scrollY)
            scrollBy(0, restHeight)
            consumed[1] = restHeight
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
        }
    }
}
