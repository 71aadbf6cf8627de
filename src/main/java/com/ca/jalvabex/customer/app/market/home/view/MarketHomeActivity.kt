/*
 * Hosts the market store page. It loads store detail and store attributes in one
 * MarketHomeViewModel call and renders a collapsing header with a search bar, info cards, coupon
 * tags and a mini cart. It also swaps three tab fragments (HOME, ALL_GOODS, EVALUATE) inside one
 * container. Loaded data goes from uiState through disposeRestaurantInfoResult and
 * initRestaurantInfo into updateRestInfo, which stores restaurantBean and caches the attribute
 * bean per shipping type. Getters such as restId, cartId, shippingTypeInt and getSnByShippingType
 * read that shared state, so it must be set before views or fragments are built. Later changes
 * arrive through MarketHomeIView overrides, app-wide subscriptions released in onDestroy, and
 * fragment results keyed by MARKET_RESTAURANT. Shipping-type switches and full refreshes both
 * remove the tab fragments and re-request data before a tab is recreated.
 */
package com.ca.jalvabex.customer.app.market.home.view

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.common.createBitmap
import ca.jalvabex.android.common.createIntent
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.login.BaseLoginActivity
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.LoginObserver
import ca.jalvabex.android.login.obsever.LoginSubscription
import ca.jalvabex.android.manager.ActivityStackManager
import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.android.utils.toolbar.bang.helper.NotchStatusBarUtils
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.mvvm.state.UIState
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshConfig
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshDelegateManager
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshListener
import ca.jalvabex.common.base.view.theme.ThemeData
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.IntentBooleanProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.toInt2
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.net.BusinessErrorHunter
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.ui.image.getDefaultRestaurantImageRequestOptions
import ca.jalvabex.common.ui.widgets.notification.ActivityRemindNotificationDialogFragment
import ca.jalvabex.common.ui.widgets.notification.ActivityRemindNotificationDialogPageModel
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.common.utils.Utils
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog
import ca.jalvabex.common.window.ActivitySubmitWindowDelegate
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.android.restaurant.detail.view.fragment.RestaurantBrandRecommendDialogFragment
import com.ca.jalvabex.android.restaurant.detail.view.widgets.RestaurantStorePointsCardClickListener
import com.ca.jalvabex.coupon.view.fragment.PlatformPointExchangeCouponDialogFragment
import com.ca.jalvabex.coupon.view.fragment.PlatformPointExchangeCouponDialogUIModel
import com.ca.jalvabex.coupon.view.fragment.PointExchangeCouponDialogUIModel
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.AppConstants
import com.ca.jalvabex.customer.app.analytics.growingio.event.RestaurantGioEventTracker
import com.ca.jalvabex.customer.app.evaluate.view.RestaurantInformationActivity
import com.ca.jalvabex.customer.app.market.classify.module.MarketClassifyPageModel
import com.ca.jalvabex.customer.app.market.classify.module.MarketGoodsListPageModel
import com.ca.jalvabex.customer.app.market.classify.module.RestaurantInfoClassifyModel
import com.ca.jalvabex.customer.app.market.classify.module.RestaurantInfoGoodsListModel
import com.ca.jalvabex.customer.app.market.classify.view.fragment.MarketClassifyEnFragment
import com.ca.jalvabex.customer.app.market.classify.view.fragment.MarketGoodsListChFragment
import com.ca.jalvabex.customer.app.market.home.model.MarketRestaurantInfoBean
import com.ca.jalvabex.customer.app.market.home.observer.MarketRestViewModel
import com.ca.jalvabex.customer.app.market.home.presenter.MarketHomePresenter
import com.ca.jalvabex.customer.app.market.home.view.fragment.MarketSwitchHomeFragment
import com.ca.jalvabex.customer.app.market.home.view.fragment.MarketSwitchHomeModule
import com.ca.jalvabex.customer.app.market.home.widgets.MarketRestErrorView
import com.ca.jalvabex.customer.app.market.home.widgets.MarketRestHomeInfoLayout
import com.ca.jalvabex.customer.app.market.request.MarketBaseRequest
import com.ca.jalvabex.customer.app.market.track.MarketCouponClickType
import com.ca.jalvabex.customer.app.market.track.MarketRestHomeTrack
import com.ca.jalvabex.customer.app.market.track.createMarketGioBaseJson
import com.ca.jalvabex.customer.app.order.model.PromptDescEntity
import com.ca.jalvabex.customer.app.orderdetail.view.ColorUtils
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.entity.createSwellData
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.view.SuperCouponSwellDialogFragment
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.view.SuperCouponSwellListener
import com.ca.jalvabex.customer.app.p_coupon.voucher.VoucherTrackUtils
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitOrderDelegateCompat
import com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.CouponClickAction
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.fragment.RestaurantDiscountsDialogFragment
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.fragment.RestaurantDiscountsDialogModule
import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.RestaurantDetailManager
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.RestaurantDiscountsAndVoucherCouponsBean
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.RestaurantCouponTagsModule
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.RestaurantRemarkInfoDataModel
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.view.RestaurantReviewBaseFragment
import com.ca.jalvabex.customer.app.refresh.view.RefreshMainActivity
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.getBulkErrorStatusMessage
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsSearchPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.app.restaurantdetail.observer.MiniShopCartShareViewModel
import com.ca.jalvabex.customer.app.restaurantdetail.observer.RestaurantViewModel
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartObserver
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsSearchV2Activity
import com.ca.jalvabex.customer.app.restaurantdetail.view.dialog.RestaurantStatusDialog
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.OnCountDownTimerListener
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.ShareDeliveryRestaurantBeyondDialog
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.BuyMemberDelegate
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.getUid
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.isShareDeliveryShippingType
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.isShowBrandRecommend
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.MiniShopCartPageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.BulkRestaurantDownTimerCompleteSubscription
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.RestaurantScoreSubscription
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.RestaurantSingleTaskSubscription
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantDetailDiscountRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantPointsDetailActivity
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantPointsDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.JoinVipViewModule
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.MiniProgramImageView
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.MiniShopCartView
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.ActivityMarketHomeLayoutBinding
import com.ca.jalvabex.customer.widget.AppBarStateChangeListener
import com.ca.jalvabex.model.common.RestaurantType
import com.ca.jalvabex.model.restaurant.detail.BrandRecommendModel
import com.ca.jalvabex.model.restaurant.detail.PointsInfoDtoBean
import com.ca.jalvabex.model.restaurant.detail.RemarkCardInfo
import com.ca.jalvabex.model.restaurant.detail.RemarkPopupInfo
import com.ca.jalvabex.model.restaurant.detail.RestaurantCouponListData
import com.ca.jalvabex.model.restaurant.detail.RestaurantDetailTabInfo
import com.ca.jalvabex.model.restaurant.detail.RestaurantDiscountEntity
import com.ca.jalvabex.model.restaurant.detail.RestaurantJoinVipEntity
import com.ca.jalvabex.model.restaurant.market.MarketRestCategoryItem
import com.ca.jalvabex.model.coupon.SuperCouponSwelledData
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.google.android.material.appbar.AppBarLayout
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Activity for a single market store, driven by its intent extras. Its MarketHomeIView overrides
 * receive attribute, coupon, share, brand and countdown updates, and the class is open so it can
 * be subclassed.
 */
