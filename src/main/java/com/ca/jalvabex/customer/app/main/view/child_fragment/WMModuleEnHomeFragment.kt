/*
 * Shows the English home feed as one RecyclerView of information modules, with a filter bar above
 * it and a holiday-banner header. The presenter drives the content by calling back into the load,
 * append, empty, error and load-more-failed methods, and those callbacks replace or extend
 * mListAdapter's items. Paging goes through quickAdapterHelper, whose trailing load-state adapter
 * asks the presenter for the next page and whose state loadMoreFinish updates after each result.
 * Scroll and attach listeners tie the list to tracker reporting, inline video play and release,
 * and popup dismissal. Order-task refreshes find the ORDER_TASK row, and the presenter answers
 * through updateOrderTaskCardView for that row's index.
 */
package com.ca.jalvabex.customer.app.main.view.child_fragment

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.widgets.ordertask.OrderTaskGetTaskType
import ca.jalvabex.common.ui.widgets.ordertask.OrderTaskStatusModule
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.main.WMModuleEnHomeFragmentContact
import com.ca.jalvabex.customer.app.main.presenter.WMModuleEnHomeFragmentPresenter
import com.ca.jalvabex.customer.app.main.view.adapter_en.EnHomeInformationComponentType
import com.ca.jalvabex.customer.app.main.view.adapter_en.EnHomeInformationDividerItemDecoration
import com.ca.jalvabex.customer.app.main.view.adapter_en.EnHomeInformationFlowAdapter
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.p_main.home.ch.usecase.loading.LoadingDialogType
import com.ca.jalvabex.customer.app.p_restaurant.common.PreLoadNumberType
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.manager.RestaurantFeedbackManager
import com.ca.jalvabex.customer.app.payresult_v2.model.RefreshOrderTaskBean
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.FragmentWmModuleHomeLayoutBinding
import com.ca.jalvabex.customer.widget.LinearLayoutManagerWithScrollTop
import com.ca.jalvabex.model.common.OrderTaskStatusBean
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.jalvabex.ca.video.FTVideoView

