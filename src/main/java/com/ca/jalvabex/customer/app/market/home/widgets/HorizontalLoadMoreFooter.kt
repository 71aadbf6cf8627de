/*
 * Serves as the footer for a horizontal SmartSwipeRefresh load-more. The library calls onInit to
 * inflate the layout and size the footer. It then reports drag progress to onProgress, which
 * switches the title between the slide and release texts and rotates the arrow image if one is
 * set.
 */
package com.ca.jalvabex.customer.app.market.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import ca.jalvabex.android.common.dp2px

import com.billy.android.swipe.SmartSwipeRefresh
import com.ca.jalvabex.customer.R

/**
 * 加载更多Footer
 */
class HorizontalLoadMoreFooter : RelativeLayout, SmartSwipeRefresh.SmartSwipeRefreshFooter {

    var mTitleTextView: TextView? = null
    var mArrowImageView: ImageView? = null

    private val mReleaseViewText: CharSequence
    private val mSlideViewText: CharSequence

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        // Both texts are resolved once here, so onProgress only swaps them in.
        mReleaseViewText = context.getText(R.string.market_release_view)
        mSlideViewText = context.getText(R.string.market_slide_view)
    }

    override fun getView(): View? {
        return this
    }

    override fun onStartDragging() {
    }

    override fun onDataLoading() {
    }

    override fun onFinish(success: Boolean): Long {
        return 500L
    }

    override fun onReset() {
    }

    override fun onInit(horizontalLayout: Boolean) {
        // Layout params are read before inflating so that params the parent already set are kept;
        // with none, the footer defaults to 40dp wide and full height.
        val layoutParams = layoutParams

        LayoutInflater.from(context)
            .inflate(R.layout.horizontal_load_more_footer_layout, this);
        // findViews
        mTitleTextView = findViewById(R.id.tv_footer_title)

        if (layoutParams == null) {
            val width = dp2px(40)
            this.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            this.layoutParams = layoutParams
        }
    }

    override fun onProgress(dragging: Boolean, progress: Float) {
        // Updates happen only while dragging, so the last text stays shown after release.
        if (dragging) {
            // Progress 1.2 shows the release text and rotates the arrow to 270; progress 0.6 shows
            // the slide text and rotates it to 90.
            if (progress >= 1.0f) {
                mTitleTextView?.setText(mReleaseViewText)
                mArrowImageView?.animate()?.rotation(270F)
            } else {
                mTitleTextView?.setText(mSlideViewText)
                mArrowImageView?.animate()?.rotation(90F)
            }
        }
    }

    override fun setNoMoreData(noMoreData: Boolean) {
    }

    /**
     * This does nothing before onInit, because the title view is still null.
     */
    fun setText(str : String){
        mTitleTextView?.setText(str)
    }
}