open class MarketHomeActivity : KTXSupportBaseActivity<ActivityMarketHomeLayoutBinding, MarketHomePresenter>(),
    MarketHomeIView {

    /**
     * Holds intent extra keys, the app-bar fade distance, and the fragment-result keys shared with
     * child fragments.
     */
    companion object {

        /**
         * Each key from REST_ID to TRACE_SOURCE spells the name of one intent-backed property
         * below: restaurantId, goodId, shippingType, rTraceId, isOrderAgain, sn and traceSource.
         */
        private const val REST_ID = "restaurantId"

        private const val GOOD_ID = "goodId"

        private const val CURRENT_SHIPPING_TYPE = "shippingType"

        private const val RESTAURANT_TRACE_ID = "rTraceId"

        private const val IS_ORDER_AGAIN = "isOrderAgain"

        private const val RESTAURANT_SN = "sn"

        private const val TRACE_SOURCE = "traceSource"

        /**
         * Only startActivitySingleTaskMode writes KEY_PAGE_REFRESH and KEY_SHIPPING_TYPE, and only
         * onNewIntent reads them.
         */
        private const val KEY_PAGE_REFRESH = "key_page_refresh"

        private const val KEY_SHIPPING_TYPE = "key_shipping_type"

        /**
         * Scroll distance, in dp, over which the search bar fades. Past it, alpha is pinned to 0
         * and the status row may appear.
         */
        private const val MAX_HEIGHT = 70

        /**
         * Fragment-result request key. The same key carries either a RESTAURANT_INFO bundle
         * holding a MarketRestaurantInfoBean or a CATEGORY_DATA bundle holding a
         * MarketRestCategoryItem, so receivers must check which key is present.
         */
        const val MARKET_RESTAURANT = "MARKET_RESTAURANT"

        const val RESTAURANT_INFO = "RESTAURANT_INFO"

        const val CATEGORY_DATA = "CATEGORY_DATA"

        /**
         * Packs every MarketHomePageModel field into an intent for RefreshMainActivity. It
         * launches through the launcher when one is given, so a result can come back, and through
         * a plain startActivity otherwise.
         */
        private fun startActWithPageModelLauncher(
            context: Context,
            pageModel: MarketHomePageModel,
            launcher: ActivityResultLauncher<Intent>?
        ) {
            // Extras are written under the same key names that the intent-backed properties of the
            // launched page read.
            val intent = Intent(context, RefreshMainActivity::class.java).createIntent(
                REST_ID to pageModel.restId,
                GOOD_ID to pageModel.goodId,
                CURRENT_SHIPPING_TYPE to pageModel.currentShippingType,
                RESTAURANT_TRACE_ID to pageModel.rTraceId,
                IS_ORDER_AGAIN to pageModel.isOrderAgain,
                RESTAURANT_SN to pageModel.sn,
                TRACE_SOURCE to pageModel.traceSource,
            )
            if (launcher != null) {
                launcher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }

        /**
         * Public entry point for callers that do not need a result.
         */
        fun startMarketHome(context: Context, pageModel: MarketHomePageModel) {
            startActWithPageModelLauncher(
                context = context,
                pageModel = pageModel,
                launcher = null
            )
        }

        /**
         * Re-targets an existing page rather than stacking a new one. With SINGLE_TOP plus
         * CLEAR_TOP, an existing instance in the task is brought forward and receives the intent
         * in onNewIntent, and activities above it are finished. A null isReFresh is sent as false.
         */
        fun startActivitySingleTaskMode(
            context: Context, shippingType: Int? = null,
            isReFresh: Boolean? = null
        ) {
            val intent = Intent(context, RefreshMainActivity::class.java).createIntent(
                KEY_PAGE_REFRESH to (isReFresh ?: false),
                KEY_SHIPPING_TYPE to shippingType
            )
            // Assigning flags replaces any flags createIntent may have set, rather than adding to
            // them.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

    /**
     * Intent-backed store id. The restId getter prefers the loaded bean's id over this one.
     */
    private val restaurantId: String? by IntentStringProperty()

    /**
     * A non-blank goodId makes ALL_GOODS the starting tab and sets the initial isJustWatched
     * value.
     */
    private val goodId: String? by IntentStringProperty()

    /**
     * Raw shipping type from the intent. shippingTypeInt consults it only while
     * currentShippingType is null.
     */
    private val shippingType: String? by IntentStringProperty()

    private val rTraceId: String? by IntentStringProperty()

    /**
     * Declared with var so that fromOrderAgain can set it to false after opening the mini cart
     * once.
     */
    private var isOrderAgain: Boolean? by IntentBooleanProperty()

    private val sn: String? by IntentStringProperty()

    private val traceSource: String? by IntentStringProperty()

    /**
     * Passed to isShowBrandRecommend, and set to true once the brand recommendation dialog has
     * been shown.
     */
    private var isBrandRecommendShowed: Boolean = false

    /**
     * Holds the most recent out-of-range dialog created by showShareDeliveryInRangeDialog.
     */
    private var mShareDeliveryBeyondDialog: ShareDeliveryRestaurantBeyondDialog? = null

    /**
     * Registered in initViewModel and released in onDestroy. Both login and logout reload the
     * page.
     */
    private val restaurantLoginObserver: LoginObserver = RestaurantLoginObserverImpl()

    /**
     * Registered in initViewModel and released in onDestroy. An integral update re-requests store
     * points and coupons.
     */
    private val restaurantScoreObserver: RestaurantScoreSubscription.RestaurantScoreObserver =
        RestaurantScoreObserverImpl()

    /**
     * Assigned in initViewModel. The app-bar listener and ShopCartObserverImpl read it in
     * callbacks, so those must not fire before initViewModel has run.
     */
    lateinit var marketViewModel: MarketRestViewModel

    /**
     * Passed to the mini cart view in initMiniShopCartView for order submission.
     */
    private val submitOrderDelegateCompat = SubmitOrderDelegateCompat(ActivitySubmitWindowDelegate(this))

    /**
     * Built on the first member purchase request, with its own submit-window delegate.
     */
    private val buyMemberDelegate by lazy {
        BuyMemberDelegate(ActivitySubmitWindowDelegate(this))
    }

    /**
     * Starts as whether goodId was given. It is later overwritten from
     * marketViewModel.isJustWatchedData and passed into both ALL_GOODS page models.
     */
    private var isJustWatched: Boolean? = false

    /**
     * Lazy, so it is computed once on first use. Every request and page model built by this
     * activity therefore shares the same session id.
     */
    private val sessionId: String by lazy {
        getUid()
    }

    /**
     * Shipping type chosen at runtime, stored as text. It stays null until updateRestInfo or a
     * user switch sets it, and from then on the intent's shippingType is ignored.
     */
    private var currentShippingType: String? = null

    /**
     * Store detail from the last successful load. It is null until updateRestInfo runs, so restId,
     * getCurrentRTraceId and the page-model builders fall back to intent values or defaults until
     * then.
     */
    private var restaurantBean: ChRestaurantDetailBean? = null

    /**
     * Set in initSkeletonScreen. showContentView hides it, so it must be initialised before any
     * load result is handled.
     */
    private lateinit var userSkeletonScreen: SkeletonScreen

    private val marketHomeViewModel: MarketHomeViewModel by lazy {
        ViewModelProvider(this).get(MarketHomeViewModel::class.java)
    }

    /**
     * Indicator background while the app bar is expanded. GradientDrawable radii come as x/y pairs
     * for top-left, top-right, bottom-right and bottom-left, so only the two top corners are
     * rounded, by 12dp each.
     */
    private val magicIndicatorCornerDrawable: GradientDrawable by lazy {
        shapeDrawable {
            setCornerRadii(
                floatArrayOf(
                    12f.dp2px(),
                    12f.dp2px(),
                    12f.dp2px(),
                    12f.dp2px(),
                    0f,
                    0f,
                    0f,
                    0f
                )
            )
            setColor(ContextCompat.getColor(this@MarketHomeActivity, R.color.common_color_FFFFFF))
        }
    }

    /**
     * Square white background swapped onto the indicator while the app bar is collapsed.
     */
    private val magicIndicatorNormalDrawable: GradientDrawable by lazy {
        shapeDrawable {
            setColor(ContextCompat.getColor(this@MarketHomeActivity, R.color.common_color_FFFFFF))
        }
    }

    /**
     * Resolves to the loaded bean's id when it is non-blank, else the intent id, else an empty
     * string. For example, a blank bean id with intent id "42" gives "42", and no bean with no
     * intent id gives "".
     */
    private val restId: String
        get() = restaurantBean?.restaurantId?.takeIf {
            it.isNotNullOrEmptyOrBlank()
        } ?: restaurantId.orEmpty()

    /**
     * Cart id from the attribute bean cached for the current shipping type. It is null until
     * updateAttributeCacheBean has stored a bean for that type, and after
     * clearRestaurantDetailAttribute.
     */
    private val cartId: String?
        get() = supportPresenter.getDetailAttributeCacheBean(shippingTypeInt)?.cartId

    private val restaurantInfo: ChRestaurantDetailBean?
        get() = restaurantBean

    /**
     * Current shipping type as an Int. currentShippingType takes precedence over the intent value,
     * and 1 is the fallback argument passed to Utils.convertToInt.
     */
    private val shippingTypeInt: Int
        get() = Utils.convertToInt(currentShippingType ?: shippingType, 1)

    /**
     * Stores the type as text. A null argument becomes the string "null" through Kotlin's nullable
     * toString, not a null value.
     */
    private fun setShippingType(shippingType: Int?) {
        currentShippingType = shippingType.toString()
    }

    /**
     * Kept so the open offers dialog can be closed before a new one opens, on a page reset, and on
     * a new intent.
     */
    private var restaurantDiscountsDialogFragment: RestaurantDiscountsDialogFragment? = null

    /**
     * Job for the polling loop started by startSeckillCountdown. stopSeckillCountdown cancels it
     * and sets it to null.
     */
    private var countdownJob: Job? = null

    override fun createViewBinding(): ActivityMarketHomeLayoutBinding {
        return ActivityMarketHomeLayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<MarketHomePresenter> {
        return IPresenter.Factory { MarketHomePresenter() }
    }

    /**
     * Full-screen, dark-mode theme with a white status bar background.
     */
    override fun createThemeData(): ThemeData {
        return ThemeData.Builder()
            .setFullScreen(true)
            .setDarkMode(true)
            .setWindowBackgroundStyle(-1)
            .setStatusBarBgColor(R.color.color_FFFFFF)
            .build()
    }

    /**
     * Opts this screen out of the base class's auto-size handling.
     */
    override fun supportAutoSize(): Boolean {
        return false
    }

    /**
     * Setup order matters. The uiState collector is attached before zipRequestRestaurantInfo
     * issues the load. The starting tab is added before any data exists, and data reaches it later
     * through updateMarketSwitchHomeModuleData. The skeleton must be bound before a load result
     * reaches showContentView.
     */
    override fun initView(savedInstanceState: Bundle?) {
        observeMarketHomeViewModel()
        zipRequestRestaurantInfo(isRefresh = false)
        isJustWatched = goodId.isNotNullOrEmptyOrBlank()
        changeFragment(marketSwitchFragmentTag.tag)
        registerObserver()
        initSkeletonScreen()
        initErrorView()
        initAppBarChangedListener()
        initViewModel()
        initMiniShopCartView()
        initRestInfoViewMargin()
        // Starts with the rounded background. The app-bar listener swaps it when the collapsed
        // state changes.
        mViewBinding.restContentView.marketMagicIndicator.background = magicIndicatorCornerDrawable
    }

    /**
     * After view setup, this queries share info, sends the enter report and logs the MarketView
     * analytics event with the current shipping type.
     */
    override fun initData(savedInstanceState: Bundle?) {
        supportPresenter.queryRestaurantShareInfo(
            restId,
            shippingTypeInt.toString(),
            sessionId
        )
        supportPresenter.reportRestaurantEnter()
        AnalyticsManager.growingIOServer.event(
            "MarketView",
            createMarketGioBaseJson(shippingTypeInt)
        )
    }

    /**
     * Loads store detail and attributes in one view-model call. An empty intent restaurantId
     * reports the problem and returns, leaving the skeleton up. A null shippingType argument falls
     * back to shippingTypeInt. The request always uses the intent restaurantId, not restId.
     */
    private fun zipRequestRestaurantInfo(shippingType: Int? = null, isRefresh: Boolean? = true) {
        if (restaurantId.isNullOrEmpty()) {
            RestaurantDetailManager.instance.reportSentryForRestaurantIdEmptyError(
                ApplicationMemory.getInstance().getWechatId(),
                shippingType ?: shippingTypeInt,
            )
            return
        }
        // Only an explicit true shows the loading dialog. initView passes false because the
        // skeleton already covers the first load, and a null value also shows nothing.
        if (isRefresh == true) {
            showLoadingDialog()
        }
        marketHomeViewModel.zipData(
            restaurantId = restaurantId,
            shippingType = shippingType ?: shippingTypeInt,
            sn = sn,
            rTraceId = rTraceId,
            sessionId = sessionId,
            traceSource = traceSource,
        )
    }

    private fun observeMarketHomeViewModel() {
        // Collected in lifecycleScope for the activity's lifetime. Success passes its payload with
        // SUCCESS_CODE_JAVA, and Error passes its payload with its own code and message.
        // initRestaurantInfo then decides what to show in both cases. A missing payload in either
        // state goes straight to the error view. Other states are ignored.
        marketHomeViewModel.uiState.onEach {
            when (it) {
                is UIState.Success -> {
                    it.result?.let { responseData ->
                        disposeRestaurantInfoResult(
                            responseData,
                            ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode,
                            null
                        )
                    } ?: kotlin.run {
                        showMarketHomeZipErrorInfo()
                    }
                }

                is UIState.Error -> {
                    it.result?.let { responseData ->
                        disposeRestaurantInfoResult(
                            responseData,
                            it.code,
                            it.msg
                        )
                    } ?: kotlin.run {
                        showMarketHomeZipErrorInfo()
                    }
                }

                else -> {
                }
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Clears the loading dialog and wraps the combined result in a BaseResponse2, so
     * initRestaurantInfo can judge it like a plain response. The attribute half is passed
     * alongside, and afterwards the cart-id check reports against it with a fixed source label.
     */
    private fun disposeRestaurantInfoResult(
        zipData: MarketHomeZipData,
        restaurantCode: Int?,
        restaurantMessage: String?
    ) {
        dismissLoadingDialog()
        // A null code becomes -1, which is never the success code, so that response is treated as
        // a failure.
        val baseResponse = BaseResponse2<ChRestaurantDetailBean, ExtraData>().also {
            it.code = restaurantCode ?: -1
            it.message = restaurantMessage
            it.data = zipData.data
        }
        initRestaurantInfo(baseResponse, zipData.attribute)
        RestaurantDetailManager.instance.reportSentryRestaurantCartIdEmpty(
            restaurantId = restId,
            shippingType = shippingTypeInt,
            sn = getSnByShippingType(),
            response = zipData.attribute,
            source = "商超合并请求"
        )
    }

    /**
     * Used when no payload came back at all. It hides the loading dialog and shows the error view.
     */
    private fun showMarketHomeZipErrorInfo() {
        dismissLoadingDialog()
        showContentView(false)
    }

    /**
     * 更新子页面的数据
     */
    private fun updateMarketSwitchHomeModuleData(restaurantBean: ChRestaurantDetailBean) {
        // Publishes the current store id, shipping type, sn, cart id and detail bean under
        // MARKET_RESTAURANT/RESTAURANT_INFO. Child fragments created before the data arrived
        // receive it this way.
        val restaurantInfo = MarketRestaurantInfoBean(
            restaurantId = restId,
            shippingType = shippingTypeInt,
            sn = getSnByShippingType(),
            cartId = cartId,
            restaurantInfo = restaurantBean
        )
        supportFragmentManager.setFragmentResult(
            MARKET_RESTAURANT, bundleOf(
                RESTAURANT_INFO to restaurantInfo
            )
        )
    }

    /**
     * Binds the placeholder layout over skeletonView and shows it at once. It stays until
     * showContentView hides it.
     */
    private fun initSkeletonScreen() {
        userSkeletonScreen = Skeleton.bind(mViewBinding.skeletonView)
            .load(R.layout.item_skeleton_market_home_view)
            .show()
    }

    private fun initMiniShopCartView() {
        // Closing the cart goes through finishActivity, so it returns to HOME first. Member
        // purchase needs login. A cart-side reset reloads the whole page.
        miniShopCartView.initMiniShopCartView(
            windowDelegate = ActivitySubmitWindowDelegate(this),
            containerViewId = miniShopCartDialogFragmentLayoutId,
            closeAction = {
                finishActivity()
            },
            buyMemberAction = { source ->
                if (isUserLogin()) {
                    queryMemberCenterInfo(source)
                }
            },
            resetRestaurantPage = {
                refreshMarketRest()
            },
            submitOrderDelegate = submitOrderDelegateCompat
        )
    }

    /**
     * Chooses between error handling and rendering. A failure means a null response, a non-success
     * code or null data, and it branches on the code. DELETED and 1301 both show the message in a
     * blocking dialog, and 1301 also reports that nothing was found. A business error code goes to
     * BusinessErrorHunter with a retry. Any other code shows the error view. Success renders
     * through updateRestInfo.
     */
    private fun initRestaurantInfo(
        restaurantResponse: BaseResponse2<ChRestaurantDetailBean, ExtraData>?,
        attributeResponse: ChRestaurantDetailDiscountBean?
    ) {
        if (restaurantResponse == null || restaurantResponse.code != ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode || restaurantResponse.data == null) {
            // A null or empty message here makes showRestaurantErrorInfo leave the page without a
            // dialog.
            if (restaurantResponse?.code == AppConstants.RestaurantStatus.DELETED.value) {
                showRestaurantErrorInfo("", restaurantResponse.message ?: "")
            } else if (restaurantResponse?.code == 1301) {
                showRestaurantErrorInfo("", restaurantResponse.message ?: "")
                RestaurantDetailManager.instance.reportSentryRestaurantFindNothing(
                    restaurantId = restId
                )
            } else if (BusinessErrorHunter.getInstance()
                    .isBusinessErrorCode(restaurantResponse?.code ?: -1)
            ) {
                val errorCode = restaurantResponse?.code ?: -1
                val errorMessage = restaurantResponse?.message.orEmpty()
                RestaurantDetailManager.instance.reportSentryRestaurantCaptchaWar(
                    restaurantId = restaurantId
                )
                // The retry reloads with the current shipping type and the default isRefresh of
                // true, so the loading dialog appears. It then reports that the check succeeded.
                BusinessErrorHunter.getInstance()
                    .notifyBusiness(errorCode, errorMessage) {
                        zipRequestRestaurantInfo(shippingTypeInt)
                        RestaurantDetailManager.instance.reportSentryRestaurantCaptchaSuccess(
                            restaurantId = restaurantId
                        )
                    }
                // The error view stays visible until the retry's reload succeeds.
                showContentView(false)
            } else {
                showContentView(false)
            }
        } else {
            restaurantResponse.data?.let {
                updateRestInfo(it, attributeResponse)
            } ?: kotlin.run {
                showContentView(false)
            }
        }
        // Runs for every non-success code, including the DELETED and 1301 cases, and reports the
        // intent ids. A success code with null data is not reported here.
        if (restaurantResponse?.code != ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode) {
            RestaurantDetailManager.instance.reportSentryRestaurantDetailError(
                restaurantId,
                shippingType.toInt2(1),
                sn,
                restaurantResponse?.message,
                restaurantResponse?.code
            )
        }
    }

    /**
     * Wires marketViewModel events from child fragments: add-to-cart animation, app-bar expand or
     * collapse, category jumps into ALL_GOODS, login success and cart refresh requests. It also
     * registers the login and score observers that onDestroy releases.
     */
    private fun initViewModel() {
        val restaurantViewModel = ViewModelProvider(this).get(MarketRestViewModel::class.java)
        marketViewModel = restaurantViewModel
        restaurantViewModel.addGoodsPositionData.observe(this) {
            addGoodsAnimation(it)
        }
        marketViewModel.appBarUnfoldData.observe(this) {
            appBarLayoutUnfold(it)
        }
        // A category jump collapses the app bar, selects ALL_GOODS on the indicator and passes the
        // category to changeFragment. changeFragment either forwards it as a fragment result or
        // creates the page with that category id.
        marketViewModel.startClassifyData.observe(this) {
            val tag = MarketSwitchFragmentTag.ALL_GOODS.tag
            appBarLayoutUnfold(false)
            mViewBinding.restContentView.marketMagicIndicator.changeToSelectedTag(tag)
            changeFragment(tag, it)
        }
        marketViewModel.loginSuccessData.observe(this) {
            refreshMarketRest()
        }
        marketViewModel.requestMiniShopCartData.observe(this) {
            mViewBinding.restContentView.marketMiniShopCart.requestMiniShopCart(true)
        }
        ViewModelProvider(this).get(RestaurantViewModel::class.java).resetRestaurantPageData.observe(
            this
        ) {
            // The offers dialog is closed before the reload so it does not show data from before
            // the reset.
            restaurantDiscountsDialogFragment?.finishDialogFragment()
            refreshMarketRest()
        }
        marketViewModel.isJustWatchedData.observe(this) {
            isJustWatched = it
        }
        LoginSubscription.getInstance().registerLoginObserver(restaurantLoginObserver)
        RestaurantScoreSubscription.instance
            .registerRestaurantScoreObserver(restaurantScoreObserver)
    }

    /**
     * Requests member-centre data for the given source with the current store and shipping type.
     */
    private fun queryMemberCenterInfo(source: String) {
        buyMemberDelegate.requestMemberCenterData(
            source = source,
            restaurantId = restId,
            shippingType = shippingTypeInt.toString()
        )
    }

    /**
     * Reload triggers a full refresh. Back follows finishActivity's rule of returning to HOME
     * first.
     */
    private fun initErrorView() {
        mViewBinding.errorView.setOnErrorViewCLick(object :
            MarketRestErrorView.OnErrorViewClickListener {
            override fun reload() {
                refreshMarketRest()
            }

            override fun back() {
                finishActivity()
            }
        })
    }

    /**
     * Takes the evaluation count from the first non-null tab whose type is 1, or 0 when none
     * matches, and starts the indicator on the starting tab. Tapping a tab calls changeFragment.
     */
    private fun initIndicator(tabList: List<RestaurantDetailTabInfo?>?) {
        val evaluateNumber = tabList?.filterNotNull()?.find { it.type == 1 }?.evaluateNumber ?: 0
        mViewBinding.restContentView.marketMagicIndicator.bindData(
            evaluateNumber,
            marketSwitchFragmentTag.code,
            onSwitchBarClick = {
                changeFragment(it)
            })
    }

    /**
     * Queues removal of all three tab fragments in one transaction. The commit is asynchronous, so
     * a caller that needs findFragmentByTag to miss them immediately must execute pending
     * transactions, as refreshMarketRest does.
     */
    private fun removeAllFragments() {
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag(MarketSwitchFragmentTag.HOME.tag)
            ?.let { transaction.remove(it) }
        supportFragmentManager.findFragmentByTag(MarketSwitchFragmentTag.ALL_GOODS.tag)
            ?.let { transaction.remove(it) }
        supportFragmentManager.findFragmentByTag(MarketSwitchFragmentTag.EVALUATE.tag)
            ?.let { transaction.remove(it) }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Shows one tab fragment under its tag and hides whichever tab is visible now. Every call also
     * records a switch-bar click for the requested tag.
     */
    private fun changeFragment(tag: String, categoryItemBean: MarketRestCategoryItem? = null) {
        MarketRestHomeTrack.marketSwitchBarClick(
            tag,
            shippingTypeInt
        )
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Finds the first tag whose fragment is both added and visible, or null when no tab is
        // showing.
        val visibleTag = MarketSwitchFragmentTag.values().find {
            val visibleFragment = supportFragmentManager.findFragmentByTag(it.tag)
            visibleFragment?.isVisible == true && visibleFragment.isAdded
        }
        supportFragmentManager.findFragmentByTag(visibleTag?.tag)?.let {
            if (it.isAdded) {
                fragmentTransaction.hide(it)
            }
        }
        val findFragmentByTag = supportFragmentManager.findFragmentByTag(tag)
        // An existing target is shown again. For ALL_GOODS with a category, the category goes in
        // as a CATEGORY_DATA fragment result instead of a new instance being built.
        if (findFragmentByTag?.isAdded == true) {
            categoryItemBean?.also {
                if (tag == MarketSwitchFragmentTag.ALL_GOODS.tag) {
                    supportFragmentManager.setFragmentResult(
                        MARKET_RESTAURANT, bundleOf(
                            CATEGORY_DATA to categoryItemBean
                        )
                    )
                }
            }
            fragmentTransaction.show(findFragmentByTag)
        } else {
            // A missing target is built with the optional category id. A null from
            // FragmentFactory, meaning an unknown tag, adds nothing, so the transaction only hides
            // the old tab.
            val newFragment = FragmentFactory().create(tag, categoryItemBean?.id)
            newFragment?.let {
                fragmentTransaction.add(fragmentContainerLayoutId, newFragment, tag)
            }
        }
        fragmentTransaction.commitAllowingStateLoss()
    }

    private val fragmentContainerLayoutId: Int
        get() = R.id.rest_switch_layout

    /**
     * Builds a new tab fragment from the activity's state at the moment the tab is first opened.
     * cartId, sn and restaurantInfo are therefore whatever has loaded by then.
     */
    inner class FragmentFactory {
        fun create(tag: String, categoryId: String?): Fragment? {
            if (tag == MarketSwitchFragmentTag.HOME.tag) {
                return MarketSwitchHomeFragment.newInstance(
                    supportFragmentManager,
                    module = MarketSwitchHomeModule(
                        restaurantId = restId,
                        shippingType = shippingTypeInt,
                        sn = getSnByShippingType(),
                        cartId = cartId,
                        rTraceId = getCurrentRTraceId(),
                        restaurantInfo = restaurantInfo,
                        sessionId = sessionId,
                    )
                )
            }
            if (tag == MarketSwitchFragmentTag.ALL_GOODS.tag) {
                // ALL_GOODS uses the goods-list page when the cached language is Chinese and the
                // classify page otherwise. Both receive the optional preselected category.
                return if (InternationalLanguageManager.instance
                        .isCachedChineseLanguage(this@MarketHomeActivity)
                ) {
                    MarketGoodsListChFragment.newInstance(
                        supportFragmentManager, getMarketGoodsListPageModel(categoryId)
                    )
                } else {
                    MarketClassifyEnFragment.newInstance(
                        supportFragmentManager, getMarketClassifyPageModel(categoryId)
                    )
                }
            }
            if (tag == MarketSwitchFragmentTag.EVALUATE.tag) {
                return RestaurantReviewBaseFragment.newInstance(
                    restId,
                    getSnByShippingType(),
                    getCurrentRTraceId(),
                    shippingTypeInt,
                    cartId,
                    restaurantBean?.couldCommitOrder(shippingTypeInt) ?: true,
                    "",
                    0
                )
            }
            // Tags other than the three known ones produce no fragment.
            return null
        }

    }

    private val miniShopCartView: MiniShopCartView
        get() = mViewBinding.restContentView.marketMiniShopCart


    /**
     * Rendering order matters. The bean and shipping type are stored first because nearly every
     * helper reads them. updateAttributeInfo caches the attribute bean before the cart model is
     * built, because cartId reads that cache. The status row is bound before minimumHeight
     * measures it.
     */
    override fun updateRestInfo(
        restaurantBean: ChRestaurantDetailBean,
        attributeBean: ChRestaurantDetailDiscountBean?
    ) {
        // Sets currentShippingType from the bean, so the server-chosen type overrides the intent
        // value for the rest of the page's life.
        this.restaurantBean = restaurantBean
        setShippingType(restaurantBean.currentShippingType)
        updateRestaurantPhoto(restaurantBean.detailPhotos)
        showContentView(true)
        updateAttributeInfo(attributeBean)
        updateMiniCardPageModel()
        initRestInfoCardView(restaurantBean)
        initMiniCardData(restaurantBean)
        initIndicator(restaurantBean.tabList)
        mViewBinding.restContentView.marketMagicIndicator.changeToSelectedTag(marketSwitchFragmentTag.tag)
        // Reading this property runs its getter, which sets the collapsing view's minimum height.
        // The value itself is Unit.
        minimumHeight
        registerMiniShopCartShareObserver()
        // Registered on every successful load, keyed by restId. onDestroy unregisters with the
        // same key.
        RestaurantSingleTaskSubscription.instance.registerRestaurantSingleTaskObserver(
            restId,
            restaurantSingleTaskObserver
        )
        // Sends the freshly loaded data to tab fragments that were created before it arrived.
        updateMarketSwitchHomeModuleData(restaurantBean)
        // A null flash-sale end time returns early and leaves any running countdown job untouched.
        startSeckillCountdown(attributeBean?.productActivityInfo?.flashSaleEndTime)
        queryBrandRecommendInfo(restaurantBean.currentShippingType)
        SentryMetricsV2.reportFullyDisplayed()
    }

    /**
     * Only the first detail photo is loaded. A null or empty list leaves the image as it was.
     */
    private fun updateRestaurantPhoto(detailPhotos: List<String>?) {
        detailPhotos?.firstOrNull()?.let {
            mViewBinding.restContentView.ivRestaurantPhoto.loadThumbnail(
                it,
                options = getDefaultRestaurantImageRequestOptions()
            )
        }
    }

    /**
     * Starting tab: ALL_GOODS when a non-blank goodId was passed, otherwise HOME.
     */
    private val marketSwitchFragmentTag: MarketSwitchFragmentTag
        get() {
            if (goodId.isNotNullOrEmptyOrBlank()) {
                return MarketSwitchFragmentTag.ALL_GOODS
            }
            return MarketSwitchFragmentTag.HOME
        }

    /**
     * Caches the bean for the current type first, then redraws coupon tags, the member card, the
     * remark card and the points card from it, and may show the out-of-range dialog.
     */
    private fun updateAttributeInfo(data: ChRestaurantDetailDiscountBean?) {
        updateAttributeCacheBean(data)
        updateRestDiscountInfo(data?.discountInfo)
        val joinVipList = data?.discountInfo?.vipDiscList
        initJoinVipView(joinVipList)
        initRemarkInfoCard(data?.remarkCard, data?.noticeInfo?.remarkInfo)
        initIntegralCardView(data)
        showShareDeliveryInRangeDialog(data)
    }

    /**
     * Called once from initView. updateStatusPromptView later replaces downTimerCompleteObserver
     * and unregisters the old one first.
     */
    private fun registerObserver() {
        ShopCartSubscription.getInstance().registerShopCartObserver(shopCartObserver)
        BulkRestaurantDownTimerCompleteSubscription.instance.registerDownTimerCompleteObserver(
            downTimerCompleteObserver
        )
    }

    /**
     * Keyed by restId, so it runs after the bean has set that id. onDestroy unregisters with the
     * same key.
     */
    private fun registerMiniShopCartShareObserver() {
        MiniShopCartShareViewModel.instance.registerMiniShopCartShareObserver(restId)
    }

    /**
     * Null entries are dropped and a null list becomes empty. The card's action requests member
     * data only after a login check.
     */
    private fun initJoinVipView(joinVipList: List<RestaurantJoinVipEntity?>?) {
        val vipEntities = joinVipList?.filterNotNull().orEmpty()
        val data = JoinVipViewModule(vipEntities) {
            if (isUserLogin()) {
                queryMemberCenterInfo("MERCHANT_DETAIL")
            }
        }
        mViewBinding.restContentView.restInfoView.getJoinVipCard().updateViewWithData(data)
    }

    /**
     * Tapping the remark card opens a hint dialog built from the tapped entry.
     */
    private fun initRemarkInfoCard(
        remarkCardInfo: RemarkCardInfo?,
        remarkPopupInfo: RemarkPopupInfo?,
    ) {
        val remarkInfoCard = mViewBinding.restContentView.restInfoView.getRemarkInfoCard()
        val dataModel = RestaurantRemarkInfoDataModel(
            remarkCardInfo = remarkCardInfo,
            remarkPopupInfo = remarkPopupInfo
        )
        remarkInfoCard.updateViewWithData(dataModel)
        remarkInfoCard.setRemarkCardClickBlock {
            showPointDeliveryPromptDialog(it)
        }
    }

    /**
     * 计算折叠区域的最小高度
     */
    private val minimumHeight: Unit
        get() {
            // Collapsed height is status bar + 8dp + 44dp + 42dp, plus 30dp when the status row
            // can show and the type is not share delivery. For example, with a 24dp status bar and
            // the status row shown, this is 24+8+44+30+42 = 148dp, and 118dp without the row, all
            // converted to px.
            var maxHeight =
                NotchStatusBarUtils.getStatusBarHeight(this) + 8.dp2px() + Utils.dip2px(this, 44f)
            if (!isShareDeliveryShippingType(shippingTypeInt)) {
                maxHeight += if (mViewBinding.restContentView.restStatusView.isCanVisible) {
                    Utils.dip2px(this, 30f)
                } else {
                    0
                }
            }

            maxHeight += Utils.dip2px(this, 42f)
            mViewBinding.restContentView.collapsingView.minimumHeight = maxHeight
        }

    /**
     * Reacts to app-bar state and offset. The collapsed state controls dragging, is forwarded to
     * marketViewModel and swaps the indicator background. The offset drives the search bar fade
     * and the status row.
     */
    private fun initAppBarChangedListener() {
        mViewBinding.apply {
            restContentView.appBarLayout.addOnOffsetChangedListener(object :
                AppBarStateChangeListener() {
                // Null at first, so the first reported state always applies a background.
                private var lastCollapsed: Boolean? = null
                override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarStateChangeListener.State?) {
                    state?.let {
                        val collapsed = it == AppBarStateChangeListener.State.COLLAPSED
                        // Dragging the app bar itself is allowed only while it is not collapsed.
                        banAppBarScroll(!collapsed)
                        marketViewModel.updateAppBarStateData(it)
                        // Swaps the drawable only when the collapsed flag actually changes, not on
                        // every state callback.
                        if (lastCollapsed != collapsed) {
                            restContentView.marketMagicIndicator.background =
                                if (collapsed) {
                                    magicIndicatorNormalDrawable
                                } else {
                                    magicIndicatorCornerDrawable
                                }
                            lastCollapsed = collapsed
                        }
                    }
                }

                override fun onVerticalOffsetChanged(verticalOffset: Int) {
                    // Alpha is 1 at rest and 0 past MAX_HEIGHT. In between it is 1 minus
                    // ColorUtils' offset fraction over that distance. At density 3 the limit is
                    // 210px, so an offset of -300 gives 0.
                    val alpha = if (verticalOffset == 0) {
                        1f
                    } else {
                        if (abs(verticalOffset) > MAX_HEIGHT.dp2px()) {
                            0f
                        } else {
                            1 - ColorUtils.getAppbarLayoutOffsetPercent(
                                restContentView.appBarLayout,
                                verticalOffset,
                                MAX_HEIGHT.dp2px()
                            )
                        }
                    }
                    // If the helper's fraction lies outside 0..1, that offset leaves the search
                    // bar and status row as they are.
                    if (alpha < 0f || alpha > 1f) {
                        return
                    }
                    restContentView.marketSearchView.changeViewStatus(alpha)
                    restContentView.marketSearchView.updateSearchViewStatus(alpha)
                    // The status row shows only when scrolled past MAX_HEIGHT, and never for the
                    // share-delivery type.
                    restContentView.restStatusView.setVisibilityCompat(
                        abs(verticalOffset) > MAX_HEIGHT.dp2px() && !isShareDeliveryShippingType(
                            shippingTypeInt
                        )
                    )

                }
            })
        }
    }

    /**
     * 禁止AppBarLayout滚动功能
     */
    private fun banAppBarScroll(isScroll: Boolean) {
        (mViewBinding.restContentView.appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
            (behavior as? AppBarLayout.Behavior)?.setDragCallback(
                object : AppBarLayout.Behavior.DragCallback() {
                    // The callback keeps the flag it was created with. Each call therefore
                    // installs a new callback, and nothing changes when the layout params or
                    // behavior are not the expected types.
                    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                        return isScroll
                    }
                }
            )
        }
    }

    /**
     * Binds the status row to the status for the current type, and binds the search bar to the
     * store's shipping types, collection state and five click listeners. The info card opens store
     * information with the current ids and an ordering flag that defaults to true without data.
     */
    private fun initRestInfoCardView(restData: ChRestaurantDetailBean) {
        mViewBinding.restContentView.restStatusView.bindData(
            "",
            restData.findRestaurantStatusByShipping(shippingTypeInt)
        )
        mViewBinding.restContentView.restStatusView.updateViewBgColor(R.color.color_E0FFF3)
        mViewBinding.restContentView.marketSearchView.bindData(
            mSupportShippingTypes = restData.shippingTypeDocs?.toMutableList(),
            defaultShippingType = shippingTypeInt,
            isCollected = restData.isCollected(),
            clickBackListener = {
                mClickBackListener()
            },
            clickSearchListener = {
                mClickSearchListener(it)
            },
            clickShareListener = {
                mClickShareListener()
            },
            clickCollectListener = {
                mClickCollectListener(it)
            },
            changeShippingType = {
                mChangeShippingType(it)
            }
        )
        mViewBinding.restContentView.restInfoView.bindData(
            shippingType = shippingTypeInt,
            restData = restData,
            listener = object :
                MarketRestHomeInfoLayout.OnMarketRestHomeInfoListener {
                override fun onRestClicked() {
                    AnalyticsManager.growingIOServer.event(
                        "MarketMerchantCardClick",
                        null
                    )
                    restaurantInfo?.let {
                        RestaurantInformationActivity.startActivity(
                            this@MarketHomeActivity,
                            it.restaurantId,
                            getSnByShippingType(),
                            getCurrentRTraceId(),
                            false,
                            shippingTypeInt,
                            cartId,
                            restaurantBean?.couldCommitOrder(shippingTypeInt) ?: true

                        )
                    }
                }
            }
        )
        // Re-arms the countdown observer and rebinds the status view for the freshly bound data.
        updateStatusPromptView()
    }

    /**
     * 1.点击返回按钮
     */
    private val mClickBackListener: () -> Unit = {
        finishActivity()
    }

    /**
     * 2.点击搜索框
     */
    private val mClickSearchListener: (pair: Pair<View, String>) -> Unit = {
        AnalyticsManager.growingIOServer.event(
            "MarketSearchBarClick",
            createMarketGioBaseJson(shippingTypeInt)
        )
        GoodsSearchV2Activity.startGoodsSearchActivity(
            this,
            goodsSearchPageModel,
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                it
            )
                .toBundle()
        )
    }

    /**
     * 3.点击分享
     */
    private val mClickShareListener: () -> Unit = {
        supportPresenter.shareRestaurant(
            supportFragmentManager,
            restId,
            mViewBinding.restContentView.marketSearchView.getRestaurantShareEntity()
        )
        AnalyticsManager.growingIOServer.event(
            "MarketShareClick",
            null
        )
    }

    /**
     * 4.点击收藏
     */
    private val mClickCollectListener: (isCollect: Boolean) -> Unit = {
        supportPresenter.collectRestaurant(
            this, it,
            restId,
            restaurantBean?.wechatId,
            getCurrentRTraceId()
        )
        AnalyticsManager.growingIOServer.event(
            "MarketCollectionClick",
            null
        )
    }

    /**
     * 5.切换外送或自提
     */
    private val mChangeShippingType: (Int) -> Unit = {
        /**
         * 针对顶部tab埋点
         */
        AnalyticsManager.growingIOServer.event(
            "MarketTopBarClick",
            createMarketGioBaseJson(shippingTypeInt)
        )
        if (it != shippingTypeInt) {
            // Only a different type triggers the switch. Selecting the current type again just
            // logs the tap.
            changeShippingType(it)
        }
    }

    /**
     * Built fresh on every read, so the search page gets the current ids, cart contents and cached
     * flash-sale end time.
     */
    private val goodsSearchPageModel: GoodsSearchPageModel
        get() {
            return GoodsSearchPageModel.Builder().apply {
                setRestaurantId(restId)
                setSn(getSnByShippingType())
                setCouldCommitOrder(restaurantBean?.couldCommitOrder(shippingTypeInt))
                setShippingType(shippingTypeInt)
                setCartId(cartId)
                setRTraceId(getCurrentRTraceId())
                setMiniShopCartBean(miniCardData)
                setFlashSaleEndTime(
                    supportPresenter.getDetailAttributeCacheBean(shippingTypeInt)?.productActivityInfo?.flashSaleEndTime
                )
            }.build()
        }

    /**
     * 切换外送或自提逻辑
     */
    private fun changeShippingType(newShippingType: Int) {
        // Expands the app bar, stores the new type, resets the indicator to HOME and removes all
        // tabs. updateRestaurantAttrInfo re-adds HOME when the attribute data for the new type
        // arrives.
        appBarLayoutUnfold(true)
        setShippingType(newShippingType)
        //切换Indicator的Tab
        mViewBinding.restContentView.marketMagicIndicator.changeToSelectedTag(MarketSwitchFragmentTag.HOME.tag)
        //清空Fragments集合
        removeAllFragments()
        // currentShippingType already holds the new value here because setShippingType ran above.
        // getSnByShippingType and cartId also resolve against the new type.
        supportPresenter.queryRestaurantDetailAttrInfo(
            ChRestaurantDetailDiscountRequest(
                id = restId,
                shippingType = currentShippingType,
                sn = getSnByShippingType(),
                rTraceId = getCurrentRTraceId(),
                sessionId = sessionId,
            )
        )
        queryBrandRecommendInfo(newShippingType)
    }

    /**
     * Queries only when isShowBrandRecommend allows it and the loaded bean has a non-blank id.
     * isBrandRecommendShowed and the order-again flag feed that decision.
     */
    private fun queryBrandRecommendInfo(newShippingType: Int) {
        val showBrandRecommend = isShowBrandRecommend(
            isBrandRecommendShowed = isBrandRecommendShowed,
            brandId = restaurantBean?.brandId,
            currentShippingType = newShippingType,
            isFromAgainOrder = isOrderAgain,
            supportShippingTypes = restaurantBean?.getShippingTypeDocsList(newShippingType),
            isNeedOpen = false
        )
        restaurantBean?.restaurantId?.takeIf {
            it.isNotNullOrEmptyOrBlank() && showBrandRecommend
        }?.let {
            supportPresenter.queryBrandRecommendInfo(it, newShippingType)
        }
    }

    /**
     * Ignores results whose shipping type differs from the current one, as after a switch during
     * the query. The blank-id early return makes the later non-null assertion hold. Once shown,
     * isBrandRecommendShowed suppresses further offers.
     */
    override fun showBrandRecommendInfoDialog(data: BrandRecommendModel) {
        if (currentShippingType?.toIntOrNull() == data.shippingType) {
            restaurantBean?.restaurantId?.takeIf {
                it.isNotNullOrEmptyOrBlank()
            } ?: return
            RestaurantBrandRecommendDialogFragment.showDialog(
                fragmentManager = supportFragmentManager,
                restaurantId = restaurantBean?.restaurantId!!,
                rTraceId = restaurantBean?.rTraceId,
                pageData = data
            )
            isBrandRecommendShowed = true
        }
    }

    private fun appBarLayoutUnfold(unfold: Boolean) {
        mViewBinding.restContentView.appBarLayout.setExpanded(unfold)
    }

    /**
     * 控制内容和错误页面显示隐藏
     */
    private fun showContentView(showContent: Boolean) {
        // Hides the skeleton in both cases. Content and error view are mutually exclusive.
        userSkeletonScreen.hide()
        mViewBinding.restContentView.root.visibility = if (showContent) View.VISIBLE else View.GONE
        mViewBinding.errorView.visibility = if (showContent) View.GONE else View.VISIBLE
    }

    /**
     * An empty message leaves through finishActivity without a dialog. Otherwise the dialog cannot
     * be dismissed by an outside tap or Back. Confirming dispatches the REST_AUTO_REFRESH event,
     * the same key used in getAutoRefreshConfig, before leaving.
     */
    override fun showRestaurantErrorInfo(title: String, msg: String) {
        if (msg.isEmpty()) {
            finishActivity()
            return
        }
        val restaurantStatusDialog = RestaurantStatusDialog(this, msg, "")
        restaurantStatusDialog.setDisableOutsideDismiss()
        restaurantStatusDialog.setDisableBackPressDismiss()
        restaurantStatusDialog.setOnConfirmClickListener {
            AutoRefreshDelegateManager.instance()
                .dispatchRefreshWhenVisibleEvent(
                    "REST_AUTO_REFRESH"
                )
            finishActivity()
        }
        restaurantStatusDialog.showDialog()
    }

    override fun updateRestDiscountInfo(discountInfoV2: RestaurantDiscountEntity?) {
        initCouponTagsView(discountInfoV2)
    }

    /**
     * Drops null coupons and tags before binding. Buy-membership, shop-discount and voucher taps
     * all need login, and isUserLogin starts the login flow otherwise. The last two open the
     * offers list with the tapped voucher-selected state.
     */
    private fun initCouponTagsView(discountInfoV2: RestaurantDiscountEntity?) {
        val couponListBeans = discountInfoV2?.couponList?.filterNotNull()
        val discountTagsInfoList = discountInfoV2?.descInfoList?.filterNotNull()
        mViewBinding.restContentView.restInfoView.getCouponTagsView().also { couponTagsView ->
            couponTagsView.updateViewWithData(
                RestaurantCouponTagsModule(couponListBeans, discountTagsInfoList)
            )
            couponTagsView.setCouponItemClickBlock { isVoucherSelected: Boolean, action: CouponClickAction ->
                when (action) {
                    CouponClickAction.ACTION_BUY_MEMBERSHIP -> {
                        if (isUserLogin()) {
                            queryMemberCenterInfo("MERCHANT_DETAIL")
                        }
                    }

                    CouponClickAction.ACTION_SHOP_DISCOUNT -> {
                        if (isUserLogin()) {
                            MarketRestHomeTrack.marketCouponListClick(
                                type = MarketCouponClickType.MORE.type,
                                shippingType = shippingTypeInt
                            )
                            // These offers queries pass sn as an empty string rather than
                            // getSnByShippingType.
                            supportPresenter.queryRestaurantStoreOffersList(
                                restaurantId = restId,
                                sn = "",
                                shippingType = shippingTypeInt,
                                rTraceId = getCurrentRTraceId(),
                                defaultSelectedVoucher = isVoucherSelected
                            )
                        }
                    }

                    CouponClickAction.ACTION_VOUCHER_COUPONS -> {
                        if (isUserLogin()) {
                            VoucherTrackUtils.voucherPackLabelClickTracker()
                            supportPresenter.queryRestaurantStoreOffersList(
                                restaurantId = restId,
                                sn = "",
                                shippingType = shippingTypeInt,
                                rTraceId = getCurrentRTraceId(),
                                defaultSelectedVoucher = isVoucherSelected
                            )
                        }
                    }
                }
            }
            // The more-discounts link opens the offers list without a login check and with
            // vouchers unselected.
            couponTagsView.setMoreDiscountClick {
                MarketRestHomeTrack.marketCouponListClick(
                    type = MarketCouponClickType.MORE.type,
                    shippingType = shippingTypeInt
                )
                supportPresenter.queryRestaurantStoreOffersList(
                    restaurantId = restId,
                    sn = "",
                    shippingType = shippingTypeInt,
                    rTraceId = getCurrentRTraceId(),
                    defaultSelectedVoucher = false
                )
            }
        }
    }

    /**
     * Refetches coupon info and the offers list for the current type, then clears the cached
     * attribute bean for that type.
     */
    override fun refreshSpecialOffers() {
        supportPresenter.getRestCouponInfo(restId, shippingTypeInt, getSnByShippingType())
        supportPresenter.refreshRestaurantStoreOffersList(
            restId,
            getSnByShippingType(),
            shippingTypeInt,
            restaurantInfo?.rTraceId,
            true
        )
        supportPresenter.clearRestaurantDetailAttribute(shippingTypeInt)
    }

    /**
     * Returns at once when there is no data. Otherwise it closes any previous dialog and opens a
     * new one. Coupon taps are checked in order: membership purchase, swellable super coupon,
     * redeemable platform-point coupon, redeemable point-recharge coupon, then a plain claim
     * request. Voucher payment refreshes the list with vouchers selected and reloads the page.
     */
    override fun showRestaurantAllDiscountsDialog(
        discountsAndVoucherData: RestaurantDiscountsAndVoucherCouponsBean,
        isSelectedVoucher: Boolean
    ) {
        if (!discountsAndVoucherData.isHaveData()) {
            return
        }
        restaurantDiscountsDialogFragment?.finishDialogFragment()
        restaurantDiscountsDialogFragment = RestaurantDiscountsDialogFragment.showDialog(
            fragmentManager = supportFragmentManager,
            dataModule = getRestaurantDiscountsDialogModule(discountsAndVoucherData, isSelectedVoucher),
            lifecycleOwner = this,
            couponClickBlock = {
                RestaurantGioEventTracker.restOffersPopupGetCouponClick(
                    restId, it.cardId, it.cardType
                )
                if (it.isNeedPurchaseMembership()) {
                    queryMemberCenterInfo("MERCHANT_DETAIL")
                } else if (it.cardReceive?.isSuperCouponCanSwell() == true) {
                    SuperCouponSwellDialogFragment.newInstance(
                        fm = supportFragmentManager,
                        swellData = createSwellData {
                            couponPrice(it.pattern?.discount)
                            couponRule(it.rule)
                            couponId(it.couponId)
                            maxSwellPrice(it.maxUpgradeToAmount)
                            rewardPrice(it.subsidyAmount)
                            restaurantId(restId)
                            currency(it.storeCurrency)
                        },
                        lifecycleOwner = this,
                        listener = object : SuperCouponSwellListener {
                            override fun onCouponSwelled(couponId: String, swelledData: SuperCouponSwelledData?, isDeityPack: Boolean) {
                                refreshSpecialOffers()
                            }
                        }
                    )
                } else if (((it.cardReceive?.isPlatformPointType() == true) ||
                            (it.cardReceive?.isPlatformPointRedeemType() == true)) &&
                    it.cardReceive.isRedeemable == true
                ) {
                    // Only one of couponPrice and couponPercent is set: price for a fixed-amount
                    // coupon, percent for a discount. _couponType is 1 for the platform-point type
                    // and 0 for the redeem type.
                    PlatformPointExchangeCouponDialogFragment
                        .displayPlatformPointExchangeCouponDialog(
                            fragmentManager = supportFragmentManager,
                            lifecycleOwner = this,
                            cardId = it.cardId,
                            uiModel = PlatformPointExchangeCouponDialogUIModel(
                                redeemPoints = it.cardReceive.redeemPoints,
                                _currency = it.pattern?.currency,
                                couponPrice = it.pattern?.discount
                                    .takeIf { _ -> !it.isDiscount() },
                                couponRules = it.rule,
                                couponPercent = it.pattern?.discount.takeIf { _ -> it.isDiscount() },
                                _couponType = if (it.cardReceive.isPlatformPointType()) 1 else 0
                            )
                        ) { _, _ ->
                            refreshSpecialOffers()
                            // After an exchange, both the offers and the store points are
                            // refreshed.
                            requestUpdateStorePoints()
                        }
                } else if (it.cardReceive?.isPointRecharge() == true &&
                    it.cardReceive.isRedeemable == true
                ) {
                    supportPresenter.displayPointExchangeCouponDialogFragment(
                        fragmentManager = supportFragmentManager,
                        lifecycleOwner = this,
                        cardId = it.cardId,
                        uiModel = PointExchangeCouponDialogUIModel(
                            redeemPoints = it.redeemPoints,
                            restaurantLogo = restaurantInfo?.restaurantLogo,
                            restaurantName = restaurantInfo?.restaurantName,
                            currency = it.pattern?.currency,
                            couponPrice = it.pattern?.discount
                                .takeIf { _ -> !it.isDiscount() },
                            couponRules = it.rule,
                            couponPercent = it.pattern?.discount.takeIf { _ -> it.isDiscount() }
                        ),
                        restaurantId = restId
                    )
                } else {
                    supportPresenter.doGetCouponRequest(
                        activity = this,
                        data = restaurantInfo,
                        coupon = it,
                        cardId = it.cardId,
                        shippingType = shippingTypeInt
                    )
                }
            },
            voucherPaySuccessBlock = {
                supportPresenter.refreshRestaurantStoreOffersList(
                    restaurantId = restId,
                    sn = getSnByShippingType(),
                    shippingType = shippingTypeInt,
                    rTraceId = restaurantInfo?.rTraceId,
                    defaultSelectedVoucher = true
                )
                refreshMarketRest()
            },
            voucherReceiveClickCallback = {
                supportPresenter.doGetVoucherRequest(
                    activity = this,
                    cardId = it.card?.id,
                    shippingType = shippingTypeInt
                )
            }
        )
    }

    /**
     * Builds the dialog module from the current ids and the voucher selection, so a refresh
     * reflects any shipping-type change.
     */
    private fun getRestaurantDiscountsDialogModule(
        discountsAndVoucherData: RestaurantDiscountsAndVoucherCouponsBean,
        isSelectedVoucher: Boolean
    ): RestaurantDiscountsDialogModule {
        return RestaurantDiscountsDialogModule.Builder().apply {
            setRestaurantDetailDiscountBean(discountsAndVoucherData.restaurantDetailDiscountBean)
            setVoucherCouponsListBean(discountsAndVoucherData.voucherCouponsListBean)
            setRestaurantId(restId)
            setSn(getSnByShippingType())
            setShippingType(shippingTypeInt)
            setRTraceId(getCurrentRTraceId())
            setDefaultVoucherSelected(isSelectedVoucher)
        }.build()
    }

    /**
     * Empty data closes the dialog instead of refreshing it to an empty list.
     */
    override fun refreshRestaurantAllDiscountsDialog(
        discountsAndVoucherData: RestaurantDiscountsAndVoucherCouponsBean,
        isSelectedVoucher: Boolean
    ) {
        if (!discountsAndVoucherData.isHaveData()) {
            restaurantDiscountsDialogFragment?.finishDialogFragment()
            return
        }
        restaurantDiscountsDialogFragment?.refreshAllDialog(
            getRestaurantDiscountsDialogModule(discountsAndVoucherData, isSelectedVoucher)
        )
    }

    /**
     * Null entries are dropped before the coupon tags are updated.
     */
    override fun updateRestGetCouponList(data: RestaurantCouponListData?) {
        val couponListBeans = data?.couponList?.filterNotNull()
        mViewBinding.restContentView.restInfoView.getCouponTagsView().updateCouponTags(couponListBeans)
    }

    /**
     * Does nothing when no bean is loaded, because createMiniCardModel returns null.
     */
    private fun initMiniCardData(restaurantBean: ChRestaurantDetailBean?) {
        createMiniCardModel(restaurantBean)?.let {
            miniShopCartView.updateMiniShopCartView(miniShopCartDialogFragmentLayoutId, it)
        }

    }

    /**
     * LinkedHashMap keeps keys in insertion order. storeType is always the value of
     * RestaurantType.FRESH.
     */
    override fun createReportParams(): Map<String, String>? {
        val reportParams: MutableMap<String, String?> = LinkedHashMap()
        reportParams["restaurantId"] = restId
        reportParams["shippingType"] = shippingTypeInt.toString()
        reportParams["rTraceId"] = getCurrentRTraceId()
        reportParams["storeType"] = RestaurantType.FRESH.value.toString()
        @Suppress("UNCHECKED_CAST")
        return reportParams as Map<String, String>
    }

    /**
     * The loaded bean's trace id takes precedence over the intent one.
     */
    override fun getCurrentRTraceId(): String? {
        return restaurantInfo?.rTraceId ?: rTraceId
    }

    /**
     * Returns null without a bean. The ordering permission and disable message come from the
     * status for the current shipping type.
     */
    private fun createMiniCardModel(restaurantBean: ChRestaurantDetailBean?): MiniShopCartPageModel? {
        return restaurantBean?.let {
            MiniShopCartPageModel.Builder().apply {
                setRTraceId(getCurrentRTraceId())
                setRestaurantId(it.restaurantId)
                setShippingType(shippingTypeInt)
                setCartId(cartId)
                setCouldSubmitOrder(it.couldCommitOrder(shippingTypeInt))
                setDisableMessage(it.findRestaurantStatusByShipping(shippingTypeInt)?.title)
                setMiniShopCartData(miniCardData)
                setRestaurantSn(getSnByShippingType())
            }.build()
        }
    }

    /**
     * Current cart contents as held by the mini cart view.
     */
    private val miniCardData: MiniShopCartBean?
        get() = miniShopCartView.miniShopCartBean

    private val miniShopCartDialogFragmentLayoutId: Int
        get() = R.id.shop_cart_container_layout

    /**
     * Any auto-refresh event, whatever its key, reloads the page.
     */
    override fun getAutoRefreshListener(): AutoRefreshListener {
        return object : AutoRefreshListener {
            override fun onRefresh(eventKey: String, data: Bundle?) {
                refreshMarketRest()
            }
        }
    }

    /**
     * Registers under the REST_AUTO_REFRESH key with the configured refresh time, measured in
     * seconds.
     */
    override fun getAutoRefreshConfig(): AutoRefreshConfig {
        return AutoRefreshConfig(
            "REST_AUTO_REFRESH",
            true,
            FTApplication.getConfig().refreshTime,
            TimeUnit.SECONDS,
            true
        )
    }

    override fun makeRestBaseRequest(): MarketBaseRequest {
        return MarketBaseRequest(
            restaurantId = restId,
            shippingType = shippingTypeInt,
            rTraceId = getCurrentRTraceId()
        )
    }

    /**
     * Shows the out-of-range dialog when the current type's status is 0 and the bulk info says the
     * user is not in range. Nothing happens without store data or bulk info.
     */
    private fun showShareDeliveryInRangeDialog(data: ChRestaurantDetailDiscountBean?) {
        restaurantInfo?.findRestaurantStatusByShipping(shippingTypeInt)?.let {
            data?.bulk?.let { bulk ->
                if (it.status == 0 && !bulk.isInRange()) {
                    mShareDeliveryBeyondDialog = ShareDeliveryRestaurantBeyondDialog(this)
                    mShareDeliveryBeyondDialog!!.showDialog()
                }
            }
        }
    }

    /**
     * When logged out, this starts the unified login flow before returning false. Callers
     * therefore continue only when the user is already logged in.
     */
    override fun isUserLogin(): Boolean {
        if (UserInfoHolder.getmInstance().isLogin) {
            return true
        }
        FTLoginUnifyManager.getInstance().startLogin(this)
        return false
    }

    /**
     * The share icon is updated only after the mini-program image finishes loading and is rendered
     * to a bitmap at its default size. Null data is passed straight through.
     */
    override fun showShareIconView(data: RestaurantShareEntity?) {
        if (data != null) {
            val miniProgramImageView = MiniProgramImageView(this)
            miniProgramImageView.setImageCompleteBlock {
                data.compositeBitmap = miniProgramImageView.createBitmap(
                    miniProgramImageView.defaultWidth,
                    miniProgramImageView.defaultHeight
                )
                mViewBinding.restContentView.marketSearchView.showShareIcon(data)
            }
            miniProgramImageView.initData(data)
        } else {
            mViewBinding.restContentView.marketSearchView.showShareIcon(null)
        }
    }

    /**
     * Handles attribute data after a shipping-type switch. It caches the data and rebuilds the
     * cart model, re-adds the HOME tab removed by changeShippingType, redraws every
     * attribute-driven card and then re-requests the cart.
     */
    override fun updateRestaurantAttrInfo(data: ChRestaurantDetailDiscountBean?) {
        updateAttributeCacheBean(data)
        updateMiniCardPageModel()
        showShareDeliveryInRangeDialog(data)
        // At this point no tab is added, so HOME is created fresh with the new type's ids.
        changeFragment(MarketSwitchFragmentTag.HOME.tag)
        mViewBinding.apply {
            initMiniCardData(restaurantInfo)
            restContentView.restInfoView.updateRestAttrInfo(
                topDescByShipping =
                restaurantInfo?.findRestaurantTopDescByShipping(shippingTypeInt)
            )
            updateStatusPromptView()
            restContentView.restInfoView.getCouponTagsView().updateCouponTags(data?.discountInfo?.couponList?.filterNotNull())
            restContentView.restInfoView.getCouponTagsView().updateDiscountTags(data?.discountInfo?.descInfoList?.filterNotNull())
            val joinVipList = data?.discountInfo?.vipDiscList
            initJoinVipView(joinVipList)
            initRemarkInfoCard(data?.remarkCard, data?.noticeInfo?.remarkInfo)
            initIntegralCardView(data)
            miniShopCartView.requestMiniShopCart()
        }
    }

    /**
     * Points-only update: it caches the new bean and redraws only the points card.
     */
    override fun updateStorePointsCareView(data: ChRestaurantDetailDiscountBean?) {
        updateAttributeCacheBean(data)
        initIntegralCardView(data)
    }

    override fun updateCountDownTime(time: Long) {
        mViewBinding.restContentView.restInfoView.singleUpdateCountDownTimerView(
            time
        )
    }

    /**
     * Broadcasts countdown completion only for bulk stores. The observer then prompts the user and
     * reloads.
     */
    override fun onCountDownTimerComplete() {
        supportPresenter.getDetailAttributeCacheBean(shippingTypeInt)?.takeIf {
            it.isBulkRestaurant()
        }?.also {
            BulkRestaurantDownTimerCompleteSubscription.instance
                .notifyDownTimerComplete()
        }
    }

    /**
     * sn applies only to share-delivery types, where it is the cached bulk sn or else the intent
     * sn. Every other type returns null.
     */
    override fun getSnByShippingType(): String? {
        val restaurantAttributeBean =
            supportPresenter.getDetailAttributeCacheBean(shippingTypeInt)
        if (isShareDeliveryShippingType(shippingTypeInt)) {
            return restaurantAttributeBean?.bulk?.sn ?: sn
        }
        return null
    }

    /**
     * The cache is keyed by the current shipping type, so the type must be set before storing.
     */
    private fun updateAttributeCacheBean(data: ChRestaurantDetailDiscountBean?) {
        supportPresenter.setDetailAttributeCacheBean(shippingTypeInt, data)
    }

    private fun updateMiniCardPageModel() {
        createMiniCardModel(restaurantInfo)?.let {
            mViewBinding.restContentView.marketMiniShopCart.updateMiniShopPageModel(it)
        }
    }

    override fun collectIntegralSuccess() {
        mViewBinding.restContentView.marketSearchView.disMissShareRedPacketIcon()
    }

    override fun showCollectionRemindNotification() {
        ActivityRemindNotificationDialogFragment.showDialog(
            fragmentManager = supportFragmentManager,
            pageModel = ActivityRemindNotificationDialogPageModel.toCollectionRemindPageModel(this)
        )
    }

    /**
     * Re-requests attribute data for the current type to update store points.
     */
    override fun requestUpdateStorePoints() {
        supportPresenter.requestAttrInfoUpdateStorePoints(
            ChRestaurantDetailDiscountRequest(
                id = restId,
                shippingType = currentShippingType,
                sn = getSnByShippingType(),
                rTraceId = getCurrentRTraceId(),
                sessionId = sessionId,
            )
        )
    }

    /**
     * Without a points banner the card is hidden. Otherwise pointsInfoDto is attached to the
     * banner before binding.
     */
    private fun initIntegralCardView(module: ChRestaurantDetailDiscountBean?) {
        module?.takeIf { bannerBean -> bannerBean.pointsBanner != null }?.also {
            mViewBinding.restContentView.restInfoView.getStorePointsCard().apply {
                updateViewWithData(
                    module.pointsBanner?.also { bannerBean ->
                        bannerBean.pointsInfoDtoBean = module.pointsInfoDto
                    }
                )
                setCardViewClickListener(pointsRedeemCardClickImpl)
            }
        } ?: kotlin.run {
            mViewBinding.restContentView.restInfoView.getStorePointsCard().visibility = View.GONE
        }
    }

    /**
     * Both click paths open points detail with the same page model. The guide click also reports
     * the guide view.
     */
    private val pointsRedeemCardClickImpl = object : RestaurantStorePointsCardClickListener {
        override fun guideViewShow() {
            supportPresenter.reportStorePointsGuideView()
        }

        override fun guideViewClick(
            ruleInfo: PointsInfoDtoBean
        ) {
            supportPresenter.reportStorePointsGuideView()
            RestaurantPointsDetailActivity.start(
                context = this@MarketHomeActivity,
                pageModel = RestaurantPointsDetailPageModel(
                    restaurantId = restId,
                    shippingType = shippingTypeInt.toString(),
                    cartId = cartId,
                    sn = getSnByShippingType(),
                    rTraceId = getCurrentRTraceId(),
                    couldCommit = restaurantBean?.couldCommitOrder(shippingTypeInt) ?: true,
                    ruleDialogInfo = ruleInfo
                )
            )
        }

        override fun cardViewClick(ruleInfo: PointsInfoDtoBean) {
            RestaurantPointsDetailActivity.start(
                context = this@MarketHomeActivity,
                pageModel = RestaurantPointsDetailPageModel(
                    restaurantId = restId,
                    shippingType = shippingTypeInt.toString(),
                    cartId = cartId,
                    sn = getSnByShippingType(),
                    rTraceId = getCurrentRTraceId(),
                    couldCommit = restaurantBean?.couldCommitOrder(shippingTypeInt) ?: true,
                    ruleDialogInfo = ruleInfo
                )
            )
        }
    }

    /**
     * The back report runs before super.onDestroy. Then every observer registered during setup and
     * updateRestInfo is released, with restId as the key where one is needed.
     */
    override fun onDestroy() {
        supportPresenter.reportRestaurantBack()
        super.onDestroy()
        ShopCartSubscription.getInstance().unregisterShopObserver(shopCartObserver)
        RestaurantSingleTaskSubscription.instance.unregisterRestaurantSingleTaskObserver(
            restId,
            restaurantSingleTaskObserver
        )
        LoginSubscription.getInstance().unregisterLoginObserver(restaurantLoginObserver)
        BulkRestaurantDownTimerCompleteSubscription.instance
            .unregisterDownTimerCompleteObserver(downTimerCompleteObserver)
        MiniShopCartShareViewModel.instance.unregisterMiniShopCartShareObserver(restId)
        RestaurantScoreSubscription.instance
            .unregisterRestaurantScoreObserver(restaurantScoreObserver)
    }

    /**
     * Back first acts as a tab step. If a non-HOME tab is visible, it switches to HOME. The
     * activity finishes only from HOME or when no tab is visible.
     */
    private fun finishActivity() {
        val fragmentManager = supportFragmentManager.beginTransaction()
        val tag = MarketSwitchFragmentTag.values().find {
            val visibleFragment = supportFragmentManager.findFragmentByTag(it.tag)
            visibleFragment?.isVisible == true && visibleFragment.isAdded
        }
        if (tag != null && tag != MarketSwitchFragmentTag.HOME) {
            mViewBinding.restContentView.marketMagicIndicator.changeToSelectedTag(MarketSwitchFragmentTag.HOME.tag)
            changeFragment(MarketSwitchFragmentTag.HOME.tag)
        } else {
            finish()
        }
        fragmentManager.commitAllowingStateLoss()
    }

    private fun addGoodsAnimation(location: IntArray) {
        miniShopCartView.addGoodAnim(location)
    }

    /**
     * Classify page model for the non-Chinese ALL_GOODS page. It carries goodId and isJustWatched,
     * so a specific item can be opened.
     */
    private fun getMarketClassifyPageModel(categoryId: String?): MarketClassifyPageModel {
        return MarketClassifyPageModel.buildModel {
            restaurantInfo = createRestaurantInfoClassifyModel()
            shippingType = shippingTypeInt
            selectedCategoryId = categoryId
            sessionId = this@MarketHomeActivity.sessionId
            goodId = this@MarketHomeActivity.goodId
            isJustWatched = this@MarketHomeActivity.isJustWatched
        }
    }

    private fun createRestaurantInfoClassifyModel(): RestaurantInfoClassifyModel {
        return RestaurantInfoClassifyModel.Builder().apply {
            setRTraceId(getCurrentRTraceId())
            setRestaurantId(restId)
            setCartId(cartId)
            setSn(getSnByShippingType())
            setCouldSubmitOrder(restaurantBean?.couldCommitOrder(shippingTypeInt) ?: true)
            setCommitOrderMsg(restaurantBean?.getCommitOrderToast(shippingTypeInt))
        }.build()
    }

    /**
     * Goods-list page model for the Chinese ALL_GOODS page. The category list is left null, and
     * only the selected category id is passed.
     */
    private fun getMarketGoodsListPageModel(selectedCategoryId: String?): MarketGoodsListPageModel {
        return MarketGoodsListPageModel.Builder()
            .apply {
                setRestaurantInfo(RestaurantInfoGoodsListModel.Builder().apply {
                    setRTraceId(getCurrentRTraceId())
                    setRestaurantId(restId)
                    setCartId(cartId)
                    setSn(getSnByShippingType())
                    setCouldSubmitOrder(restaurantBean?.couldCommitOrder(shippingTypeInt) ?: true)
                    setCommitOrderToast(restaurantBean?.getCommitOrderToast(shippingTypeInt))
                }.build())
                setGoodId(goodId)
                setShippingType(shippingTypeInt)
                setMarketRestCategoryList(null)
                setSessionId(sessionId)
                setCategoryId(selectedCategoryId)
                setJustWatched(isJustWatched)
            }.build()
    }

    private fun initRestInfoViewMargin() {
        mViewBinding.apply {
            // keeps the info card's top margin in line with the search bar height
            restContentView.marketSearchView.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // For example, a search bar laid out from 0 to 180px gives a 180px top
                        // margin. The inequality check means the layout params are written only
                        // when the height changes, since assigning them requests a new layout.
                        val searchHeight = bottom - top
                        (restContentView.restInfoView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                            if (params.topMargin != searchHeight) {
                                params.topMargin = searchHeight
                                restContentView.restInfoView.layoutParams = params
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * A null entity shows nothing.
     */
    private fun showPointDeliveryPromptDialog(desEntity: PromptDescEntity?) {
        desEntity?.let {
            HintDialog.Builder(this@MarketHomeActivity)
                .setButton(it.button)
                .setTitle(it.title)
                .setItems(it.content)
                .show()
        }
    }

    /**
     * Login and logout both lead to the same full reload.
     */
    private inner class RestaurantLoginObserverImpl : LoginObserver {
        override fun onLoginIn(p0: MutableMap<String, String>?) {
            refreshMarketRest()
        }

        override fun onLoginOut() {
            refreshMarketRest()
        }
    }

    /**
     * Full reload. It expands the app bar, removes every tab and clears all cached attribute
     * beans. It then reloads detail with the loading dialog, and re-requests share info and the
     * cart.
     */
    private fun refreshMarketRest() {
        appBarLayoutUnfold(true)
        removeAllFragments()
        supportPresenter.clearRestaurantDetailAttribute()
        zipRequestRestaurantInfo(shippingTypeInt, true)
        supportPresenter.queryRestaurantShareInfo(
            restId, shippingTypeInt
                .toString(), sessionId
        )
        mViewBinding.restContentView.marketMiniShopCart.requestMiniShopCart()
        // Applies the queued removals now, so changeFragment finds no existing tab and builds a
        // fresh one with current state.
        supportFragmentManager.executePendingTransactions()
        changeFragment(marketSwitchFragmentTag.tag)
    }

    /**
     * True when the top activity, skipping login activities, has the same local class name as this
     * one.
     */
    private val isRestaurantActivityIsStackTop: Boolean
        get() {
            val activity = ActivityStackManager.getInstance()
                .getStackTopActivityExceptAssignActivity(BaseLoginActivity::class.java)
            return activity?.localClassName == localClassName
        }

    /**
     * Unregisters the old observer, cancels the timer, then registers a fresh observer before
     * rebinding the status view. As a result, only one countdown observer from this page stays
     * registered.
     */
    private fun updateStatusPromptView() {
        BulkRestaurantDownTimerCompleteSubscription.instance
            .unregisterDownTimerCompleteObserver(downTimerCompleteObserver)
        supportPresenter.cancelCountDownTimer()
        downTimerCompleteObserver = DownTimerCompleteObserverImpl()
        BulkRestaurantDownTimerCompleteSubscription.instance
            .registerDownTimerCompleteObserver(downTimerCompleteObserver)
        initStatusPromptView()
    }

    /**
     * The status view starts and stops the timer through this listener. It receives the cached
     * bulk info for the current type.
     */
    private fun initStatusPromptView() {
        mViewBinding.restContentView.restInfoView.setStatusCountDownListener(object :
            OnCountDownTimerListener {
            override fun onStartCountDown(millisUntilFinished: Long) {
                supportPresenter.startCountDownTimer(millisUntilFinished)
            }

            override fun onStopCountDown() {
                supportPresenter.cancelCountDownTimer()
            }
        })
        mViewBinding.restContentView.restInfoView.updateRestaurantStatusView(
            shippingType = shippingTypeInt,
            restData = restaurantInfo,
            bulk = supportPresenter.getDetailAttributeCacheBean(shippingTypeInt)?.bulk
        )
    }

    /**
     * Property initialisers run in declaration order during construction, so these observers exist
     * before initView registers them.
     */
    private val restaurantSingleTaskObserver = RestaurantSingleTaskObserverImpl()

    private var shopCartObserver = ShopCartObserverImpl()

    private var downTimerCompleteObserver = DownTimerCompleteObserverImpl()

    private inner class RestaurantSingleTaskObserverImpl :
        RestaurantSingleTaskSubscription.RestaurantSingleTaskObserver {
        // Only events for this store are acted on. A single-task request relaunches through
        // startActivitySingleTaskMode with the given shipping type and refresh flag.
        override fun onSingleTask(restaurantId: String?, shippingType: Int?, isReFresh: Boolean?) {
            if (restaurantId == restId) {
                startActivitySingleTaskMode(this@MarketHomeActivity, shippingType, isReFresh)
            }
        }

        override fun finishPage(restaurantId: String?) {
            if (restaurantId == restId) {
                this@MarketHomeActivity.finish()
            }
        }
    }

    inner class ShopCartObserverImpl : ShopCartObserver {
        /**
         * Cart updates for this store make the cart visible, let fromOrderAgain open it once, and
         * forward the contents to marketViewModel.
         */
        override fun onUpdate(bean: MiniShopCartBeanWrapper, restaurantId: String) {
            if (restaurantId == restId) {
                mViewBinding.restContentView.marketMiniShopCart.visibility = View.VISIBLE
                restaurantBean?.let {
                    fromOrderAgain(it, bean.miniShopCartBean)
                }
                marketViewModel.updateMiniShopCart(bean.miniShopCartBean)
            }
        }

        /**
         * For this store, when no store is loaded or the current type is bulk, it cancels the
         * timer and disables the cart with the bulk error message.
         */
        override fun onUpdateShareDelivery(error: Int, restaurantId: String) {
            if (restaurantId != restId) {
                return
            }
            if (restaurantInfo == null || restaurantInfo?.isBulkRestaurant(shippingTypeInt) == true) {
                supportPresenter.cancelCountDownTimer()
                val bulkRestaurantBean =
                    supportPresenter.getDetailAttributeCacheBean(shippingTypeInt)
                mViewBinding.restContentView.marketMiniShopCart.showDisableShopCartView(
                    resultMessage =
                    bulkRestaurantBean?.bulk?.getBulkErrorStatusMessage(this@MarketHomeActivity),
                    needCheckRestHomeArchRoute = false,
                )
            }
        }

        /**
         * Refreshes only when both the store id and the cart id match and the current type passes
         * isAllowShowShoppingCartShippingType.
         */
        override fun onAfreshRequestMiniShopCart(cartId: String, restaurantId: String) {
            if (restaurantId == restId && cartId == this@MarketHomeActivity.cartId) {
                if (isAllowShowShoppingCartShippingType(shippingTypeInt)) {
                    mViewBinding.restContentView.marketMiniShopCart.requestMiniShopCart(true)
                }
            }
        }
    }

    private inner class RestaurantScoreObserverImpl :
        RestaurantScoreSubscription.RestaurantScoreObserver {
        /**
         * Updates points, drops the cached attribute bean for this type and refetches coupons.
         */
        override fun onUpdateIntegral() {
            supportPresenter.requestAttrInfoUpdateStorePoints(
                ChRestaurantDetailDiscountRequest(
                    id = restId,
                    shippingType = currentShippingType,
                    sn = getSnByShippingType(),
                    rTraceId = getCurrentRTraceId(),
                    sessionId = sessionId,
                )
            )
            supportPresenter.clearRestaurantDetailAttribute(shippingType = shippingTypeInt)
            supportPresenter.getRestCouponInfo(restId, shippingTypeInt, getSnByShippingType())
        }

    }

    /**
     * Returns false only for type 99. Every other type allows the cart refresh.
     */
    private fun isAllowShowShoppingCartShippingType(shippingType: Int): Boolean {
        return shippingType != 99
    }

    /**
     * Opens the cart once for an order-again launch when ordering is allowed, then sets the flag
     * to false so later cart updates do not reopen it.
     */
    private fun fromOrderAgain(
        restaurantBean: ChRestaurantDetailBean,
        minShopCartData: MiniShopCartBean
    ) {
        if (isOrderAgain == true && restaurantBean.couldCommitOrder(shippingTypeInt)) {
            miniShopCartView.displayMiniShopCartFragment(miniShopCartDialogFragmentLayoutId, minShopCartData)
            isOrderAgain = false
        }
    }

    /**
     * Closes any open offers dialog first. A refresh request reloads everything and ignores the
     * shipping type. Otherwise the search bar and page switch to the carried type, which defaults
     * to the current one, and changeShippingType runs even when the type is unchanged.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        restaurantDiscountsDialogFragment?.finishDialogFragment()
        val intExtra = intent.getIntExtra(KEY_SHIPPING_TYPE, shippingTypeInt)
        if (intent.getBooleanExtra(KEY_PAGE_REFRESH, false)) {
            refreshMarketRest()
            return
        }
        mViewBinding.restContentView.marketSearchView.changeToSelectedShippingType(intExtra)
        changeShippingType(intExtra)
    }

    private inner class DownTimerCompleteObserverImpl :
        BulkRestaurantDownTimerCompleteSubscription.BulkRestaurantDownTimerCompleteObserver {
        /**
         * Acts only while this page is on top. The single-button dialog cannot be dismissed with
         * Back, and confirming dismisses it and reloads the page.
         */
        override fun onDownTimerComplete() {
            if (!isRestaurantActivityIsStackTop) {
                return
            }
            val confirm = getString(R.string.dialogBtn_confirm)
            PromptDialog.Builder().setDismissOnBackPressed(false)
                .setContent(getString(R.string.sharedDelivery_endedInfo))
                .setRightButton(confirm) { _, basePopupView ->
                    basePopupView.dismiss()
                    refreshMarketRest()
                }.singleButton().build(this@MarketHomeActivity).showDialog()
        }
    }

    /**
     * Cancels any earlier job before starting a new one in lifecycleScope. The loop wakes every
     * second until the end time has passed or the scope is cancelled.
     */
    private fun startSeckillCountdown(endTime: Long?) {
        endTime ?: return
        stopSeckillCountdown()
        countdownJob = lifecycleScope.launch {
            // ticks until the flash sale end time is reached
            while (isActive && endTime > System.currentTimeMillis()) {
                delay(1000)
            }
        }
    }

    /**
     * Cancels the job and sets it to null. It does nothing when no job is running.
     */
    private fun stopSeckillCountdown() {
        countdownJob?.cancel()
        countdownJob = null
    }

}
