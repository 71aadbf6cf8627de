/*
 * Drives the signed-in order tab: a collapsing header with title, search and support entry, a
 * strip of previously purchased stores, and a ViewPager2 holding an all-orders page and a
 * to-review page. initView wires every widget and registers an IM custom-message listener and an
 * unread-count observer; onDestroyView unregisters both. The presenter answers through the
 * OrderLoginIView callbacks, which fill the purchased-stores strip, the order float bar and the
 * confirm-receipt or review prompt. Pull-to-refresh, IM pushes and tab changes reach the child
 * pages only through fixed positions in fragmentsList, so that list's order is shared state.
 */
package com.ca.jalvabex.customer.app.p_order.list.view

import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.im.api.FTIMSDKManager
import ca.jalvabex.android.im.api.notification.CustomMessage
import ca.jalvabex.android.im.api.notification.OnReceivedCustomNotificationListener
import ca.jalvabex.android.router.JustRouter
import ca.jalvabex.android.udesk.UDeskManager
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.evaluate.view.dialog.OrderLastUnEvaluatedDialog
import com.ca.jalvabex.android.orders.list.view.adapter.OrderLoginFragmentAdapter
import com.ca.jalvabex.android.orders.list.view.widgets.OrderListMagicIndicatorListener
import com.ca.jalvabex.android.orders.list.view.widgets.OrderListStoresPurchasedListener
import com.ca.jalvabex.android.orders.list.view.widgets.OrderListTitleListener
import com.ca.jalvabex.android.orderservice.view.dialogs.UserConfirmOrderReceiveDialog
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTracker
import com.ca.jalvabex.customer.app.evaluate.view.EvaluateEntranceSource
import com.ca.jalvabex.customer.app.groupdelivery.track.OrderTrackUtil
import com.ca.jalvabex.customer.app.homev2.behavior.HomeAnimateFloatingIconBehavior
import com.ca.jalvabex.customer.app.main.OnOrderListTabChangeListener
import com.ca.jalvabex.customer.app.mainv2.observer.MainViewModel
import com.ca.jalvabex.customer.app.market.home.view.MarketHomeActivity
import com.ca.jalvabex.customer.app.market.home.view.MarketHomePageModel
import com.ca.jalvabex.customer.app.message_v2.observer.AllMessageCountObserver
import com.ca.jalvabex.customer.app.message_v2.observer.AllMessageCountSubscription
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.OrderOptionTransaction
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.impl.OrderEvaluateOption
import com.ca.jalvabex.customer.app.p_order.list.presenter.OrderLoginPresenter
import com.ca.jalvabex.customer.app.p_order.list.usecase.LastUnEvaluateOrderViewsDelegate
import com.ca.jalvabex.customer.app.p_order.main.model.OrderFloatBean
import com.ca.jalvabex.customer.app.p_order.purchased.view.OrderStoresPurchasedActivity
import com.ca.jalvabex.customer.app.p_order.search.view.OrderSearchActivity
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.business.gioTracker.OrderEventTracker
import com.ca.jalvabex.customer.databinding.OrderLoginFragmentLayoutBinding
import com.ca.jalvabex.customer.widget.AppBarStateChangeListener
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.domain.restaurant.evaluate.EvaluateTrackUtils
import com.ca.jalvabex.model.common.HomeFloatingBean
import com.ca.jalvabex.model.message.AllUnreadMessageCountModel
import com.ca.jalvabex.model.order.detail.NotEvaluatedOrderBean
import com.ca.jalvabex.model.order.list.OrderListStorePurchasedModel
import com.ca.jalvabex.model.order.list.OrderListStoresPurchasedModule
import com.ca.jalvabex.model.order.service.OrderListPopDialogBean
import com.ca.jalvabex.model.order.service.OrderUserConfirmReceiveBean
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout
import com.jalvabex.ca.refresh_layout.FTRefreshListener
import com.google.android.material.appbar.AppBarLayout
import com.growingio.eventcenter.LogUtils

import kotlin.math.abs

/**
 * Presenter requests go out through supportPresenter and their results come back through the
 * overridden OrderLoginIView methods; the host also calls onTabChanged to pick a page.
 */