class WMModuleEnHomeFragment : WMModuleHomeFragment<WMModuleEnHomeFragmentPresenter>(),
    WMModuleEnHomeFragmentContact.View {

    /**
     * Built in initFlowInformationListView; until then it is null, so every trailing-state update
     * made through the safe calls is silently skipped.
     */
    private var quickAdapterHelper: QuickAdapterHelper? = null

    /**
     * State view is enabled so the views set in showFlowInformationEmptyView and
     * showFlowInformationErrorView appear once the list is cleared.
     */
    private val mListAdapter by lazy {
        EnHomeInformationFlowAdapter().apply {
            isStateViewEnable = true
        }
    }


    /**
     * Switches the app bar between two background colour resources depending on the holiday
     * banner, and shows the gradient strip only while that banner is shown.
     */
    override fun updateFestivalViewsLayoutParams(isShowHolidayBanner: Boolean) {
        super.updateFestivalViewsLayoutParams(isShowHolidayBanner)

        val appBarContentLayout: ConstraintLayout = viewBinding.appBarContentLayout
        if (isShowHolidayBanner) {
            viewBinding.appBarContentLayout.background =
                shapeDrawable {
                    color = ContextCompat.getColor(appBarContentLayout.context, R.color.common_color_00000000)
                }
        } else {
            viewBinding.appBarContentLayout.background =
                shapeDrawable {
                    color = ContextCompat.getColor(appBarContentLayout.context, R.color.common_color_FFFFFF)
                }
        }

        val vBottomGradientRampView = viewBinding.vBottomGradientRampView
        if (isShowHolidayBanner) {
            vBottomGradientRampView.visibility = View.VISIBLE
            vBottomGradientRampView.background = gradientRampDrawable
        } else {
            vBottomGradientRampView.visibility = View.GONE
        }

        val vNoBannerBg = viewBinding.vNoBannerBg
        // The rounded entrance background appears only when the holiday banner is shown and the
        // big banner v2 is not visible; every other case hides it.
        if (!isShowHolidayBanner || viewBinding.homeBigBannerV2.visibility == View.VISIBLE) {
            vNoBannerBg.visibility = View.GONE
        } else {
            vNoBannerBg.visibility = View.VISIBLE
            vNoBannerBg.background = homeEntranceBg
        }
    }


    /**
     * Refreshes only the order-task card when the feed has one, otherwise reloads the whole feed
     * with a normal loading dialog, the current filter selections and no error page.
     */
    override fun doRefreshOrderTask(data: RefreshOrderTaskBean) {
        //更新订单任務數據
        var orderTaskIndex = -1
        mListAdapter.items.forEachIndexed { index, enHomeInformationModuleBean ->
            if (orderTaskIndex < 0 && enHomeInformationModuleBean.type == EnHomeInformationComponentType.ORDER_TASK.type) {
                orderTaskIndex = index
                return@forEachIndexed
            }
        }
        if (orderTaskIndex >= 0) {
            supportPresenter.requestOrderTaskUserInfo(
                orderTaskIndex,
                data.taskOrderId,
                data.canReceiveTaskOrderId
            )
        } else {
            supportPresenter.refreshFlowInformationData {
                isShowLoading = true
                loadingType = LoadingDialogType.NORMAL
                filter = viewBinding.homeRestFilter.getSelectedData()
                filterV4 = viewBinding.homeRestFilter.getFilterV4()
                isDisplayErrorPage = false
            }
        }
    }

    /**
     * Wraps mListAdapter in a QuickAdapterHelper with a trailing load-state adapter, then attaches
     * the helper's adapter, divider, scroll listener and attach listener to the list.
     */
    override fun initFlowInformationListView() {
        super.initFlowInformationFilterView()

        quickAdapterHelper = QuickAdapterHelper.Builder(mListAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    // Trailing state is reset before the request; loadMoreFinish or
                    // onLoadMoreFailed sets it again once the presenter answers.
                    quickAdapterHelper?.trailingLoadState = LoadState.None
                    supportPresenter.loadMoreFlowInformationData {
                        isShowLoading = false
                        filter = viewBinding.homeRestFilter.getSelectedData()
                    }
                }

                override fun onFailRetry() {}
            }).build()

        // The trailing adapter calls onLoad when the user comes within this many rows of the end,
        // so the next page is requested before the last row is reached.
        quickAdapterHelper?.trailingLoadStateAdapter?.preloadSize =
            PreLoadNumberType.RESTAURANT_NUMBER.number

        val recyclerView = viewBinding.rvRestaurantList.apply {
            layoutManager = LinearLayoutManagerWithScrollTop(context)
            addItemDecoration(EnHomeInformationDividerItemDecoration())
            // The list shows the helper's adapter rather than mListAdapter, so list positions past
            // mListAdapter.items can belong to trailing load-state rows.
            adapter = quickAdapterHelper?.adapter
            addOnScrollListener(RecyclerViewScrollListener())
            addOnChildAttachStateChangeListener(ChildAttachStateChangeListener())
        }

        recyclerView
            .setBackgroundColor(ContextCompat.getColor(recyclerView.context, R.color.common_color_FFFFFF))
    }

    override fun initFlowInformationFilterView() {
        super.initFlowInformationFilterView()
        viewBinding.homeRestFilter.getEnFilterView().apply {
            setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.common_color_FFFFFF
                )
            )
        }
    }

    override fun createFactory(): IPresenter.Factory<WMModuleEnHomeFragmentPresenter> {
        return IPresenter.Factory { return@Factory WMModuleEnHomeFragmentPresenter() }
    }

    /**
     * Passes the visible range to FTVideoView.onScrollPlayVideo for views with the video_view id;
     * it does nothing when the list or its layout manager is null or the layout manager is not
     * linear.
     */
    private fun autoPlayVideo(recyclerView: RecyclerView?) {
        if (recyclerView != null) {
            recyclerView.layoutManager?.let {
                if (it !is LinearLayoutManager) return
                FTVideoView.onScrollPlayVideo(
                    recyclerView, R.id.video_view,
                    (it as LinearLayoutManager).findFirstVisibleItemPosition(),
                    (it as LinearLayoutManager).findLastVisibleItemPosition()
                )
            }
        }
    }

    /**
     * Built with the application context, so it can be created regardless of the fragment's
     * attachment; the colour runs from one resource at the top to the other at the bottom.
     */
    private val gradientRampDrawable by lazy {
        shapeDrawable {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(FTApplication.app, R.color.common_color_F4F4F4),
                ContextCompat.getColor(FTApplication.app, R.color.common_color_FFFFFF)
            )
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }
    }

    /**
     * cornerRadii pairs go top-left, top-right, bottom-right, bottom-left, so only the top corners
     * round to 14dp. The colour is set only if a context exists on first access, and the lazy
     * value is then kept.
     */
    private val homeEntranceBg by lazy {
        shapeDrawable {
            context?.let {
                color = it.getCompatColor(R.color.common_color_FFFFFF)
            }
            cornerRadii = floatArrayOf(
                dp2px(14f), dp2px(14f),
                dp2px(14f), dp2px(14f),
                0f, 0f,
                0f, 0f
            )
        }
    }

    /**
     * A null filter list binds as empty; the list's top padding is recomputed after binding
     * because the filter bar's content has changed.
     */
    override fun onLoadFlowInformationFilterSuccess(data: List<RestaurantFilterBean>?) {
        viewBinding.homeRestFilter.apply {
            isShowAutoLanguageFont(true)
            bindEnData(data.orEmpty())
        }
        updateRestaurantListTopPadding()
    }

    /**
     * Scrolls to the top before replacing the items, so a refreshed feed starts at its first row.
     * Fully-displayed is reported to Sentry only when at least one row exists.
     */
    override fun onLoadFlowInformationSuccess(
        uiList: List<EnHomeInformationModuleBean>,
        hasNext: Boolean
    ) {
        mListAdapter.apply {
            viewBinding.rvRestaurantList.scrollToPosition(0)
            submitList(uiList)
            loadMoreFinish(hasNext)
            reportTrackerEventWhenLoadSuccess()
            if (uiList.isNotEmpty()) {
                SentryMetricsV2.reportFullyDisplayed()
            }
        }
    }

    /**
     * A null page adds nothing but still updates the trailing state, so paging can end even
     * without new rows.
     */
    override fun onAppendFlowInformationSuccess(
        uiList: List<EnHomeInformationModuleBean>?,
        hasNext: Boolean
    ) {
        mListAdapter.apply {
            uiList?.let { addAll(it) }
            loadMoreFinish(hasNext)
        }
    }

    override fun onLoadMoreFailed() {
        loadMoreFinish(false)
    }

    /**
     * NotLoading takes an end-reached flag, so hasNext false gives NotLoading(true) and hasNext
     * true gives NotLoading(false), which keeps paging open.
     */
    private fun loadMoreFinish(hasNext: Boolean) {
        quickAdapterHelper?.trailingLoadState = LoadState.NotLoading(!hasNext)
    }

    /**
     * Clearing the items lets the state view show; the None trailing state hides the load-more row
     * under it.
     */
    override fun showFlowInformationEmptyView() {
        mListAdapter.let {
            it.submitList(null)
            it.stateView = getResetView()
            quickAdapterHelper?.trailingLoadState = LoadState.None
        }
    }

    /**
     * Same as the empty case, but the state view is the server error view.
     */
    override fun showFlowInformationErrorView() {
        mListAdapter.let {
            it.submitList(null)
            it.stateView = getServerErrorView()
            quickAdapterHelper?.trailingLoadState = LoadState.None
        }
    }

    private inner class RecyclerViewScrollListener : RecyclerView.OnScrollListener() {

        /**
         * Tracking and autoplay run only once scrolling settles; the feedback popup is dismissed
         * on every scroll-state change.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reportTrackerEvent(recyclerView)
                autoPlayVideo(recyclerView)
            }
            RestaurantFeedbackManager.instance.dissmissPopupView()
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            (recyclerView.layoutManager as? LinearLayoutManager)?.apply {
                if (dy != 0) {
                    FTVideoView.onScrollReleaseAllVideos(
                        findFirstVisibleItemPosition(),
                        findLastVisibleItemPosition(),
                        0.2f
                    )
                }
            }
        }
    }

    private inner class ChildAttachStateChangeListener :
        RecyclerView.OnChildAttachStateChangeListener {

        /**
         * Rows attached while the list is idle, such as after submitList, get a chance to autoplay
         * without waiting for a scroll.
         */
        override fun onChildViewAttachedToWindow(view: View) {
            if (mViewBinding.rvRestaurantList.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                autoPlayVideo(mViewBinding.rvRestaurantList)
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            // Rows without a video view give null here, so only rows that hold a video release it.
            val videoView = view.findViewById<FTVideoView>(R.id.video_view)
            videoView?.releaseOnListView()
        }
    }

    override fun reportTrackerEvent(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (layoutManager != null) {
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            var lastVisibleItem = layoutManager.findLastVisibleItemPosition() + 1
            // findLastVisibleItemPosition is inclusive but subList's end is exclusive, so one is
            // added to include the last visible row; clamping to items.size keeps subList in range
            // when trailing load-state rows sit past the adapter items.
            if (lastVisibleItem > mListAdapter.items.size) {
                lastVisibleItem = mListAdapter.items.size
            }
            // A -1 position means nothing is laid out; requiring first < last also skips the case
            // where the range would be empty.
            if ((firstVisibleItem >= 0 && lastVisibleItem >= 0) && (firstVisibleItem < lastVisibleItem)) {
                // For example, with 10 items and list rows 7 to 10 visible, where row 10 is the
                // trailing row, last becomes 11 and is clamped to 10, so items 7, 8 and 9 are
                // reported.
                val displayList =
                    mListAdapter.items.subList(firstVisibleItem, lastVisibleItem)
                if (displayList.isNotEmpty()) {
                    supportPresenter.convertAndReportTrackerEvent(displayList)
                }
            }
        }
    }

    /**
     * Checks the index is still in range and still an ORDER_TASK row, since the list may have
     * changed while the request ran. A non-null status updates that row in place and redraws it; a
     * null status removes the row.
     */
    override fun updateOrderTaskCardView(
        position: Int,
        orderTaskStatusBean: OrderTaskStatusBean?
    ) {
        if (position >= 0 && position < mListAdapter.items.size) {
            if (mListAdapter.items[position].type == EnHomeInformationComponentType.ORDER_TASK.type) {
                if (orderTaskStatusBean != null) {
                    val newUiData = OrderTaskStatusModule(orderTaskStatusBean, OrderTaskGetTaskType.MAIN)
                    mListAdapter.items[position].updateUiData(newUiData)
                    mListAdapter.notifyItemChanged(position)
                } else{
                    mListAdapter.removeAt(position)
                }
            }
        }

    }
}
