/*
 * Shows the user's order list with optional notification and banner header rows, and an empty or
 * server-error state page when there are no orders. Refreshes go through the presenter's
 * requestOrderAndBannerList, and results come back through the OrderAllListIView callbacks. Those
 * callbacks diff the list into the adapter, add or remove header adapters, and update the trailing
 * load-more footer. A pending force-refresh flag is raised by pay-success and evaluation-success
 * events or by updateForceRefresh, is consumed on the next resume or show, and is cleared in
 * refreshFinish. Pause and hide times are recorded so that each refresh can report how many
 * seconds the page was unseen.
 */
package com.ca.jalvabex.customer.app.p_order.list.view

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshConfig
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshDelegate
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.deliveryoptions.OrderSlotGuideDialogFragment
import ca.jalvabex.common.ui.marketingads.MarketingBannerVisibilityHelper
import ca.jalvabex.common.window.FragmentSubmitWindowDelegate

import com.ca.jalvabex.android.orders.list.view.adapter.OnUnPaidCountDownTimerFinishListener
import com.ca.jalvabex.android.orders.list.view.adapter.OrderAllListAdapter
import com.ca.jalvabex.android.orders.list.view.adapter.OrderAllListListener
import com.ca.jalvabex.android.orders.list.view.widgets.OrderListBannerListener
import com.ca.jalvabex.android.orders.list.view.widgets.OrderListBannerView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTracker
import com.ca.jalvabex.customer.app.evaluate.view.EvaluateEntranceSource
import com.ca.jalvabex.customer.app.mainv2.view.notification.CustomNotificationTopListener
import com.ca.jalvabex.customer.app.mainv2.view.notification.CustomNotificationTopView
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.impl.OrderAgainOption
import com.ca.jalvabex.customer.app.p_order.common.ktx.OrderButtonsClickCallBack
import com.ca.jalvabex.customer.app.p_order.common.ktx.OrderButtonsClickDelegate
import com.ca.jalvabex.customer.app.p_order.common.ktx.OrderTakeOutButtonsCallBackDelegate
import com.ca.jalvabex.customer.app.p_order.common.ktx.clickOrderListItem
import com.ca.jalvabex.customer.app.p_order.common.ktx.clickOrderListRestaurant
import com.ca.jalvabex.customer.app.p_order.common.ktx.isShowChangeAddressDialog
import com.ca.jalvabex.customer.app.p_order.common.ktx.shareMiniProgram
import com.ca.jalvabex.customer.app.p_order.common.ktx.shareWx
import com.ca.jalvabex.customer.app.p_order.common.ktx.showShareDialog
import com.ca.jalvabex.customer.app.p_order.create.OrderProxyPaymentButtonType
import com.ca.jalvabex.customer.app.p_order.create.OrderProxyPaymentTrackUtils
import com.ca.jalvabex.customer.app.p_order.list.presenter.OrderAllListPresenter
import com.ca.jalvabex.customer.app.p_order.list.view.header.OrderListHeaderAdapter
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.business.gioTracker.OrderEventTracker
import com.ca.jalvabex.customer.databinding.OrderListAllListFragmentLayoutBinding
import com.ca.jalvabex.customer.manager.PullAppManager
import com.ca.jalvabex.datastore.AuditSwitchManager
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.domain.restaurant.evaluate.EvaluateTrackUtils
import com.ca.jalvabex.model.order.common.OrderBusinessType
import com.ca.jalvabex.model.order.common.StatusOptButton
import com.ca.jalvabex.model.order.list.OrderBannerModel
import com.ca.jalvabex.model.order.list.OrderBannerShareBean
import com.ca.jalvabex.model.order.list.OrderListLocalLifeModel
import com.ca.jalvabex.model.order.list.OrderListTakeOutModel
import com.ca.jalvabex.model.order.list.OrderListUIModel
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.jalvabex.ca.dapter.differ.BaseMultiItemDifferAdapter
import com.jalvabex.ca.dapter.loadState.FTBaseTrailingLoadStateAdapter

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

