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

class RestaurantDetailChActivity :
    KTXSupportReportTrackBaseActivity<RestaurantDetailChActivityLayoutBinding, RestaurantDetailChPresenter>(),
    RestaurantDetailChContact.View,
    RestaurantDetailChContact.ShopCartDataLoader {

    /**
     * Every tick passes the remaining milliseconds to the view model to refresh the flash-sale
     * goods. Finishing the countdown has no effect of its own.
     */
    inner class GoodCutDownTimer(
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(time: Long) {
            chRestaurantViewModel.updateSeckillGoodsObserved(time)
        }

        override fun onFinish() {

        }
    }

    private val PAGE_MODE_KEY = "PAGE_MODE_KEY"

    private val KEY_REFRESH = "key_refresh"

    private val REST_SET_UP_SHIPPING_TYPE_NOT_SAME = "RestSetUpShippingTypeNotSame"

    private lateinit var chRestaurantViewModel: ChRestaurantDetailViewModel

    private val KEY_SHIPPING_TYPE = "key_shipping_type"

    private var data: ChRestaurantDetailBean? = null
    private var pageModel: RestaurantDetailPageModel? = null
    private var skeletonScreenTop: SkeletonScreen? = null//顶部骨架屏
    private var skeletonScreenBottom: SkeletonScreen? = null//底部骨架屏
    private var viewPagerAdapter: KTXFragmentViewPagerAdapter? = null
    private val buyMemberDelegate: BuyMemberDelegate by lazy { BuyMemberDelegate(ActivitySubmitWindowDelegate(this)) }
    private var miniShopCartDelegate: MiniShopCartDelegate? = null
    private val submitOrderDelegateCompat: SubmitOrderDelegateCompat =
        SubmitOrderDelegateCompat(ActivitySubmitWindowDelegate(this))

    private var endTime: Long? = null
    private var goodCountDownTimer: GoodCutDownTimer? = null

    /**
     * Starts at 1, the same default zipRequestRestaurantInfo uses when no shipping type is given.
     * It is replaced by getDefaultShippingType in initRestaurantData.
     */
    private var selectedShippingType: Int = 1

    /**
     * Worked out once for each activity instance and sent with every zipData call, so that all
     * requests from one visit share a session id.
     */
    private val sessionId by lazy { getUid() }

    private val restaurantDetailChViewModel: RestaurantDetailChViewModel by lazy {
        ViewModelProvider(this).get(
            RestaurantDetailChViewModel::class.java
        )
    }
    private var isFromAgain: Boolean = false

    private val pointsRedeemCardClickImpl = object : RestaurantStorePointsCardClickListener {

        override fun guideViewShow() {
            //门店积分引导气泡展示
            supportPresenter.reportStorePointsGuideView()
        }

        // The guide bubble click reports the same guide-view event as showing it, then opens the
        // points detail page with the same arguments as a card click.
        override fun guideViewClick(ruleInfo: PointsInfoDtoBean) {
            //门店积分引导气泡点击
            supportPresenter.reportStorePointsGuideView()
            RestaurantPointsDetailActivity.start(
                this@RestaurantDetailChActivity,
                RestaurantPointsDetailPageModel(
                    restaurantId = data?.restaurantId,
                    shippingType = selectedShippingType.toString(),
                    cartId = getCartId(),
                    deliveryId = getSnByShippingType(selectedShippingType),
                    rTraceId = pageModel?.rTraceId,
                    autoOpenDeliveryStoreDialog = data?.couldCommitOrder(selectedShippingType) != false,
                    ruleInfo = ruleInfo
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
                    deliveryId = getSnByShippingType(selectedShippingType),
                    rTraceId = pageModel?.rTraceId,
                    autoOpenDeliveryStoreDialog = data?.couldCommitOrder(selectedShippingType) != false,
                    ruleInfo = ruleInfo
                )
            )
        }
    }
    private lateinit var mShareDeliveryBeyondDialog: ShareDeliveryRestaurantBeyondDialog

    private var isAutomaticPurchaseGood: Boolean? = null

    private val shopCartObserver = ShopCartObserverImpl()

    private val restaurantLoginObserver = RestaurantLoginObserverImpl()

    /**
     * Logging in or out resets the page for the current shipping type, because what the page shows
     * depends on the user.
     */
    private inner class RestaurantLoginObserverImpl : LoginObserver {
        override fun onLoginIn(p0: MutableMap<String, String>?) {
            resetRestaurantPage(getSelectedShippingType())
        }

        override fun onLoginOut() {
            resetRestaurantPage(getSelectedShippingType())
        }
    }

    private val restaurantScoreObserver = RestaurantScoreObserverImpl()

    private inner class RestaurantScoreObserverImpl : RestaurantScoreSubscription.RestaurantScoreObserver {
        override fun onUpdateIntegral() {
            chRestaurantViewModel.updateRestaurantScoreObserved()
        }
    }

    private var downTimerCompleteObserver = DownTimerCompleteObserverImpl()
    private var mRestaurantDisablePromptDialog: PromptDialog? = null
    private var shareEntity: RestaurantShareEntity? = null

    private val restaurantSingleTaskObserver =
        RestaurantSingleTaskObserverImpl()
    private var restaurantStatusDialog: RestaurantStatusDialog? = null
    private var restaurantCostTipDialog: RestaurantCostTipDialog? = null
    private var restaurantDiscountsDialogFragment: RestaurantDiscountsDialogFragment? = null

    /**
     * The skeleton layout is the first content shown. The real layout is inflated separately
     * through createViewBinding.
     */
    override fun createContentView(): View {
        return RestaurantDetailChSkeletonLayoutBinding.inflate(layoutInflater).root
    }

    override fun createViewBinding(): RestaurantDetailChActivityLayoutBinding {
        return RestaurantDetailChActivityLayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<RestaurantDetailChPresenter> {
        return IPresenter.Factory<RestaurantDetailChPresenter> { RestaurantDetailChPresenter() }
    }

    /**
     * Restores the page model before super.onCreate runs, because the base class calls initView
     * and initData from there and they read pageModel. A value already held in the field wins,
     * then the saved state, then the intent extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        // The order matters: state saved on recreation comes before the launching intent, so a
        // restored page keeps the model it had rather than the original arguments.
        var model = pageModel
        if(model == null){
            model = savedInstanceState?.let {
                // From Android 13 (TIRAMISU) the typed getParcelable overload is used, and older
                // releases fall back to the untyped call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(PAGE_MODE_KEY, RestaurantDetailPageModel::class.java)
                } else {
                    it.getParcelable(PAGE_MODE_KEY)
                }
            }
            if(model == null){
                // `let` runs on a nullable receiver here, so the null check inside it does the
                // work of `?.`.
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

                // If both sources are empty, pageModel is read again, which leaves the field
                // unchanged.
                if(model == null){
                    model = pageModel
                }
            }

            pageModel = model
        }


        super.onCreate(savedInstanceState)
    }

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

    override fun initData(savedInstanceState: Bundle?) {
        // The observer is attached before the first request is made, so that the first result
        // state is not missed.
        observeRestaurantDetailChViewModel()
        zipRequestRestaurantInfo(isRefresh = false)
        initSubmitOrderDelegate()
        registerObserver()
    }

    /**
     * Puts the page model under the same key that onCreate reads first, so a recreated activity
     * reloads the same restaurant. Nothing is written when the model is null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        pageModel?.let { outState.putParcelable(PAGE_MODE_KEY, pageModel) }
    }

    private fun initRestaurantView() {
        initSkeletonScreen()
        initTitleBarView()
        initShopCartView()
        initViewPager()
    }

    private fun initRestaurantData() {
        selectedShippingType = getDefaultShippingType()
        isFromAgain = isFromAgainOrder()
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
     * Starts the combined detail request. The shipping type comes from the argument, then from the
     * page model, then defaults to 1. isRefresh is null-safe: only an explicit true shows the
     * loading dialog, so the first load passes false and keeps the skeleton screens in place of a
     * dialog.
     */
    private fun zipRequestRestaurantInfo(shippingType:Int? = null, isRefresh: Boolean? = true) {
        // With no encrypted restaurant id there is nothing to request. The empty id is reported
        // with the WeChat id and the shipping type, using -1 when that type is missing, and the
        // method returns without showing loading or calling the view model.
        if (pageModel?.encryptedRestaurantId.isNullOrEmpty()) {
            //请求餐厅id为空
            RestaurantDetailManager.instance.reportSentryForRestaurantIdEmptyError(
                ApplicationMemory.getInstance().wechatId,
                pageModel?.shippingType ?: -1
            )
            return
        }
        if (isRefresh == true){
            showLoadingDialog()
        }
        val model = pageModel
        val type = shippingType ?:model?.shippingType ?:
        1
        restaurantDetailChViewModel.zipData(model, type, sessionId)
    }

    /**
     * Routes every view-model state into the same result handler. Success is passed with the Java
     * success code and no message, and Error keeps the code and message from the server. A null
     * payload in either case shows the zip error view. Any other state, such as loading, is
     * ignored.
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
}
