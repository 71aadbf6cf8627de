/*
 * Wraps SmartRefreshLayout and routes its refresh and load-more events to one FTRefreshListener,
 * with refresh, load-more and overscroll bounce switched off until the caller turns them on. It
 * can also add its own load-more trigger based on item position. Attributes set the trigger
 * distance and an optional RecyclerView id. After inflation, a scroll listener is attached to that
 * RecyclerView, or to one found inside the content. On each downward scroll, the listener checks
 * whether the last visible item is near the end of the list. If so, it moves the layout to
 * Loading, turns load-more off and calls the listener, so the caller must turn load-more back on
 * before the trigger can fire again.
 */
package com.jalvabex.ca.refresh_layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalvabex.ca.refresh_layout.utils.findLastVisibleItemPosition
import com.jalvabex.ca.refresh_layout.utils.findRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * SmartRefreshLayout框架封装类
 */
open class CustomRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {
    private var onFTRefreshListener: FTRefreshListener? = null
    /**
     * Resource id of the RecyclerView to watch; -1 means none was given, so onFinishInflate
     * searches the scrollable content instead.
     */
    private var targetRecyclerView = -1

    /**
     * One shared instance, attached at most once in onFinishInflate.
     */
    private val scrollListenerImpl: OnScrollListenerImpl by lazy { OnScrollListenerImpl() }

    /**
     * 自定义LoadMore 触发位置设置(表示最后一项Item位置)，默认关闭,<=0，表示关闭。
     */
    private var autoLoadMoreTargetPosition = 0


