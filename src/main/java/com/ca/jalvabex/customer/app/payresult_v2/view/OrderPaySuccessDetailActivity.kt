/*
 * Shows the screen after an order is paid: a header view with the order status and pursuit widget
 * sits above a two-column staggered feed of recommendation cards that loads more pages as it
 * scrolls. The presenter drives it: initData asks for the combined data, updateAllRecommendWidgets
 * fills the header and the feed and then removes the skeleton shown since initView, and
 * loadMoreFinish closes each page load. Back press, the title bar and the header's order card all
 * go through launchOrderDetail. Share data is cached in orderBannerShare once received, and a
 * scroll listener toggles the to-top button and reports visible cards when scrolling stops.
 */
package com.ca.jalvabex.customer.app.payresult_v2.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ca.jalvabex.android.common.createIntent
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.router.JustRouter
import ca.jalvabex.android.utils.toolbar.StatusBarUtils
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.base.view.theme.ThemeData
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.adapter.FullSpanTrailingLoadStateAdapter
import ca.jalvabex.common.ui.marketingads.MarketingBannerVisibilityHelper
import ca.jalvabex.common.ui.share.shareMiniProgram
import ca.jalvabex.common.ui.share.shareWxWebPage
import ca.jalvabex.common.ui.share.showShareDialog
import com.ca.jalvabex.android.orders.complete.OrderPaySuccessTrackUtil
import com.ca.jalvabex.android.restaurant.search.RecommendDiversionWaterfallItemDecoration
import com.ca.jalvabex.android.restaurant.search.adapter.OnRecommendItemClickListener
import com.ca.jalvabex.android.restaurant.search.adapter.RecommendResultListAdapter
import com.ca.jalvabex.android.restaurant.search.adapter.RecommendSource
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.mainv2.model.MainIntentBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.skipToRestaurantActivity
import com.ca.jalvabex.customer.app.p_restaurant.marketing.ShareInfoBeanFactory
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.model.PursuitRestWidgetBean
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.view.PursuitRestLandingBaseActivity
import com.ca.jalvabex.customer.app.payresult_v2.presenter.OrderPaySuccessDetailPresenter
import com.ca.jalvabex.customer.app.payresult_v2.view.adapter.OrderPaySuccessHeaderAdapter
import com.ca.jalvabex.customer.app.payresult_v2.widget.OrderPaySuccessHeaderView
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean
import com.ca.jalvabex.customer.databinding.OrderPaySuccessDetailActivityLayoutBinding
import com.ca.jalvabex.customer.manager.PullAppManager
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.domain.restaurant.search.RecommendDiversionUIModuleBean
import com.ca.jalvabex.model.hybrid.request.OrderBannerShareRequest
import com.ca.jalvabex.model.order.list.OrderBannerShareBean
import com.ca.jalvabex.model.order.success.OrderPaySuccessModel
import com.ca.jalvabex.model.restaurant.search.LocalLifePostDataBean
import com.ca.jalvabex.model.restaurant.search.RecommendGroupCommodityDataBean
import com.ca.jalvabex.model.restaurant.search.RecommendTakeAwayProductDataBean
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import kotlin.math.max
import kotlin.math.min

/**
 * Acts as the View side of OrderPaySuccessDetailContact; its presenter comes from createFactory
 * and is reached through getSupportPresenter.
 */
