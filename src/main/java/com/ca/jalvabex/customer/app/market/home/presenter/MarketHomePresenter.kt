/*
 * Acts as the presenter for a market store home screen: it loads store detail and
 * per-shipping-mode attribute data, caches attribute results by shipping type, and handles
 * sharing, favoriting, coupon and voucher claims, point-exchange dialogs, brand recommendations, a
 * delivery countdown and tracking events. Nearly every network action builds a
 * UseCaseExecuteOption with a request and callbacks and runs it on a use case that is created
 * lazily and bound to lifecycleOwnerCompat. Results go back to the screen through the attached
 * view, and every such call goes through a null-safe access, so results that arrive with no view
 * set are dropped. Two suspend methods turn these callbacks into return values, and a single
 * countdown timer is kept in a field and replaced or cancelled as needed.
 */
package com.ca.jalvabex.customer.app.market.home.presenter

import android.content.Context
import android.os.CountDownTimer

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ktx.ktxExecute
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.ktx.toInt2
import ca.jalvabex.common.ui.widgets.notification.ActivityRemindNotificationHelper
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.coupon.view.fragment.PointExchangeCouponDialogFragment
import com.ca.jalvabex.coupon.view.fragment.PointExchangeCouponDialogUIModel
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.market.home.view.MarketHomeIView
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.CollectSuccessDialog
import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.RestaurantDetailManager
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.ReceiveCouponBean
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.RestaurantDiscountsAndVoucherCouponsBean
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.StoreOffersBean
import com.ca.jalvabex.customer.app.p_restaurant.detail.usecase.RestaurantDiscountsAndVoucherCouponsUseCase
import com.ca.jalvabex.customer.app.p_restaurant.detail.usecase.RestaurantGetCouponListUseCase
import com.ca.jalvabex.customer.app.p_restaurant.detail.usecase.RestaurantGetCouponRequest
import com.ca.jalvabex.customer.app.p_restaurant.detail.usecase.RestaurantReceiveCouponCase
import com.ca.jalvabex.customer.app.p_restaurant.marketing.ShareInfoBeanFactory
import com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase.MerchantMarketingRequest
import com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase.MerchantMarketingUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoCancelCollectRestaurantUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoCollectRestaurantUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.request.ReceiveCouponRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantDetailDiscountRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantDetailDiscountUseCase
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantDetailUseCase
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.datasource.restaurant.detail.repository.RestaurantDetailApiRepository
import com.ca.jalvabex.datasource.restaurant.repository.RestaurantApiRepository
import com.ca.jalvabex.domain.orders.ReceiveVoucherExclusiveDiscountUseCase
import com.ca.jalvabex.domain.restaurant.detail.RecommendBrandRequest
import com.ca.jalvabex.domain.restaurant.detail.ReportStorePointsGuideViewShowRequest
import com.ca.jalvabex.model.coupon.VoucherReceiveSuccessBean
import com.ca.jalvabex.domain.restaurant.detail.RecommendBrandRestaurantUseCase
import com.ca.jalvabex.domain.restaurant.detail.ReportStorePointsGuideViewShowUseCase
import com.ca.jalvabex.model.restaurant.detail.BrandRecommendModel
import com.ca.jalvabex.model.restaurant.detail.DoCollectRestaurantBean
import com.jalvabex.ca.share.FTShareDialog
import com.jalvabex.ca.share.OnShareItemClickListener
import com.jalvabex.ca.share.model.ShareItemBean

