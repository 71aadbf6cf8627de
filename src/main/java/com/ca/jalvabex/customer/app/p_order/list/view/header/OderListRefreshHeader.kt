/*
 * Pull-to-refresh header for SmartRefreshLayout that shows a text label on a rounded, translucent
 * background plus an animated view. The layout drives it through callbacks. onStateChanged swaps
 * the label, onStartAnimator shows and plays the animation, and onFinish hides and stops it. The
 * label strings are read once at construction. Only the release text can be replaced later,
 * through updateReleaseToRefreshText.
 */
package com.ca.jalvabex.customer.app.p_order.list.view.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.OrderListRefreshHeaderLayoutBinding
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class OderListRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RefreshHeader {

    /**
     * Assigned once in init and used by every callback to reach the label and the animated view.
     */
    private var mViewBinding: OrderListRefreshHeaderLayoutBinding

    /**
     * Read once from the construction context, so later resource changes reach only a newly
     * created header.
     */
    private var infoPullDownToRefresh = context.getString(R.string.home_second_refresh_header_pull_down_to_refresh)
    private var infoRefresh = context.getString(R.string.home_second_refresh_header_loading)
    private var infoReleaseToRefresh = context.getString(R.string.home_second_refresh_header_release_to_refresh)

    init {
        // attachToParent is true, so the inflated children become children of this view, which
        // getView returns.
        mViewBinding = OrderListRefreshHeaderLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        mViewBinding.headText.background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_80000000))
            // 9 dp is converted to pixels, so the corner radius scales with screen density.
            setCornerRadius(9f.dp2px().toFloat())
        }
    }

    override fun getView(): View = this

    /**
     * Translate moves the header together with the content as it is pulled, instead of stretching
     * it.
     */
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Only these four states change the label, and any other state keeps the last text. For
        // example, a release goes ReleaseToRefresh, then RefreshReleased, then Refreshing, so the
        // label shows the release text and then the loading text.
        when (newState) {
            RefreshState.PullDownToRefresh -> mViewBinding.headText.text = infoPullDownToRefresh
            RefreshState.Refreshing,
            RefreshState.RefreshReleased
            -> mViewBinding.headText.text = infoRefresh
            RefreshState.ReleaseToRefresh -> mViewBinding.headText.text = infoReleaseToRefresh
            else -> { }
        }
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        mViewBinding.lottHomeRefreshHeader.visibility = View.VISIBLE
        mViewBinding.lottHomeRefreshHeader.playAnimation()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // INVISIBLE keeps the view's space, so the header layout does not shift when the animation
        // is hidden.
        mViewBinding.lottHomeRefreshHeader.visibility = View.INVISIBLE
        mViewBinding.lottHomeRefreshHeader.cancelAnimation()
        // Returning 0 asks the layout for no extra delay before closing the header after a
        // refresh.
        return 0
    }

    /**
     * Always true, whatever the arguments, so automatic opening is always allowed.
     */
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = true

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean = false

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    fun updateReleaseToRefreshText(text: String) {
        // Only stored here; the label shows the new text the next time the state becomes
        // ReleaseToRefresh.
        infoReleaseToRefresh = text
    }
}
