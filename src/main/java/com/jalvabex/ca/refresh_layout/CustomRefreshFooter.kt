/*
 * Turns the shared header view into a load-more footer: on each refresh-state change it rotates
 * the arrow and sets the title to the matching load prompt. setNoMoreData sets a flag that shows a
 * no-more-data text and blocks every state update until the flag is cleared. Clearing it brings
 * back the pull-up prompt and the arrow.
 */
package com.jalvabex.ca.refresh_layout

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

open class CustomRefreshFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomAbstractHeader(context, attrs, defStyleAttr), RefreshFooter {


    protected var infoPullUpToLoad: String //拉动提示
    protected var infoLoading: String    //正在加载提示
    protected var infoReleaseToLoad: String        //释放立即加载提示
    protected var infoSuccess: String       //加载成功提示
    protected var infoFail: String        //加载失败提示
    protected var infoNoData: String        //无更多数据提示

    /**
     * Null arguments keep the current text. New texts are read only on the next matching state
     * change or no-data toggle, so calling this does not change the text already on screen.
     */
    fun setRefreshFooterText(
        pullUpLoadText: String? = null,
        loadingText: String? = null,
        releaseLoadText: String? = null,
        noMoreData: String? = null
    ) {
        pullUpLoadText?.let { infoPullUpToLoad = it }
        loadingText?.let { infoLoading = it }
        releaseLoadText?.let { infoReleaseToLoad = it }
        noMoreData?.let { infoNoData = it }
    }


    init {
        infoPullUpToLoad = context.getString(R.string.footer_load_pull_up)
        infoLoading = context.getString(R.string.footer_loading)
        infoReleaseToLoad = context.getString(R.string.footer_load_release)
        infoSuccess = context.getString(R.string.footer_load_success)
        infoFail = context.getString(R.string.footer_load_failed)
        infoNoData = context.getString(R.string.footer_load_no_data)

    }


    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // While the no-more-data flag is set, the footer keeps the no-data text and hidden arrow
        // that setNoMoreData put in place.
        if (!mNoMoreData) {
            when (newState) {
                // None brings back the arrow that Loading hid, and leaves the text as it was.
                RefreshState.None -> mViewBinding.ivHeader.visibility = VISIBLE
                RefreshState.PullUpToLoad -> {
                    mViewBinding.ivHeader.animate().rotation(0f)
                    mViewBinding.headText.text = infoPullUpToLoad
                }
                RefreshState.ReleaseToLoad -> {
                    // The arrow turns to 180 degrees once a release would load, and back to 0
                    // while the user is still pulling.
                    mViewBinding.ivHeader.animate().rotation(180f)
                    mViewBinding.headText.text = infoReleaseToLoad
                }
                RefreshState.Loading, RefreshState.LoadReleased -> {
                    mViewBinding.headText.text = infoLoading
                    mViewBinding.ivHeader.visibility = GONE
                }
                else -> {}
            }
        }
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return true
    }

    private var mNoMoreData = false
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // Only a change of the flag updates the view, so repeated calls with the same value do
        // nothing; the result is true in every case.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData
            if (noMoreData) {
                mViewBinding.headText.text = infoNoData
                mViewBinding.ivHeader.visibility = GONE
            } else {
                mViewBinding.headText.text = infoPullUpToLoad
                mViewBinding.ivHeader.visibility = VISIBLE
            }
        }
        return true
    }


}