import kotlin.coroutines.resume

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class MarketHomePresenter : BasePresenter<MarketHomeIView>(), MarketHomeIPresenter {

    /**
     * At most one timer is referenced here; startCountDownTimer cancels the old one before
     * replacing it, and cancelCountDownTimer and detachView cancel it but leave the field set.
     */
    private var deliveryTimer: DeliveryCountDownTimer? = null

    /**
     * Lazy, so each use case is built on first use with the presenter's lifecycleOwnerCompat, and
     * later calls reuse that same instance and any state set on it.
     */
    private val mRestaurantDetailCase by lazy { ChRestaurantDetailUseCase(lifecycleOwnerCompat) }
    private val restaurantDetailAttributeUseCase by lazy {
        ChRestaurantDetailDiscountUseCase(lifecycleOwnerCompat)
    }
    private val restaurantShareInfoUseCase by lazy { MerchantMarketingUseCase(lifecycleOwnerCompat) }
    /**
     * Attribute results keyed by shipping type; the LinkedHashMap keeps insertion order and may
     * hold null values, so a present key does not guarantee a bean.
     */
    private val detailAttributeCacheBean =
        LinkedHashMap<Int, ChRestaurantDetailDiscountBean?>()
    /**
     * Returns null both when no entry exists for the shipping type and when a null bean was stored
     * for it.
     */
    override fun getDetailAttributeCacheBean(shippingType: Int) =
        detailAttributeCacheBean[shippingType]

    /**
     * 缓存商超切换后配送方式 数据
     *
     * @param shippingType
     * @param bean
     */
    override fun setDetailAttributeCacheBean(
        shippingType: Int,
        bean: ChRestaurantDetailDiscountBean?,
    ) {
        // First write wins: set(2, A) followed by set(2, B) keeps A, but an entry holding null is
        // treated as empty and replaced by the next call.
        if (detailAttributeCacheBean[shippingType] == null)
            detailAttributeCacheBean[shippingType] = bean
    }

    /**
     * 获取商家详情
     */
    override suspend fun requestRestaurantDetail(restaurantRequest: ChRestaurantDetailUseCase.RestaurantDetailRequest?) =
        coroutineScope {
            // Suspends until one callback resumes it. Success and business errors both resume with
            // the response, so callers must inspect it, while API errors and error toasts resume
            // with null. The isActive check stops a second callback, or one arriving after
            // cancellation, from resuming a continuation that is already done, which would throw.
            // If no callback ever fires, the caller stays suspended until its scope is cancelled.
            suspendCancellableCoroutine<BaseResponse2<ChRestaurantDetailBean, ExtraData>?> { cot ->
                val executeOption = UseCaseExecuteOption<ChRestaurantDetailUseCase.RestaurantDetailRequest, ChRestaurantDetailBean, ExtraData>()
                executeOption.request = restaurantRequest
                executeOption.onSuccess = { response ->
                    if (cot.isActive) cot.resume(response)
                }
                executeOption.businessError = { _, _, response ->
                    if (cot.isActive) cot.resume(response)
                }
                executeOption.apiError = { _, _, _ ->
                    if (cot.isActive) cot.resume(null)
                }
                executeOption.bizCommonToast = { false }
                executeOption.onErrorToast = {
                    if (cot.isActive) cot.resume(null)
                }
                mRestaurantDetailCase.ktxExecute2Inner(executeOption)
            }
        }


    /**
     * 获取商家详情 - 堂食，自提，配送属性数据
     */
    override suspend fun requestRestaurantDetailAttribute(attributeRequest: ChRestaurantDetailDiscountRequest?) =
        coroutineScope {
            // Same callback-to-suspend pattern as requestRestaurantDetail, but loading is turned
            // off first. The flag lives on the single lazily created use case that
            // queryRestaurantDetailAttrInfo and requestAttrInfoUpdateStorePoints also use, so each
            // of these methods sets it itself before executing.
            suspendCancellableCoroutine<BaseResponse2<ChRestaurantDetailDiscountBean, ExtraData>?> { cot ->
                restaurantDetailAttributeUseCase.setShowLoading(false)
                val executeOption = UseCaseExecuteOption<ChRestaurantDetailDiscountRequest, ChRestaurantDetailDiscountBean, ExtraData>()
                executeOption.request = attributeRequest
                executeOption.onSuccess = { response ->
                    if (cot.isActive) cot.resume(response)
                }
                executeOption.businessError = { _, _, response ->
                    if (cot.isActive) cot.resume(response)
                }
                executeOption.apiError = { _, _, _ ->
                    if (cot.isActive) cot.resume(null)
                }
                executeOption.supportLogin = false
                executeOption.apiErrorAutoToast = false
                executeOption.supportLogin = false
                executeOption.bizCommonToast = { false }
                executeOption.errorToast = { false }
                restaurantDetailAttributeUseCase.ktxExecute2Inner(executeOption)
            }
        }

    /**
     * 商家分享
     */
    override fun shareRestaurant(
        fragmentManager: FragmentManager,
        restaurantId: String?,
        entity: RestaurantShareEntity?,
    ) {
        // The listener only records a tracking event when sharing starts; a null restaurantId is
        // sent as an empty string, and the share type falls back to an empty string as well.
        val ftShareDialog = FTShareDialog()
        ftShareDialog.setOnShareItemClickListener(object : OnShareItemClickListener {
            override fun onShareStart(data: ShareItemBean) {
            //上报
            FTTracker.instance.trackEvent(
                "RESTAURANT_SHARE",
                mapOf(
                    "restaurant_id" to restaurantId.orEmpty(),
                    "share_item" to data.shareType.orEmpty(),
                    "share_channel" to data.platform
                )
            )
            }
        })
        // The share entity, which may be null, is converted by ShareInfoBeanFactory into the data
        // the dialog displays.
        ftShareDialog.showShareDialog(fragmentManager, ShareInfoBeanFactory.convert(entity))
    }

    /**
     * Fetches the store's marketing share data so the view can set up its share icon.
     */
    override fun queryRestaurantShareInfo(restaurantId: String?, shippingType: String, sessionId: String?) {
        val executeOption = UseCaseExecuteOption<MerchantMarketingRequest, RestaurantShareEntity, ExtraData>()
        executeOption.request = MerchantMarketingRequest(
            merchantId = restaurantId,
            shippingType = shippingType,
            sessionId = sessionId
        )
        // Success passes the response data, which may itself be null, to showShareIconView; both
        // error paths pass null, so the view always receives exactly one call per completed
        // request.
        executeOption.onSuccess = {
            mView?.let { iView ->
                iView.showShareIconView(it?.data)
            }
        }
        executeOption.businessError = { _, _, _ ->
            mView?.showShareIconView(null)
        }
        executeOption.apiError = { _, _, _ ->
            mView?.showShareIconView(null)
        }
        executeOption.supportLogin = false
        executeOption.apiErrorAutoToast = false
        executeOption.supportLogin = false
        executeOption.bizCommonToast = { false }
        executeOption.errorToast = { false }
        restaurantShareInfoUseCase.ktxExecute2Inner(executeOption)
    }

    // 收藏餐厅
    private val mCollectRestaurantCase by lazy { DoCollectRestaurantUseCase(lifecycleOwnerCompat) }

    // 取消收藏餐厅
    private val mCancelCollectRestaurantCase by lazy { DoCancelCollectRestaurantUseCase(lifecycleOwnerCompat) }

    /**
     * 收藏餐厅
     */
    override fun collectRestaurant(context: Context, isCollected: Boolean, restId: String?, wechatId: String?, rTraceId:String?) {
        // isCollected is the state being requested: true runs the collect use case, and false runs
        // the cancel use case with the same request object.
        val request = DoCollectRestaurantUseCase.Request(restId, wechatId, rTraceId)

        if (isCollected) {
            // The toast is shown at once, before the request is sent, and does not depend on the
            // outcome.
            showToast(context.resources.getString(R.string.toastCollect_success))
            val executeOption = UseCaseExecuteOption<DoCollectRestaurantUseCase.Request, DoCollectRestaurantBean, ExtraData>()
            executeOption.request = request
            // When the response carries a collect description for points, the view is told and a
            // CollectSuccessDialog is shown whose callback asks the view to refresh store points;
            // otherwise the notification reminder path runs instead.
            executeOption.onSuccess = {
                val desc = it?.data?.pointInfo?.collectDesc
                if (desc.isHaveValue()) {
                    view?.collectIntegralSuccess()
                    CollectSuccessDialog(context, it?.data?.pointInfo) {
                        view?.requestUpdateStorePoints()
                    }.showDialog()
                } else {
                    showRemindNotificationDialog()
                }
            }
            executeOption.supportLogin = false
            executeOption.apiErrorAutoToast = false
            executeOption.supportLogin = false
            executeOption.bizCommonToast = { false }
            executeOption.errorToast = { false }
            mCollectRestaurantCase.ktxExecute2Inner(executeOption)
        } else {
            showToast(context.resources.getString(R.string.toastCollect_cancel))
            // No callbacks are set for cancelling, so its result has no effect on the screen.
            val executeOption = UseCaseExecuteOption<DoCollectRestaurantUseCase.Request, Any, ExtraData>()
            executeOption.request = request
            executeOption.supportLogin = false
            executeOption.apiErrorAutoToast = false
            executeOption.supportLogin = false
            executeOption.bizCommonToast = { false }
            executeOption.errorToast = { false }
            mCancelCollectRestaurantCase.ktxExecute2Inner(executeOption)

        }
    }

    /**
     * Shows the notification reminder only when ActivityRemindNotificationHelper reports that it
     * is needed, and records the show time through the helper right after asking the view to show
     * it.
     */
    private fun showRemindNotificationDialog() {
        if (!ActivityRemindNotificationHelper.isNeedShowOrderServiceRemindNotification()) {
            return
        }
        view?.showCollectionRemindNotification()
        ActivityRemindNotificationHelper.setOrderServiceRemindNotificationTime()
    }

    /**
     * Only success is handled: the coupon list data, possibly null, goes straight to the view,
     * with login support disabled for this call.
     */
    override fun getRestCouponInfo(restId: String?, shippingType: Int?, sn: String?) {
        val request = RestaurantGetCouponRequest(restId, shippingType, sn)
        restaurantGetCouponListUseCase.ktxExecute(request, isSupportLogin = false, success = { response ->
            view?.updateRestGetCouponList(response?.data)
        })
    }

    /**
     * 商家详情优惠券获取
     */
    private val restaurantGetCouponListUseCase by lazy { RestaurantGetCouponListUseCase(lifecycleOwnerCompat) }

    /**
     * 领取优惠券用例
     */
    private val receiveCouponCase by lazy { RestaurantReceiveCouponCase(lifecycleOwnerCompat) }

    /**
     * This use case also receives its own new OrderApiRepository, unlike most other use cases
     * here, which take only the lifecycle owner.
     */
    private val receiveVoucherExclusiveDiscountUseCase by lazy {
        ReceiveVoucherExclusiveDiscountUseCase(lifecycleOwnerCompat, OrderApiRepository())
    }

    /**
     * 商家详情，折扣和优惠券列表
     */
    private val discountsAndVoucherUseCase: RestaurantDiscountsAndVoucherCouponsUseCase by lazy {
        // Shared by queryRestaurantStoreOffersList and refreshRestaurantStoreOffersList, which
        // differ only in how the result reaches the view.
        RestaurantDiscountsAndVoucherCouponsUseCase(
            lifecycleOwnerCompat
        )
    }

    /**
     * 上报积分引导展示
     */
    private val reportStorePointsGuideViewUseCase: ReportStorePointsGuideViewShowUseCase by lazy {
        // Built with its own RestaurantDetailApiRepository; used only by
        // reportStorePointsGuideView.
        ReportStorePointsGuideViewShowUseCase(
            lifecycleOwnerCompat,
            RestaurantDetailApiRepository()
        )
    }


    /**
     * Opens the all-discounts dialog: the view is called only when the response has data, so an
     * empty response shows nothing.
     */
    override fun queryRestaurantStoreOffersList(
        restaurantId: String?,
        sn: String?,
        shippingType: Int,
        rTraceId: String?,
        defaultSelectedVoucher: Boolean,
    ) {
        val request = RestaurantDiscountsAndVoucherCouponsUseCase.Request(
            restaurantId,
            sn,
            shippingType,
            rTraceId
        )
        discountsAndVoucherUseCase.ktxExecute(request, success = { response ->
            response?.data?.let {
                view?.showRestaurantAllDiscountsDialog(it, defaultSelectedVoucher)
            }
        })
    }

    /**
     * Sends the same request as queryRestaurantStoreOffersList but asks the view to refresh an
     * already open discounts dialog instead of opening one.
     */
    override fun refreshRestaurantStoreOffersList(
        restaurantId: String?,
        sn: String?,
        shippingType: Int,
        rTraceId: String?,
        defaultSelectedVoucher: Boolean,
    ) {

        val request = RestaurantDiscountsAndVoucherCouponsUseCase.Request(
            restaurantId,
            sn,
            shippingType,
            rTraceId
        )
        val executeOption = UseCaseExecuteOption<RestaurantDiscountsAndVoucherCouponsUseCase.Request, RestaurantDiscountsAndVoucherCouponsBean, ExtraData>()
        executeOption.request = request
        executeOption.onSuccess = {
            it?.data?.let { response ->
                view?.refreshRestaurantAllDiscountsDialog(response, defaultSelectedVoucher)
            }
        }
        discountsAndVoucherUseCase.ktxExecute2Inner(executeOption)
    }

    /**
     * Claims a store coupon. An unauthenticated user is sent to login and the claim stops there;
     * points-redeemable coupons open the exchange dialog; all other coupons are claimed directly.
     */
    override fun doGetCouponRequest(
        activity: FragmentActivity,
        data: ChRestaurantDetailBean?,
        coupon: StoreOffersBean,
        cardId: String?,
        shippingType: Int,
    ) {
        if (isNeedLogin(activity)) {
            return
        }
        // Both conditions must hold; an integral coupon that is not redeemable falls through to
        // the direct claim below.
        if (coupon.cardReceive?.isIntegralType() == true && coupon.cardReceive?.isRedeemable == true) {
            // The discount value goes into exactly one slot: for a discount coupon,
            // pattern.discount fills the last argument and the fifth is null; otherwise it fills
            // the fifth and the last is null.
            displayPointExchangeCouponDialogFragment(
                activity.supportFragmentManager,
                activity,
                cardId,
                PointExchangeCouponDialogUIModel(
                    coupon.redeemPoints,
                    data?.restaurantLogo,
                    data?.restaurantName,
                    coupon.pattern?.currency,
                    if (coupon.isDiscount()) null else coupon.pattern?.discount,
                    coupon.rule,
                    if (coupon.isDiscount()) coupon.pattern?.discount else null,
                ),
                data?.restaurantId
            )
            return
        }
        // When data is null, the shared-delivery flag defaults to false and the restaurant id is
        // null.
        val request = ReceiveCouponRequest.Builder()
            .isSharedDeliveryRestaurant(data?.isBulkRestaurant(shippingType) ?: false)
            .setRestaurantId(data?.restaurantId)
            .setCardId(cardId)
            .setShippingType(shippingType)
            .build()
        val executeOption =
            UseCaseExecuteOption<ReceiveCouponRequest, ReceiveCouponBean, ExtraData>()
        executeOption.request = request
        // Offers are refreshed first; the server's toast text is shown when it is non-blank,
        // otherwise the default success string is.
        executeOption.onSuccess = {
            view?.refreshSpecialOffers()
            if (it?.data?.toast.isNotNullOrEmptyOrBlank()) {
                showToast(it?.data?.toast)
            } else {
                showToast(
                    FTApplication.getApp()
                        .getString(R.string.restaurant_get_coupon_success_content)
                )
            }
        }
        receiveCouponCase.ktxExecute2Inner(executeOption)
    }

    /**
     * 领取专享优惠券
     *
     * @param cardId
     * @param shippingType
     */
    override fun doGetVoucherRequest(activity: FragmentActivity, cardId: String?, shippingType: Int) {
        // Same login gate as doGetCouponRequest; here the card id itself is the whole request.
        if (isNeedLogin(activity)){
            return
        }
        val executeOption = UseCaseExecuteOption<String, VoucherReceiveSuccessBean, ExtraData>()
        executeOption.request = cardId
        executeOption.onSuccess = {
            view?.refreshSpecialOffers()
            showToast(
                activity.getString(R.string.restaurant_get_coupon_success_content)
            )
        }
        receiveVoucherExclusiveDiscountUseCase.ktxExecute2Inner(executeOption)
    }

    /**
     * Returns true after starting the login flow with a slide-up animation, and callers then
     * abort; nothing here retries the action after login.
     */
    private fun isNeedLogin(activity: FragmentActivity): Boolean {
        if (!UserInfoHolder.getmInstance().isLogin()) {
            FTLoginUnifyManager.getInstance().startLogin(activity)
            activity.overridePendingTransition(
                R.anim.activity_show_from_bottom,
                R.anim.activity_no_anima
            )
            return true
        }
        return false
    }

    override fun displayPointExchangeCouponDialogFragment(
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        cardId: String?,
        uiModel: PointExchangeCouponDialogUIModel?,
        restaurantId: String?,
    ) {
        // The exchange id and code from the callback are not used; after an exchange, offers and
        // store points are both refreshed.
        PointExchangeCouponDialogFragment.displayPointExchangeCouponDialog(
            fragmentManager,
            lifecycleOwner,
            cardId,
            uiModel
        ) { exchangeId, exchangeCode ->
            view?.refreshSpecialOffers()
            view?.requestUpdateStorePoints()
        }
    }

    /**
     * Loading is on for this user-triggered shipping-mode switch; on success the view is updated
     * and the result, with the request's id, shipping type (via toInt2(1)) and sn, is reported
     * through RestaurantDetailManager.
     */
    override fun queryRestaurantDetailAttrInfo(attributeRequest: ChRestaurantDetailDiscountRequest) {
        restaurantDetailAttributeUseCase.setShowLoading(true)
        val executeOption =
            UseCaseExecuteOption<ChRestaurantDetailDiscountRequest, ChRestaurantDetailDiscountBean, ExtraData>()
        executeOption.request = attributeRequest
        executeOption.onSuccess = {
            view?.updateRestaurantAttrInfo(it?.data)
            RestaurantDetailManager.instance.reportSentryRestaurantCartIdEmpty(attributeRequest.id,attributeRequest.shippingType.toInt2(1),attributeRequest.sn, it?.data,"商超切换配送方式")
        }
        executeOption.supportLogin = false
        executeOption.apiErrorAutoToast = false
        executeOption.supportLogin = false
        executeOption.bizCommonToast = { false }
        executeOption.errorToast = { false }
        restaurantDetailAttributeUseCase.ktxExecute2Inner(executeOption)
    }

    /**
     * 请求获取积分
     */
    override fun requestAttrInfoUpdateStorePoints(attributeRequest: ChRestaurantDetailDiscountRequest) {
        // Uses the same request and use case as queryRestaurantDetailAttrInfo, but success only
        // updates the store points view.
        restaurantDetailAttributeUseCase.setShowLoading(true)
        val executeOption =
            UseCaseExecuteOption<ChRestaurantDetailDiscountRequest, ChRestaurantDetailDiscountBean, ExtraData>()
        executeOption.request = attributeRequest
        executeOption.onSuccess = {
            view?.updateStorePointsCareView(it?.data)
        }
        executeOption.supportLogin = false
        executeOption.apiErrorAutoToast = false
        executeOption.supportLogin = false
        executeOption.bizCommonToast = { false }
        executeOption.errorToast = { false }
        restaurantDetailAttributeUseCase.ktxExecute2Inner(executeOption)
    }

    /**
     * 开启计时器
     *
     * @param finalizeTime 倒计时时长
     */
    override fun startCountDownTimer(finalizeTime: Long) {
        // Cancelling first stops a previous timer from continuing to push ticks to the view
        // alongside the new one.
        cancelCountDownTimer()
        // With the 1000 ms interval, a finalizeTime of 5000 gives onTick roughly once per second
        // with the remaining milliseconds, then onFinish.
        deliveryTimer = DeliveryCountDownTimer(finalizeTime, SHARE_DELIVERY_TIME_INTERVAL)
        deliveryTimer?.start()
    }


    /**
     * 关闭计时器
     */
    override fun cancelCountDownTimer() {
        deliveryTimer?.cancel()
    }

    /**
     * No callbacks are set, so this only sends the report and nothing on screen depends on its
     * result.
     */
    override fun reportStorePointsGuideView() {
        val executeOption = UseCaseExecuteOption<ReportStorePointsGuideViewShowRequest, Any, ExtraData>()
        executeOption.supportLogin = false
        executeOption.apiErrorAutoToast = false
        executeOption.supportLogin = false
        executeOption.bizCommonToast = { false }
        executeOption.errorToast = { false }
        reportStorePointsGuideViewUseCase.ktxExecute2Inner(executeOption)
    }

    /**
     * The timer is cancelled on detach so it stops ticking after the screen is gone.
     */
    override fun detachView() {
        super.detachView()
        deliveryTimer?.cancel()
    }

    /**
     * 埋点： 退出餐厅页
     */
    override fun reportRestaurantBack() {
        // Tracking parameters come from the view, so nothing is sent when no view is attached.
        view?.let {
            FTTracker.instance.trackEvent(
                "RESTAURANT_DETAIL_FINISH",
                it.createReportParams()
            )
        }
    }

    /**
     * 埋点： 进入餐厅页
     */
    override fun reportRestaurantEnter() {
        view?.let {
            FTTracker.instance.trackEvent(
                "RESTAURANT_DETAIL_ENTER",
                it.createReportParams()
            )
        }
    }

    /**
     * An inner class so it can reach the presenter's view; with no view attached, both callbacks
     * do nothing.
     */
    private inner class DeliveryCountDownTimer(totalTime: Long, intervalTime: Long) :
        CountDownTimer(totalTime, intervalTime) {
        override fun onFinish() {
            view?.onCountDownTimerComplete()
        }

        override fun onTick(millisUntilFinished: Long) {
            view?.let {
                it.updateCountDownTime(millisUntilFinished)
            }
        }
    }

    companion object {
        /**
         * Tick interval in milliseconds for the delivery countdown.
         */
        private const val SHARE_DELIVERY_TIME_INTERVAL: Long = 1000
    }

    /**
     * 清除商家详情 - 堂食，自提，配送属性数据
     *
     * @param shippingType 需要清除的dataBean跟ShippingType有关
     */
    override fun clearRestaurantDetailAttribute(shippingType: Int?) {
        // A non-null shippingType keeps only that entry and removes all others through the key set
        // view: {1: A, 2: B, 3: C} with 2 becomes {2: B}. A null shippingType empties the cache.
        if (shippingType != null) {
            detailAttributeCacheBean.keys.retainAll { it == shippingType }
        } else {
            detailAttributeCacheBean.clear()
        }
    }


    /**
     * One lazily created repository, used only to build the brand recommendation use case.
     */
    private val repository by lazy { RestaurantApiRepository() }
    private val recommendBrandRestaurantUseCase by lazy { RecommendBrandRestaurantUseCase(lifecycleOwnerCompat, repository) }
    /**
     * Reads the address latitude and longitude from ApplicationMemory at call time, and opens the
     * recommendation dialog only when the response has data.
     */
    override fun queryBrandRecommendInfo(restaurantId: String?, shippingType: Int) {
        UseCaseExecuteOption<RecommendBrandRequest, BrandRecommendModel, ExtraData>().let {
            it.request = RecommendBrandRequest(
                restaurantId,
                shippingType,
                ApplicationMemory.getInstance().getAddressLatitude(),
                ApplicationMemory.getInstance().getAddressLongitude(),
            )
            it.onSuccess = { res ->
                res?.data?.let { data ->
                    view?.showBrandRecommendInfoDialog(data)
                }
            }
            it.supportLogin = false
            it.apiErrorAutoToast = false
            it.supportLogin = false
            it.bizCommonToast = { false }
            it.errorToast = { false }
            recommendBrandRestaurantUseCase.ktxExecute2Inner(it)
        }
    }
}