    /**
     * Attributes are read before initView because initView uses autoLoadMoreTargetPosition to
     * decide whether the library's own auto-load-more stays on; a later setLoadMoreTargetPosition
     * does not revisit that choice.
     */
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AutoLoadMoreView)
        val target = array.getInt(R.styleable.AutoLoadMoreView_targetPosition, 0)
        autoLoadMoreTargetPosition = target
        targetRecyclerView = array.getResourceId(
            R.styleable.AutoLoadMoreView_targetRecyclerView,
            targetRecyclerView
        )
        array.recycle()
        initView()
    }

    private fun initView() {
        // 默认开关
        enableRefresh(false)
        enableLoadMore(false)
        setEnableOverScrollBounce(false)
        // 如果开启了自定义加载，则关闭系统的自动加载
        setEnableAutoLoadMore(!isOpenCustomAutoLoadMore())

        // Both library callbacks go to the single FTRefreshListener; if none is set, the event is
        // dropped.
        setOnRefreshListener {
            onFTRefreshListener?.onRefreshListener(this)
        }
        setOnLoadMoreListener {
            onFTRefreshListener?.onLoadMoreListener(this)
        }
        tag = "close egg"
    }

    /**
     * 设置头布局
     */
    fun setCustomHeader(header: RefreshHeader) {
        setRefreshHeader(header)
    }

    /**
     * 设置底部
     */
    fun setCustomFooter(footer: RefreshFooter) {
        setRefreshFooter(footer)
    }

    /**
     * 开始/关闭 加载
     * param enable
     */
    fun enableLoadMore(enabled: Boolean) {
        setEnableLoadMore(enabled)
    }

    /**
     * 开始/关闭 刷新
     * param enable
     */
    fun enableRefresh(enabled: Boolean) {
        setEnableRefresh(enabled)
    }

    /**
     * 关闭 加载
     */
    fun loadMoreFinish(delayed: Int = 0, success: Boolean = true, noMoreData: Boolean = false) {
        finishLoadMore(delayed, success, noMoreData)
    }

    /**
     * 关闭 刷新
     */
    fun refreshFinish(delayed: Int = 0, success: Boolean = true, noMoreData: Boolean = false) {
        finishRefresh(delayed, success, noMoreData)
    }

    fun setFollowFooterSlideViewId(id: Int) {
        setFooterTranslationViewId(id)
    }

    fun setFollowHeaderSlideViewId(id: Int) {
        setHeaderTranslationViewId(id)
    }

    fun dragRate(rate: Float = .5f) {
        setDragRate(rate)
    }

    fun noMoreData(noMoreData: Boolean = true) {
        setNoMoreData(noMoreData)
    }

    fun getHeader() = refreshHeader

    fun getFooter() = refreshFooter

    /**
     * Calling with no argument clears the listener, so later refresh and load-more events reach no
     * one.
     */
    fun setRefreshListener(onFTRefreshListener: FTRefreshListener? = null) {
        this.onFTRefreshListener = onFTRefreshListener
    }

    /**
     * The lookup runs here because child views exist only after inflation; if the id resolves to
     * nothing or to a non-RecyclerView, no scroll listener is attached and the custom trigger
     * never fires.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (targetRecyclerView != -1) {
            val target = mRefreshContent.scrollableView.findViewById<View>(targetRecyclerView)
            if (target !is RecyclerView) return
            target.addOnScrollListener(scrollListenerImpl)
        } else {
            // Without an id, findRecyclerView searches the scrollable view; a null result likewise
            // leaves auto load-more inactive.
            val lastChild = mRefreshContent.scrollableView
            val recyclerView = findRecyclerView(lastChild)
            recyclerView?.addOnScrollListener(scrollListenerImpl)
        }
    }

    /**
     * Upward or sideways scrolls (dy <= 0), disabled load-more, a target of 0 or less, and the
     * no-more-data state all skip the check.
     */
    private fun handleAutoLoadMore(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (recyclerView.layoutManager == null || dy <= 0) return
        if (!isEnableRefreshOrLoadMore(mEnableLoadMore) || autoLoadMoreTargetPosition <= 0) return
        if (mFooterNoMoreData) return
        val layoutManager = recyclerView.layoutManager!!
        val lastItemPosition = findLastVisibleItemPosition(layoutManager)
        val itemCount = recyclerView.layoutManager!!.itemCount
        // An empty list or a last visible position of 0 never triggers a load.
        if (itemCount == 0 || lastItemPosition == 0) return
        // Example: itemCount 50 and target 3 trigger once the last visible position reaches 47.
        if (lastItemPosition >= itemCount - autoLoadMoreTargetPosition) {
            contentViewAutoLoadMore()
        }
    }

    /**
     * recyclerView 滑动到刷新位置触发加载更多
     */
    private fun contentViewAutoLoadMore() {
        // The state check stops repeat calls while loading; disabling load-more makes later
        // scrolls exit at the enable check in handleAutoLoadMore.
        if (state != RefreshState.Loading) {
            notifyStateChanged(RefreshState.Loading)
            enableLoadMore(false)
            onFTRefreshListener?.onLoadMoreListener(this)
        }
    }

    /**
     * 设置滑动到最后一个Item出现自动加载更多
     * @param targetPosition 表示最后一个Item位置为点，触发自动加载更多
     */
    fun setLoadMoreTargetPosition(targetPosition: Int) {
        // Values of 0 or below switch the custom trigger off.
        autoLoadMoreTargetPosition = targetPosition
    }

    /**
     * 是否开启自定义的 LoadMore 监听
     * @return
     */
    private fun isOpenCustomAutoLoadMore(): Boolean {
        return autoLoadMoreTargetPosition > 0
    }

    /**
     * 手动设置位移数值，已达到特定的效果。
     */
    fun manualSetSpinner(spinner: Int) {
        // Adds to the current offset, unlike manualResetSpinner, which replaces it.
        mSpinner += spinner
    }

    /**
     * 重置位移高度
     */
    fun manualResetSpinner(spinner: Int) {
        mSpinner = spinner
    }

    /**
     * 手动设置刷新的状态
     */
    fun manualSetState(state: RefreshState) {
        // Writes the state field directly, without the notifyStateChanged call used in
        // contentViewAutoLoadMore.
        mState = state
    }

    /**
     * Inner class so it can call handleAutoLoadMore on the owning layout for every scroll event.
     */
    inner class OnScrollListenerImpl : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            handleAutoLoadMore(recyclerView, dx, dy)
        }
    }
}
