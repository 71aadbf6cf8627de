/*
 * Drives a restaurant detail screen. It recovers a RestaurantDetailPageModel from saved state or
 * the launch intent, shows skeleton placeholders, and asks RestaurantDetailChViewModel for one
 * combined load of restaurant info, goods categories, discount attributes and recommended goods.
 * Each result arriving on the uiState flow goes through disposeRestaurantInfoResult, which
 * inflates a fresh layout, creates ChRestaurantDetailViewModel once and then fills the header,
 * tabs, mini shop cart and fragment pager in a fixed order. The presenter caches one attribute
 * bean per shipping type, and most helpers combine that cache with selectedShippingType and data
 * to build requests for the cart, coupons, goods detail and search. Shared subscriptions for
 * login, shop cart, bulk countdown and store points are registered in initData and removed in
 * onDestroy, and resetRestaurantPage repeats the whole load.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ca.jalvabex.android.login.obsever.LoginObserver
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.mvvm.state.UIState
import ca.jalvabex.common.base.view.KTXFragmentViewPagerAdapter
import ca.jalvabex.common.base.view.KTXSupportReportTrackBaseActivity
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.window.ActivitySubmitWindowDelegate

import com.ca.jalvabex.android.restaurant.detail.view.widgets.RestaurantStorePointsCardClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitOrderDelegateCompat
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.RestaurantCostTipDialog
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.fragment.RestaurantDiscountsDialogFragment
import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.RestaurantDetailManager
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ChRestaurantDetailViewModel
import com.ca.jalvabex.customer.app.restaurantdetail.view.dialog.RestaurantStatusDialog
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.ShareDeliveryRestaurantBeyondDialog
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailChContact
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.BuyMemberDelegate
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.MiniShopCartDelegate
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.RestaurantSentryMetricsEvent
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.RestaurantSentryMetricsParameter
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.getUid
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.sendSentryMetrics
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.RestaurantScoreSubscription
import com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter.RestaurantDetailChPresenter
import com.ca.jalvabex.customer.databinding.RestaurantDetailChActivityLayoutBinding
import com.ca.jalvabex.customer.databinding.RestaurantDetailChSkeletonLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.PointsInfoDtoBean
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import android.view.ViewGroup
import android.widget.LinearLayout
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.utils.toolbar.StatusBarUtils
import ca.jalvabex.common.net.BusinessErrorHunter
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.AppConstants
import com.ca.jalvabex.customer.app.analytics.adjust.event.AdjustPageViewEventTracker
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.RestaurantGioEventTracker
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantGoodsCategoryBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantRecommendGoodsBean
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryMiniShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantServerErrorPage
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean
import com.jalvabex.utils.DisplayUtils
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.app.orderdetail.view.ColorUtils
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.isShareDeliveryShippingType
import com.ca.jalvabex.customer.widget.AppBarStateChangeListener
import com.google.android.material.appbar.AppBarLayout
import jalvabex.common.android.prompt.toast.FTToast
import ca.jalvabex.android.login.BaseLoginActivity
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.LoginSubscription
import ca.jalvabex.android.manager.ActivityStackManager
import com.ca.jalvabex.customer.app.groupdelivery.track.GroupDeliveryTrackUtil
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.RestaurantTitleBarDataModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantNameAndLogoCardModule
import com.ca.jalvabex.customer.app.restaurantdetail.observer.MiniShopCartShareViewModel
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.OnCountDownTimerListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.BulkRestaurantDownTimerCompleteSubscription
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.RestaurantSingleTaskSubscription
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantDetailContentModule
import com.ca.jalvabex.model.common.PromptTipEntity
import com.ca.jalvabex.model.common.RestaurantType
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog
import com.ca.jalvabex.coupon.view.fragment.PlatformPointExchangeCouponDialogFragment
import com.ca.jalvabex.coupon.view.fragment.PlatformPointExchangeCouponDialogUIModel
import com.ca.jalvabex.coupon.view.fragment.PointExchangeCouponDialogUIModel
import com.ca.jalvabex.customer.app.order.model.PromptDescEntity
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.entity.createSwellData
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.view.SuperCouponSwellDialogFragment
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.fragment.RestaurantDiscountsDialogModule
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.RestaurantDiscountsAndVoucherCouponsBean
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.module.EvaluateRestaurantInfoModule
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.fragment.RestaurantSwitchFragmentModule
import com.ca.jalvabex.model.restaurant.detail.RestaurantCouponListData
import androidx.fragment.app.Fragment
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryClearShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.MiniShopCartPageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantLocationBean
import com.ca.jalvabex.model.restaurant.detail.RestaurantDetailPopupInfoBean
import com.ca.jalvabex.model.restaurant.detail.ShippingTypeDocsBean
import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.common.createBitmap
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshConfig
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshListener
import ca.jalvabex.common.ui.widgets.notification.ActivityRemindNotificationDialogFragment
import ca.jalvabex.common.ui.widgets.notification.ActivityRemindNotificationDialogPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailRequestModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailUIModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsSearchPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsDetailV2Activity
import com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsSearchV2Activity
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.MiniProgramImageView
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean
import org.json.JSONObject
import ca.jalvabex.android.common.createIntent
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.GoodsListSubscriptionModule
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.OnTitleBarViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.getBulkErrorStatusMessage
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartObserver
import com.ca.jalvabex.customer.app.restaurantdetail.view.fragment.MerchantFragment
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.fragment.RestaurantReviewModuleBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.fragment.RestaurantReviewParentFragment
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.fragment.RestaurantSwitchFragment
import com.ca.jalvabex.model.restaurant.detail.GoodsCouponInfoBean

class RestaurantDetailChActivity :
    KTXSupportReportTrackBaseActivity<RestaurantDetailChActivityLayoutBinding, RestaurantDetailChPresenter>(),
    RestaurantDetailChContact.View,
    RestaurantDetailChContact.ShopCartDataLoader {

    /**
     * Ticks every countDownInterval milliseconds until millisInFuture has passed, pushing the
     * remaining time into chRestaurantViewModel so flash-sale goods can show a countdown.
     * startCountDownTimer is the only place that creates it, always with a 1000 ms interval. Being
     * an inner class it reads the activity's lateinit view model, which
     * updateRestaurantDetailAttribute has already used before it starts the first timer.
     */
    inner class GoodCutDownTimer(
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * time is the milliseconds still left, e.g. about 60000, then 59000, then 58000 for a sale
         * ending one minute from the start.
         */
        override fun onTick(time: Long) {
            chRestaurantViewModel.updateSeckillGoodsObserved(time)
        }

        override fun onFinish() {

        }
    }

    /**
     * Bundle key for the page model in both the launch intent extras and the saved instance state;
     * the companion launchers write the same literal string.
     */
    private val PAGE_MODE_KEY = "PAGE_MODE_KEY"

    /**
     * Same value as the boolean extra that startRestaurantActivitySingleTaskMode writes and
     * onNewIntent reads by its literal.
     */
    private val KEY_REFRESH = "key_refresh"

    /**
     * Same value as the event name sendShippingTypeNotSameGio posts to GrowingIO.
     */
    private val REST_SET_UP_SHIPPING_TYPE_NOT_SAME = "RestSetUpShippingTypeNotSame"

    /**
     * Assigned in initViewModule, which first runs when a load result arrives, not in onCreate;
     * reading it before then throws UninitializedPropertyAccessException, as any lateinit property
     * does.
     */
    private lateinit var chRestaurantViewModel: ChRestaurantDetailViewModel

    /**
     * Same value as the shipping type extra written by startRestaurantActivitySingleTaskMode and
     * read in onNewIntent.
     */
    private val KEY_SHIPPING_TYPE = "key_shipping_type"

    /**
     * Restaurant detail from the last successful load, set in showContentPageView. It is null
     * until the first success, and a later failed reload leaves the earlier value in place, so
     * readers use safe calls with defaults.
     */
    private var data: ChRestaurantDetailBean? = null
    /**
     * Launch parameters such as encrypted restaurant id, shipping type, sn, trace ids and
     * repeat-order flags; resolved in onCreate and written back in onSaveInstanceState.
     */
    private var pageModel: RestaurantDetailPageModel? = null
    /**
     * Both handles are bound in initSkeletonScreen on the real layout and hidden by
     * hideSkeletonScreen once content, the empty page or the error page is shown.
     */
    private var skeletonScreenTop: SkeletonScreen? = null//顶部骨架屏
    private var skeletonScreenBottom: SkeletonScreen? = null//底部骨架屏
    private var viewPagerAdapter: KTXFragmentViewPagerAdapter? = null
    /**
     * Built on first use, which happens in getMemberCenterData.
     */
    private val buyMemberDelegate: BuyMemberDelegate by lazy { BuyMemberDelegate(ActivitySubmitWindowDelegate(this)) }
    /**
     * Created in initSubmitOrderDelegate and handed to the cart card by initShopCartView.
     */
    private var miniShopCartDelegate: MiniShopCartDelegate? = null
    private val submitOrderDelegateCompat: SubmitOrderDelegateCompat =
        SubmitOrderDelegateCompat(ActivitySubmitWindowDelegate(this))

    /**
     * Last flash-sale end time in epoch milliseconds, kept so onRestart can rebuild the countdown
     * that onStop cancelled.
     */
    private var endTime: Long? = null
    private var goodCountDownTimer: GoodCutDownTimer? = null

    /**
     * Shipping type the page is showing. It starts at 1, is reset from the page model in
     * initRestaurantData, is replaced by the server's currentShippingType in showContentPageView
     * and is switched by updateRestaurantDetailAttribute. Almost every request and view builder
     * below reads it.
     */
    private var selectedShippingType: Int = 1

    /**
     * Computed once via getUid and reused by every combined load, so all reloads of this page
     * share one id.
     */
    private val sessionId by lazy { getUid() }

    /**
     * Activity-scoped view model that performs the combined load; its uiState is collected in
     * observeRestaurantDetailChViewModel.
     */
    private val restaurantDetailChViewModel: RestaurantDetailChViewModel by lazy {
        ViewModelProvider(this).get(
            RestaurantDetailChViewModel::class.java
        )
    }
    /**
     * Copied from the page model on each load and cleared by fromAgainOrderShowMiniShop after the
     * cart popup opens, so a repeat order opens the cart at most once per load.
     */
    private var isFromAgain: Boolean = false

    /**
     * Handles the store points card and its guide bubble. Both clicks open
     * RestaurantPointsDetailActivity with the current type, cart id and sn; couldCommit is true
     * unless data explicitly forbids ordering, so a null data counts as allowed.
     */
    private val pointsRedeemCardClickImpl = object : RestaurantStorePointsCardClickListener {

        override fun guideViewShow() {
            //门店积分引导气泡展示
            supportPresenter.reportStorePointsGuideView()
        }

        override fun guideViewClick(ruleInfo: PointsInfoDtoBean) {
            //门店积分引导气泡点击
            supportPresenter.reportStorePointsGuideView()
            RestaurantPointsDetailActivity.start(
                this@RestaurantDetailChActivity,
                RestaurantPointsDetailPageModel(
                    restaurantId = data?.restaurantId,
                    shippingType = selectedShippingType.toString(),
                    cartId = getCartId(),
                    sn = getSnByShippingType(selectedShippingType),
                    rTraceId = pageModel?.rTraceId,
                    couldCommit = data?.couldCommitOrder(selectedShippingType) != false,
                    ruleDialogInfo = ruleInfo
                )
            )
        }

        override fun cardViewClick(ruleInfo: PointsInfoDtoBean) {
            RestaurantPointsDetailActivity.start(
                this@RestaurantDetailChActivity,
                RestaurantPointsDetailPageModel(
                    restaurantId = data?.restaurantId,
                    shippingType = selectedShippingType.toString(),
                    cartId = getCartId(),
                    sn = getSnByShippingType(selectedShippingType),
                    rTraceId = pageModel?.rTraceId,
                    couldCommit = data?.couldCommitOrder(selectedShippingType) != false,
                    ruleDialogInfo = ruleInfo
                )
            )
        }
    }
    /**
     * lateinit; assigned only in showShareDeliveryInRangeDialog.
     */
    private lateinit var mShareDeliveryBeyondDialog: ShareDeliveryRestaurantBeyondDialog

    /**
     * Null until initRestaurantData copies the page model flag; passed on to the order fragment
     * through getRestaurantSwitchFragmentModule.
     */
    private var isAutomaticPurchaseGood: Boolean? = null

    /**
     * Kept in a field so onDestroy can unregister the same instance that registerObserver added.
     */
    private val shopCartObserver = ShopCartObserverImpl()

    /**
     * Kept in a field so onDestroy can unregister the same instance.
     */
    private val restaurantLoginObserver = RestaurantLoginObserverImpl()

    /**
     * Login and logout both reload the page with the current shipping type.
     */
    private inner class RestaurantLoginObserverImpl : LoginObserver {
        override fun onLoginIn(p0: MutableMap<String, String>?) {
            resetRestaurantPage(getSelectedShippingType())
        }

        override fun onLoginOut() {
            resetRestaurantPage(getSelectedShippingType())
        }
    }

    /**
     * Kept in a field so onDestroy can unregister it.
     */
    private val restaurantScoreObserver = RestaurantScoreObserverImpl()

    /**
     * Forwards a store points change to chRestaurantViewModel; the matching observer set up in
     * initViewModule then clears the presenter cache and refetches points and coupon info.
     */
    private inner class RestaurantScoreObserverImpl : RestaurantScoreSubscription.RestaurantScoreObserver {
        override fun onUpdateIntegral() {
            chRestaurantViewModel.updateRestaurantScoreObserved()
        }
    }

    /**
     * A var because updateStatusPromView swaps in a fresh instance each time the status view is
     * rebuilt, unregistering the old one first; onDestroy unregisters whichever is current.
     */
    private var downTimerCompleteObserver = DownTimerCompleteObserverImpl()
    /**
     * Kept so onDestroy can dismiss it if it is still showing.
     */
    private var mRestaurantDisablePromptDialog: PromptDialog? = null
    /**
     * Set only after the mini program image has been drawn into a bitmap; a share click does
     * nothing while it is null.
     */
    private var shareEntity: RestaurantShareEntity? = null

    private val restaurantSingleTaskObserver =
        RestaurantSingleTaskObserverImpl()
    private var restaurantStatusDialog: RestaurantStatusDialog? = null
    /**
     * Single reference so showRestaurantCostTipsDialog can dismiss the previous tip dialog before
     * showing a new one.
     */
    private var restaurantCostTipDialog: RestaurantCostTipDialog? = null
    /**
     * Single reference so a newly opened discounts dialog first closes the previous one, and
     * refreshes can update the open one.
     */
    private var restaurantDiscountsDialogFragment: RestaurantDiscountsDialogFragment? = null

    /**
     * The first content view is the skeleton layout; updateContentView replaces it with the real
     * binding once a load result arrives.
     */
    override fun createContentView(): View {
        return RestaurantDetailChSkeletonLayoutBinding.inflate(layoutInflater).root
    }

    override fun createViewBinding(): RestaurantDetailChActivityLayoutBinding {
        return RestaurantDetailChActivityLayoutBinding.inflate(layoutInflater)
    }

    /**
     * The base activity obtains its presenter through this factory, which creates a new
     * RestaurantDetailChPresenter each time it is called.
     */
    override fun createFactory(): IPresenter.Factory<RestaurantDetailChPresenter> {
        return IPresenter.Factory<RestaurantDetailChPresenter> { RestaurantDetailChPresenter() }
    }

    /**
     * pageModel is resolved before super.onCreate so it is already set when base-class setup runs.
     * Saved instance state is tried first, then the launch intent, so a recreated activity keeps
     * its own parameters instead of the original extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        var model = pageModel
        if(model == null){
            model = savedInstanceState?.let {
                // The typed getParcelable overload exists only from API 33 (TIRAMISU); earlier
                // versions use the deprecated untyped call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(PAGE_MODE_KEY, RestaurantDetailPageModel::class.java)
                } else {
                    it.getParcelable(PAGE_MODE_KEY)
                }
            }
            if(model == null){
                // Without saved state the model comes from the launch intent's extras under the
                // same key.
                model = intent?.extras.let { bundle ->
                    if (bundle != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(PAGE_MODE_KEY, RestaurantDetailPageModel::class.java)
                        } else {
                            bundle.getParcelable(PAGE_MODE_KEY)
                        }
                    }else{
                        null
                    }
                }

                // If neither source has a model, pageModel keeps its current value, which is still
                // null at this point.
                if(model == null){
                    model = pageModel
                }
            }

            pageModel = model
        }


        super.onCreate(savedInstanceState)
    }

    /**
     * Puts the activity into full-screen status bar mode and shows skeleton placeholders on the
     * initial skeleton layout while the first load runs. These skeleton handles are not stored;
     * the whole layout is replaced when updateContentView runs.
     */
    override fun initView(savedInstanceState: Bundle?) {
        NotchTools.getFullScreenTools().setStatusBar(
            this,
            null,
            true
        )
        val viewSkeletonTop = findViewById<View>(R.id.v_skeleton_top)
        val viewSkeletonBottom = findViewById<View>(R.id.v_skeleton_bottom)
        Skeleton.bind(viewSkeletonTop)
            .load(R.layout.item_skeleton_restaurant_detail_top_view)
            .show()
        Skeleton.bind(viewSkeletonBottom)
            .load(R.layout.item_skeleton_restaurant_detail_bottom_view)
            .show()
    }

    /**
     * Starts collecting uiState before starting the load, so the collector is in place when the
     * result is produced, then creates the cart delegate and registers the shared observers.
     */
    override fun initData(savedInstanceState: Bundle?) {
        observeRestaurantDetailChViewModel()
        zipRequestRestaurantInfo(isRefresh = false)
        initSubmitOrderDelegate()
        registerObserver()
    }

    /**
     * Written only when present; onCreate reads it back under PAGE_MODE_KEY after process
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        pageModel?.let { outState.putParcelable(PAGE_MODE_KEY, pageModel) }
    }

    /**
     * Runs for every load result after updateContentView, because each result works on a freshly
     * inflated layout whose views need their listeners again.
     */
    private fun initRestaurantView() {
        initSkeletonScreen()
        initTitleBarView()
        initShopCartView()
        initViewPager()
    }

    /**
     * Resets per-load state from the page model and reports a page-show metric. The
     * selectedShippingType set here is the requested one; on success showContentPageView replaces
     * it with the server's choice.
     */
    private fun initRestaurantData() {
        selectedShippingType = getDefaultShippingType()
        isFromAgain = isFromAgainOrder
        isAutomaticPurchaseGood = isAutomaticPurchaseGood()
        sendSentryMetrics(
            RestaurantSentryMetricsEvent.CNRESTAURANT_DETAIL_SHOW.event,
            RestaurantSentryMetricsParameter.RESTAURANT_ID.parameter to pageModel?.encryptedRestaurantId,
            RestaurantSentryMetricsParameter.GOODS_ID.parameter to pageModel?.goodId,
            RestaurantSentryMetricsParameter.RTRACE_ID.parameter to pageModel?.rTraceId,
            RestaurantSentryMetricsParameter.BULK_DELIVERY_SN.parameter to pageModel?.sn,
            RestaurantSentryMetricsParameter.SHIPPING_TYPE.parameter to selectedShippingType
        )
    }

    /**
     * Starts the combined load. shippingType falls back to the page model's type, then 1. A
     * missing encrypted restaurant id only reports a sentry event and returns, leaving whatever is
     * on screen. isRefresh defaults to true so reloads show a loading dialog, while the first load
     * passes false and relies on the skeleton.
     */
    private fun zipRequestRestaurantInfo(shippingType:Int? = null, isRefresh: Boolean? = true) {
        if (pageModel?.encryptedRestaurantId.isNullOrEmpty()) {
            //请求餐厅id为空
            RestaurantDetailManager.instance.reportSentryForRestaurantIdEmptyError(
                ApplicationMemory.getInstance().getWechatId(),
                pageModel?.shippingType ?: -1
            )
            return
        }
        if (isRefresh == true){
            showLoadingDialog()
        }
        val model = pageModel
        // e.g. resetRestaurantPage(12) loads type 12, while a plain zipRequestRestaurantInfo()
        // with a page model whose type is null loads type 1.
        val type = shippingType ?:model?.shippingType ?:
        1
        restaurantDetailChViewModel.zipData(model, type, sessionId)
    }

    /**
     * Both Success and Error can carry a combined result. A null result goes to the error page;
     * otherwise Success passes the success code with no message and Error passes its own code and
     * message, so initRestaurantInfo decides what to show. Other states are ignored, and
     * collection stops with lifecycleScope when the activity is destroyed.
     */
    private fun observeRestaurantDetailChViewModel() {

        restaurantDetailChViewModel.uiState
            .onEach { state ->
                when (state) {
                    is UIState.Success -> {
                        val zipData = state.result
                        if (zipData == null) {
                            showRestaurantZipErrorInfo()
                        } else {
                            disposeRestaurantInfoResult(
                                zipData,
                                ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode,
                                null
                            )
                        }
                    }
                    is UIState.Error -> {
                        val zipData = state.result
                        if (zipData == null) {
                            showRestaurantZipErrorInfo()
                        } else {
                            disposeRestaurantInfoResult(
                                zipData,
                                state.code,
                                state.msg
                            )
                        }
                    }
                    else -> {
                    }
                }
            }.launchIn(lifecycleScope)

    }
    /**
     * 处理餐厅信息接口返回结果
     */
    private fun disposeRestaurantInfoResult(zipData: RestaurantDetailChZipData, data: Int?, message: String?) {
        // Wraps the restaurant part in a BaseResponse2 so initRestaurantInfo can branch on its
        // code; a null code becomes -1. The calls below depend on their order: the layout must
        // exist before views are touched, the view model must exist before categories feed it, and
        // initRestaurantData must reset selectedShippingType before initRestaurantInfo overwrites
        // it with the server value and before initAttributeInfo caches the bean for that type.
        dismissLoadingDialog()
        val dataResult = BaseResponse2<ChRestaurantDetailBean, ExtraData>()
        dataResult.code = data ?: -1
        dataResult.message = message
        dataResult.data = zipData.data
        //门店页主视图
        updateContentView()
        // 初始化ViewModule
        initViewModule()
        // 初始化分类信息
        initCategoryInfo(zipData.category)
        // 初始化门店ViewModel
        initRestaurantView()
        // 初始化门店数据：LiveData
        initRestaurantData()
        //餐厅信息
        initRestaurantInfo(dataResult, zipData.category)
        //优惠属性信息
        initAttributeInfo(zipData.discount)
        //推荐商品
        initRecommendGoodsInfo(zipData.recommend)
    }

    /**
     * 餐厅信息zip接口请求失败
     */
    private fun showRestaurantZipErrorInfo() {
        // Builds the same scaffolding as a successful result so the title bar, cart card and view
        // model exist, then shows the server error page whose reload button retries the load.
        dismissLoadingDialog()
        //门店页主视图
        updateContentView()
        // 初始化ViewModule
        initViewModule()
        // 初始化门店ViewModel
        initRestaurantView()
        // 初始化门店数据：LiveData
        initRestaurantData()
        hideSkeletonScreen()
        showRestaurantErrorInfo()
    }

    /**
     * Shows the bottom sheet only when the popup info for the current shipping type has show ==
     * true; missing data or popup info shows nothing.
     */
    private fun displayRestaurantStatusDialog() {
        data?.findPopupInfoByShippingType(selectedShippingType)?.let {
            if (it.show == true) {
                RestaurantStatusChBottomSheetDialogFragment.displayBottomSheetDialog(supportFragmentManager, it, data?.restaurantId, selectedShippingType)
            }
        }
    }


    /**
     * 页面主视图
     */
    private fun updateContentView() {
        // Inflates a new layout on every call, so each reload discards view state held by the
        // previous binding and rebinds from scratch.
        val binding = RestaurantDetailChActivityLayoutBinding.inflate(layoutInflater)
        delegate.setContentView(binding.root)
        mViewBinding = binding
    }

    /**
     * 初始化restaurant category信息.
     * 并根据category的结果查询mini shop cart
     */
    private fun initCategoryInfo(categoryData: RestaurantGoodsCategoryBean?){
        // A category with shipping type 99, which getSelectedShippingTypeExcludeGroupPurchase
        // treats as group purchase, requests neither a goods list nor a cart.
        if (categoryData?.shippingType == 99) {
            return
        }
        // Categories count as usable only when the list is non-empty. Otherwise the view model
        // still receives a (shippingType, null) pair, with type 1 when categoryData itself is
        // null, so goods list observers always get a result.
        val restaurantCategoryIfCacheAvailable = categoryData?.takeIf { !it.categories.isNullOrEmpty() }
        if (restaurantCategoryIfCacheAvailable != null) {
            // 有分类数据，请求第一页商品
            supportPresenter.requestFirstPageGoodsList(restaurantCategoryIfCacheAvailable)
            // Shop id comes from the category, or else from the page's encrypted id; sn comes from
            // the category, or else from getSnByShippingType, which is null for types that are not
            // share delivery. The cart is requested without a loading dialog because the page is
            // still being built.
            val shopId = restaurantCategoryIfCacheAvailable.shopId.takeIf { it.isNotNullOrEmptyOrBlank() }
                    ?: pageModel?.encryptedRestaurantId
            requestMiniShopCart(shopId, restaurantCategoryIfCacheAvailable.sn.takeIf { it.isNotNullOrEmptyOrBlank() }
                    ?: getSnByShippingType(restaurantCategoryIfCacheAvailable.shippingType), restaurantCategoryIfCacheAvailable.cartId, restaurantCategoryIfCacheAvailable.shippingType, false)
        } else {
            // 无分类数据，发送LiveData空数据
            chRestaurantViewModel.firstPageGoodsListDataObserved(android.util.Pair(categoryData?.shippingType
                    ?: 1, null))
        }
    }

    /**
     * Branches on the response code. Success with data shows the content, reports a shipping type
     * mismatch, builds the fragments and may show the status popup. The DELETED code and 1301 show
     * the error page. A code BusinessErrorHunter recognises shows the error page and lets the
     * hunter handle it. Any other code shows the empty page.
     */
    private fun initRestaurantInfo(restaurantResponse: BaseResponse2<ChRestaurantDetailBean, ExtraData>?, categoryBean: RestaurantGoodsCategoryBean?) {
        if (restaurantResponse?.code == ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode && restaurantResponse.data != null) {
            pageModel?.traceSource = null
            // Safe to force here because the condition above has already checked data for null.
            val restaurantData = restaurantResponse.data!!
            restaurantDetailSuccess(restaurantData)
            sendShippingTypeNotSameGio(restaurantData)
            addFragments(categoryBean)
            displayRestaurantStatusDialog()
        } else if (restaurantResponse?.code == AppConstants.RestaurantStatus.DELETED.value) {
            showRestaurantErrorInfo()
        } else if (restaurantResponse?.code == 1301) {
            //门店找不到
            showRestaurantErrorInfo()
            RestaurantDetailManager.instance.reportSentryRestaurantFindNothing(pageModel?.encryptedRestaurantId)
        } else if (BusinessErrorHunter.getInstance().isBusinessErrorCode(restaurantResponse?.code
                        ?: -1)) {
            val code = restaurantResponse?.code ?: -1
            RestaurantDetailManager.instance.reportSentryRestaurantCaptchaWar(pageModel?.encryptedRestaurantId)
            // The hunter's callback reloads with the default shipping type and reports success;
            // that reload shows a loading dialog because isRefresh defaults to true.
            BusinessErrorHunter.getInstance().notifyBusiness(code, restaurantResponse?.message) {
                zipRequestRestaurantInfo()
                RestaurantDetailManager.instance.reportSentryRestaurantCaptchaSuccess(pageModel?.encryptedRestaurantId)
            }
            showRestaurantErrorInfo()
        } else {
            showEmptyPageView()
        }

        // Every non-success code is reported as well, so e.g. code 1301 produces both the
        // not-found event and this detail error event.
        if (restaurantResponse?.code != ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode) {
            RestaurantDetailManager.instance.reportSentryRestaurantDetailError(pageModel?.encryptedRestaurantId, pageModel?.shippingType ?: 1, pageModel?.sn, restaurantResponse?.message, restaurantResponse?.code)
        }
    }

    /**
     * Content is shown only when both data and a non-empty restaurant id exist; otherwise the
     * empty id is reported when it is the cause and the empty page is shown. The cache is cleared
     * before initAttributeInfo, which disposeRestaurantInfoResult calls afterwards, stores the
     * fresh bean, so the new bean survives while beans from the previous load are dropped.
     */
    private fun restaurantDetailSuccess(data: ChRestaurantDetailBean?) {
        val restaurantId = data?.restaurantId
        if (data != null && !restaurantId.isNullOrEmpty()) {
            supportPresenter.clearCache()
            // 显示门店主页面
            showContentPageView(data)
            // 门店页埋点
            onRestDetailsView(data)
            // 请求门店位置信息
            supportPresenter.requestRestaurantLocation(restaurantId)
            // 查询门店分享信息
            supportPresenter.queryRestaurantShareInfo(restaurantId, data.currentShippingType, pageModel?.sn)
            return
        }
        if (restaurantId.isNullOrEmpty()) {
            RestaurantDetailManager.instance.reportSentryForRestaurantIdEmptyError(ApplicationMemory.getInstance().getWechatId(), data?.currentShippingType ?: pageModel?.shippingType ?: -1)
        }
        showEmptyPageView()
    }

    /**
     * restDetailsView埋点带入shippingType和isAgentBuyRestaurant两个字段
     * @param restaurantData
     */
    private fun onRestDetailsView(restaurantData: ChRestaurantDetailBean) {
        // The agent-buy flag is sent as the string "1" or "0" in the page view event, together
        // with the current shipping type.
        val shippingIsPickUP = if (restaurantData.isAgentBuyRestaurant()) {
            "1"
        } else {
            "0"
        }
        GrowingIOUtils.initGrowingIo(RestaurantGioEventTracker.restDetailsView(restaurantData.restaurantId, shippingIsPickUP,restaurantData.currentShippingType.toString()))
        AdjustPageViewEventTracker.sendRestaurantPageViewEvent()
    }

    /**
     * 优惠属性信息接口
     */
    private fun initAttributeInfo(attributeData: ChRestaurantDetailDiscountBean?) {
        // Caches the attribute bean under the selected type, then applies it with
        // isRequestMiniCart false, since initCategoryInfo has already asked for the cart when
        // categories exist. A null bean changes nothing.
        attributeData?.apply {
            supportPresenter.setDetailAttributeCacheBean(getSelectedShippingType(), this)
            updateRestaurantDetailAttribute(getSelectedShippingType(), this, false)
            // Reports an empty cart id if the bean has one, labelled with a fixed text naming this
            // combined request as its source.
            RestaurantDetailManager.instance.reportSentryRestaurantCartIdEmpty(data?.restaurantId, getSelectedShippingType(), pageModel?.sn, this, "中文版合并请求")
        }
    }

    /**
     * 推荐商品信息接口
     */
    private fun initRecommendGoodsInfo(recommendGoodsBean: RestaurantRecommendGoodsBean?) {
        // Published as a (shipping type, goods) pair so observers can tell which type the
        // recommendations belong to; a null bean publishes nothing.
        recommendGoodsBean?.apply {
            chRestaurantViewModel.recommendGoodsDataObserved(android.util.Pair(getSelectedShippingType(), this))
        }
    }

    /**
     * 查询购物车数据
     */
    private fun requestMiniShopCart(shopId: String?, sn: String?, cartId: String?, shippingType: Int, showLoading: Boolean) {
        // Shipping type 99 never requests a cart and hides the cart card. Other types build a
        // request with the current trace id, and showLoading decides whether the presenter shows a
        // loading dialog.
        if (isAllowShowShoppingCartShippingType(shippingType)) {
            val request = QueryMiniShopCartUseCase.RestaurantShopCartRequest.Builder()
                    .setRestaurantId(shopId)
                    .setShippingType(shippingType.toString())
                    .setBulkDeliverySn(sn)
                    .setRTraceId(pageModel?.rTraceId)
                    .setCartId(cartId).build()
            supportPresenter.requestMiniShopCart(request, showLoading)
        } else {
            mViewBinding.shopCartCard.visibility = View.GONE
        }
    }

    /**
     * 加载骨架屏
     */
    private fun initSkeletonScreen() {
        // Binds skeletons to the real layout's placeholders and keeps the handles so
        // hideSkeletonScreen can remove them once content or an error page appears.
        skeletonScreenTop = Skeleton.bind(mViewBinding.skeletonViewTop)
                .load(R.layout.item_skeleton_restaurant_detail_top_view)
                .show()
        skeletonScreenBottom = Skeleton.bind(mViewBinding.skeletonViewBottom)
                .load(R.layout.item_skeleton_restaurant_detail_bottom_view)
                .show()

    }

    /**
     * Called from initData; the delegate wraps this activity's submit window.
     */
    private fun initSubmitOrderDelegate(){
        miniShopCartDelegate = MiniShopCartDelegate(ActivitySubmitWindowDelegate(this))
    }

    /**
     * The title bar height is 44dp plus the status bar height, with that status bar height as top
     * padding so its content sits below the status bar in full-screen mode. e.g. at density 3 with
     * a 72px status bar: 132 + 72 = 204px tall with 72px top padding.
     */
    private fun initTitleBarView() {
        val resultBinding = mViewBinding
        resultBinding.titleBarCardView.setOnTitleBarViewClickListener(TitleBarClickListener())
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        val paramsCardView = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(this, 44f) + statusBarHeight)
        resultBinding.titleBarCardView.setPadding(resultBinding.titleBarCardView.paddingLeft, statusBarHeight, resultBinding.titleBarCardView.paddingRight, resultBinding.titleBarCardView.paddingBottom)
        resultBinding.titleBarCardView.layoutParams = paramsCardView
    }
    //初始化购物车
    private fun initShopCartView() {
        // Wires the cart card callbacks: close finishes the page, member purchase opens member
        // center data, checkout reports a metric with the cached cart id of the current type,
        // reset reloads the current type, and tapping the status text reopens the status popup.
        viewBinding.shopCartCard.initMiniShopCartView(ActivitySubmitWindowDelegate(this), miniShopCartDelegate, R.id.shop_cart_container_layout,
                closeAction = {
                    finish()
                }, buyMemberAction = {
            getMemberCenterData(it)
        }, singleStoreOrderGo = {
            val attributeBean = supportPresenter.getDetailAttributeCacheBean(getSelectedShippingType())
            sendSentryMetrics(RestaurantSentryMetricsEvent.MERCHANT_CART_CHECK_OUT.event, RestaurantSentryMetricsParameter.SHIPPING_TYPE.parameter to selectedShippingType,
                    RestaurantSentryMetricsParameter.RESTAURANT_ID.parameter to data?.restaurantId,
                    RestaurantSentryMetricsParameter.RTRACE_ID.parameter to pageModel?.rTraceId,
                    RestaurantSentryMetricsParameter.CART_ID.parameter to attributeBean?.cartId)
        }, resetRestaurantPage = {
            resetRestaurantPage(selectedShippingType)
        }, onRestaurantStatusTextClick = {
            displayRestaurantStatusDialog()
        }, submitOrderDelegate = submitOrderDelegateCompat)
    }

    /**
     * emptyPageLayout is a ViewStub; once inflated it leaves the hierarchy and its parent becomes
     * null, so this check makes repeated calls inflate only once.
     */
    private fun initEmptyPageView() {
        if (mViewBinding.emptyPageLayout.parent != null) {
            mViewBinding.emptyPageLayout.inflate()
        }
    }

    /**
     * Inflates the error stub once; when the inflated view is a RestaurantServerErrorPage, its
     * reload button runs a full reload with a loading dialog.
     */
    private fun initServerErrorPageView() {
        if (mViewBinding.serverErrorLayout.parent != null) {
            val view = mViewBinding.serverErrorLayout.inflate()
            if (view is RestaurantServerErrorPage) {
                view.setOnReloadListener { zipRequestRestaurantInfo() }
            }
        }
    }
    /**
     * Part of the contract used by the presenter and fragments; returns the field without any
     * mapping, so 99 is returned as is.
     */
    override fun getSelectedShippingType(): Int {
        return selectedShippingType
    }
    override fun getPageLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getPageContext(): Context {
        return this
    }

    // group purchase (99) maps to shipping type 1
    private fun getSelectedShippingTypeExcludeGroupPurchase(): Int {
        // Used wherever other screens receive a shipping type (content header, reviews, goods
        // detail, search), e.g. 99 becomes 1 while 12 stays 12.
        return if (getSelectedShippingType() != 99) {
            getSelectedShippingType()
        } else {
            1
        }
    }

    //#region CH list init
    private fun initViewModule() {

        // Every load result calls this, but the isInitialized guard means the view model is
        // fetched and its observers attached only once; they stay attached for the life of the
        // activity.
        if (!this::chRestaurantViewModel.isInitialized) {
            chRestaurantViewModel = ViewModelProvider(this)[ChRestaurantDetailViewModel::class.java]
            // Seeds the view model with the coupon info from the page model; the last observer
            // below writes later changes back into pageModel, so saved state carries them.
            chRestaurantViewModel.productCouponObserved(pageModel?.goodsCouponInfo)

            // Finishing the goods list and finishing the group purchase list both run the same app
            // bar and minimum height setup.
            chRestaurantViewModel.getFirstPageGoodsListCompleteData().observe(this) {
                onLoadingGoodsListComplete()
            }
            chRestaurantViewModel.getAppBarSetExpandedData().observe(this) {
                mViewBinding.appBarLayout.setExpanded(it == true)
            }
            chRestaurantViewModel.getAddGoodAnimData().observe(this) {
                 mViewBinding.shopCartCard.addGoodAnim(it)
            }
            // A null goods entry is ignored instead of opening the detail screen.
            chRestaurantViewModel.getReviewStartGoodsDetailData().observe(this) {
                skipGoodsDetailActivity(it ?: return@observe)
            }
            chRestaurantViewModel.getGroupPurchaseListCompleteData().observe(this) {
                onLoadingGoodsListComplete()
            }
            chRestaurantViewModel.getRequestAttributeData().observe(this) {
                // Requests attributes for the emitted shipping type with the current restaurant
                // id; a null value is ignored.
                getSupportPresenter().requestRestaurantDetailAttribute(true, it ?: return@observe, data?.restaurantId, true)
            }
            // A store points change clears the presenter cache, refetches attributes with points,
            // and reloads coupon info for the current type and sn.
            chRestaurantViewModel.updateRestaurantScoreObserver().observe(this) {
                getSupportPresenter().clearCache()
                getSupportPresenter().requestAttributeUpdateStorePoints(true, selectedShippingType, data?.restaurantId, true)

                getSupportPresenter().getRestCouponInfo(data?.restaurantId, selectedShippingType, getSnByShippingType(selectedShippingType))
            }
            chRestaurantViewModel.showMiniShopCartDialogDataObserver().observe(this) {
                displayMiniShopCartFragment()
            }
            chRestaurantViewModel.getProductCouponData().observe(this) {
                pageModel?.goodsCouponInfo = it
            }
        }
    }
    //#endregion
    private fun displayMiniShopCartFragment() {
        // Opens the cart popup only when ordering is allowed for the current type and no
        // suggest-restaurant popup is set to show; a null data blocks it.
        val isSupportSuggestRestaurant = getSupportSuggestRestaurant()
        if (data?.couldCommitOrder(selectedShippingType) == true && !isSupportSuggestRestaurant) {
            viewBinding.shopCartCard.displayMiniShopCartFragment(R.id.shop_cart_container_layout, null)
        }
    }

    //#region CH List data loads
    private fun changeShippingTypeAnimation() {
        mViewBinding.appBarLayout.setExpanded(true)
    }
    /**
     * Skipped while finishing. The content minimum height is set to the collapsed toolbar height,
     * so the app bar stops collapsing once title and tabs remain, and the app bar is expanded
     * before a new offset listener is attached.
     */
    private fun onLoadingGoodsListComplete() {
        dismissActivityLoading()
        if (isFinishing) return
        mViewBinding.customContentView.minimumHeight = getToolbarMinimumHeight()
        mViewBinding.appBarLayout.setExpanded(true)
        // This runs each time a goods list or group-purchase list finishes loading. The previous
        // listener is removed first, so only one listener stays attached to the app bar.
        appBarStateChangeListener?.let { mViewBinding.appBarLayout.removeOnOffsetChangedListener(it) }
        mViewBinding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                // Reports collapsed or not to the view model and toggles the back-to-top icon; a
                // null state is ignored.
                state ?: return
                chRestaurantViewModel.appBarStatusChangeData(state == State.COLLAPSED)
                mViewBinding.customContentView.updateBackToTopIconVisible(state == State.COLLAPSED)
            }

            override fun onVerticalOffsetChanged(verticalOffset: Int) {
                // Offset 0 gives the title bar state 1 and scrolling beyond 130dp gives 0; in
                // between it uses 1 minus the percent from ColorUtils, e.g. a percent of 0.25
                // gives 0.75. A negative percent returns early and also skips the status layout
                // check below.
                when {
                    verticalOffset == 0 -> {
                        mViewBinding.titleBarCardView.setChangingStats(1f)
                    }
                    Math.abs(verticalOffset) > 130f.dp2px() -> {
                        mViewBinding.titleBarCardView.setChangingStats(0f)
                    }
                    else -> {
                        val offset = ColorUtils.getAppbarLayoutOffsetPercent(
                                mViewBinding.appBarLayout,
                                verticalOffset,
                                130.dp2px()
                        )
                        if (offset < 0) return

                        mViewBinding.titleBarCardView.setChangingStats(1 - offset)
                    }
                }
                setStatusLayoutVisible(verticalOffset)
            }
        }.also { appBarStateChangeListener = it })
    }
    /**
     * Kept so the next onLoadingGoodsListComplete can remove this listener before adding its own.
     */
    private var appBarStateChangeListener: AppBarStateChangeListener? = null
    private fun getStatusLayoutMoveHeight(): Int {
        // Scroll distance after which the status layout appears: banner-and-map height minus 6dp
        // minus the visible title bar height. e.g. at density 3 with a 600px banner and a 204px
        // title: 600 - 18 - 204 = 378px.
        val height = mViewBinding.customContentView.getBannerAndMapView().measuredHeight - 6.dp2px()
        val titleCardHeight = mViewBinding.titleBarCardView.run { if (visibility == View.VISIBLE) measuredHeight else 0 }
        return height - titleCardHeight
    }
    private fun setStatusLayoutVisible(verticalOffset: Int) {
        // Shown once the app bar has scrolled further than that height, in either direction of the
        // sign.
        mViewBinding.statusLayout.setVisibilityCompat(Math.abs(verticalOffset) > getStatusLayoutMoveHeight())
    }
    //折叠后，状态栏，标题，Tab的最小高度
    private fun getToolbarMinimumHeight(): Int {
        // The title counts only when visible, the tab indicator adds its height plus 6dp when
        // visible, and 40dp more is added when the status layout can show. e.g. at density 3: 204
        // + (120 + 18) + 120 = 462px.
        val titleMinHeight = mViewBinding.titleBarCardView.run { if (visibility == View.VISIBLE) measuredHeight else 0 }
        val tabIndicatorView = mViewBinding.customContentView.getTabIndicatorView()
        val tabMinHeight = if (tabIndicatorView.visibility == View.VISIBLE) tabIndicatorView.measuredHeight + 6.dp2px() else 0
        val res = titleMinHeight + tabMinHeight
        return if (mViewBinding.statusLayout.isCanVisible) {
            res + 40.dp2px()
        } else {
            res
        }
    }
    //#endregion

    //#region Base Ui
    override fun showToast(message: String?) {
        // Null or empty messages show nothing.
        if (message.isNullOrEmpty()) return
        FTToast.showToast(this, message)
    }
    override fun showActivityLoading() {
        showLoadingDialog()
    }
    override fun dismissActivityLoading() {
        dismissLoadingDialog()
    }
    //#endregion
    override fun getSnByShippingType(shippingType: Int): String? {
        // Only share-delivery types have an sn: the cached attribute bean's bulk sn wins, then the
        // page model's sn. Every other type returns null, which callers pass on as no sn.
        if (isShareDeliveryShippingType(shippingType)) {
            return getSupportPresenter().getDetailAttributeCacheBean(shippingType)?.bulk?.sn ?: pageModel?.sn
        }
        return null
    }

    override fun updateRestaurantDetailAttribute(
        shippingType: Int,
        attributeBean: ChRestaurantDetailDiscountBean,
        isRequestMiniCart: Boolean
    ) {
        // Applies an attribute bean for a shipping type: publishes it, switches
        // selectedShippingType, rebuilds the status and header views, expands the app bar,
        // refreshes the cart model, may warn about share delivery range, restarts the flash-sale
        // timer and optionally re-requests the cart. The type must be set before the view rebuilds
        // because they all read selectedShippingType.
        chRestaurantViewModel.updateAttributeBeanObserved(attributeBean)
        this.selectedShippingType = shippingType
        changeShippingTypeWithData(getSelectedShippingType())
        updateViewWithAttributeBean(attributeBean)
        changeShippingTypeAnimation()

        // Keeps the cart data already on the card and refreshes only its page model, such as type,
        // cart id, sn and whether ordering is allowed.
        val miniCardModel = createMiniCardModel(viewBinding.shopCartCard.miniShopCartBean)
        viewBinding.shopCartCard.updateMiniShopPageModel(miniCardModel)

        val shippingTypeStatus = data?.findRestaurantStatusByShipping(getSelectedShippingType())
        // Warns only when the status for this type is 0 and the bulk info reports not in range;
        // missing bulk info gives no warning.
        if (shippingTypeStatus?.status == 0 && attributeBean.bulk?.isInRange() == false) {
            showShareDeliveryInRangeDialog()
        }
        // A null or past end time starts nothing and leaves a running timer alone; see
        // startCountDownTimer.
        startCountDownTimer(attributeBean.productActivityInfo?.flashSaleEndTime)

        if (isRequestMiniCart) {
            requestMiniShopCart(
                data?.restaurantId,
                getSnByShippingType(shippingType),
                attributeBean.cartId,
                shippingType,
                true
            )
        }
    }

    /**
     * Rebuilds only the points card from the given bean, sharing the same click handler as the
     * full header.
     */
    override fun updateStorePointsCardView(shippingType: Int, attributeBean: ChRestaurantDetailDiscountBean){
        val modules = getRestaurantDetailContentModule(attributeBean)
        val cardClick = pointsRedeemCardClickImpl
        viewBinding.customContentView.initABGroupIntegralCardView(modules,cardClick)

    }
    /**
     * @param attributeBen 切换shippingType的时候需要实时更新数据就需要传入一个实时创建的[ChRestaurantDetailDiscountBean]，否则就使用旧数据
     */
    private fun updateViewWithAttributeBean(attributeBen: ChRestaurantDetailDiscountBean? = null) {
        //状态提示view刷新
        updateStatusPromView()
        // The floating status title is set only when ordering is allowed for the current type and
        // that type is not share delivery.
        val contentView = mViewBinding.customContentView
        val contentModule = getRestaurantDetailContentModule(attributeBen)
        contentView.updateContentViewByShippingType(
            contentModule,
            getSelectedShippingType(),
            {
                showPointDeliveryPromDialog(it)
            },
            pointsRedeemCardClickImpl
        )

        //vip
        contentView.initJoinVipView(contentModule.discountInfo?.vipDiscList, {
            getMemberCenterData("MERCHANT_DETAIL")
        }, {
            FTLoginUnifyManager.getInstance().startLogin(this)
        })

        if (data?.couldCommitOrder(getSelectedShippingType()) == true && !isShareDeliveryShippingType(
                getSelectedShippingType()
            )
        ) {
            contentView.updateFloatingStatusView(
                data?.findRestaurantStatusByShipping(getSelectedShippingType())?.title
            )
        }
    }

    /**
     * Every switch reports a tab click event, and types 12 and 13 (the bulk types in
     * isBulkRestaurant) also report a group delivery tab click.
     */
    private fun changeShippingTypeWithData(shippingType: Int) {
        chRestaurantViewModel.changeToSelectedShippingTypeData(shippingType)
        //GIO埋点
        groupDeliveryTabClickTrack(shippingType)
        GrowingIOUtils.initGrowingIo(
            RestaurantGioEventTracker.restTabClick(data?.restaurantId, shippingType.toString())
        )
    }

    private fun groupDeliveryTabClickTrack(shippingType: Int) {
        if (13 == shippingType || 12 == shippingType) {
            GroupDeliveryTrackUtil.restaurantDetailGroupDeliveryTabClick()
        }
    }

    private fun registerObserver() {
        // All four subscriptions keep references to these observers; onDestroy removes each so the
        // destroyed activity is no longer called back.
        LoginSubscription.getInstance().registerLoginObserver(restaurantLoginObserver)
        ShopCartSubscription.getInstance().registerShopCartObserver(shopCartObserver)
        BulkRestaurantDownTimerCompleteSubscription.instance
            .registerDownTimerCompleteObserver(downTimerCompleteObserver)
        RestaurantScoreSubscription.instance
            .registerRestaurantScoreObserver(restaurantScoreObserver)
    }

    /**
     * @return 返回页面是否是栈顶activity
     */
    private fun isRestaurantActivityIsStackTop(): Boolean {
        // Compares the class name of the top activity, ignoring a login activity above it, with
        // this one; any instance of this same class on top therefore counts as top.
        val stackTopActivity =
            ActivityStackManager.getInstance()
                .getStackTopActivityExceptAssignActivity(BaseLoginActivity::class.java)
        return stackTopActivity?.localClassName == this.localClassName
    }

    private fun showRestaurantStatusDialog() {
        // A blocking dialog: back and outside taps cannot dismiss it, and confirming reloads with
        // the page model's original shipping type rather than the current one.
        restaurantStatusDialog = RestaurantStatusDialog(
            this,
            data?.findRestaurantStatusByShipping(getSelectedShippingType())?.title,
            ""
        )
        restaurantStatusDialog?.run {
            setDisableBackPressDismiss()
            setDisableOutsideDismiss()
            setRight(R.string.dialogBtn_iGotIt)
            setOnConfirmClickListener {
                dismiss()
                resetRestaurantPage(getDefaultShippingType())
            }
            showDialog()
        }
    }

    private fun getDefaultShippingType(): Int {
        // Falls back to type 1 when the page model has none.
        return pageModel?.shippingType ?: 1
    }

    /**
     * 统一上报的埋点参数：
     * restaurantId、snId、shippingType（当前选中type）、storeType、rTraceId
     */
    override fun createReportParams(): MutableMap<String, String> {
        // Missing ids become empty strings, and storeType is BULK for shipping types 12 and 13 and
        // TAKE_OUT for all others.
        val reportPrams = mutableMapOf<String, String>()
        reportPrams["restaurantId"] = pageModel?.encryptedRestaurantId.orEmpty()
        reportPrams["snId"] = pageModel?.sn.orEmpty()
        reportPrams["shippingType"] = getSelectedShippingType().toString()
        reportPrams["rTraceId"] = pageModel?.rTraceId.orEmpty()

        if (isBulkRestaurant(getSelectedShippingType())) {
            reportPrams["storeType"] = RestaurantType.BULK.value.toString()
        } else {
            reportPrams["storeType"] = RestaurantType.TAKE_OUT.value.toString()
        }
        return reportPrams
    }

    override fun createEventKey(): String {
        return "RESTAURANT_DETAIL_DURATION"
    }

    override val restaurantDetailPageModel: RestaurantDetailPageModel?
        get() = pageModel

    override fun showContentPageView(data: ChRestaurantDetailBean) {
        // data is stored first because every builder below reads it. The server's
        // currentShippingType then becomes the selected type, so the page opens on the server's
        // choice even when the page model asked for another; sendShippingTypeNotSameGio reports
        // that case.
        this.data = data

        hideSkeletonScreen()

        selectedShippingType = data.currentShippingType

        mViewBinding.run {
            emptyPageLayout.visibility = View.GONE
            contentPage.visibility = View.VISIBLE
            serverErrorLayout.visibility = View.GONE
            //展开折叠布局
            appBarLayout.setExpanded(true)

            // Must run after data and selectedShippingType are set, since it reads the status and
            // bulk info for that type.
            initStatusPromptView()

            customContentView.bindData(
                getRestaurantDetailContentModule(),
                selectedShippingType,
                { getMemberCenterData("MERCHANT_DETAIL") },
                { FTLoginUnifyManager.getInstance().startLogin(this@RestaurantDetailChActivity) },
                {
                    // Store offers are requested for the type selected when the callback runs, not
                    // the type at bind time.
                    supportPresenter.queryRestaurantStoreOffersList(
                        data.restaurantId,
                        getSnByShippingType(selectedShippingType),
                        selectedShippingType,
                        pageModel?.rTraceId,
                        it
                    )
                },
                {
                    switchBarClick(it)
                },
                {
                    showPointDeliveryPromDialog(it)
                },
                {
                    getMemberCenterData("MERCHANT_DETAIL")
                },
                RestaurantDetailChTagClickListener(data, this@RestaurantDetailChActivity)
            )

            titleBarCardView.updateViewWithData(
                RestaurantTitleBarDataModel(
                    !data.isHiddenCollected(),
                    data.isCollected(),
                    data.isShowCollectRedPacket()
                )
            )
            //置顶magic tab view
            chRestaurantViewModel.updateMagicTabViewData(
                android.util.Pair(
                    selectedShippingType,
                    data.getShippingTypeDocsList(selectedShippingType)
                )
            )
            // The share observer and single-task observer are keyed by restaurant id, so they
            // register here once data is known; onDestroy unregisters with the same id.
            registerMiniShopCartShareObserver()
            RestaurantSingleTaskSubscription.instance
                .registerRestaurantSingleTaskObserver(data.restaurantId, restaurantSingleTaskObserver)
        }
    }

    internal fun showRestaurantCostTipsDialog(info: PromptTipEntity?) {
        // Only one cost tip dialog exists at a time; the previous one is dismissed first.
        restaurantCostTipDialog?.dismiss()
        restaurantCostTipDialog = RestaurantCostTipDialog(this@RestaurantDetailChActivity, info)
        restaurantCostTipDialog?.run {
            showDialog()
        }
    }

    /**
     * 用[ChRestaurantDetailBean]的店铺id注册mini购物车共享观察者
     */
    private fun registerMiniShopCartShareObserver() {
        // An empty id is used when data is null.
        MiniShopCartShareViewModel.instance.registerMiniShopCartShareObserver(data?.restaurantId.orEmpty())
    }

    private fun hideSkeletonScreen() {
        skeletonScreenTop?.hide()
        skeletonScreenBottom?.hide()
    }

    /**
     * @param attributeBen 切换shippingType的时候需要实时更新数据就需要传入一个实时创建的[ChRestaurantDetailDiscountBean]，否则就使用旧数据
     */
    private fun getRestaurantDetailContentModule(
        attributeBen: ChRestaurantDetailDiscountBean? = null,
    ): RestaurantDetailContentModule {
        // Combines restaurant-level fields from data with per-type fields (bulk, discounts,
        // remark, points, banner) from the given bean or the cached one for the current type. With
        // null data the builder is built with no fields set.
        val detailAttributeCacheBean =
            attributeBen
                ?: supportPresenter.getDetailAttributeCacheBean(getSelectedShippingType())
        val contentModuleBuilder = RestaurantDetailContentModule.Builder()
        data?.run {
            val statusInfo = this.findRestaurantStatusByShipping(getSelectedShippingType())
            contentModuleBuilder.setBannerList(this.detailPhotos?.filterNotNull())
            contentModuleBuilder.setRestaurantVideoUrl(videoUrl)
            // Passes the type with 99 mapped to 1.
            contentModuleBuilder.setShippingType(getSelectedShippingTypeExcludeGroupPurchase())
            contentModuleBuilder.setRestaurantLogo(this.restaurantLogo)
            contentModuleBuilder.setRestaurantName(this.restaurantName)
            contentModuleBuilder.setRestaurantDiscountText(this.restaurantDiscountText)
            contentModuleBuilder.setBulkEntity(detailAttributeCacheBean?.bulk)
            contentModuleBuilder.setStatusEntity(statusInfo)
            contentModuleBuilder.setRestaurantRate(this.rate?.toDouble())
            contentModuleBuilder.setTopDescByShipping(this.findRestaurantTopDescByShipping(getSelectedShippingType()))
            contentModuleBuilder.setRankTagList(this.rankTagStyleList)
            contentModuleBuilder.setDiscountInfo(detailAttributeCacheBean?.discountInfo)
            contentModuleBuilder.setRemarkCardInfo(detailAttributeCacheBean?.remarkCard)
            contentModuleBuilder.setRemarkPopupInfo(detailAttributeCacheBean?.noticeInfo?.remarkInfo)
            contentModuleBuilder.setTabList(this.tabList?.filterNotNull())
            contentModuleBuilder.setPoints(detailAttributeCacheBean?.points)
            contentModuleBuilder.setPointsInfoDto(detailAttributeCacheBean?.pointsInfoDto)
            // Tags additionalInfo with the restaurant id in place, which changes the object held
            // inside data.
            contentModuleBuilder.setRestaurantDetailAdditionInfo(this.additionalInfo?.apply {
                photoRestaurantId = this@run.restaurantId
            })
            contentModuleBuilder.setRestaurantRateType(this.restaurantRateType)
            contentModuleBuilder.setMiliInfoDto(detailAttributeCacheBean?.miliInfoDto)
            contentModuleBuilder.setExpressDelivery(isExpressDelivery())
            contentModuleBuilder.setPrivacyPackaging(privacyPackaging)
            contentModuleBuilder.setStorePointsBanner(detailAttributeCacheBean?.pointsBanner)
            contentModuleBuilder.setNotice(announcements)
        }
        return contentModuleBuilder.build()
    }

    private fun initStatusPromptView() {
        // Start and stop of the status countdown are delegated to the presenter's timer.
        mViewBinding.statusLayout.setOnCountDownListener(object :
                OnCountDownTimerListener {
                override fun onStartCountDown(millisUntilFinished: Long) {
                    supportPresenter.startCountDownTimer(millisUntilFinished)
                }

                override fun onStopCountDown() {
                    supportPresenter.cancelCountDownTimer()
                }
            })
        val detailAttributeCacheBean =
            supportPresenter.getDetailAttributeCacheBean(getSelectedShippingType())
        val statusInfo = data?.findRestaurantStatusByShipping(getSelectedShippingType())
        val nameAndLogoCardModule = RestaurantNameAndLogoCardModule(
            data?.restaurantLogo, null, null, detailAttributeCacheBean?.bulk, statusInfo
        )
        mViewBinding.statusLayout.bindDataWithRestaurant(nameAndLogoCardModule)
    }

    /**
     * 展示所有优惠
     */
    override fun showRestaurantAllDiscountsDialog(discountsAndVoucherData: RestaurantDiscountsAndVoucherCouponsBean, isSelectedVoucher: Boolean) {
        // Empty data shows nothing, and any open discounts dialog is closed first so only one
        // exists.
        if (!discountsAndVoucherData.isHaveData()) {
            return
        }
        restaurantDiscountsDialogFragment?.finishDialogFragment()
        val dialogModule = getRestaurantDiscountsDialogModule(discountsAndVoucherData, isSelectedVoucher)
        restaurantDiscountsDialogFragment = RestaurantDiscountsDialogFragment.showDialog(
            supportFragmentManager,
            dialogModule,
            pageLifecycleOwner,
            current@{ event ->
                RestaurantGioEventTracker.restOffersPopupGetCouponClick(data?.restaurantId, event.cardId, event.cardType)
                // Coupon clicks are handled in priority order, each path returning early:
                // membership purchase, a super coupon that can swell, a redeemable platform points
                // coupon, then a redeemable point-recharge coupon, otherwise a plain claim
                // request.
                if (event.isNeedPurchaseMembership()) {
                    getMemberCenterData("MERCHANT_DETAIL")
                    return@current
                }

                if (event.cardReceive?.isSuperCouponCanSwell() == true) {
                    SuperCouponSwellDialogFragment.newInstance(
                        supportFragmentManager,
                        createSwellData {
                            couponPrice(event.pattern?.discount)
                            couponRule(event.rule)
                            couponId(event.couponId)
                            maxSwellPrice(event.maxUpgradeToAmount)
                            rewardPrice(event.subsidyAmount)
                            restaurantId(this@RestaurantDetailChActivity.data?.restaurantId)
                            currency(event.storeCurrency)
                        },
                        pageLifecycleOwner,
                        RestaurantDetailChAllDiscountsListener(this@RestaurantDetailChActivity)
                    )
                    return@current
                }

                // A platform points card that is not redeemable falls through to the checks below.
                if (event?.cardReceive?.isPlatformPointType() == true || event?.cardReceive?.isPlatformPointRedeemType() == true) {
                    if (event?.cardReceive?.isRedeemable == true) {
                        // Discount-type cards pass the discount in the fifth slot and null in the
                        // third, other cards the reverse; the last argument is 1 for the platform
                        // point type and 0 for the redeem type.
                        PlatformPointExchangeCouponDialogFragment
                            .displayPlatformPointExchangeCouponDialog(
                                supportFragmentManager,
                                this@RestaurantDetailChActivity,
                                event.cardId,
                                PlatformPointExchangeCouponDialogUIModel(
                                    event?.cardReceive?.redeemPoints,
                                    event.pattern?.currency,
                                    if (event.isDiscount()) null else event.pattern?.discount,
                                    event.rule,
                                    if (event.isDiscount()) event.pattern?.discount else null,
                                    if (event?.cardReceive?.isPlatformPointType() == true) 1 else 0
                                ),
                                { _, _ ->
                                    refreshSpecialOffers()
                                    // After an exchange, offers are refreshed and the attributes
                                    // with store points are requested again.
                                    supportPresenter.requestAttributeUpdateStorePoints(true, selectedShippingType, data?.restaurantId, true)
                                }
                            )

                        return@current
                    }
                }

                if (event.cardReceive?.isPointRecharge() == true && event?.cardReceive?.isRedeemable == true) {
                    supportPresenter.displayPointExchangeCouponDialogFragment(
                        supportFragmentManager,
                        this@RestaurantDetailChActivity,
                        event.cardId,
                        PointExchangeCouponDialogUIModel(
                            event.redeemPoints,
                            data?.restaurantLogo,
                            data?.restaurantName,
                            event.pattern?.currency,
                            if (event.isDiscount()) null else event.pattern?.discount,
                            event.rule,
                            if (event.isDiscount()) event.pattern?.discount else null
                        ),
                        data?.restaurantId
                    )

                } else {
                    // Claims through the presenter, passing the bulk flag for the current type,
                    // which is false when data is null.
                    supportPresenter.doGetCouponRequest(
                        this,
                        event,
                        data,
                        data?.isBulkRestaurant(getSelectedShippingType()) ?: false,
                        data?.restaurantId,
                        event.cardId,
                        selectedShippingType,
                        event.cardReceive?.isIntegralType()
                    )
                }
            },
            {
                // Refreshes the store offers list, then reloads the whole page with the current
                // type.
                supportPresenter.refreshRestaurantStoreOffersList(data?.restaurantId, getSnByShippingType(selectedShippingType),
                    selectedShippingType, pageModel?.rTraceId, true)
                isAutomaticPurchaseGood = false
                zipRequestRestaurantInfo(getSelectedShippingType())
            },
            {
                supportPresenter.doGetVoucherRequest(this, it.card?.id, selectedShippingType)
            }
        )
    }

    private fun getRestaurantDiscountsDialogModule(
        discountsAndVoucherData: RestaurantDiscountsAndVoucherCouponsBean,
        isSelectedVoucher: Boolean
    ): RestaurantDiscountsDialogModule {
        val builder = RestaurantDiscountsDialogModule.Builder()
        builder.setRestaurantDetailDiscountBean(discountsAndVoucherData.restaurantDetailDiscountBean)
        builder.setVoucherCouponsListBean(discountsAndVoucherData.voucherCouponsListBean)
        builder.setRestaurantId(data?.restaurantId)
        builder.setSn(getSnByShippingType(selectedShippingType))
        builder.setShippingType(selectedShippingType)
        builder.setRTraceId(pageModel?.rTraceId)
        builder.setDefaultVoucherSelected(isSelectedVoucher)
        return builder.build()
    }

    /**
     * 刷新所有优惠
     */
    override fun refreshRestaurantAllDiscountsDialog(
        discountsAndVoucherData: RestaurantDiscountsAndVoucherCouponsBean,
        isSelectedVoucher: Boolean
    ) {
        // Closes the dialog when there is nothing to show or the activity is finishing; otherwise
        // updates the open one in place, and does nothing when none is open.
        if (!discountsAndVoucherData.isHaveData() || isFinishing) {
            restaurantDiscountsDialogFragment?.finishDialogFragment()
        } else {
            val dialogModule = getRestaurantDiscountsDialogModule(discountsAndVoucherData, isSelectedVoucher)
            restaurantDiscountsDialogFragment?.refreshAllDialog(dialogModule)
        }
    }

    /**
     * 获取购买信息
     */
    private fun getMemberCenterData(source: String) {
        // Uses an empty restaurant id when data is null.
        buyMemberDelegate.requestMemberCenterData(
            source,
            data?.restaurantId ?: "",
            selectedShippingType.toString()
        )
    }

    /**
     * 更新店铺优惠信息（餐厅和优惠券）
     */
    override fun updateRestGetCouponList(data: RestaurantCouponListData?) {
        mViewBinding.customContentView.updateGetCouponList(data?.couponList)
    }

    private fun switchBarClick(index: Int) {
        // backToTop must run before currentItem changes because it compares the old index with the
        // new one.
        backToTop(mViewBinding.goodsListVp.currentItem, index)
        mViewBinding.goodsListVp.currentItem = index
        // The cart card stays visible only on the first tab.
        updateMiniShopCartCardViewVisible()

        // Index 1 is the Review tab in getFragmentsList; selecting it pushes the current order
        // context (type, cart id, sn, order permission, status) to the review fragment.
        if (index == 1) {
            val cacheBean = supportPresenter.getDetailAttributeCacheBean(getSelectedShippingType())
            val chEvaluateRestaurantInfoModule = EvaluateRestaurantInfoModule(
                getSelectedShippingTypeExcludeGroupPurchase(),
                cacheBean?.cartId,
                getSnByShippingType(getSelectedShippingType()),
                data?.couldCommitOrder(getSelectedShippingType()) ?: true,
                getDisableMessage(),
                getRestaurantState()
            )
            chRestaurantViewModel.updateEvaluateRestaurantInfoModuleObserved(chEvaluateRestaurantInfoModule)
        }
    }

    /**
     * 外卖列表回滚到顶部
     */
    private fun backToTop(oldIndex: Int, newIndex: Int) {
        // Only re-tapping tab 0 while already on tab 0 scrolls the goods list back to top and
        // expands the app bar.
        if (oldIndex == 0 && newIndex == 0) {
            chRestaurantViewModel.appBarSetExpandedData(true)
            chRestaurantViewModel.takeOutBackToTopObserved(true)
        }
    }


    private fun showPointDeliveryPromDialog(desEntity: PromptDescEntity?) {
        // A null entity shows nothing.
        if (desEntity != null) {
            HintDialog.Builder(this)
                .setButton(desEntity.button)
                .setTitle(desEntity.title)
                .setItems(desEntity.content)
                .show()
        }
    }

    private fun getRestaurantSwitchFragmentModule(categoryBean: RestaurantGoodsCategoryBean?): RestaurantSwitchFragmentModule {
        // With null data only the builder defaults are built.
        val selectedShippingType = getSelectedShippingType()
        val builder = RestaurantSwitchFragmentModule.Builder()
        data?.let {
            builder.setShippingType(selectedShippingType)
            // The category's sn is preferred over the page model's sn.
            builder.setBulkSn(categoryBean?.sn ?: pageModel?.sn)
            builder.setSupportShippingTypes(it.shippingTypeDocs?.filterNotNull())
            builder.setCouldCommitOrder(it.couldCommitOrder(selectedShippingType) )
            builder.setCommitOrderToast(it.getCommitOrderToast(selectedShippingType))
            builder.setRestaurantId(it.restaurantId)
            builder.setGoodId(pageModel?.goodId)
            builder.setRTraceId(pageModel?.rTraceId)
            builder.setGTraceId(pageModel?.gTraceId)
            builder.setAutomaticPurchaseGood(isAutomaticPurchaseGood)
            builder.setCategoryBean(categoryBean)
            builder.setBrandId(it.brandId)
            builder.setFromAgainOrder(isFromAgainOrder)
            builder.setRestaurantState(getRestaurantState())
        }
        return builder.build()
    }

    override fun refreshSpecialOffers() {
        // Refreshes coupon info and store offers for the current type, then clears the presenter's
        // attribute cache.
        supportPresenter.getRestCouponInfo(data?.restaurantId, selectedShippingType, getSnByShippingType(selectedShippingType))
        supportPresenter.refreshRestaurantStoreOffersList(data?.restaurantId, getSnByShippingType(selectedShippingType), selectedShippingType, pageModel?.rTraceId, true)
        supportPresenter.clearCache()
    }

    /**
     * 再来一单时显示迷你购物车
     */
    private fun fromAgainOrderShowMiniShop(minShopCartData: MiniShopCartBean?) {
        // Applies only to a repeat order; the popup opens when ordering is allowed and no
        // suggest-restaurant popup shows, and the flag is then cleared. Otherwise the flag stays
        // set, so a later cart update can open it.
        val supportSuggestRestaurant = getSupportSuggestRestaurant()
        if (isFromAgain) {
            if (data?.couldCommitOrder(selectedShippingType) == true && !supportSuggestRestaurant) {
                removeStorePointsGuideView()
                viewBinding.shopCartCard.displayMiniShopCartFragment(R.id.shop_cart_container_layout, minShopCartData)
                isFromAgain = false
            }
        }
    }
    private fun getSupportSuggestRestaurant(): Boolean {
        // True only when popup info for the current type exists and has show == true.
        val bean: RestaurantDetailPopupInfoBean? =
            this.data?.findPopupInfoByShippingType(this.selectedShippingType)
        return bean?.show == true
    }

    override fun addFragments(categoryBean: RestaurantGoodsCategoryBean?) {
        // A new adapter is created on each call; resetting to page 0 is posted so it happens after
        // the pager has the adapter, without animation.
        val list = getFragmentsList(categoryBean)
        viewPagerAdapter = KTXFragmentViewPagerAdapter(this, list.toMutableList())
        mViewBinding.goodsListVp.adapter = viewPagerAdapter
        mViewBinding.goodsListVp.post {
            mViewBinding.goodsListVp.setCurrentItem(0, false)
        }
    }

    private fun updateMiniShopCartCardViewVisible() {
        // Hidden on any tab but the first, and for shipping type 99.
        val isHomeFragment: Boolean = mViewBinding.goodsListVp.currentItem == 0
        val isAllow = isAllowShowShoppingCartShippingType(getSelectedShippingType())
        mViewBinding.shopCartCard.visibility =
            if (!isHomeFragment || !isAllow) View.GONE else View.VISIBLE
    }

    private fun getFragmentsList(categoryBean: RestaurantGoodsCategoryBean?): List<Fragment> {
        val list: MutableList<Fragment> = mutableListOf()
        // Tab order Order, Review, Merchant fixes the indexes switchBarClick and
        // updateMiniShopCartCardViewVisible rely on; the !! holds because Factory.create has a
        // branch for each of these keys.
        list.add(Factory().create("Order", categoryBean)!!)

        list.add(Factory().create("Review")!!)
        list.add(Factory().create("Merchant")!!)
        return list
    }

    override fun updateCountDownTime(time: Long) {
        mViewBinding.statusLayout.updateCountDownView(time)
        mViewBinding.customContentView.getNameAndBannerCard().singleUpdateCountDownTimerView(time)
    }

    override fun onCountDownTimerComplete() {
        // For bulk types the completion is broadcast to every subscribed page, and each page's
        // DownTimerCompleteObserverImpl shows a dialog only if it is on top; other types show the
        // blocking status dialog here.
        if (data?.isBulkRestaurant(getSelectedShippingType()) == true) {
            BulkRestaurantDownTimerCompleteSubscription.instance
                .notifyDownTimerComplete()
        } else {
            showRestaurantStatusDialog()
        }
    }

    private val isFromAgainOrder: Boolean
        get() {
            return pageModel?.isFromAgainOrder == true
        }

    private fun isAutomaticPurchaseGood(): Boolean {
        return pageModel?.isAutomaticPurchaseGood == true
    }

    override fun showLoadingPage() {
        // Hides every page variant, including the cart card, so nothing shows until a result
        // arrives.
        mViewBinding.run {
            contentPage.visibility = View.GONE
            emptyPageLayout.visibility = View.GONE
            serverErrorLayout.visibility = View.GONE
            shopCartCard.visibility = View.GONE
        }
    }

    private fun showEmptyPageView() {
        // The title bar goes into its empty state, and the stub is inflated before it is made
        // visible.
        dismissActivityLoading()
        hideSkeletonScreen()
        mViewBinding.titleBarCardView.setEmptyPageStatus()
        initEmptyPageView()
        mViewBinding.run {
            emptyPageLayout.visibility = View.VISIBLE
            contentPage.visibility = View.GONE
            serverErrorLayout.visibility = View.GONE
            shopCartCard.visibility = View.GONE
        }
    }

    override fun showRestaurantErrorInfo() {
        // Every page variant is hidden before the error stub is inflated and shown; the cart card
        // is hidden both before and after.
        dismissActivityLoading()
        hideSkeletonScreen()
        mViewBinding.run {
            titleBarCardView.setEmptyPageStatus()
            shopCartCard.visibility = View.GONE
            emptyPageLayout.visibility = View.GONE
            contentPage.visibility = View.GONE
        }
        initServerErrorPageView()
        mViewBinding.run {
            serverErrorLayout.visibility = View.VISIBLE
            shopCartCard.visibility = View.GONE
        }
    }

    private fun showShareDeliveryInRangeDialog() {
        // The points guide bubble is removed before the dialog appears.
        removeStorePointsGuideView()
        mShareDeliveryBeyondDialog = ShareDeliveryRestaurantBeyondDialog(this)
        mShareDeliveryBeyondDialog?.showDialog()
    }

    private fun removeStorePointsGuideView() {
        viewBinding.run {
            customContentView.removeStorePointsGuideView()
        }
    }

    override fun updateDistance(restaurantLocationBean: RestaurantLocationBean) {
        // Sends the shipping type docs with the distance filled in to the view model.
        chRestaurantViewModel.updateMagicTabByDistance(
            updateShippingTypeDocsData(
                restaurantLocationBean.detailDistanceDesc
            )
        )
    }

    private fun updateShippingTypeDocsData(detailDistanceDesc: String?): List<ShippingTypeDocsBean> {
        // Fills the distance into the doc of shipping type 0 by replacing &distance& in
        // originDesc, writing desc in place on the beans inside data. e.g. originDesc "Delivery
        // &distance&" with "1.2km" gives desc "Delivery 1.2km". Because originDesc is left
        // unchanged, each update rebuilds desc from the template.
        val list: List<ShippingTypeDocsBean> =
            data?.shippingTypeDocs?.filterNotNull() ?: mutableListOf()
        if (detailDistanceDesc.isNotNullOrEmptyOrBlank()) {
            // Fill the distance placeholder in the doc of shipping type 0
            list.firstOrNull {
                it.shippingType == 0
            }?.run {
                val deliveryOriginDesc = this.originDesc
                if (deliveryOriginDesc.isNotNullOrEmptyOrBlank()) {
                    // The !! relies on the not-blank check on detailDistanceDesc above.
                    this.desc = deliveryOriginDesc.replace("&distance&", detailDistanceDesc!!)
                }
            }
        }
        return list
    }

    private fun updateStatusPromView() {
        // Replaces the bulk countdown observer and cancels the presenter's timer before rebuilding
        // the status view, so a countdown from the previous type does not keep running.
        BulkRestaurantDownTimerCompleteSubscription.instance
            .unregisterDownTimerCompleteObserver(downTimerCompleteObserver)
        supportPresenter.cancelCountDownTimer()
        downTimerCompleteObserver = DownTimerCompleteObserverImpl()
        BulkRestaurantDownTimerCompleteSubscription.instance
            .registerDownTimerCompleteObserver(
                downTimerCompleteObserver
            )
        initStatusPromptView()
    }

    override fun getShopCartRequest(shippingType: Int): QueryMiniShopCartUseCase.RestaurantShopCartRequest {
        // The cart id comes from the selected type's cached bean, while shipping type and sn
        // follow the argument.
        val discountBean: ChRestaurantDetailDiscountBean? =
            supportPresenter.getDetailAttributeCacheBean(getSelectedShippingType())
        return QueryMiniShopCartUseCase.RestaurantShopCartRequest.Builder()
            .setRestaurantId(data?.restaurantId)
            .setShippingType(shippingType.toString())
            .setBulkDeliverySn(getSnByShippingType(shippingType))
            .setRTraceId(pageModel?.rTraceId)
            .setCartId(discountBean?.cartId)
            .build()
    }

    override fun getClearShopCartRequest(): QueryClearShopCartUseCase.ClearShopCartRequest {
        // Uses the cart id of the selected type's cached bean and the page trace id.
        val discountBean: ChRestaurantDetailDiscountBean? =
            supportPresenter.getDetailAttributeCacheBean(getSelectedShippingType())
        return QueryClearShopCartUseCase.ClearShopCartRequest.Builder()
            .setCartId(discountBean?.cartId)
            .setTraceId(pageModel?.rTraceId).build()
    }

    override fun showBulkErrorStatusDialog(errorMessage: String?, code: Int) {
        PromptDialog.Builder()
            .setContent(errorMessage)
            .setRightButton(
                resources.getString(R.string.dialogBtn_iSee)
            ) { _, basePopupView ->
                basePopupView.dismiss()
                // After the dialog is dismissed, all shop cart observers are notified with the
                // error code and this restaurant id.
                ShopCartSubscription.getInstance().notifyAll(code, data?.restaurantId)
            }
            .build(this)
            .showDialog()
    }

    override fun showNormalErrorDialog(title: String?, errorMessage: String?) {
        PromptDialog.Builder()
            .setTitle(title)
            .setContent(errorMessage)
            .setRightButton(
                resources.getString(R.string.dialogBtn_iSee)
            ) { _, basePopupView -> basePopupView.dismiss() }
            .build(this)
            .showDialog()
    }

    override fun showRestaurantDisableDialog(errorMessage: String?) {
        // Cannot be dismissed by back or outside taps; confirming reloads with the page model's
        // original shipping type.
        mRestaurantDisablePromptDialog = PromptDialog.Builder().hiddenTitle()
            .setDismissOnBackPressed(false)
            .setDismissOnTouchOutside(false)
            .setContent(errorMessage)
            .setRightButton(
                resources.getString(R.string.dialogBtn_iGotIt)
            ) { _, basePopupView ->
                basePopupView.dismiss()
                resetRestaurantPage(getDefaultShippingType())
            }.build(this)
        mRestaurantDisablePromptDialog?.showDialog()
    }

    override fun updateMiniShopCart(miniShopCartBean: MiniShopCartBeanWrapper?) {
        // Cart data is passed on to the view model, to other subscribed pages, to the cart card,
        // to the repeat-order popup and to the coupon-exchange popup, in that order.
        updateMiniShopCartCardViewVisible()
        chRestaurantViewModel.updateMiniShopCartData(miniShopCartBean)
        ShopCartSubscription.getInstance().notifyAll(miniShopCartBean, data?.restaurantId)
        initMiniCardData(miniShopCartBean?.miniShopCartBean)
        miniShopCartBean?.miniShopCartBean?.let {
            fromAgainOrderShowMiniShop(it)
        }
        productCouponExchangeGoodSuccess()
    }

    private fun productCouponExchangeGoodSuccess() {
        // Opens the cart popup once after a goods coupon exchange, then clears the flag on the
        // page model's coupon info.
        val isExchangeCoupon = this.pageModel?.goodsCouponInfo?.isShowMiniShopDialog ?: false
        if (isExchangeCoupon) {
            displayMiniShopCartFragment()
            pageModel?.goodsCouponInfo?.updateIsShowMiniShopDialog(false)
        }
    }

    private fun initMiniCardData(miniShopCartData: MiniShopCartBean?) {
        // Builds the model from the current type's cached bean, then hands it to the card with the
        // container id used for the cart popup.
        val model: MiniShopCartPageModel = createMiniCardModel(miniShopCartData)
        viewBinding.shopCartCard
            .updateMiniShopCartView(
                R.id.shop_cart_container_layout,
                model
            )
    }
	/**
	 * Combines the given cart data with the cached bean and popup info of the current type; with
	 * null data only the builder defaults are built.
	 */
	private fun createMiniCardModel(miniShopCartData: MiniShopCartBean?): MiniShopCartPageModel {
		val shopPageCacheBean = supportPresenter.getDetailAttributeCacheBean(selectedShippingType)
		val popupInfoBean =
			data?.findPopupInfoByShippingType(selectedShippingType)
		val miniCardModel = MiniShopCartPageModel.Builder().apply {
			data?.run {
				setRTraceId(this@RestaurantDetailChActivity.restaurantDetailPageModel?.rTraceId)
				setGTraceId(this@RestaurantDetailChActivity.restaurantDetailPageModel?.gTraceId)
				setRestaurantId(restaurantId)
				setShippingType(selectedShippingType)
				setCartId(shopPageCacheBean?.cartId)
				setCouldSubmitOrder(couldCommitOrder(selectedShippingType))
				setDisableMessage(this@RestaurantDetailChActivity.getDisableMessage())
				setMiniShopCartData(miniShopCartData)
				setRestaurantSn(shopPageCacheBean?.bulk?.sn)
				setRestaurantState(this@RestaurantDetailChActivity.getRestaurantState())
				setSupportSuggestRestaurant(popupInfoBean?.show == true)
			}
		}.build()
		return miniCardModel
	}

	private fun getDisableMessage(): String? {
		// Status title of the current type, used as the message shown when ordering is disabled.
		return data?.
			findRestaurantStatusByShipping(getSelectedShippingType())?.title
	}

	private fun getRestaurantState(): Int? {
		// Status of the current type's popup info, passed to other screens as the restaurant
		// state.
		return data?.findPopupInfoByShippingType(getSelectedShippingType())?.status
	}


	override fun showMiniShopCartError(alertMessage: MiniShopCartBean.AlertMessage?) {
		// Alert display is delegated to RestaurantDetailManager.
		RestaurantDetailManager.instance
			.showAddOrReduceGoodsAlertDialog(this, alertMessage)
	}

	override fun skipGoodsDetailActivity(chosenGoodsListData: RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO) {
		// bulkDeliveryId is set only when a cached bean with bulk info exists for the current
		// type.
		var bulkDeliveryId: String? = null
		val shopPageCacheBean = supportPresenter.getDetailAttributeCacheBean(getSelectedShippingType())
		if (shopPageCacheBean != null) {
			if (shopPageCacheBean.bulk != null) {
				bulkDeliveryId = shopPageCacheBean.bulk?.id
			}
		}


		val pageModel = GoodsDetailPageModel.Builder().apply {
			model = 0
			val requestModel = GoodsDetailRequestModel.Builder().apply {
				sn = getSnByShippingType(getSelectedShippingType())
				this.bulkDeliveryId = bulkDeliveryId
				restaurantId = data?.restaurantId
				goodsId = chosenGoodsListData.goodsId
				goodsIdentity = null
				// The shipping type passed on has 99 mapped to 1.
				shippingType = getSelectedShippingTypeExcludeGroupPurchase()
				gTraceId = chosenGoodsListData.gTraceId
				rTraceId = this@RestaurantDetailChActivity.pageModel?.rTraceId
				cartId = shopPageCacheBean?.cartId
			}.build()
			this.requestModel = requestModel


			val uiModel = GoodsDetailUIModel.Builder().apply {
				goodsName = chosenGoodsListData.goodsName
				goodsPhotoUrl = chosenGoodsListData.pic
				couldSubmitOrder = data?.couldCommitOrder(getSelectedShippingType())
				disableOrderPromptText = data?.getCommitOrderToast(getSelectedShippingType())
			}.build()
			this.uiModel = uiModel

			// The current cart data is handed to the detail screen, which opens with the same cart
			// state.
			this.shopCartData = viewBinding.shopCartCard.miniShopCartBean

		}.build()
		GoodsDetailV2Activity.startGoodsDetailActivity(this, pageModel)
	}

	override fun skipSearchGoodsActivity() {

		// Carries the selected type's sn, bulk id, cart id, order permission and flash-sale end
		// time into the search screen.
		val shopPageCacheBean = supportPresenter.getDetailAttributeCacheBean(getSelectedShippingType())
		val model = GoodsSearchPageModel.Builder().apply {
			sn = getSnByShippingType(getSelectedShippingType())
			bulkDeliveryId = shopPageCacheBean?.bulk?.id
			restaurantId = data?.restaurantId
			couldCommitOrder = data?.couldCommitOrder(getSelectedShippingType())
			shippingType = getSelectedShippingTypeExcludeGroupPurchase()
			cartId = shopPageCacheBean?.cartId
			rTraceId = this@RestaurantDetailChActivity.pageModel?.rTraceId
			gTraceId = this@RestaurantDetailChActivity.pageModel?.gTraceId
			disableCommitOrderMessage = getDisableMessage()
			miniShopCartBean = viewBinding.shopCartCard.miniShopCartBean
			restaurantState = getRestaurantState()
			flashSaleEndTime = shopPageCacheBean?.productActivityInfo?.flashSaleEndTime
		}.build()


		// Shared element transition names "search_layout" and "search_icon" pair the search input
		// and icon with the search screen.
		val searchLayoutPair = Pair.create<View, String>(findViewById(R.id.tv_search_input), "search_layout")
		val searchIconPair = Pair.create<View, String>(findViewById(R.id.iv_search), "search_icon")
		val activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
			this, searchLayoutPair, searchIconPair)

		GoodsSearchV2Activity.startGoodsSearchActivity(this, model, activityOptionsCompat.toBundle())
	}

	override fun resetRestaurantPage(shippingType: Int) {
		// Clears the automatic purchase flag before a full reload for the given type.
		isAutomaticPurchaseGood = false
		zipRequestRestaurantInfo(shippingType)
	}

	override fun onDestroy() {
		// The back event is reported before the base class tears down. The unregister calls below
		// mirror registerObserver and showContentPageView, using the same restaurant id the
		// single-task and share observers were registered with.
		supportPresenter.reportRestaurantBack()
		super.onDestroy()
		ShopCartSubscription.getInstance().unregisterShopObserver(shopCartObserver)
		LoginSubscription.getInstance().unregisterLoginObserver(restaurantLoginObserver)
		BulkRestaurantDownTimerCompleteSubscription.instance
			.unregisterDownTimerCompleteObserver(downTimerCompleteObserver)
		RestaurantSingleTaskSubscription.instance
			.unregisterRestaurantSingleTaskObserver(data?.restaurantId, restaurantSingleTaskObserver)

		mRestaurantDisablePromptDialog?.dismissDialog()

		RestaurantScoreSubscription.instance
			.unregisterRestaurantScoreObserver(restaurantScoreObserver)

		// 结束计时
		cancelCountDownTimer()
		// An empty id is used when data is null, matching registerMiniShopCartShareObserver.
		MiniShopCartShareViewModel.instance.unregisterMiniShopCartShareObserver(data?.restaurantId.orEmpty())
	}

	private fun initViewPager() {
		// Page changes happen only through the tab bar, which calls switchBarClick.
		mViewBinding.goodsListVp.apply {
			// 让ViewPage2不能滑动
			this.isUserInputEnabled = false;
		}
	}

	override fun onNewIntent(intent: Intent) {
		// Reached when startRestaurantActivitySingleTaskMode brings this instance back. Open
		// discounts and cart dialogs are closed; a true refresh extra reloads fully with the given
		// shipping type (default: the current one), otherwise only the attributes for that type
		// are refetched.
		super.onNewIntent(intent)
		restaurantDiscountsDialogFragment?.finishDialogFragment()
		viewBinding.shopCartCard.dismissMiniShopCartDialogFragment()

		val shippingType = intent.getIntExtra("key_shipping_type", getSelectedShippingType())
		val isRefresh = intent.getBooleanExtra("key_refresh", false)
		if (isRefresh) {
			resetRestaurantPage(shippingType = shippingType)
		} else {
			supportPresenter.requestRestaurantDetailAttribute(true, shippingType,
				data?.restaurantId, true)
		}
	}

	override fun getAutoRefreshListener(): AutoRefreshListener? {
		// An automatic refresh reports a reload metric and runs a full reload with the page
		// model's shipping type.
		return object : AutoRefreshListener {
			override fun onRefresh(eventKey: String, data: Bundle?) {
				sendSentryMetrics(
					RestaurantSentryMetricsEvent.CNRESTAURANT_DETAIL_RELOAD.event,
					RestaurantSentryMetricsParameter.RESTAURANT_ID.parameter to pageModel?.encryptedRestaurantId,
					RestaurantSentryMetricsParameter.GOODS_ID.parameter to pageModel?.goodId,
					RestaurantSentryMetricsParameter.RTRACE_ID.parameter to pageModel?.rTraceId,
					RestaurantSentryMetricsParameter.BULK_DELIVERY_SN.parameter to pageModel?.sn,
					RestaurantSentryMetricsParameter.SHIPPING_TYPE.parameter to pageModel?.shippingType)
				zipRequestRestaurantInfo()
			}

		}
	}

	override fun getAutoRefreshConfig(): AutoRefreshConfig? {
		// Uses the refresh time from ApplicationMemory and refreshes only while the page is
		// visible.
		return AutoRefreshConfig("REST_AUTO_REFRESH", true,
			ApplicationMemory.getInstance().getRefreshTime(), refreshWhenVisible = true)
	}


	override fun showShareIconView(data: RestaurantShareEntity?) {

		// The share icon is shown only after the mini program image is drawn into a bitmap; a null
		// entity hides it.
		if (data != null){
			//分享小程序码图片
			val miniProgramImageView = MiniProgramImageView(this)
			miniProgramImageView.setImageCompleteBlock {
				data.compositeBitmap = miniProgramImageView.createBitmap(miniProgramImageView.defaultWidth, miniProgramImageView.defaultHeight)
				shareEntity = data
				mViewBinding.titleBarCardView.showShareIcon(data)
			}
			miniProgramImageView.initData(data)
		}else{
			mViewBinding.titleBarCardView.showShareIcon(null)
		}
	}

	override fun collectIntegralSuccess() {
		// A successful collect removes the collect red packet from the title bar.
		viewBinding.titleBarCardView.hideCollectRedPacket()
	}

	override fun showCollectionRemindNotification() {
		ActivityRemindNotificationDialogFragment.showDialog(
			supportFragmentManager, ActivityRemindNotificationDialogPageModel.toCollectionRemindPageModel(this))
	}

	override fun sendShippingTypeNotSameGio(data: ChRestaurantDetailBean) {

		// Reports only when the requested type differs from the server's. e.g. page type 1 and
		// server type 12 send originalShippingType 1; equal types, a null page type or a null page
		// model send nothing.
		pageModel?.apply {
			val pageShippingType = shippingType
			val restaurantShippingType = data.currentShippingType
			val hasInput = if (pageShippingType == restaurantShippingType) {
				null
			} else {
				pageShippingType
			}
			hasInput?.let {
				val jsonObject = JSONObject()
				jsonObject.put("restaurantId", data.restaurantId)
				jsonObject.put("originalShippingType", it)
				jsonObject.put("shippingTypeDocs", JsonParseUtils.parseObjectToJson(data.shippingTypeDocs))
				jsonObject.put("rTraceId", rTraceId)
				AnalyticsManager.getGrowingIOServer().event("RestSetUpShippingTypeNotSame", jsonObject)
			}

		}
	}
    /**
     * Shows the share delivery ended prompt only on the page on top of the stack, so with several
     * restaurant pages open only one prompt appears; confirming reloads the current type.
     */
    private inner class DownTimerCompleteObserverImpl :
        BulkRestaurantDownTimerCompleteSubscription.BulkRestaurantDownTimerCompleteObserver {
        override fun onDownTimerComplete() {
            if (isRestaurantActivityIsStackTop()) {
                PromptDialog.Builder()
                    .setDismissOnBackPressed(false)
                    .setContent(getString(com.ca.jalvabex.customer.R.string.sharedDelivery_endedInfo))
                    .setRightButton(getString(com.ca.jalvabex.customer.R.string.dialogBtn_confirm)) { view, dialog ->
                        dialog.dismiss()
                        resetRestaurantPage(getSelectedShippingType())
                    }
                    .singleButton().build(this@RestaurantDetailChActivity).showDialog()
            }
        }
    }

    /**
     * Reacts only to events for this page's restaurant id. finishPage closes the page, and
     * onSingleTask relaunches this class in single-task mode, reusing the current page model.
     */
    private inner class RestaurantSingleTaskObserverImpl :
        RestaurantSingleTaskSubscription.RestaurantSingleTaskObserver {
        override fun finishPage(restaurantId: String?) {

            if (restaurantId == data?.restaurantId) {
                finish()
            }
        }

        override fun onSingleTask(
            restaurantId: String?,
            shippingType: Int?,
            isReFresh: Boolean?
        ) {
            if (restaurantId == data?.restaurantId) {
                startRestaurantActivitySingleTaskMode(
                    this@RestaurantDetailChActivity,
                    pageModel,
                    shippingType,
                    isReFresh == true
                )
            }
        }
    }

    private inner class ShopCartObserverImpl : ShopCartObserver {
        /**
         * Ignores other restaurants and cached beans that are not bulk; a missing cached bean
         * still continues. The error is stored as the bulk status, the status layout is hidden,
         * the countdown is cancelled, and the cart shows a disabled view with that status's
         * message.
         */
        override fun onUpdateShareDelivery(error: Int, restaurantId: String?) {
            if (restaurantId != data?.restaurantId) {
                return
            }
            val selectData = supportPresenter.getDetailAttributeCacheBean(getSelectedShippingType())
            if (selectData != null && !selectData.isBulkRestaurant()) {
                return
            }
            selectData?.bulk?.status = error
            mViewBinding.statusLayout.visibility = View.GONE
            supportPresenter.cancelCountDownTimer()
            mViewBinding.shopCartCard.showDisableShopCartView(
                selectData?.bulk?.getBulkErrorStatusMessage(this@RestaurantDetailChActivity),
                null
            )
        }

        override fun onAfreshRequestMiniShopCart(cartId: String?, restaurantId: String?) {
            // Refetches the cart with a loading dialog only when both the restaurant id and the
            // cart id match the current type's cached bean.
            if (restaurantId == data?.restaurantId) {
                val selectData = supportPresenter.getDetailAttributeCacheBean(getSelectedShippingType())
                if (cartId == selectData?.cartId) {
                    requestMiniShopCart(
                        this@RestaurantDetailChActivity.data?.restaurantId,
                        getSnByShippingType(getSelectedShippingType()),
                        selectData?.cartId,
                        getSelectedShippingType(),
                        true
                    )
                }
            }
        }
    }

    private inner class TitleBarClickListener : OnTitleBarViewClickListener {
        override fun onLogin() {
            FTLoginUnifyManager.getInstance().startLogin(this@RestaurantDetailChActivity)
        }

        override fun onBackViewClick() {
            finish()
        }

        override fun onSearchViewClick() {
            skipSearchGoodsActivity()
        }

        override fun onShareViewClick() {
            // Does nothing until showShareIconView has stored a share entity.
            shareEntity?.let {
                supportPresenter.doShareRestaurant(
                    supportFragmentManager,
                    data?.restaurantId,
                    it
                )
            }
        }

        override fun onCollectViewClick() {
            // Sends the collect request with the restaurant, its wechat id and trace id, and
            // reports a favorites click event.
            supportPresenter.doCollectRestaurantRequest(
                this@RestaurantDetailChActivity,
                data?.restaurantId,
                data?.wechatId,
                pageModel?.rTraceId
            )
            GrowingIOUtils.initGrowingIo(RestaurantGioEventTracker.restFavoritesClick(data?.restaurantId))
        }

        override fun onCancelCollectViewClick() {
            supportPresenter.doUnCollectRestaurantRequest(
                this@RestaurantDetailChActivity,
                data?.restaurantId,
                data?.wechatId,
                pageModel?.rTraceId
            )
        }
    }

    private fun isAllowShowShoppingCartShippingType(shippingType: Int): Boolean {
        // Shipping type 99 never has a cart on this page.
        return shippingType != 99
    }

    /**
     * {@link getSelectedShippingType}
     */
    override fun getCartId(): String? {
        // Reads the cart id from the cached bean of the selected type; null when nothing is
        // cached.
        val selectData = supportPresenter.getDetailAttributeCacheBean(selectedShippingType)
        return selectData?.cartId
    }

    /**
     * Types 12 and 13 are treated as bulk for report parameters here; onCountDownTimerComplete
     * uses data's own isBulkRestaurant instead.
     */
    fun isBulkRestaurant(shippingType: Int) = shippingType == 12 || shippingType == 13

    override fun supportAutoSize(): Boolean {
        return false
    }

    override fun updateFirstPageGoodsList(
        shippingType: Int,
        goodsListBean: GoodsListSubscriptionModule?
    ) {
        // Published as a (shipping type, goods list) pair so observers can match it to the tab
        // they show.
        chRestaurantViewModel.firstPageGoodsListDataObserved(android.util.Pair(shippingType, goodsListBean))
    }

    override fun getGoodsCouponInfoBean(): GoodsCouponInfoBean? {
        // Current value in the view model, which can be null.
        return chRestaurantViewModel.getProductCouponData().value
    }

    override fun requestUpdateStorePoints() {
        // Clears the cache first so the fresh points response is not served from the old cached
        // bean.
        supportPresenter.clearCache()
        supportPresenter.requestAttributeUpdateStorePoints(
            true,
            selectedShippingType,
            data?.restaurantId,
            true
        )
    }

    private fun startCountDownTimer(endTime: Long?) {
        // endTime is stored even when already past, so onRestart retries with it. e.g. an end
        // 90000 ms from now starts a 90-second timer with one-second ticks; a null end gives a
        // negative span and starts nothing. The old timer is cancelled only when a new one starts.
        this.endTime = endTime
        val beforeTimestamp = (endTime ?: 0L) - System.currentTimeMillis()
        if (beforeTimestamp > 0) {
            cancelCountDownTimer()
            goodCountDownTimer =
                GoodCutDownTimer(beforeTimestamp, 1000L)
            goodCountDownTimer?.start()
        }
    }

    override fun loadShopCartData(): MiniShopCartBean? {
        // Returns the cart data currently held by the cart card.
        return viewBinding.shopCartCard.miniShopCartBean
    }

    private fun cancelCountDownTimer() {
        goodCountDownTimer?.cancel()
    }

    /**
     * onStop cancels the timer and onRestart rebuilds it from endTime, so the remaining time is
     * recomputed from the clock instead of resuming.
     */
    override fun onRestart() {
        super.onRestart()
        startCountDownTimer(endTime)
    }

    override fun onStop() {
        super.onStop()
        cancelCountDownTimer()
    }

    /**
     * Builds the pager's fragments from the current data and shipping type; an unknown type gives
     * null.
     */
    inner class Factory {
        fun create(
            type: String?,
            categoryBean: RestaurantGoodsCategoryBean? = null
        ): Fragment? {
            return when (type) {
                "Merchant" -> MerchantFragment.newInstance(
                    data?.restaurantId, getSnByShippingType(getSelectedShippingType()),
                    pageModel?.rTraceId, data?.additionalInfo
                )
                "Order" -> RestaurantSwitchFragment.newInstance(
                    supportFragmentManager,
                    getRestaurantSwitchFragmentModule(categoryBean)
                )
                "Review" ->
                    RestaurantReviewParentFragment.newInstance(
                        supportFragmentManager,
                        RestaurantReviewModuleBean(
                            data?.restaurantId,
                            getSnByShippingType(getSelectedShippingType()),
                            pageModel?.rTraceId,
                            getSelectedShippingTypeExcludeGroupPurchase(),
                            data?.rateType,
                            data?.couldCommitOrder(getSelectedShippingType()) ?: true,
                            getDisableMessage(),
                            getRestaurantState()
                        )
                    )
                else -> null
            }
        }
    }

    companion object {
        fun startRestaurantActivity(
            context: Context,
            pageModel: RestaurantDetailPageModel
        ) {
            // Puts the page model in the extras under the same key that onCreate reads.
            context.startActivity(
                Intent(context, RestaurantDetailChActivity::class.java).createIntent("PAGE_MODE_KEY" to pageModel)
            )
        }

        //单例模式
        fun startRestaurantActivitySingleTaskMode(
            context: Context,
            pageModel: RestaurantDetailPageModel?,
            shippingType: Int?,
            isReFresh: Boolean
        ) {
            // With CLEAR_TOP and SINGLE_TOP, an existing instance in the task has the activities
            // above it cleared and receives these extras through onNewIntent instead of being
            // recreated.
            val intent = Intent(context, RestaurantDetailChActivity::class.java).createIntent(
                "PAGE_MODE_KEY" to pageModel,
                "key_shipping_type" to shippingType,
                "key_refresh" to isReFresh
            )
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }
}