class OrderPaySuccessDetailActivity :
    KTXSupportBaseActivity<OrderPaySuccessDetailActivityLayoutBinding, OrderPaySuccessDetailPresenter>(),
    OrderPaySuccessDetailContact.View {

    companion object {
        private const val KEY_ORDER_SN = "key_order_sn"
        private const val KEY_DATA = "key_data"

        /**
         * Returns without launching when data is null, so the screen opens only with a payment
         * model; orderSn may still be null and is passed through as is.
         */
        fun start(context: Context, orderSn: String?, data: OrderPaySuccessModel?) {
            if (null == data) return
            context.startActivity(
                Intent(context, OrderPaySuccessDetailActivity::class.java).createIntent(
                    KEY_ORDER_SN to orderSn,
                    KEY_DATA to data,
                )
            )
        }
    }

    /**
     * Both properties are delegated to intent extras under the same keys that start writes, so
     * they carry the values given to start.
     */
    private var orderSn: String? by IntentStringProperty(KEY_ORDER_SN)
    private var paySuccessEntity: OrderPaySuccessModel? by IntentParcelableProperty(KEY_DATA)
    /**
     * The adapter holds only recommendation cards; the header lives in a separate adapter placed
     * before it, which shifts every card's RecyclerView position by one.
     */
    private val listAdapter: RecommendResultListAdapter by lazy { RecommendResultListAdapter(RecommendSource.USER_CENTER) }
    private val mHeaderView: OrderPaySuccessHeaderView by lazy { OrderPaySuccessHeaderView(this) }
    /**
     * Stays null until initRecyclerView builds it, which is why the load-state callbacks reach it
     * through safe calls.
     */
    private var adapterHelper: QuickAdapterHelper? = null
    private var skeletonView: SkeletonScreen? = null
    /**
     * Holds the share bean last passed to doShare; once set, startDirectSkipShare reuses it and no
     * longer queries the presenter, whatever link is passed.
     */
    private var orderBannerShare: OrderBannerShareBean? = null
    private var recommendScrollDy = 0


    override fun createViewBinding(): OrderPaySuccessDetailActivityLayoutBinding =
        OrderPaySuccessDetailActivityLayoutBinding.inflate(layoutInflater)

    override fun createFactory(): IPresenter.Factory<OrderPaySuccessDetailPresenter> {
        return IPresenter.Factory { OrderPaySuccessDetailPresenter() }
    }

    override fun createThemeData(): ThemeData {
        return ThemeData.Builder()
            .setFullScreen(true)
            .setDarkMode(true)
            .setWindowBackgroundStyle(Color.WHITE)
            .setStatusBarBgColor(R.color.common_color_FFFFFF)
            .build()
    }

    /**
     * The list is set up before the skeleton is bound over clContent, and the skeleton stays until
     * updateAllRecommendWidgets hides it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initOnBackPressed()
        // The theme requests full-screen layout, so without this top padding the content would be
        // drawn under the status bar.
        viewBinding.clContent.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        viewBinding.rlTitleBar.onNoDoubleClickListener {
            launchOrderDetail()
        }
        // Null links from the header become empty strings before sharing or routing.
        mHeaderView.setOnCardViewClickListener(object : OrderPaySuccessHeaderView.OnCardViewClickListener{
            override fun onShareClick(link: String?) {
                startDirectSkipShare(link ?: "")
            }

            override fun onLinkClick(link: String?) {
                skipToLink(link ?: "")
            }

            override fun onSkipOrderDetail() {
                launchOrderDetail()
            }

            override fun onPursuitMoreClick(type: String?) {
                PursuitRestLandingBaseActivity.startAct(this@OrderPaySuccessDetailActivity, pursuitType = type, orderSn = orderSn)
            }

            override fun onPursuitRestaurantItemClick(data: RestaurantListItemBean, type: String?) {
                PursuitRestLandingBaseActivity.startAct(this@OrderPaySuccessDetailActivity, pursuitType = type, orderSn = orderSn, topShopId = data.restaurantId)
            }

        })
        viewBinding.ivToTop.onNoDoubleClickListener {
            topRecyclerTop()
        }
        initRecyclerView()
        displaySkeletonView()
    }

    /**
     * Records the click event first, then prefers the model's jumpLink; only when that link is
     * null, empty or blank does it fall back to the main screen's history order detail for
     * orderSn.
     */
    private fun launchOrderDetail() {
        OrderPaySuccessTrackUtil.paySuccessDetailClickEvent()
        if (paySuccessEntity?.jumpLink.isNotNullOrEmptyOrBlank()) {
            LinkSkipActivityManager.skipActivity(
                this@OrderPaySuccessDetailActivity,
                paySuccessEntity?.jumpLink ?: null
            )
            return
        }
        startOrderDetail(this, orderSn)
    }

    /**
     * 启动订单详情界面
     */
    private fun startOrderDetail(context: Context, orderSn: String?) {
        val bundle = Bundle()
        // The bundle is the only data the /app/skip/main_v2 route receives here, so the order to
        // show travels inside this bean.
        bundle.putParcelable("KEY_MAIN_INTENT_DATA", MainIntentBean.changeToHistoryOrderDetail(orderSn))

        JustRouter.getInstance()
            .withBundle(bundle)
            .path("/app/skip/main_v2")
            .navigation(context)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Only starts the query; nothing on screen changes here, and the skeleton remains until
        // updateAllRecommendWidgets runs.
        getSupportPresenter().queryRecommendZipInfo(orderSn)
    }

    override fun onResume() {
        // Runs on every resume, so the notification tip is refreshed when the user comes back to
        // this screen, not only on first display.
        updatePushTipView()
        super.onResume()
    }

    /**
     * 显示骨架图
     */
    private fun displaySkeletonView() {
        // The returned screen is kept so hiddenSkeletonView can remove it later.
        skeletonView = Skeleton.bind(viewBinding.clContent)
            .load(R.layout.order_pay_success_detail_skleton_layout)
            .show()
    }

    /**
     * 隐藏骨架图
     */
    private fun hiddenSkeletonView() {
        skeletonView?.hide()
    }

    private fun initOnBackPressed() {
        // The callback is enabled from the start and tied to this activity's lifecycle, so back
        // press runs launchOrderDetail in place of the default back handling.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                launchOrderDetail()
            }
        })
    }

    override fun updatePushTipView() {
        mViewBinding.notificationTopView.updateViewWithData(7)
    }

    override fun initPursuitWidget(data: PursuitRestWidgetBean?) {
        mHeaderView.updatePursuitLayout(data, orderSn)
    }

    /**
     * Caches the bean first so later share taps skip the request. Without WeChat installed
     * (package com.tencent.mm) it falls back to the generic share dialog with the copied-link
     * message and stops; otherwise isShareMini picks a mini-program share or a web-page share.
     */
    override fun doShare(data: OrderBannerShareBean) {
        this.orderBannerShare = data
        data.apply {
            if (!PullAppManager.instance.checkAppInstalled(this@OrderPaySuccessDetailActivity, "com.tencent.mm")){
                showShareDialog(this@OrderPaySuccessDetailActivity,getString(R.string.ui_share_copied_link),ShareInfoBeanFactory.convert(this))
                return
            }
            if (isShareMini()){
                shareMiniProgram(this@OrderPaySuccessDetailActivity,getString(R.string.ui_share_success))
            }else{
                shareWxWebPage(this@OrderPaySuccessDetailActivity,getString(R.string.ui_share_success))
            }
        }

    }

    /**
     * The cached bean wins over the link argument: the presenter is queried only while nothing is
     * cached.
     */
    private fun startDirectSkipShare( link: String) {
        orderBannerShare?.let {
            /**
             * 若是已经请求过分享卡片数据，则直接取历史数据去分享
             */
            doShare(it)
            return
        }
        getSupportPresenter().queryOrderBannerShare(
            OrderBannerShareRequest(
                link
            )
        )
    }

    private fun skipToLink(link: String) {
        LinkSkipActivityManager.skipActivity(
            this@OrderPaySuccessDetailActivity,
            link
        )
    }

    /**
     * The list is built from three adapters: the header before, listAdapter in the middle and the
     * trailing load-state adapter after, combined by QuickAdapterHelper into the single adapter
     * set on the RecyclerView.
     */
    private fun initRecyclerView() {
        viewBinding.rvRecommend.isNestedScrollingEnabled = true
        //构建加载更多Adapter
        val trailingAdapter = createTrailingAdapter()

        adapterHelper = QuickAdapterHelper.Builder(listAdapter)
            .setTrailingLoadStateAdapter(trailingAdapter)
            .build()

        // Two vertical columns; GAP_HANDLING_NONE keeps the layout manager from moving items
        // between columns to close gaps.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }

        //设置监听
        listAdapter.onItemClickListener(RecommendItemClickListenerImpl())
        viewBinding.rvRecommend.layoutManager = layoutManager
        // Added before the adapter is assigned, so position 0 is the header, which is the offset
        // reportTrackerEvent relies on.
        adapterHelper!!.addBeforeAdapter(OrderPaySuccessHeaderAdapter(mHeaderView))
        viewBinding.rvRecommend.adapter = adapterHelper!!.adapter
        viewBinding.rvRecommend.setHasFixedSize(false)
        // 关闭动画
        (viewBinding.rvRecommend.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
        // Removing the animator altogether goes further than turning off change animations, so no
        // add, remove or change animations run when pages are appended.
        viewBinding.rvRecommend.itemAnimator = null
        viewBinding.rvRecommend.addItemDecoration(RecommendDiversionWaterfallItemDecoration())
        viewBinding.rvRecommend.addOnScrollListener(onScrollListener)
        //绑定营销广告曝光埋点
        MarketingBannerVisibilityHelper.attachToRecyclerView(viewBinding.rvRecommend, 30, null)

    }

    private fun createTrailingAdapter(): FullSpanTrailingLoadStateAdapter {
        return FullSpanTrailingLoadStateAdapter(
            true,
            dp2px(100)
        ).also { adapter ->
            adapter.preloadSize = 15
            adapter.setOnLoadMoreListener(object :
                TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    // Sets the state to None before asking for the next page; loadMoreFinish later
                    // moves it to NotLoading.
                    adapterHelper?.trailingLoadState = LoadState.None
                    getSupportPresenter().loadMoreRecommendDiversionList()
                }

                override fun onFailRetry() {
                }

            })
        }
    }

    /**
     * Uses adapter positions of the whole RecyclerView and slices listAdapter.items. The header
     * adapter added before the list takes position 0, so positions are shifted back by one to match
     * the cells on screen. The range is clamped to the item count, and reporting is skipped when the start
     * is past the end.
     */
    private fun reportTrackerEvent(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager

        val staggeredGridLayoutManager = layoutManager as? StaggeredGridLayoutManager
        staggeredGridLayoutManager?.apply {
            // 获取可视范围内的第一个 Item
            val firstVisibleItemPosition =
                IntArray(spanCount).apply { findFirstVisibleItemPositions(this) }
                    .minOrNull() ?: return
            // 获取可视范围内的最后一个 Item
            val lastVisibleItemPosition =
                IntArray(spanCount).apply { findLastVisibleItemPositions(this) }
                    .maxOrNull() ?: return
            //数据全部数量
            val count = listAdapter.items.size
            if (firstVisibleItemPosition >= 0 && lastVisibleItemPosition >= 0 && count != 0) {

                // 确保 lastVisibleItemPosition 不会超出已有数据的范围
                val maxVisibleItem = min(lastVisibleItemPosition - 1, count - 1)
                val firstVisibleItem = max(firstVisibleItemPosition - 1, 0)

                // 确保 firstVisibleItem 不会超过 maxVisibleItem
                if (firstVisibleItem <= maxVisibleItem) {
                    val visibleItemList =
                        listAdapter.items.subList(firstVisibleItem, maxVisibleItem + 1)
                    if (visibleItemList.isNotEmpty()) {
                        // toMutableList copies the slice, so the presenter gets a list that is
                        // independent of later changes to listAdapter.items.
                        getSupportPresenter().convertAndReportTrackerEvent(
                            visibleItemList.toMutableList()
                        )
                    }
                }
            }
        }
    }

    private fun showRecommendToTopButton(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        val mStaggeredGridLayoutManager = layoutManager as? StaggeredGridLayoutManager
        mStaggeredGridLayoutManager?.apply {
            // Despite its name, this holds the smallest first-visible position across the columns.
            // Example: [0, 3] gives 0 and hides the button because the header is on screen; [4, 5]
            // gives 4 and shows it; [-1, -1] gives -1 and leaves the visibility as it was.
            val lastPosition =
                IntArray(spanCount).apply { findFirstVisibleItemPositions(this) }.findMin()
            if (lastPosition != -1) {
                viewBinding.ivToTop.visibility = if (lastPosition > 0) View.VISIBLE else View.GONE
            }
        }
    }

    private fun topRecyclerTop() {
        // Jumps to the header without smooth scrolling; the scroll callback that follows the
        // layout then hides the button.
        viewBinding.rvRecommend.scrollToPosition(0)
    }

    // 忽略 -1（无可见项）后取最小位置，无有效位置时返回 -1
    private fun IntArray.findMin(): Int {
        return (this.filter { it != -1 }.minOrNull() ?: Int.MAX_VALUE).let {
            if (it == Int.MAX_VALUE) -1 else it
        }
    }

    override fun loadMoreFinish(hasNext: Boolean) {
        // NotLoading takes whether the end has been reached, so hasNext false marks the feed
        // finished, while hasNext true lets further scrolling request another page.
        adapterHelper?.trailingLoadState = LoadState.NotLoading(!hasNext)
    }

    //********************子类逻辑实现*********************

    override fun updateAllRecommendWidgets(
        pursuitRestWidgetBean: PursuitRestWidgetBean?,
        diversionSearchModel: RecommendDiversionUIModuleBean?
    ) {
        // The header is filled first, then the feed, and the skeleton is hidden last so it covers
        // the screen until both are in place.
        initOrderStatusViews()
        //初始化追味数据
        initPursuitWidget(pursuitRestWidgetBean)

        initRecommendDiversionList(diversionSearchModel)

        hiddenSkeletonView()
    }

    override fun showMoreRecommendDiversionList(recommendDiversionDataBean: RecommendDiversionUIModuleBean?) {
        // let runs even when the bean is null because the call is ?.uiList.let, not ?.let; the
        // empty check returns early, which also makes the !! below hold. Items are appended, and
        // the load state is left to loadMoreFinish.
        recommendDiversionDataBean?.uiList.let {
            if (it.isNullOrEmpty()) {
                return@let
            }
            listAdapter.addAll(recommendDiversionDataBean!!.uiList!!)
        }
    }

    private fun initRecommendDiversionList(recommendDiversionDataBean: RecommendDiversionUIModuleBean?) {
        if (recommendDiversionDataBean?.uiList.isNullOrEmpty()) {
            // With no first page, the trailing footer is set to None and nothing is submitted;
            // otherwise submitList replaces whatever the adapter held.
            adapterHelper?.trailingLoadState = LoadState.None
            return
        }
        listAdapter.submitList(recommendDiversionDataBean!!.uiList)
    }

    /**
     * 初始化订单相关的View状态
     */
    private fun initOrderStatusViews(){
        // The header reads the model passed to start; it is null only when the intent carries no
        // model under KEY_DATA.
        mHeaderView.updateViewWithData(this.paySuccessEntity)
    }

    /**
     * Three card types open their own link through the link router; merchant cards open the
     * restaurant page with the merchant's fields, passing null in two argument slots.
     */
    inner class RecommendItemClickListenerImpl : OnRecommendItemClickListener {
        override fun onLocalLifePostClick(itemData: LocalLifePostDataBean) {
            LinkSkipActivityManager.skipActivity(
                this@OrderPaySuccessDetailActivity,
                itemData.homeListLink
            )
        }

        override fun onGroupCommodityClick(itemData: RecommendGroupCommodityDataBean) {
            LinkSkipActivityManager.skipActivity(
                this@OrderPaySuccessDetailActivity,
                itemData.homeListLink
            )
        }

        override fun onTakeAwayProductCardClick(itemData: RecommendTakeAwayProductDataBean) {
            LinkSkipActivityManager.skipActivity(
                this@OrderPaySuccessDetailActivity,
                itemData.link
            )
        }

        override fun onTakeAwayMerchantCardClick(itemData: MiniRestaurantItemBean) {
            skipToRestaurantActivity(
                this@OrderPaySuccessDetailActivity,
                itemData.isSuperMarket(),
                itemData.restaurantId,
                null,
                itemData.currentShippingType,
                itemData.rTraceId,
                null,
                itemData.appLink,
                itemData.groupConfigSn
            )
        }

    }

    /**
     * Scrolling has two separate triggers: every scroll step updates the to-top button, while
     * visible cards are reported only when scrolling settles to idle, so one fling produces one
     * report.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            showRecommendToTopButton(recyclerView)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reportTrackerEvent(recyclerView)
            }
        }
    }


}