import java.util.concurrent.TimeUnit

/**
 * Uses orderAdapter as the main list and wraps it in a QuickAdapterHelper, which adds header
 * adapters before it and a trailing load-state adapter after it.
 */
class OrderAllListFragment : KTXSupportBaseFragment<OrderListAllListFragmentLayoutBinding, OrderAllListPresenter>(), OrderAllListIView {

    private val orderAdapter by lazy {
        OrderAllListAdapter()
    }

    /**
     * Handles the status buttons of take-out and local-life orders, using a submit-window delegate
     * bound to this fragment.
     */
    private val orderButtonsClickDelegate: OrderButtonsClickDelegate by lazy {
        OrderButtonsClickDelegate(
            FragmentSubmitWindowDelegate(this)
        )
    }

    /**
     * Starts hidden; it is shown only when updateBannerData makes it visible, and it is added to
     * the list as a header only then.
     */
    private val bannerView: OrderListBannerView by lazy {
        OrderListBannerView(requireContext()).apply {
            isVisible = false
        }
    }

    /**
     * Starts hidden, with a rounded rectangle background of 11dp radius; the colour is resolved
     * from the application context, not the fragment's context.
     */
    private val customNotificationTopView by lazy {
        CustomNotificationTopView(requireContext()).apply {
            isVisible = false
            background = shapeDrawable {
                setColor(
                    ContextCompat.getColor(
                        FTApplication.getApp(),
                        R.color.common_color_ECFDFD
                    )
                )
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 11f.dp2px()
            }

        }
    }

    /**
     * Holds bannerView so that it can be inserted as a row before the order items, or removed
     * again, through quickAdapterHelper.
     */
    private val bannerHeaderAdapter by lazy {
        OrderListHeaderAdapter(bannerView)
    }

    private val customNotificationTopHeaderAdapter by lazy {
        OrderListHeaderAdapter(customNotificationTopView)
    }

    /**
     * Stays null until initOrderListAdapter builds it, so initRecyclerView must run after that
     * method or the RecyclerView gets no adapter.
     */
    private var quickAdapterHelper: QuickAdapterHelper? = null
    /**
     * Pending force-refresh flag: set to true by updateForceRefresh and by the two auto-refresh
     * listeners, read on resume and show, and reset to false only in refreshFinish.
     */
    private var isForceRefresh: Boolean? = false

    private val emptyView by lazy {
        BlankPageView.Builder().setIconBtnMarginTop(125)
            .setContent(resources.getString(R.string.order_list_order_empty))
            .setIcon(R.drawable.common_bg_search_empty)
            .build(context)
    }

