/*
 * Footer view for SmartSwipeRefresh that inflates its layout in onInit and shows a title that
 * switches between a slide prompt and a release prompt while dragging. The title view exists only
 * after onInit, so text-size, color and setText calls made before then do nothing. Prompt texts
 * set with setRefreshFooterText are only stored and appear on the next drag update. Background and
 * width setters act on the footer itself.
 */
package com.jalvabex.ca.refresh_layout.horizontal

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ca.jalvabex.android.common.dp2px
import com.billy.android.swipe.SmartSwipeRefresh
import com.jalvabex.ca.refresh_layout.R

class HorizontalLoadMoreFooter @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), SmartSwipeRefresh.SmartSwipeRefreshFooter {
    private var mTitleTextView: TextView? = null
    /**
     * Defaults come from string resources and are replaced only through setRefreshFooterText.
     */
    private var releaseViewText: CharSequence = context.getText(R.string.horizontal_footer_load_release)
    private var slideViewText: CharSequence = context.getText(R.string.horizontal_footer_load_slide)

    fun setRefreshFooterText (releaseText:String?=null,slideText:String?=null){
        // A null argument keeps the current prompt.
        releaseText?.let { releaseViewText = it }
        slideText?.let { slideViewText = it }
    }

    fun setItemWidth(width: Int) {
        // The width is treated as dp and converted with dp2px before being stored in the existing
        // layout params.
        layoutParams = layoutParams.apply { this.width = width.dp2px() }
    }

    /**
     * The size is in dip unless another TypedValue unit is passed.
     */
    fun setTitleTextSize(size: Float, sizeUnit: Int = TypedValue.COMPLEX_UNIT_DIP) {
        mTitleTextView?.setTextSize(sizeUnit, size)
    }

    fun setTitleTextColor(color: Int) {
        mTitleTextView?.setTextColor(color)
    }

    fun setItemBackgroundColor(color: Int) {
        setBackgroundColor(color)
    }

    fun setItemBackgroundRes(resId: Int) {
        setBackgroundResource(resId)
    }

    override fun getView(): View = this

    override fun onInit(horizontal: Boolean) {
        // Horizontal direction is true
        LayoutInflater.from(context).inflate(R.layout.horizontal_load_more_footer_layout, this)
        mTitleTextView = findViewById(R.id.tv_footer_title)
    }

    override fun onDataLoading() {
    }

    override fun onProgress(dragging: Boolean, progress: Float) {
        // threshold (final non-zero value) In the switch to dragging effect, the following progress is equal to 1.0f
        if (dragging) {
            // Example: progress 0.6 shows the slide prompt and 1.0 shows the release prompt;
            // updates made while not dragging leave the text unchanged.
            if (progress >= 1.0f) {
                mTitleTextView?.text = releaseViewText
            } else {
                mTitleTextView?.text = slideViewText
            }
        }
    }

    override fun setNoMoreData(noMoreData: Boolean) {

    }

    /**
     * Text set here is replaced by the next dragging progress update.
     */
    fun setText(str: String) {
        mTitleTextView ?: return
            mTitleTextView?.text = str
    }

    override fun onStartDragging() {
    }

    override fun onReset() {
    }

    /**
     * Returns a fixed 200 to SmartSwipeRefresh whether or not the load succeeded.
     */
    override fun onFinish(success: Boolean): Long {
        return 200
    }

}
