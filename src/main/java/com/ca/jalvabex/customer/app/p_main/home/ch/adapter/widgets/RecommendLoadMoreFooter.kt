/*
 * A horizontal load-more footer for SmartSwipeRefresh. It shows a hint text and an arrow. While
 * the user drags, onProgress switches between "slide" and "release" text and turns the arrow. Both
 * texts start from string resources and can be replaced at runtime. The views exist only after
 * onInit inflates them; until then, text updates are ignored.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets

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

class RecommendLoadMoreFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), SmartSwipeRefresh.SmartSwipeRefreshFooter {

    private var mArrowImageView: ImageView? = null
    private var mTitleTextView: TextView? = null

    /**
     * The update methods change these two texts; the new text shows at the next onProgress while
     * dragging.
     */
    private var releaseViewText: CharSequence
    private var slideViewText: CharSequence

    init {
        // 获取配置文件中的字符串
        releaseViewText = context.getText(R.string.home_release_view)
        slideViewText = context.getText(R.string.restaurant_list_slide_look_more)
    }

    override fun getView(): View {
        return this
    }

    override fun onInit(horizontal: Boolean) {
        // The existing layout params are read before inflating. If none were set, the footer falls
        // back to 40dp wide and full parent height.
        val lp = layoutParams
        LayoutInflater.from(context).inflate(R.layout.item_recommend_more, this)
        mTitleTextView = findViewById(R.id.item_more_tv)
        mArrowImageView = findViewById(R.id.item_more_iv)
        layoutParams = lp ?: ViewGroup.LayoutParams(dp2px(40), ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun updateSlideInfo(slideInfo: String) {
        slideViewText = slideInfo
    }

    fun updateReleaseInfo(releaseInfo: String) {
        releaseViewText = releaseInfo
    }

    override fun onStartDragging() {
    }

    override fun onProgress(dragging: Boolean, progress: Float) {
        // Progress reported while not dragging is ignored, so the text and arrow stay as they were
        // during release.
        if (dragging) {
            // 拖动进度达到100%时切换为释放文案
            if (progress >= 1.0f) {
                mTitleTextView?.text = releaseViewText
                mArrowImageView?.animate()?.rotation(180f)
            } else {
                mTitleTextView?.text = slideViewText
                mArrowImageView?.animate()?.cancel()
                mArrowImageView?.rotation = 0f
            }
        }
    }

    override fun onReset() {
    }

    override fun setNoMoreData(noMoreData: Boolean) {
    }

    /**
     * Writes the text directly; the next drag progress overwrites it with the slide or release
     * text.
     */
    fun setText(str: String) {
        mTitleTextView?.text = str
    }

    override fun onDataLoading() {
    }

    /**
     * Returns 500 whatever the success value.
     */
    override fun onFinish(success: Boolean): Long {
        return 500
    }

}