    /**
     * The reload button on this error page asks for a forced refresh of both the orders and the
     * banner.
     */
    private val serviceErrorView by lazy {
        BlankPageView.Builder().setIconBtnMarginTop(125)
            .setContent(resources.getString(R.string.common_servers_error_prompt_text))
            .setSureBtnContent(resources.getString(R.string.common_servers_error_reload_text)) {
                refreshOrderAndBannerList(isForceRefresh = true)
            }
            .setSureButtonStyle(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.common_color_333333
                ), R.drawable.widget_bg_long_btn_stroke_gray
            )
            .isShowSureBtn(true)
            .setIcon(R.drawable.common_server_error_icon)
            .build(context)
    }

    private var paySuccessAutoRefreshDelegate: AutoRefreshDelegate? = null
    private var evaluationSuccessAutoRefreshDelegate: AutoRefreshDelegate? = null

    /**
     * Wall-clock millis of the last pause or hide; 0 means neither has happened yet, and
     * getDismissTime then reports 0.
     */
    private var lastUnseenTime = 0L

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OrderListAllListFragmentLayoutBinding {
        return OrderListAllListFragmentLayoutBinding.inflate(inflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<OrderAllListPresenter> {
        return IPresenter.Factory { OrderAllListPresenter() }
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // Order matters: the adapter and quickAdapterHelper are built first because
        // initRecyclerView reads quickAdapterHelper?.adapter.
        initOrderListAdapter()
        initRecyclerView()
        initBannerView()
        initCustomNotificationTopView()
        initObserver()
    }

    /**
     * 强制刷新
     */
    fun updateForceRefresh() {
        isForceRefresh = true
    }

    /**
     * 刷新列表
     */
    fun refreshOrderList() {
        // Asks for a forced refresh without the loading view.
        refreshOrderAndBannerList(isShowLoading = false, isForceRefresh = true)
    }

    private fun initObserver() {
        // Neither listener refreshes directly; each only raises isForceRefresh, so the next
        // onResume or onHiddenChanged(false) forces a refresh.
        paySuccessAutoRefreshDelegate = AutoRefreshDelegate.create(
            this,
            AutoRefreshConfig("ORDER_PAY_SUCCESS", true, 0L, TimeUnit.SECONDS, false),
            object : AutoRefreshListener {
                override fun onRefresh(eventKey: String, data: Bundle?) {
                    isForceRefresh = true
                }
            }
        )

        evaluationSuccessAutoRefreshDelegate = AutoRefreshDelegate.create(
            this,
            AutoRefreshConfig("EVALUATION_SUCCESS", true, 0L, TimeUnit.SECONDS, true),
            object : AutoRefreshListener {
                override fun onRefresh(eventKey: String, data: Bundle?) {
                    isForceRefresh = true
                }
            }
        )
    }

    private fun initRecyclerView() {
        viewBinding.rvOrderList.run {
            layoutManager = LinearLayoutManager(context)
            (itemAnimator as? SimpleItemAnimator)?.run {
                // Turning change animations off lets notifyItemChanged calls, such as the button
                // style reset below, rebind the row in place without a cross-fade.
                supportsChangeAnimations = false
            }
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Rows whose position is below the number of before-adapters are header rows
                    // and get 10dp of bottom space; order rows get 6dp. For example, with banner
                    // and notification both shown, positions 0 and 1 get 10dp and position 2
                    // onward gets 6dp.
                    if (parent.getChildLayoutPosition(view) < (
                                quickAdapterHelper?.beforeAdapterList?.size
                                    ?: 0
                                )
                    ) {
                        outRect.bottom = 10.dp2px()
                    } else {
                        outRect.bottom = 6.dp2px()
                    }
                }
            })
            adapter = quickAdapterHelper?.adapter
        }
        MarketingBannerVisibilityHelper.attachToRecyclerView(viewBinding.rvOrderList, 10)
    }

    private fun initBannerView() {
        bannerView.setOrderListBannerListener(OrderListBannerListenerIml())
    }

    private fun initCustomNotificationTopView() {
        customNotificationTopView.setCustomNotificationTopListener(object :
            CustomNotificationTopListener {
            override fun onCloseView() {
                // Closing the notification removes its header row but leaves the view's own
                // visibility unchanged.
                quickAdapterHelper?.removeAdapter(customNotificationTopHeaderAdapter)
            }
        })
    }

    inner class OrderListBannerListenerIml : OrderListBannerListener {
        override fun onCloseBanner() {
            // Hides the view and drops its header row before telling the presenter that the banner
            // was closed.
            bannerView.isVisible = false
            quickAdapterHelper?.removeAdapter(bannerHeaderAdapter)
            supportPresenter?.queryOrderBannerClose()

            AnalyticsManager.getGrowingIOServer()
                .event("OrderListLuckyBannerCloseClick", null)
        }

        override fun onClickBanner(link: String?) {
            // A null link is passed to the presenter as an empty string.
            supportPresenter?.queryOrderBannerShare(link.orEmpty())

            AnalyticsManager.getGrowingIOServer()
                .event("OrderListLuckyBannerClick", null)
        }
    }

    private fun initOrderListAdapter() {
        orderAdapter.isStateViewEnable = true
        orderAdapter.setOnUnPaidCountDownTimerFinishListener(
            object : OnUnPaidCountDownTimerFinishListener {
                override fun onFinish() {
                    // Forces a refresh only while the host activity exists and is not finishing,
                    // so a countdown that ends during teardown starts no request.
                    if (activity != null && activity?.isFinishing != true) {
                        refreshOrderAndBannerList(isForceRefresh = true)
                    }
                }
            })
        orderAdapter.setOrderAllListListener(OrderAllListListenerIml())

        orderAdapter.setBannerSkipLinkBlock { link: String ->
            LinkSkipActivityManager.skipActivity(orderAdapter.context, link)
        }
        orderAdapter.isHiddenMapView(AuditSwitchManager.instance.isHiddenMapView())
        // The trailing footer shows endText once the load state reports the end of pagination.
        // onLoad asks the presenter for the next page, which arrives in
        // loadMoreOrderListDataComplete and is appended.
        quickAdapterHelper = QuickAdapterHelper.Builder(orderAdapter)
            .setTrailingLoadStateAdapter(
                FTBaseTrailingLoadStateAdapter(endText = getString(R.string.order_list_end_text))
                    .apply {
                        setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
                            override fun onLoad() {
                                supportPresenter?.loadMoreOrderList()
                            }

                            override fun onFailRetry() {
                            }
                        })
                    }
            )
            .build()
        orderAdapter.setQuickAdapterHelper(quickAdapterHelper)
    }

    override fun updateTopNotificationView() {
        // updateViewWithData decides the view's visibility, and that visibility then decides
        // whether the header row is present.
        customNotificationTopView.updateViewWithData(1)
        if (customNotificationTopView.isVisible) {
            quickAdapterHelper?.addBeforeAdapter(customNotificationTopHeaderAdapter)
        } else {
            quickAdapterHelper?.removeAdapter(customNotificationTopHeaderAdapter)
        }
    }

    override fun updateBannerData(bannerData: OrderBannerModel?) {
        // Same pattern as the notification header: the banner row is added only if the data left
        // bannerView visible.
        bannerView.updateViewWithData(bannerData)
        if (bannerView.isVisible) {
            quickAdapterHelper?.addBeforeAdapter(bannerHeaderAdapter)
        } else {
            quickAdapterHelper?.removeAdapter(bannerHeaderAdapter)
        }
    }

    override fun loadOrderListDataComplete(
        orderList: List<OrderListUIModel>,
        isForceRefresh: Boolean?,
        hasNext: Boolean
    ) {
        submitListAndScrollTopIfDiff(
            orderAdapter,
            orderList,
            isForceRefresh,
            hasNext
        )
    }

    // 非强制刷新时，若当前最后可见的条目仍在新列表中（且不是最后一项）则保持位置，否则滚动到顶部
    private fun submitListAndScrollTopIfDiff(
        adapter: BaseMultiItemDifferAdapter<OrderListUIModel>,
        newList: List<OrderListUIModel>,
        isForceRefresh: Boolean?,
        hasNext: Boolean
    ) {
        // A forced refresh always jumps to the top before the new list is diffed in.
        if (isForceRefresh == true) {
            adapter.recyclerView.scrollToPosition(0)
        } else {
            val oldList = adapter.items

            val layoutManager = adapter.recyclerView.layoutManager
            // Maps the last visible adapter position back to an index in the old order list by
            // subtracting the header count. For example, with 2 headers and position 7 last
            // visible, old item 5 is looked up by id. NO_POSITION (-1) gives a negative index,
            // getOrNull returns null, and the page scrolls to the top.
            val lastVisibleItemPosition =
                (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION

            val lastVisibleItemId = oldList.getOrNull(
                lastVisibleItemPosition - (quickAdapterHelper?.beforeAdapterList?.size ?: 0)
            )?.getId()

            val lastVisibleInNewIndex =
                lastVisibleItemId?.let { id ->
                    newList.indexOfFirst {
                        it.getId() == id
                    }
                } ?: -1

            // The page stays where it is only when that item is found in the new list before its
            // last index. For example, with 10 new items, a match at index 3 keeps the scroll
            // position, while a match at index 9 or no match at all scrolls to the top.
            if (lastVisibleInNewIndex < 0 || lastVisibleInNewIndex >= newList.lastIndex) {
                adapter.recyclerView.scrollToPosition(0)
            }
        }
        // The trailing load state is updated in the commit callback, after the diff has been
        // applied to the adapter.
        adapter.submitList(newList) {
            loadMoreFinish(hasNext)
        }
    }

    override fun loadMoreOrderListDataComplete(orderList: List<OrderListUIModel>) {
        orderAdapter.addAll(orderList)
    }

    override fun shareInfo(orderBannerShareBean: OrderBannerShareBean) {
        // If the package checked here is installed, the share is sent as a mini-program or a plain
        // share, depending on isShareMini; otherwise a share dialog is shown.
        if (PullAppManager.instance
                .checkAppInstalled(requireContext(), "com.tencent.mm")
        ) {
            if (orderBannerShareBean.isShareMini()) {
                orderBannerShareBean.shareMiniProgram(this)
            } else {
                orderBannerShareBean.shareWx(this)
            }
        } else {
            orderBannerShareBean.showShareDialog(this)
        }
    }

    inner class OrderAllListListenerIml : OrderAllListListener {
        override fun onRestaurantItemClick(bean: OrderListTakeOutModel, orderType: Int) {
            bean.clickOrderListRestaurant(requireContext(), orderType)
        }

        override fun onOrderItemClick(bean: OrderListTakeOutModel, orderType: Int) {
            bean.clickOrderListItem(requireContext(), orderType)
        }

        override fun onOrderTakeOutButtonsClick(
            orderType: Int,
            bean: OrderListTakeOutModel,
            buttonBean: StatusOptButton
        ) {
            // When isShowChangeAddressDialog returns true, the click stops here and no button
            // action is dispatched.
            if (bean.isShowChangeAddressDialog(context)) return

            orderButtonsClickDelegate.clickOrderTakeOutButtons(
                bean,
                orderType,
                buttonBean.actionType,
                OrderButtonsCallBack(),
                object : OrderButtonsClickCallBack {
                    override fun onRefreshOrder() {
                        // Forced refresh with the loading view after the delegate reports that the
                        // order changed.
                        refreshOrderAndBannerList(isShowLoading = true, isForceRefresh = true)
                    }
                }) { orderSN ->
                // 找到对应订单中 actionType 为 24 的按钮，重置其样式并刷新该条目
                val orderItem = orderAdapter.items.firstOrNull { item ->
                    item.getOrderTakeOutModel() != null && item.getOrderTakeOutModel()?.sn == orderSN
                } ?: return@clickOrderTakeOutButtons
                // Each lookup step returns silently if the order, its take-out model or the
                // matching button is missing. The index is taken within orderAdapter's own items,
                // so header rows do not shift it.
                val model = orderItem.getOrderTakeOutModel() ?: return@clickOrderTakeOutButtons
                val index = orderAdapter.items.indexOf(orderItem)
                val targetModel = model.buttons?.firstOrNull {
                    it?.actionType == 24
                } ?: return@clickOrderTakeOutButtons
                targetModel.style = -1
                orderAdapter.notifyItemChanged(index)
            }
        }

        override fun onOrderLocalLifeButtonsClick(
            orderType: Int,
            bean: OrderListLocalLifeModel,
            buttonBean: StatusOptButton
        ) {
            orderButtonsClickDelegate.clickOrderLocalLifeButtons(
                bean,
                orderType,
                buttonBean.actionType
            )
        }

        override fun onSkipLink(link: String) {
            LinkSkipActivityManager.skipActivity(context, link)
        }

        override fun onItemDelete(position: Int, orderSn: String?, businessType: Int) {
            // The order is deleted only from the right-hand button; a null order number is passed
            // as an empty string.
            PromptDialog.Builder().hiddenTitle()
                .setContent(getString(R.string.order_delete_info))
                .setLeftButton(getString(R.string.dialogBtn_cancel)) { _, popupView -> popupView.dismiss() }
                .setRightButton(getString(R.string.order_delete_sure)) { _, popupView ->
                    supportPresenter?.deleteOrderItem(
                        orderSn.orEmpty(),
                        businessType
                    )
                    popupView.dismiss()
                }
                .build(mContext)
                .showDialog()
        }

        override fun onDisplaySlotGuide(
            address: String?,
            photos: List<String>,
            openGuideImageUrl: String?
        ) {
            OrderSlotGuideDialogFragment.displayGuideDialog(
                childFragmentManager,
                address,
                photos,
                openGuideImageUrl
            )
        }
    }

    override fun showEmptyView() {
        // Clearing the items lets the state view show, because initOrderListAdapter enabled
        // isStateViewEnable; the trailing state is reset to None.
        orderAdapter.submitList(null)
        orderAdapter.stateView = emptyView
        quickAdapterHelper?.trailingLoadState = LoadState.None
    }

    override fun showServiceErrorView() {
        orderAdapter.submitList(null)
        orderAdapter.stateView = serviceErrorView
        quickAdapterHelper?.trailingLoadState = LoadState.None
    }

    override fun deleteOrder(orderSn: String?) {
        // Matches by order number with ==, so a null orderSn matches the first item whose
        // getOrderSn() is null; when nothing matches, indexOfFirst gives -1 and nothing is
        // removed.
        val items = orderAdapter.items
        var deletePos =
            items.indexOfFirst { item ->
                item.getOrderSn() == orderSn
            }
        if (deletePos >= 0 && deletePos < items.size) {
            orderAdapter.removeAt(deletePos)
        }
    }

    /**
     * isShowLoading 是否显示LoadingView
     * dismissTime 距上次不可见的秒数
     * isForceRefresh 是否强制刷新
     */
    private fun refreshOrderAndBannerList(
        isShowLoading: Boolean? = null,
        dismissTime: Long? = 0,
        isForceRefresh: Boolean
    ) {
        // dismissTime defaults to 0 and isShowLoading to null when a caller omits them.
        supportPresenter?.requestOrderAndBannerList(
            isShowLoading = isShowLoading,
            dismissTime = dismissTime,
            isForceRefresh = isForceRefresh
        )
    }

    /**
     * Every override here first runs the inherited behaviour and then sends an analytics event
     * specific to the list page.
     */
    inner class OrderButtonsCallBack :
        OrderTakeOutButtonsCallBackDelegate(FragmentSubmitWindowDelegate(this@OrderAllListFragment)) {
        override fun orderAgain(
            model: OrderAgainOption.AgainOrderOptionModel,
            orderStatus: Int?,
            onFinishCallBack: () -> Unit
        ) {
            super.orderAgain(model, orderStatus, onFinishCallBack)
            OrderEventTracker.instance.sendOrderListReorderIconClickEvent(
                model.shippingType,
                orderStatus
            )
        }

        override fun startEvaluateActivity(
            orderSn: String?,
            orderBizType: Int,
            businessType: Int,
            entranceSource: EvaluateEntranceSource?
        ) {
            // The caller's entranceSource is ignored; the list page always passes ORDER_LIST.
            super.startEvaluateActivity(orderSn, orderBizType, businessType, EvaluateEntranceSource.ORDER_LIST)
            EvaluateTrackUtils.orderListReviewClick(
                "Orderlist",
                orderBizType.toString()
            )
        }

        override fun onPayOnline(orderSn: String?, shippingType: Int, status: Int?) {
            super.onPayOnline(orderSn, shippingType, status)
            OrderEventTracker.instance.sendOrderListPayOnlineClick(
                shippingType.toString(),
                status.toString()
            )
        }

        override fun startOrderProxyPaymentActivity(paymentOrderId: String?, orderSn: String?) {
            super.startOrderProxyPaymentActivity(paymentOrderId, orderSn)
            OrderProxyPaymentTrackUtils.friendPayButtonClick(OrderProxyPaymentButtonType.ORDER_DETAIL_LIST_PAGE_TYPE.type)
        }

        override fun onAfterSale(
            orderSn: String?,
            shippingType: Int,
            status: Int?,
            businessType: Int
        ) {
            super.onAfterSale(orderSn, shippingType, status, businessType)
            GrowingIOUtils.initGrowingIo(
                GioBaseEventTracker.orderListDetailsIconClick(
                    shippingType.toString()
                )
            )
        }

        override fun onCancelOrder(
            orderSn: String?,
            businessType: Int,
            shippingType: Int,
            status: Int?,
            price: String?,
            onRefreshCallBack: OrderButtonsClickCallBack?
        ) {
            super.onCancelOrder(
                orderSn,
                businessType,
                shippingType,
                status,
                price,
                onRefreshCallBack
            )
            OrderEventTracker.instance.sendOrderDetailCancelOrderClickEvent(
                shippingType.toString(),
                status.toString(),
                "1"
            )
        }

        override fun onReceivedOrder(
            orderSn: String?,
            businessType: Int,
            shippingType: Int,
            status: Int?,
            onCLickSureCallBack: () -> Unit
        ) {
            // The lambda handed to super sends the confirm-click event whenever super invokes it;
            // the event after this call fires as soon as the button is tapped.
            super.onReceivedOrder(
                orderSn,
                businessType,
                shippingType,
                status,
                object : () -> Unit {
                    override fun invoke() {
                        OrderEventTracker.instance.sendDonePageConfirmIconClick("1")
                    }
                })
            OrderEventTracker.instance.sendOrderDetailsPageDoneIconClickEvent("1")
        }

        override fun startMyEvaluateActivity(orderSn: String?, businessType: Int) {
            super.startMyEvaluateActivity(orderSn, businessType)
            EvaluateTrackUtils.orderListViewReviewClick(OrderBusinessType.DP_BUSINESS_TYPE.type.toString())
        }
    }

    override fun loadMoreFinish(hasNext: Boolean) {
        // NotLoading(endOfPaginationReached = !hasNext): for example, hasNext false gives
        // NotLoading(true), which stops further load-more calls.
        quickAdapterHelper?.trailingLoadState = LoadState.NotLoading(!hasNext)
    }

    override fun refreshFinish() {
        (parentFragment as? OrderLoginFragment)?.refreshFinish()
        isForceRefresh = false
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun onResume() {
        super.onResume()
        // isVisible is false while the fragment is hidden, so a hidden fragment skips this refresh
        // and refreshes in onHiddenChanged when shown.
        if (!isVisible) {
            return
        }
        // rvOrderList 的 tag 未设置时（首次进入）默认显示 loading 并强制刷新
        val isForceRefresh =
            viewBinding.rvOrderList.tag as? Boolean ?: true
        refreshOrderAndBannerList(
            isShowLoading = isForceRefresh,
            dismissTime = getDismissTime(),
            isForceRefresh = isForceRefresh == true || this.isForceRefresh == true
        )
        viewBinding.rvOrderList.tag = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Becoming visible again always refreshes without the loading view, forced only if a
            // force is pending.
            refreshOrderAndBannerList(
                isShowLoading = false,
                dismissTime = getDismissTime(),
                isForceRefresh = this.isForceRefresh == true
            )
        } else {
            lastUnseenTime = System.currentTimeMillis()
        }
        // Marketing banner rows are made visible when the fragment is shown and hidden when it is
        // hidden.
        MarketingBannerVisibilityHelper.setBannerItemViewVisibility(
            viewBinding.rvOrderList,
            3,
            !hidden
        )
    }

    private fun getDismissTime(): Long {
        // Whole seconds since the last pause or hide, truncated: for example, 90,500 ms gives 90.
        // It returns 0 if neither has happened.
        return if (lastUnseenTime > 0) {
            (System.currentTimeMillis() - lastUnseenTime) / 1000
        } else {
            0
        }
    }

    override fun onPause() {
        super.onPause()
        // Recorded so that the next resume can report how long the page was away.
        lastUnseenTime = System.currentTimeMillis()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases both auto-refresh registrations created in initObserver.
        paySuccessAutoRefreshDelegate?.onDestroy()
        evaluationSuccessAutoRefreshDelegate?.onDestroy()
    }
}
