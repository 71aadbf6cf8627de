/*
 * A horizontal load-more footer for SmartSwipeRefresh that swaps its label and rotates an arrow as
 * the user drags it past the release point. onInit inflates the layout and binds the two child
 * views, and onProgress later reads the two stored texts to choose which label to show. Those
 * texts come from string resources in init and can be replaced through the update methods. A
 * replacement only appears on the next dragging progress update. Before onInit runs, the child
 * views are null, so the text and arrow updates do nothing.
 */
package com.ca.jalvabex.android.restaurant.search.views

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

class BannerHorizontalLoadMoreFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), SmartSwipeRefresh.SmartSwipeRefreshFooter {

    private var mTitleTextView: TextView? = null
    private var mArrowImageView: ImageView? = null

    /**
     * Label shown while the drag is below the release point. It can be replaced by
     * updateSlideInfo.
     */
    private var slideViewText: CharSequence
    /**
     * Label shown once the drag reaches the release point. It can be replaced by
     * updateReleaseInfo.
     */
    private var releaseViewText: CharSequence

    init {
        releaseViewText = context.getText(R.string.home_release_view)
        slideViewText = context.getText(R.string.restaurant_list_slide_look_more)
    }

    override fun getView(): View {
        return this
    }

    override fun onInit(horizontal: Boolean) {
        // The params are read before inflating so that any params the parent already assigned are
        // kept. A fallback of 40dp wide by full height is used only when none exist.
        val lp = layoutParams
        LayoutInflater.from(context).inflate(R.layout.banner_load_more_view_layout, this)
        mTitleTextView = findViewById(R.id.item_more_tv)
        mArrowImageView = findViewById(R.id.item_more_iv)

        setLayoutParams(lp ?: ViewGroup.LayoutParams(40.dp2px(),ViewGroup.LayoutParams.MATCH_PARENT))
    }


    fun updateSlideInfo(slideInfo: String) {
        this.slideViewText = slideInfo
    }

    fun updateReleaseInfo(releaseInfo: String) {
        this.releaseViewText = releaseInfo
    }

    override fun onDataLoading() {

    }

    override fun setNoMoreData(noMoreData: Boolean) {

    }

    /**
     * Always returns 500 to the refresh library, whatever the success flag is.
     */
    override fun onFinish(success: Boolean): Long {
        return 500
    }

    override fun onStartDragging() {

    }

    override fun onReset() {

    }

    /**
     * Only dragging updates change the view. For example, progress 1.2 shows the release text and
     * animates the arrow to 180°. Progress 0.6 cancels any running rotation and snaps the arrow
     * back to 0.
     */
    override fun onProgress(dragging: Boolean, progress: Float) {
        if (dragging) {
            if (progress >= 1) {
                mTitleTextView?.text = releaseViewText
                mArrowImageView?.animate()?.rotation(180f)
            } else {
                mTitleTextView?.text = slideViewText
                mArrowImageView?.animate()?.cancel()
                mArrowImageView?.rotation = 0f
            }
        }
    }

    /**
     * Text set here is overwritten by the next dragging onProgress call.
     */
    fun setText(str: String) {
        mTitleTextView?.text = str
    }
}
