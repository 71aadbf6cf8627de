/*
 * Turns the shared header view into a pull-down refresh header: each refresh-state change rotates
 * the arrow and sets the title to the matching prompt, while the base class shows and stops the
 * progress image. Prompts are read from string resources at construction, and setRefreshHeaderText
 * can replace three of them.
 */
package com.jalvabex.ca.refresh_layout

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

open class CustomRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomAbstractHeader(context, attrs, defStyleAttr), RefreshHeader {

    protected var infoPullDownToRefresh: String        //下拉提示
    protected var infoRefresh: String                   //正在刷新提示
    protected var infoReleaseToRefresh: String        //释放立即刷新提示
    protected var infoSuccess: String                 //刷新成功提示
    protected var infoFail: String           //刷新失败提示


    /**
     * 设置刷新文本
     * */
    fun setRefreshHeaderText(
        pullRefreshText: String? = null,
        refreshingText: String? = null,
        releaseRefreshText: String? = null
    ) {
        // Null arguments keep the current text; new texts appear on the next matching state
        // change.
        pullRefreshText?.let { infoPullDownToRefresh = it }
        refreshingText?.let { infoRefresh = it }
        releaseRefreshText?.let { infoReleaseToRefresh = it }
    }


    init {
        infoPullDownToRefresh = context.getString(R.string.header_refresh_pull_down)
        infoRefresh = context.getString(R.string.header_refreshing)
        infoReleaseToRefresh = context.getString(R.string.header_refresh_release)
        infoSuccess = context.getString(R.string.header_refresh_success)
        infoFail = context.getString(R.string.header_refresh_failed)
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        when (newState) {
            // Pulling shows the arrow again, since Refreshing hid it, and turns it to 180 degrees;
            // releasing turns it back to 0, the reverse of the footer's angles.
            RefreshState.PullDownToRefresh -> {
                mViewBinding.ivHeader.visibility = VISIBLE
                mViewBinding.ivHeader.animate().rotation(180f)
                mViewBinding.headText.text = infoPullDownToRefresh
            }
            RefreshState.ReleaseToRefresh -> {
                mViewBinding.ivHeader.animate().rotation(0f)
                mViewBinding.headText.text = infoReleaseToRefresh
            }
            // The arrow is hidden here, and onStartAnimator in the base class shows the progress
            // in its place.
            RefreshState.RefreshReleased, RefreshState.Refreshing -> {
                mViewBinding.headText.text = infoRefresh
                mViewBinding.ivHeader.visibility = GONE
            }
            else -> {}
        }
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return true
    }

}
