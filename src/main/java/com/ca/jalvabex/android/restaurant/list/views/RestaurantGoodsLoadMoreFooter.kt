/*
 * Provides a load-more footer for SmartSwipeRefresh whose label and arrow change as the user
 * drags. onInit inflates the layout and finds the label and arrow, so any update made before it
 * does nothing through the safe calls. onProgress switches between the two texts loaded at
 * construction. The other library callbacks do nothing, and onFinish returns 500 whatever the
 * result.
 */
package com.ca.jalvabex.android.restaurant.list.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.R
import com.billy.android.swipe.SmartSwipeRefresh

class RestaurantGoodsLoadMoreFooter @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), SmartSwipeRefresh.SmartSwipeRefreshFooter {

    private var mTitleTextView: TextView? = null
    private var mArrowImageView: ImageView? = null
    private var releaseViewText: CharSequence
    private var slideViewText: CharSequence

    init {
        releaseViewText = context.getText(R.string.restaurant_list_slide_look_more_good)
        slideViewText = context.getText(R.string.restaurant_list_slide_look_more)
    }

    override fun onStartDragging() {
    }

    override fun onDataLoading() {
    }

    override fun setNoMoreData(noMoreData: Boolean) {

    }

    /**
     * Acts only while dragging. At progress 1 or more, such as 1.2, the release text shows and the
     * arrow animates to 180 degrees. Below that, such as 0.6, the slide text shows, the animation
     * is cancelled and the arrow snaps back to 0.
     */
    override fun onProgress(dragging: Boolean, progress: Float) {
        if (dragging) {

            if (progress >= 1f) {
                mTitleTextView?.text = releaseViewText
                mArrowImageView?.animate()?.rotation(180f)
            } else {
                mTitleTextView?.text = slideViewText
                mArrowImageView?.animate()?.cancel()
                mArrowImageView?.rotation = 0f
            }
        }
    }

    override fun getView(): View {
        return this
    }

    override fun onInit(horizontal: Boolean) {
        // Params assigned before onInit are kept. Only when there are none does the footer default
        // to dp2px(40) wide and the parent's full height.
        var layoutParams: ViewGroup.LayoutParams? = this.layoutParams
        LayoutInflater.from(context).inflate(R.layout.item_restaurant_goods_more, this)
        mTitleTextView = findViewById(R.id.item_more_tv)
        mArrowImageView = findViewById(R.id.item_more_iv)
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(dp2px(40), ViewGroup.LayoutParams.MATCH_PARENT)
        }
        this.layoutParams = layoutParams
    }

    /**
     * Sets the label until the next onProgress call made while dragging, and does nothing before
     * onInit.
     */
    fun setText(str: String) {
        mTitleTextView?.text = str
    }

    override fun onReset() {
    }

    override fun onFinish(success: Boolean): Long {
        return 500
    }
}
