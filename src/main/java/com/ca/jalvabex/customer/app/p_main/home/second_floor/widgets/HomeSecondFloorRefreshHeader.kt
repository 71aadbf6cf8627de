/*
 * A pull-down refresh header for the SmartRefreshLayout API. Its text label follows the layout's
 * refresh states, and its animation view plays only when the second floor is disabled.
 * setEnableSecondFloor switches between the two modes by hiding the animation and swapping the
 * background drawable. onStartAnimator and onFinish check the same flag each time a refresh starts
 * and ends. The header moves with the content, ignores move and horizontal-drag callbacks, and
 * returns 0 from onFinish.
 */
package com.ca.jalvabex.customer.app.p_main.home.second_floor.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.HomeSecondFloorRefreshHeaderLayoutBinding
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class HomeSecondFloorRefreshHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RefreshHeader {

    private val infoPullDownToRefresh = context.getString(R.string.home_second_refresh_header_pull_down_to_refresh)
    private val infoRefresh = context.getString(R.string.home_second_refresh_header_loading)
    /**
     * A var so updateReleaseToRefreshText can replace it. The new text shows only on the next
     * change into ReleaseToRefresh, since onStateChanged is the only place that writes it to the
     * label.
     */
    private var infoReleaseToRefresh = context.getString(R.string.home_second_refresh_header_release_to_refresh_keep_on_to_second_floor)
    private val infoReleaseToSecondFloor = context.getString(R.string.home_second_refresh_header_release_to_second_floor)

    private val mViewBinding = HomeSecondFloorRefreshHeaderLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read by onStartAnimator and onFinish. Assigning it directly skips the visibility and
     * background update that setEnableSecondFloor performs.
     */
    var isEnableTwoLevel : Boolean = false

    init {
        // init header text shape
        mViewBinding.headText.background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_80000000))
            cornerRadius = 9f.dp2px()
        }
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    @SuppressLint("ResourceAsColor")
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState)
    {
        // States not listed here, such as None or RefreshFinish, keep whatever label was last set.
        when (newState) {
            RefreshState.PullDownToRefresh -> mViewBinding.headText.text = infoPullDownToRefresh
            RefreshState.Refreshing -> mViewBinding.headText.text = infoRefresh
            RefreshState.ReleaseToRefresh -> mViewBinding.headText.text = infoReleaseToRefresh
            RefreshState.ReleaseToTwoLevel -> mViewBinding.headText.text = infoReleaseToSecondFloor
            // RefreshReleased shares the loading text with Refreshing, so the label changes as
            // soon as the drag is released.
            RefreshState.RefreshReleased -> mViewBinding.headText.text = infoRefresh
            else -> {}
        }
    }

    // 设置是否允许触发二楼
    fun setEnableSecondFloor(enable: Boolean) {
        isEnableTwoLevel = enable
        // INVISIBLE rather than GONE keeps the animation view's space in the layout.
        mViewBinding.lottHomeRefreshHeader.visibility = if (isEnableTwoLevel) View.INVISIBLE else View.VISIBLE
        mViewBinding.viewHomeRefreshHeaderBg.setBackgroundResource(if (isEnableTwoLevel) {
            R.drawable.home_second_floor_refresh_header_shadow_middle
        }else {
            R.drawable.home_second_floor_refresh_header_shadow
        })
    }

    fun updateReleaseToRefreshText(text: String) {
        infoReleaseToRefresh = text
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the header move together with the content as it is pulled.
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // Repeats the visibility check on each start, because onFinish hides the view in both
        // modes.
        mViewBinding.lottHomeRefreshHeader.visibility = if (isEnableTwoLevel) INVISIBLE else VISIBLE
        if (!isEnableTwoLevel) {
            mViewBinding.lottHomeRefreshHeader.playAnimation()
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Hidden on finish in both modes, whereas onStartAnimator shows it again only when the
        // second floor is disabled.
        mViewBinding.lottHomeRefreshHeader.visibility = INVISIBLE
        if (!isEnableTwoLevel) {
            mViewBinding.lottHomeRefreshHeader.cancelAnimation()
        }
        // Returning 0 lets the layout close the header with no extra hold time after finishing.
        return 0
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return true
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

}