class OrderLoginFragment : KTXSupportBaseFragment<OrderLoginFragmentLayoutBinding, OrderLoginPresenter>(),
    OrderLoginIView, OnOrderListTabChangeListener {

    /**
     * Scoped to the activity, so the floating-icon data is the value the host activity holds; it
     * is read once in initData and again whenever the fragment is unhidden, not observed.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }
    /**
     * Keeps the confirm-receipt dialog now on screen so that showing a newer one can dismiss it
     * first.
     */
    private var userConfirmReceiveDialog: UserConfirmOrderReceiveDialog? = null
    /**
     * Rounded red pill behind the to-review count badge; lazy, so it is built on first use in
     * initMagicIndicatorView.
     */
    private val unReadBg by lazy {
        shapeDrawable {
            color = ContextCompat.getColor(FTApplication.getApplication(), R.color.common_color_FE3810)
            cornerRadius = 10f.dp2px()
        }
    }
    /**
     * Vertical gradient behind the header; updateStoresPurchasedView makes it visible only when
     * the purchased-stores list has entries.
     */
    private val gradualChangeDrawable by lazy {
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(FTApplication.getApplication(), R.color.common_color_4AEDED),
                ContextCompat.getColor(FTApplication.getApplication(), R.color.common_color_F5F5F5)
            )
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }
    }
    /**
     * Position matters: index 0 must be OrderAllListFragment and index 1 OrderEvaluatedFragment,
     * since the typed getters, the refresh branch and the position == 1 tracking all assume it.
     * The instances are made with this fragment and handed to the pager adapter.
     */
    private val fragmentsList =
        mutableListOf<KTXSupportBaseFragment<out ViewBinding, out BasePresenter<out IView>>>(
            OrderAllListFragment(), OrderEvaluatedFragment()
        )
    /**
     * Handles pushes registered under the "order" key. Nothing happens once the activity is gone
     * or finishing, and payloads that are not OrderFloatBean are ignored. A visible screen reloads
     * the all-orders list at once; a hidden one only marks it for a forced refresh. A completed
     * order also asks the presenter for the order still awaiting review.
     */
    private val imCustomMsgListener = object : OnReceivedCustomNotificationListener {
        override fun onReceived(message: CustomMessage) {
            if (activity == null || activity?.isFinishing == true) {
                return
            }
            (message.data as? OrderFloatBean)?.let {
                initOrderFloatView(it)
                if (isReallyVisible()) {
                    getOrderAllListFragment()?.refreshOrderList()
                } else {
                    getOrderAllListFragment()?.updateForceRefresh()
                }
                if (it.isOrderComplete()) {
                    supportPresenter.queryLastUnEvaluateOrder()
                }
            }
        }
    }
    /**
     * Reply from the confirm-receipt dialog: a null selection sends nothing, and a null order
     * number is sent as an empty string.
     */
    private val userConfirmReceiveClickListener: (String?, Boolean?) -> Unit = { orderSn: String?, selectResult: Boolean? ->
        selectResult?.run {
            supportPresenter.submitUserConfirmReceiveResult(orderSn.orEmpty(), this)
        }
    }
    /**
     * Process-wide subscription; this fragment's observer is added in initAllMessageCountObserver
     * and removed in onDestroyView, so each view lifetime registers exactly once.
     */
    private val allMessageCountSubscription: AllMessageCountSubscription =
        AllMessageCountSubscription.getInstance()
    private val allMessageCountObserver = IAllMessageCountObserver()

    /**
     * Every condition must hold: isVisible alone can still be true while the fragment is paused,
     * and view is null between onDestroyView and the next view creation.
     */
    private fun isReallyVisible(): Boolean =
        isResumed && isVisible && !isHidden && view != null

    /**
     * Removes the same listener instance under the same "order" key used at registration;
     * otherwise pushes would reach a fragment whose view binding is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        FTIMSDKManager.getInstance().iRecentSessionManager
            .unregisterCustomMessageListener(
                "order",
                imCustomMsgListener
            )
        allMessageCountSubscription.unregisterAllMessageCountObserver(allMessageCountObserver)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OrderLoginFragmentLayoutBinding =
        OrderLoginFragmentLayoutBinding.inflate(inflater, container, false)

    override fun createFactory(): IPresenter.Factory<OrderLoginPresenter> =
        IPresenter.Factory { OrderLoginPresenter() }

    /**
     * Widgets are configured before the observers are registered, and the red points are seeded
     * last from the subscription's cached counts, so the badges can show before the next count
     * update arrives.
     */
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        initRefreshView()
        initTitleView()
        initStoresPurchasedView()
        initAppbarLayout()
        initMagicIndicatorView()
        initViewPage()
        initIMMessageObserver()
        initAllMessageCountObserver()
        addScreenShotMetrics()
        initFloatingLayoutBehavior()
        updateRedPointView()
    }

    /**
     * Uses the LiveData's current value only, which can be null before the host has loaded it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showFloatingIcon(mainViewModel.floatingBeanMutableLiveData.value)
        supportPresenter.requestOrderListStoresPurchased()
    }

    /**
     * Turns pull-to-refresh back on and stops its spinner.
     */
    fun refreshFinish() {
        viewBinding.vOrderListRefresh.enableRefresh(true)
        viewBinding.vOrderListRefresh.refreshFinish()
    }

    /**
     * With no cached counts nothing changes and both badges keep their current state.
     */
    private fun updateRedPointView() {
        allMessageCountSubscription.cacheMessageData?.let {
            updateUDeskRedPoint(it.isShowUDeskRedPoint)
            updateNoReviewNumber(it.toReviewCount)
        }
    }

    private fun initIMMessageObserver() {
        FTIMSDKManager.getInstance().iRecentSessionManager
            .registerCustomMessageListener(
                "order",
                OrderFloatBean::class.java,
                imCustomMsgListener
            )
    }

    private fun initAllMessageCountObserver() {
        allMessageCountSubscription.registerAllMessageCountObserver(allMessageCountObserver)
    }

    /**
     * The float bar receives the bean as given, including null.
     */
    private fun initOrderFloatView(orderFloatBean: OrderFloatBean?) {
        viewBinding.orderListFloatView.updateViewWithData(orderFloatBean)
    }

    /**
     * White when the app bar is fully collapsed, light grey otherwise; see initAppbarLayout.
     */
    private fun changeMagicIndicatorViewBgColor(isWhite: Boolean) {
        viewBinding.clOrderListIndicator.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                if (isWhite) R.color.common_color_FFFFFF else R.color.common_color_F5F5F5
            )
        )
    }

    /**
     * The behavior is attached only when the bottom float container sits directly in a
     * CoordinatorLayout; with other layout params the cast yields null and nothing is set.
     */
    private fun initFloatingLayoutBehavior() {
        val behavior = HomeAnimateFloatingIconBehavior()
        (mViewBinding.clBottomFloatView.layoutParams as? CoordinatorLayout.LayoutParams)
            ?.behavior = behavior
    }

    /**
     * Load-more is off, so onLoadMoreListener is left empty. A pull reloads only the page now
     * shown, then refetches the purchased stores and the order float bar for the whole screen.
     */
    private fun initRefreshView() {
        val vRefreshLayout = viewBinding.vOrderListRefresh
        vRefreshLayout.enableRefresh(true)
        vRefreshLayout.enableLoadMore(false)
        vRefreshLayout.setRefreshListener(object : FTRefreshListener {
            override fun onRefreshListener(refreshLayout: CustomRefreshLayout) {
                if (viewBinding.vpOrderList.currentItem == 0) {
                    getOrderAllListFragment()?.refreshOrderList()
                } else {
                    getOrderEvaluatedFragment()?.refreshOrderEvaluateList()
                }
                supportPresenter.requestOrderListStoresPurchased()
                supportPresenter.queryOrderFloat()
            }

            override fun onLoadMoreListener(refreshLayout: CustomRefreshLayout) {

            }
        })
    }

    /**
     * The click handler is replaced on every call, so it always captures the most recent bean.
     */
    private fun showFloatingIcon(floatingBean: HomeFloatingBean?) {
        val homeFloatingLayout = viewBinding.homeFloatingLayout
        homeFloatingLayout.updateViewWithData(floatingBean)
        homeFloatingLayout.onNoDoubleClickListener {
            LinkSkipActivityManager.skipActivity(homeFloatingLayout.context, floatingBean!!.link)
            GioBaseEventTracker.orderPageFloatingIconClick(
                floatingBean.link,
                floatingBean.floatingType
            )
        }
    }

    private fun initTitleView() {
        NotchTools.getFullScreenTools().setStatusBar(activity, mViewBinding.vOrderListTitleView, true)
        mViewBinding.vOrderListGradualChangeView.background = gradualChangeDrawable
        mViewBinding.vOrderListTitleView.setOrderListTitleListener(object : OrderListTitleListener {
            override fun goToOrderSearchActivity() {
                OrderSearchActivity.startOrderSearchActivity(context)
                OrderTrackUtil.searchHistoricalOrdersClick()
            }

            override fun goToUDesk() {
                skipToUDesk()
            }
        })
    }

    private fun initStoresPurchasedView() {
        mViewBinding.vOrderListStoresPurchasedView.setOrderListStoresPurchasedListener(object :
            OrderListStoresPurchasedListener {
            override fun goToStoresPurchasedActivity() {
                this@OrderLoginFragment.goToStoresPurchasedActivity()
                OrderTrackUtil.storesPurchasedClick()
            }

            override fun goToRestaurantDetailActivity(data: OrderListStorePurchasedModel) {
                this@OrderLoginFragment.goToRestaurantDetailActivity(data)
                OrderTrackUtil.storesPurchasedClick()
            }
        })
    }

    private fun goToStoresPurchasedActivity() {
        OrderStoresPurchasedActivity.startOrderStoresPurchasedActivity(context)
    }

    /**
     * Supermarket stores open the market home, others the restaurant detail page. Both default the
     * shipping type to 1 when it is missing, but the market builder takes it as a string: null
     * becomes "1" or 1, and 2 becomes "2" or 2.
     */
    private fun goToRestaurantDetailActivity(data: OrderListStorePurchasedModel) {
        if (data.isSuperMarket()) {
            MarketHomePageModel.Builder().apply {
                restId = data.restaurantId
                currentShippingType = data.currentShippingType?.toString() ?: "1"
                rTraceId = data.rTraceId
                MarketHomeActivity.startMarketHome(requireContext(), build())
            }
        } else {
            RestaurantDetailPageModel.Builder().apply {
                restaurantId = data.restaurantId
                shippingType = data.currentShippingType ?: 1
                rTraceId = data.rTraceId
                RestaurantDetailRoute.instance
                    .startRestaurantDetailActivity(requireContext(), build())
            }
        }
    }

    /**
     * With the UDesk switch on, a support conversation opens tagged with source ORDER_LIST.
     * Otherwise the help-center URL gets scene=ORDER_LIST appended and opens in the hybrid web
     * route. An empty URL does nothing, and the help click is tracked only on that web branch.
     */
    private fun skipToUDesk() {
        if (ApplicationMemory.getInstance().getUDeskSwitchFeature()) {
            UDeskManager.getInstance()
                .startUDeskConversation(
                    requireContext(),
                    hashMapOf("source" to "ORDER_LIST")
                )
        } else {
            ApplicationMemory.getInstance().getHelpCenterUrl().takeIf { it.isNotEmpty() }?.let {
                val helpCenterUrlBuilder = Uri.parse(it).buildUpon()
                    .appendQueryParameter(
                        "scene",
                        "ORDER_LIST"
                    )
                JustRouter.getInstance()
                    .path("app/skip/hybrid_web")
                    .withString("url", helpCenterUrlBuilder.toString())
                    .navigation(context)
                OrderEventTracker.instance.sendOrderListHelpClick()
            }
        }
    }

    /**
     * Two things follow the app bar: the collapsed state changes the tab strip background, and the
     * raw offset moves the gradient view and fades in the title background.
     */
    private fun initAppbarLayout() {
        mViewBinding.vOrderListAppBar.addOnOffsetChangedListener(object :
            AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                changeMagicIndicatorViewBgColor(state == State.COLLAPSED)
            }

            override fun onVerticalOffsetChanged(verticalOffset: Int) {
                // verticalOffset is zero or negative as the bar collapses, so the gradient view
                // scrolls up with the content.
                viewBinding.vOrderListGradualChangeView.y = verticalOffset.toFloat()
                val appBarOffsetY = abs(verticalOffset)
                viewBinding.vOrderListTitleView.updateAlpha(appBarOffsetY)
                // The title background alpha ramps linearly over the first MAX_ALPHA_HEIGHT dp and
                // then stays at 1. If 88dp is 264px, an offset of -132 gives 132 / 264 = 0.5, and
                // -400 is clamped to 264, giving 1.0.
                val titleOffset =
                    if (appBarOffsetY >= MAX_ALPHA_HEIGHT.dp2px()) MAX_ALPHA_HEIGHT.dp2px() else appBarOffsetY
                mViewBinding.vOrderListTitleBgView.alpha =
                    titleOffset.toFloat() / MAX_ALPHA_HEIGHT.dp2px()
            }
        })
    }

    /**
     * A tab tap moves the pager here, and the pager's page callback in initViewPage moves the
     * indicator back, keeping the two in step both ways.
     */
    private fun initMagicIndicatorView() {
        viewBinding.vOrderListRedPoint.background = unReadBg
        changeMagicIndicatorViewBgColor(false)
        viewBinding.vOrderListIndicator.setOrderListMagicIndicatorListener(object :
            OrderListMagicIndicatorListener {
            override fun onChangeToSelectedPosition(index: Int) {
                viewBinding.vpOrderList.setCurrentItem(index)
            }
        })
    }

    private fun initViewPage() {
        val pagerView = viewBinding.vpOrderList
        // Double the inner RecyclerView's touch slop so horizontal paging is less sensitive
        try {
            // The private fields are reached by reflection. If either field is missing or the cast
            // fails, the exception is logged and the pager keeps its default slop.
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(pagerView) as RecyclerView
            val scrollTouchSlopField =
                RecyclerView::class.java.getDeclaredField("mTouchSlop")
            scrollTouchSlopField.isAccessible = true
            val scrollTouchSlop = scrollTouchSlopField.get(recyclerView) as Int
            scrollTouchSlopField[recyclerView] = scrollTouchSlop * 2
        } catch (e: Exception) {
            LogUtils.e("滑动异常", e.toString())
        }
        // Position 1 is the to-review page, the only page whose selection sends a tracking event.
        pagerView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewBinding.vOrderListIndicator.changeToSelectedPosition(position)
                if (position == 1) {
                    EvaluateTrackUtils.commonParamTrack("OrderListUnreviewTabClick")
                }
            }
        })
        // The adapter is set after the callback is registered and builds its pages from
        // fragmentsList with this fragment's child manager and lifecycle.
        pagerView.adapter = OrderLoginFragmentAdapter(
            childFragmentManager, lifecycle, fragmentsList
        )
    }

    /**
     * The holder fragment is added only when the device-operation switch is on. The tag lookup
     * stops a second copy from being added after the view is recreated, and
     * commitAllowingStateLoss lets the add go through even after state has been saved.
     */
    private fun addScreenShotMetrics() {
        val isDeviceOperationSwitch =
            ApplicationMemory.getInstance().isDeviceOperationSwitch() == true
        val screenShotFragment = childFragmentManager.findFragmentByTag(SCREEN_SHOT_METRICS)
        if (isDeviceOperationSwitch && screenShotFragment == null) {
            childFragmentManager.beginTransaction()
                .add(ScreenShotHolderFragment(), SCREEN_SHOT_METRICS)
                .commitAllowingStateLoss()
        }
    }

    /**
     * With a null or empty list the gradient is hidden and the title background is fully opaque.
     * With stores present the gradient shows and the title background starts transparent, left for
     * the offset listener to fade in.
     */
    override fun updateStoresPurchasedView(storePurchasedList: List<OrderListStorePurchasedModel>?) {
        viewBinding.vOrderListStoresPurchasedView.updateViewWithData(
            OrderListStoresPurchasedModule(storePurchasedList)
        )
        val isShowStatus = !(storePurchasedList.isNullOrEmpty())
        mViewBinding.vOrderListGradualChangeView.visibility =
            if (isShowStatus) View.VISIBLE else View.GONE
        mViewBinding.vOrderListTitleBgView.alpha = if (isShowStatus) 0f else 1f
    }

    override fun notificationFloatInfo(orderFloatBean: OrderFloatBean?) {
        initOrderFloatView(orderFloatBean)
    }

    /**
     * A pending confirm-receipt request takes precedence: its dialog is shown and the early return
     * skips the review prompt. The review dialog appears only when no confirm-receipt bean is
     * present.
     */
    override fun onLoadLastUnEvaluateOrder(dialogInfo: OrderListPopDialogBean?) {
        dialogInfo?.run {
            orderUserConfirmReceiveBean?.run {
                showUserConfirmMealDialog(this)
                return
            }
            notEvaluatedOrderBean?.run {
                showEvaluateDialog(this)
            }
        }
    }

    /**
     * A null count is treated as 0, which hides the badge. Counts above 99 read "99+", so 150
     * shows "99+" and 5 shows "5".
     */
    private fun updateNoReviewNumber(number: Int?) {
        val safeNumber = number ?: 0
        viewBinding.vOrderListRedPoint.visibility = if (safeNumber > 0) View.VISIBLE else View.GONE
        viewBinding.vOrderListRedPoint.text = if (safeNumber > 99) "99+" else number.toString()
    }

    private fun updateUDeskRedPoint(isShowRedPoint: Boolean) {
        viewBinding.vOrderListTitleView.updateUdeskRedPoint(isShowRedPoint)
    }

    /**
     * The view event is tracked and the order number is passed to LastUnEvaluateOrderViewsDelegate
     * before the dialog opens. On submit, a non-blank link is followed directly; otherwise the
     * review flow starts for that order with page source InviteReview and the order-list alert
     * entrance.
     */
    private fun showEvaluateDialog(dialogInfo: NotEvaluatedOrderBean) {
        AnalyticsManager.getGrowingIOServer().event("InviteReviewDialogView", null)
        LastUnEvaluateOrderViewsDelegate.instance.displayUnEvaluateOrder(dialogInfo.orderSn)
        OrderLastUnEvaluatedDialog(requireContext(), dialogInfo).apply {
            setSubmitClickBlock {
                if (it.link.isNotNullOrEmptyOrBlank()) {
                    this@OrderLoginFragment.context?.let { context ->
                        LinkSkipActivityManager.skipActivity(context, it.link)
                    }
                } else {
                    EvaluateTrackUtils.orderListReviewClick("InviteReview", "")
                    val model = OrderEvaluateOption.EvaluateOptionModel.Builder()
                        .setOrderSn(it.getSn())
                        .setPageFrom("InviteReview")
                        .setOrderBizType(dialogInfo.getOrderBizType())
                        .setEntranceSource(EvaluateEntranceSource.ORDER_LIST_ALERT.source)
                        .build()
                    OrderOptionTransaction.startEvaluate(this@OrderLoginFragment.context, model)
                }
            }
            showDialog()
        }
    }

    /**
     * Any earlier confirm-receipt dialog is dismissed first, so only one is ever held and shown.
     */
    private fun showUserConfirmMealDialog(dialogInfo: OrderUserConfirmReceiveBean) {
        userConfirmReceiveDialog?.dismiss()
        userConfirmReceiveDialog =
            UserConfirmOrderReceiveDialog(requireActivity(), dialogInfo, userConfirmReceiveClickListener)
        userConfirmReceiveDialog?.showDialog()
    }

    /**
     * The lookup checks both the bounds and the type, so it returns null instead of throwing if
     * index 0 holds another fragment.
     */
    private fun getOrderAllListFragment(): OrderAllListFragment? {
        return fragmentsList.getOrNull(0)?.let {
            if (it is OrderAllListFragment) {
                it
            } else {
                null
            }
        }
    }

    /**
     * Same guard as the all-orders getter, applied to index 1.
     */
    private fun getOrderEvaluatedFragment(): OrderEvaluatedFragment? {
        return fragmentsList.getOrNull(1)?.let {
            if (it is OrderEvaluatedFragment) {
                it
            } else {
                null
            }
        }
    }

    /**
     * Both loading hooks forward to the base fragment's loading dialog.
     */
    override fun showLoading() {
        showLoadingDialog()
    }

    override fun dismissLoading() {
        dismissLoadingDialog()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is shown again, the float bar, floating icon and the last order awaiting the user's answer
        // are refreshed, since their data may have changed while hidden.
        if (!hidden) {
            supportPresenter.queryOrderFloat()
            supportPresenter.queryLastUnEvaluateOrder()
            showFloatingIcon(mainViewModel.floatingBeanMutableLiveData.value)
        }
    }

    /**
     * Hidden fragments are skipped here; for them, onHiddenChanged makes the same two queries when
     * they are shown again.
     */
    override fun onResume() {
        super.onResume()
        if (isVisible) {
            supportPresenter.queryOrderFloat()
            supportPresenter.queryLastUnEvaluateOrder()
        }
    }

    /**
     * Switches to the requested page and marks the all-orders list for a forced refresh, whichever
     * page is chosen.
     */
    override fun onTabChanged(position: Int) {
        viewBinding.vpOrderList.setCurrentItem(position)
        getOrderAllListFragment()?.updateForceRefresh()
    }

    companion object {
        /**
         * Tag that identifies the screenshot holder in the child fragment manager.
         */
        const val SCREEN_SHOT_METRICS = "screenShot"
        /**
         * Distance in dp over which the title background fades from transparent to opaque.
         */
        const val MAX_ALPHA_HEIGHT = 88
    }

    /**
     * Inner class so it can reach this fragment's views. A null model clears the UDesk dot and
     * hides the to-review badge.
     */
    inner class IAllMessageCountObserver : AllMessageCountObserver {
        override fun updateAllMessageCount(messageData: AllUnreadMessageCountModel?) {
            updateUDeskRedPoint(messageData?.isShowUDeskRedPoint == true)
            updateNoReviewNumber(messageData?.toReviewCount)
        }
    }
}
