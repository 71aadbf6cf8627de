/*
 * Drives the restaurant detail screen. It extends the mini-cart presenter, takes calls from the
 * attached view, runs network use cases and pushes each result back through getSubView(), which
 * casts the shared view to RestaurantDetailChContact.View. Detail attributes for each shipping
 * type are kept in an in-memory map, which later attribute requests read before going to the
 * network, until clearCache empties it. Coupon and voucher claims first pass a login gate, and
 * successful claims ask the view to refresh its offers and store points. A single countdown timer
 * reports the remaining delivery time each second and is cancelled on restart and on detach.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter

import android.content.Context
import android.os.CountDownTimer

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.common.net.observer.SilenceBizResultObserver
import ca.jalvabex.common.ui.widgets.notification.ActivityRemindNotificationHelper
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.coupon.view.fragment.PointExchangeCouponDialogFragment
import com.ca.jalvabex.coupon.view.fragment.PointExchangeCouponDialogUIModel
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.RestaurantGioEventTracker
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.CollectSuccessDialog
import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.RestaurantDetailManager
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.GoodsListSubscriptionModule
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
import com.ca.jalvabex.customer.app.restaurantdetail.RestaurantMiniCartContact
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantGoodsCategoryBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.app.restaurantdetail.module.goodslist.RestaurantGoodsListRequestEntity
import com.ca.jalvabex.customer.app.restaurantdetail.presenter.RestaurantMiniCartPresenter
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoCancelCollectRestaurantUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoCollectRestaurantUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsListUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.request.ReceiveCouponRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailChContact
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.RestaurantSentryMetricsEvent
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.RestaurantSentryMetricsParameter
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.getFirstPageCategoryListIndex
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.getUid
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.sendSentryMetrics
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantLocationBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantDetailDiscountRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantDetailDiscountUseCase
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.QueryRestaurantLocationRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.QueryRestaurantLocationUseCase
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.QueryRestaurantScoreUseCase
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.datasource.restaurant.detail.repository.RestaurantDetailApiRepository
import com.ca.jalvabex.domain.orders.ReceiveVoucherExclusiveDiscountUseCase
import com.ca.jalvabex.domain.restaurant.detail.ReportStorePointsGuideViewShowRequest
import com.ca.jalvabex.domain.restaurant.detail.ReportStorePointsGuideViewShowUseCase
import com.ca.jalvabex.model.restaurant.detail.DoCollectRestaurantBean
import com.ca.jalvabex.model.coupon.VoucherReceiveSuccessBean
import com.ca.jalvabex.model.restaurant.detail.RestaurantCouponListData
import com.jalvabex.ca.share.FTShareDialog
import com.jalvabex.ca.share.OnShareItemClickListener
import com.jalvabex.ca.share.model.ShareItemBean

import jalvabex.common.android.prompt.toast.FTToast

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 中文版商家详情
 */
class RestaurantDetailChPresenter : RestaurantMiniCartPresenter(),
    RestaurantDetailChContact.Presenter {
    /**
     * Holds the one running delivery countdown. startCountDownTimer replaces it, and
     * cancelCountDownTimer and detachView stop it, but the reference itself is kept.
     */
    private var deliveryTimer: DeliveryCountDownTimer? = null

    /**
     * Each use case below is built lazily from lifecycleOwnerCompat, inherited from the parent
     * presenter, so none is created until a method first uses it.
     */
    private val goodsListUseCase by lazy { QueryGoodsListUseCase(lifecycleOwnerCompat) }

    private val mCollectRestaurantCase: DoCollectRestaurantUseCase by lazy { DoCollectRestaurantUseCase(lifecycleOwnerCompat) }
    private val mCancelCollectRestaurantCase: DoCancelCollectRestaurantUseCase by lazy { DoCancelCollectRestaurantUseCase(lifecycleOwnerCompat) }

    private val receiveCouponCase: RestaurantReceiveCouponCase by lazy { RestaurantReceiveCouponCase(lifecycleOwnerCompat) }

    /**
     * Repository handed to the exclusive-voucher use case below; it is created only when that use
     * case is first needed.
     */
    private val orderApiRepository: OrderApiRepository by lazy { OrderApiRepository() }
    private val receiveVoucherExclusiveDiscountUseCase: ReceiveVoucherExclusiveDiscountUseCase by lazy {
        ReceiveVoucherExclusiveDiscountUseCase(lifecycleOwnerCompat, orderApiRepository)
    }

    private val restaurantGetCouponListUseCase: RestaurantGetCouponListUseCase by lazy {
        RestaurantGetCouponListUseCase(lifecycleOwnerCompat)
    }

    private val discountsAndVoucherUseCase: RestaurantDiscountsAndVoucherCouponsUseCase by lazy {
        RestaurantDiscountsAndVoucherCouponsUseCase(lifecycleOwnerCompat)
    }

    private val restaurantLocationUseCase: QueryRestaurantLocationUseCase by lazy {
        QueryRestaurantLocationUseCase(lifecycleOwnerCompat)
    }

    private val restaurantShareInfoUseCase: MerchantMarketingUseCase by lazy {
        MerchantMarketingUseCase(lifecycleOwnerCompat)
    }

    private val restaurantDetailAttributeUseCase: ChRestaurantDetailDiscountUseCase by lazy {
        ChRestaurantDetailDiscountUseCase(lifecycleOwnerCompat)
    }

    /**
     * Built with its own new RestaurantDetailApiRepository; reportStorePointsGuideView drives it
     * with a null request.
     */
    private val reportStorePointsGuideViewShowUseCase: ReportStorePointsGuideViewShowUseCase by lazy {
        ReportStorePointsGuideViewShowUseCase(lifecycleOwnerCompat,
            RestaurantDetailApiRepository())
    }

    /**
     * Cache of detail attributes keyed by shipping type. setDetailAttributeCacheBean writes an
     * entry only when the key is empty, requestRestaurantDetailAttribute reads it to skip the
     * network, and clearCache is the only place entries are dropped.
     */
    private val detailAttributeCacheBean = mutableMapOf<Int, ChRestaurantDetailDiscountBean>()

    /**
     * The enter event is tracked after super.attachView so getSubView() sees the new view and can
     * build report parameters from it; with no view, reportRestaurantEnter tracks nothing.
     */
    override fun attachView(view: RestaurantMiniCartContact.View?) {
        super.attachView(view)
        reportRestaurantEnter()
    }

    private val queryRestaurantScoreUseCase: QueryRestaurantScoreUseCase by lazy {
        QueryRestaurantScoreUseCase(lifecycleOwnerCompat)
    }

    /**
     * Loads goods only for the first page of categories; the remaining categories go to the view
     * inside GoodsListSubscriptionModule together with the loaded goods.
     */
    override fun requestFirstPageGoodsList(categoryBean: RestaurantGoodsCategoryBean) {
        val restaurantDetailPageModel = getSubView()?.restaurantDetailPageModel
        val firstPageCategoryListIndex =
            getFirstPageCategoryListIndex(categoryBean.categories)
        // The subList end is exclusive, so index + 1 includes the category at the returned index.
        // With five categories and an index of 1, categories 0 and 1 are requested now. The index
        // must be below the list size or subList throws.
        val firstPageCategoryList =
            categoryBean.categories.subList(0, firstPageCategoryListIndex + 1)
        // The category bean's own sn wins; the page model's sn is used only when the bean's sn is
        // null.
        val sn = categoryBean.sn ?: restaurantDetailPageModel?.sn
        val entity = RestaurantGoodsListRequestEntity.Builder()
            .setRestaurantId(categoryBean.shopId)
            .setRTraceId(restaurantDetailPageModel?.rTraceId)
            .setSn(sn)
            .setCategoryBeanList(firstPageCategoryList)
            .setGTraceId(restaurantDetailPageModel?.gTraceId)
            .setShippingType(categoryBean.shippingType.toString())
            .setCartId(categoryBean.cartId)
            .setGoodsCouponInfoBean(getSubView()?.getGoodsCouponInfoBean())
            .setQueryGoodsBanner(true)
            .build()
        // The observer keeps no Disposable from onSubscribe, so this request is not cancelled from
        // here; only onNext and onError reach the view.
        goodsListUseCase.execute(entity, object : Observer<List<GoodsListViewTypeBean>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            // On failure the view is still told that the first page for this shipping type is
            // done, but it gets no goods model.
            override fun onError(e: Throwable) {
                getSubView()?.updateFirstPageGoodsList(categoryBean.shippingType)
            }

            override fun onNext(goodsListViewTypeBeans: List<GoodsListViewTypeBean>) {
                val categoriesSize = categoryBean.categories.size
                val cartId = categoryBean.cartId
                // The remaining categories start right after the first page. With five categories
                // and an index of 1, this is categories 2 to 4, and categoriesSize - 1 passes 4,
                // the last index of the full list.
                val nextCategoryList =
                    categoryBean.categories.subList(firstPageCategoryListIndex + 1,
                        categoriesSize)
                val categories = categoryBean.categories
                val isStorePointsNewStyle = categoryBean.isStorePointsNewStyle
                val model = GoodsListSubscriptionModule(cartId,
                    categoriesSize - 1,
                    nextCategoryList,
                    categories,
                    goodsListViewTypeBeans,
                    isStorePointsNewStyle)
                getSubView()?.updateFirstPageGoodsList(categoryBean.shippingType, model)
            }

        })
    }

    /**
     * Loads the discount attributes for one shipping type and serves a cached bean when there is
     * one. A fresh result is cached, pushed to the view and reported both to the metrics and to
     * the restaurant detail manager's empty cart-id check.
     */
    override fun requestRestaurantDetailAttribute(
        isShowLoading: Boolean?,
        shippingType: Int,
        restaurantId: String?,
        isRequestMiniCart: Boolean,
    ) {
        // The return below fires only when both lets yield non-null: a cached bean exists and the
        // view call returns a value. With no view attached, getSubView() is null, the chain yields
        // null and the request goes to the network even though a cache entry exists.
        getDetailAttributeCacheBean(shippingType)?.let {
            getSubView()?.updateRestaurantDetailAttribute(shippingType, it, isRequestMiniCart)
        }?.let { return }
        // The request carries the shipping type as a string, while the cache and the view calls
        // keep the Int.
        val axsShippingType = shippingType.toString()
        // sn and rTraceId are read from the view at call time; both are null when no view is
        // attached.
        val sn = getSubView()?.getSnByShippingType(shippingType)
        val rTraceId = getSubView()?.restaurantDetailPageModel?.rTraceId
        val uid = getUid()
        val request =
            ChRestaurantDetailDiscountRequest(restaurantId, axsShippingType, sn, rTraceId, uid)
        // A null isShowLoading counts as false, so loading shows only when the caller passes true
        // explicitly.
        restaurantDetailAttributeUseCase.setShowLoading(isShowLoading ?: false)
        val option = UseCaseExecuteOption<ChRestaurantDetailDiscountRequest, ChRestaurantDetailDiscountBean, ExtraData>()
        option.request = request
        option.onSuccess {
            // A null response or null data does nothing: no cache write, no view update, no
            // metrics.
            it?.let { result ->
                (result.data)?.let { data ->
                    setDetailAttributeCacheBean(shippingType, data)
                    // The cache is written before the view update, so a repeat call for this
                    // shipping type takes the early-return path above instead of sending a new
                    // request.
                    getSubView()?.updateRestaurantDetailAttribute(shippingType,
                        data,
                        isRequestMiniCart)
                    // 监控cartId是否为空
                    sendSentryMetrics(
                        RestaurantSentryMetricsEvent.CNRESTAURANT_DETAIL_ATTRIBUTE.event,
                        RestaurantSentryMetricsParameter.CART_ID.parameter to data.cartId,
                        RestaurantSentryMetricsParameter.RESTAURANT_ID.parameter to restaurantId,
                        RestaurantSentryMetricsParameter.RTRACE_ID.parameter to getSubView()?.restaurantDetailPageModel?.rTraceId,
                        RestaurantSentryMetricsParameter.BULK_DELIVERY_SN.parameter to getSubView()?.getSnByShippingType(
                            shippingType),
                        RestaurantSentryMetricsParameter.SHIPPING_TYPE.parameter to shippingType.toString(),
                    )
                    //将商家id、cartId及配送方式作为入参信息上报
                    RestaurantDetailManager.instance
                        .reportSentryRestaurantCartIdEmpty(restaurantId,
                            shippingType,
                            request.sn,
                            data,
                            "中文版切换配送方式")
                }
            }
        }
        // Dismisses the activity loading through the base view field rather than through
        // getSubView().
        option.completer = {
            view?.dismissActivityLoading()
        }
        // Login handling and every toast flag are set off, so this call shows no message of its
        // own when the attribute load fails.
        option.supportLogin = false
        option.apiErrorAutoToast = false
        option.bizCommonToast = { false }
        option.errorToast = { false }
        restaurantDetailAttributeUseCase.ktxExecute2Inner(option)
    }

    /**
     * Sends the same request as requestRestaurantDetailAttribute but checks no cache first, so it
     * always goes to the network. Its result refreshes only the store points card instead of the
     * whole attribute view.
     */
    override fun requestAttributeUpdateStorePoints(
        isShowLoading: Boolean?,
        shippingType: Int,
        restaurantId: String?,
        isRequestMiniCart: Boolean,
    ) {
        val axsShippingType = shippingType.toString()
        val sn = getSubView()?.getSnByShippingType(shippingType)
        val rTraceId = getSubView()?.restaurantDetailPageModel?.rTraceId
        val uid = getUid()
        val request =
            ChRestaurantDetailDiscountRequest(restaurantId, axsShippingType, sn, rTraceId, uid)
        restaurantDetailAttributeUseCase.setShowLoading(isShowLoading ?: false)
        val option = UseCaseExecuteOption<ChRestaurantDetailDiscountRequest, ChRestaurantDetailDiscountBean, ExtraData>()
        option.request = request
        option.onSuccess {
            it?.let { result ->
                (result.data)?.let { data ->
                    setDetailAttributeCacheBean(shippingType, data)
                    getSubView()?.updateStorePointsCardView(shippingType, data)
                }
            }
        }
        option.completer = {
            view?.dismissActivityLoading()
        }
        option.supportLogin = false
        option.apiErrorAutoToast = false
        option.bizCommonToast = { false }
        option.errorToast = { false }
        restaurantDetailAttributeUseCase.ktxExecute2Inner(option)
    }

    /**
     * The first write for each shipping type wins, and a later bean for a key already present is
     * ignored until clearCache. For example, storing A and then B for type 1 leaves A cached.
     */
    override fun setDetailAttributeCacheBean(
        shippingType: Int,
        bean: ChRestaurantDetailDiscountBean,
    ) {
        if (detailAttributeCacheBean[shippingType] == null)
            detailAttributeCacheBean[shippingType] = bean
    }

    /**
     * Sends a show report for the store points guide with a null request. Success is ignored, and
     * login and all toasts are off, so the call gives no visible feedback.
     */
    override fun reportStorePointsGuideView() {
        val option = UseCaseExecuteOption<ReportStorePointsGuideViewShowRequest, Any, ExtraData>()
        option.request = null
        option.onSuccess {

        }
        option.supportLogin = false
        option.apiErrorAutoToast = false
        option.supportLogin = false
        option.bizCommonToast = { _ ->
            false
        }
        option.errorToast = { _ ->
            false
        }
        reportStorePointsGuideViewShowUseCase.ktxExecute2Inner(option)
    }

    /**
     * Returns null when nothing is cached for that shipping type, which makes
     * requestRestaurantDetailAttribute fetch from the network.
     */
    override fun getDetailAttributeCacheBean(shippingType: Int): ChRestaurantDetailDiscountBean? {
        return detailAttributeCacheBean[shippingType]
    }

    /**
     * Empties the attribute cache for every shipping type, so the next attribute request for any
     * of them goes to the network.
     */
    override fun clearCache() {
        detailAttributeCacheBean.clear()
    }

    /**
     * Fetches the restaurant's location and hands it to the view's updateDistance; a null response
     * or null data leaves the view unchanged.
     */
    override fun requestRestaurantLocation(restId: String?) {
        val request = QueryRestaurantLocationRequest(restId)
        restaurantLocationUseCase.execute(
            request,
            object : BizResultObserver<RestaurantLocationBean, ExtraData>() {
                // Failures are not treated as server errors and login is not supported here. Error
                // and business toasts are off for every code, while the API auto toast stays on
                // and onErrorToast shows the given message through the application context.
                override fun isServerError(throwable: Throwable): Boolean {
                    return false
                }

                override fun isSupportLogin(): Boolean {
                    return false
                }

                override fun onErrorToast(msg: String?) {
                    msg?.apply {
                        FTToast.showToast(BaseApplication.getApplication(), this)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun isApiErrorAutoToast(): Boolean {
                    return true
                }

                override fun success(
                    result: BaseResponse2<RestaurantLocationBean, ExtraData>?,
                ) {
                    result?.data?.let {
                        getSubView()?.updateDistance(it)
                    }
                }

                override fun isErrorToast(code: Int): Boolean {
                    return false
                }

                override fun isBizCommonToast(code: Int): Boolean {
                    return false
                }

                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                }

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<RestaurantLocationBean, ExtraData>?,
                ) {
                }
            })
    }

    /**
     * Opens the share dialog built from the entity by ShareInfoBeanFactory. Each share start is
     * tracked with the restaurant id and the chosen platform, after the listener's default
     * onShareStart has run.
     */
    override fun doShareRestaurant(
        fragmentManager: FragmentManager,
        restaurantId: String?, entity: RestaurantShareEntity,
    ) {
        val dialog = FTShareDialog()
        dialog.setOnShareItemClickListener(object : OnShareItemClickListener {
            override fun onShareStart(data: ShareItemBean) {
                super.onShareStart(data)
                GrowingIOUtils.initGrowingIo(RestaurantGioEventTracker.restShareClick(
                    restaurantId, data.platform))
            }
        })
        dialog.showShareDialog(fragmentManager, ShareInfoBeanFactory.convert(entity))
    }

    /**
     * Nothing happens when no view is attached. Otherwise the success toast is shown up front,
     * before the result of the collect request is known.
     */
    override fun doCollectRestaurantRequest(
        context: Context,

        restId: String?,
        wechatId: String?,
        rTraceId: String?,
    ) {
        getSubView() ?: return
        showToast(context.resources.getString(R.string.toastCollect_success))
        val option = UseCaseExecuteOption<DoCollectRestaurantUseCase.Request, DoCollectRestaurantBean, ExtraData>()
        option.request = DoCollectRestaurantUseCase.Request(restId, wechatId, rTraceId)
        option.onSuccess {
            // Points branch: if the response, its data, pointInfo or collectDesc is null, or
            // collectDesc is blank, only the reminder notification may show. Otherwise the view is
            // told that points were earned and the success dialog opens.
            val collectDesc = it?.data?.pointInfo?.collectDesc
            if (it == null || it.data == null || it.data!!.pointInfo == null || collectDesc == null || collectDesc?.isNotNullOrEmptyOrBlank() == false)
                showRemindNotificationDialog() else {
                getSubView()?.let {
                    (it as RestaurantDetailChContact.View).collectIntegralSuccess()
                }
                // Here "it" again refers to the collect response, since the inner let above has
                // closed. The dialog's callback asks the view to reload store points.
                CollectSuccessDialog(context, it.data?.pointInfo) {
                    getSubView()?.let {
                        (it as RestaurantDetailChContact.View).requestUpdateStorePoints()
                    }
                }.showDialog()

            }
        }
        mCollectRestaurantCase.ktxExecute2Inner(option)
    }

    /**
     * Shows the collection reminder only when the helper says it is due, then records the time so
     * the helper can decide on later calls. The time is recorded even when no view is attached.
     */
    private fun showRemindNotificationDialog() {
        if (!ActivityRemindNotificationHelper.isNeedShowOrderServiceRemindNotification()) return
        getSubView()?.let {

            (it as RestaurantDetailChContact.View).showCollectionRemindNotification()
        }

        ActivityRemindNotificationHelper.setOrderServiceRemindNotificationTime()
    }

    /**
     * As with collecting, the cancel toast is shown before the request. Success does nothing
     * further, and any failure message comes from the observer's toast settings.
     */
    override fun doUnCollectRestaurantRequest(
        context: Context,
        restId: String?,
        wechatId: String?, rTraceId: String?,
    ) {
        showToast(context.resources.getString(R.string.toastCollect_cancel))
        val request = DoCollectRestaurantUseCase.Request(restId, wechatId, rTraceId)
        mCancelCollectRestaurantCase.execute(request,
            object : BizResultObserver<Any, ExtraData>() {
                // Failures count as server errors and login is supported. An error toast is shown
                // only for the ERROR_TOAST status code, and business toasts are always on.
                override fun isServerError(throwable: Throwable): Boolean {
                    return true
                }

                override fun isSupportLogin(): Boolean {
                    return true
                }

                override fun onErrorToast(msg: String?) {
                    msg?.apply {
                        FTToast.showToast(BaseApplication.getApplication(), this)
                    }
                }

                override fun isApiErrorAutoToast(): Boolean {
                    return true
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun success(result: BaseResponse2<Any, ExtraData>?) {
                }

                override fun isErrorToast(code: Int): Boolean {
                    return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
                }

                override fun isBizCommonToast(code: Int): Boolean {
                    return true
                }

                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                }

                override fun onBusinessError(
                    code: Int, errMsg: String?, result: BaseResponse2<Any, ExtraData>?,
                ) {
                }
            })
    }

    /**
     * Both tracking methods build their parameters from the view, so no event is sent when no view
     * is attached.
     */
    override fun reportRestaurantBack() {
        getSubView()?.let {
            val params = it.createReportParams()
            FTTracker.instance.trackEvent("RESTAURANT_DETAIL_FINISH", params)
        }
    }

    /**
     * Called from attachView, so each attach of a view sends one enter event.
     */
    override fun reportRestaurantEnter() {
        getSubView()?.let {
            val params = it.createReportParams()
            FTTracker.instance.trackEvent("RESTAURANT_DETAIL_ENTER", params)
        }
    }

    /**
     * Fetches all discounts and vouchers and opens the discounts dialog with them;
     * defaultSelectedVoucher is passed through to the view unchanged.
     */
    override fun queryRestaurantStoreOffersList(
        restaurantId: String?,
        sn: String?,
        shippingType: Int,
        rTraceId: String?,
        defaultSelectedVoucher: Boolean,
    ) {
        val request = RestaurantDiscountsAndVoucherCouponsUseCase.Request(restaurantId,
            sn,
            shippingType,
            rTraceId)
        discountsAndVoucherUseCase.execute(request,
            object : BizResultObserver<RestaurantDiscountsAndVoucherCouponsBean, ExtraData>() {
                override fun isSupportLogin(): Boolean {
                    return true
                }

                // Toast rules match the cancel-collect observer: the error toast appears only for
                // ERROR_TOAST, and business toasts always appear.
                override fun isServerError(throwable: Throwable): Boolean {
                    return true
                }

                override fun onErrorToast(msg: String?) {
                    msg?.apply {
                        FTToast.showToast(BaseApplication.getApplication(), this)
                    }
                }

                override fun isApiErrorAutoToast(): Boolean {
                    return true
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun success(
                    result: BaseResponse2<RestaurantDiscountsAndVoucherCouponsBean, ExtraData>?,
                ) {
                    result?.data?.let {
                        getSubView()?.showRestaurantAllDiscountsDialog(it, defaultSelectedVoucher)
                    }
                }

                override fun isErrorToast(code: Int): Boolean {
                    return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
                }

                override fun isBizCommonToast(code: Int): Boolean {
                    return true
                }

                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                }

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<RestaurantDiscountsAndVoucherCouponsBean, ExtraData>?,
                ) {
                }

            })

    }

    /**
     * Sends the same request as queryRestaurantStoreOffersList, but the result refreshes the open
     * discounts dialog instead of opening one. No login or toast flags are set on the option.
     */
    override fun refreshRestaurantStoreOffersList(
        restaurantId: String?,
        sn: String?,
        shippingType: Int,
        rTraceId: String?,
        defaultSelectedVoucher: Boolean,
    ) {
        val request = RestaurantDiscountsAndVoucherCouponsUseCase.Request(restaurantId,
            sn,
            shippingType,
            rTraceId)
        val option = UseCaseExecuteOption<RestaurantDiscountsAndVoucherCouponsUseCase.Request, RestaurantDiscountsAndVoucherCouponsBean, ExtraData>()
        option.request = request
        option.onSuccess {
            it?.let { result ->
                (result.data)?.let { data ->
                    getSubView()?.refreshRestaurantAllDiscountsDialog(data,
                        defaultSelectedVoucher)
                }
            }
        }
        discountsAndVoucherUseCase.ktxExecute2Inner(option)

    }


    /**
     * Claims a store coupon. If the user is not logged in, login starts and nothing else happens.
     * In integral mode, a point-redeemable coupon opens the point-exchange dialog instead of being
     * claimed directly. Every other coupon goes through the receive-coupon use case.
     */
    override fun doGetCouponRequest(
        activity: FragmentActivity,
        coupon: StoreOffersBean,
        data: ChRestaurantDetailBean?,
        isSharedDeliveryRestaurant: Boolean,
        restaurantId: String?,
        cardId: String?,
        shippingType: Int,
        isIntegralType: Boolean?,
    ) {
        if (isNeedLogin(activity, shippingType)) return
        // 兑换券
        if (isIntegralType == true && coupon.cardReceive?.isRedeemable == true) {
            // This branch runs only when isIntegralType and isRedeemable are both true; a null for
            // either counts as false. Price and percent are exclusive: a discount coupon fills
            // couponPercent with pattern.discount and leaves couponPrice null, and any other
            // coupon does the reverse.
            displayPointExchangeCouponDialogFragment(activity.supportFragmentManager,
                activity,
                cardId,
                PointExchangeCouponDialogUIModel(redeemPoints = coupon.redeemPoints,
                    restaurantLogo = data?.restaurantLogo,
                    restaurantName = data?.restaurantName,
                    currency = coupon.pattern?.currency,
                    couponPrice = if (coupon.isDiscount().not()) coupon.pattern?.discount else null,
                    couponRules = coupon.rule,
                    couponPercent = if (coupon.isDiscount()) coupon.pattern?.discount else null),
                restaurantId)
            // Returning here keeps a redeemable coupon from also being claimed directly.
            return
        }
        val request = ReceiveCouponRequest.Builder()
            .isSharedDeliveryRestaurant(isSharedDeliveryRestaurant)
            .setRestaurantId(restaurantId)
            .setCardId(cardId)
            .setShippingType(shippingType)
            .build()
        val option = UseCaseExecuteOption<ReceiveCouponRequest, ReceiveCouponBean, ExtraData>()
        option.request = request
        option.onSuccess {
            // The view refreshes its offers before the toast. The server's toast text is used when
            // it is not blank; otherwise the default success string is shown.
            getSubView()?.refreshSpecialOffers()
            val toast = it?.data?.toast
            if (toast.isNotNullOrEmptyOrBlank()) {
                showToast(it?.data?.toast)
            } else {
                showToast(FTApplication.getApp().getString(R.string.restaurant_get_coupon_success_content))
            }
        }
        receiveCouponCase.ktxExecute2Inner(option)
    }

    /**
     * When the user is not logged in, this starts the unified login flow and returns true, and
     * callers must stop there. A successful login resets the restaurant page for the given
     * shipping type, and a cancel does nothing. For a logged-in user it returns false with no side
     * effect.
     */
    private fun isNeedLogin(activity: FragmentActivity, shippingType: Int): Boolean {
        if (!UserInfoHolder.getmInstance().isLogin) {
            FTLoginUnifyManager.getInstance()
                .startLogin(activity, object : FTLoginResultObserver {
                    override fun loginSuccess() {
                        getSubView()?.resetRestaurantPage(shippingType)
                    }

                    override fun loginCancel() {

                    }

                })
            // 带动画跳转
            activity.overridePendingTransition(R.anim.activity_show_from_bottom,
                R.anim.activity_no_anima)
            return true
        }
        return false
    }

    /**
     * Claims an exclusive voucher, with the card id as the whole request. The same login gate
     * applies, and success refreshes offers and shows the default success string.
     */
    override fun doGetVoucherRequest(
        activity: FragmentActivity,
        cardId: String?,
        shippingType: Int,
    ) {
        if (isNeedLogin(activity, shippingType)) return
        val option = UseCaseExecuteOption<String, VoucherReceiveSuccessBean, ExtraData>()
        option.request = cardId
        option.onSuccess {
            getSubView()?.refreshSpecialOffers()
            showToast(activity.getString(R.string.restaurant_get_coupon_success_content))
        }
        receiveVoucherExclusiveDiscountUseCase.ktxExecute2Inner(option)
    }

    /**
     * Shows the point-exchange dialog. Its callback ignores both arguments and asks the view to
     * refresh offers and store points.
     */
    override fun displayPointExchangeCouponDialogFragment(
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        cardId: String?,
        uiModel: PointExchangeCouponDialogUIModel?,
        restaurantId: String?,
    ) {
        PointExchangeCouponDialogFragment.displayPointExchangeCouponDialog(
            fragmentManager = fragmentManager,
            lifecycleOwner = lifecycleOwner,
            cardId = cardId,
            uiModel = uiModel) { _, _ ->
            getSubView()?.refreshSpecialOffers()
            getSubView()?.requestUpdateStorePoints()
        }
    }

    /**
     * Loads the restaurant's coupon list and passes its data to the view, even when the data is
     * null. Server errors are off and login is on; error and business toasts are off, and only the
     * API auto toast goes through onErrorToast.
     */
    fun getRestCouponInfo(restId: String?, shippingType: Int?, sn: String?) {
        val request = RestaurantGetCouponRequest(restId, shippingType, sn)
        restaurantGetCouponListUseCase.execute(request,
            object : BizResultObserver<RestaurantCouponListData, ExtraData>() {
                override fun isServerError(throwable: Throwable): Boolean {
                    return false
                }

                override fun isSupportLogin(): Boolean {
                    return true
                }

                override fun onErrorToast(msg: String?) {
                    msg?.apply {
                        FTToast.showToast(BaseApplication.getApplication(), this)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun isApiErrorAutoToast(): Boolean {
                    return true
                }

                override fun success(result: BaseResponse2<RestaurantCouponListData, ExtraData>?) {
                    getSubView()?.updateRestGetCouponList(result?.data)
                }

                override fun isErrorToast(code: Int): Boolean {
                    return false
                }

                override fun isBizCommonToast(code: Int): Boolean {
                    return false
                }

                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                }

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<RestaurantCouponListData, ExtraData>?,
                ) {
                }
            })
    }

    /**
     * Counts down from millisInFuture, calling the view with the remaining time at each interval
     * and once more at the end. Calls made while no view is attached are dropped by getSubView().
     */
    private inner class DeliveryCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
    ) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            getSubView()?.updateCountDownTime(millisUntilFinished)
        }

        override fun onFinish() {
            getSubView()?.onCountDownTimerComplete()
        }
    }

    /**
     * The cast is unchecked, so any attached view must implement RestaurantDetailChContact.View.
     * The method returns null only when no view is attached.
     */
    private fun getSubView(): RestaurantDetailChContact.View? {
        return if (view != null) view as RestaurantDetailChContact.View else null
    }

    /**
     * finalizeTime is a duration in milliseconds, not a point in time: 90000 gives ticks about
     * once a second for 90 seconds. Any earlier timer is cancelled first, so only one timer
     * reports at a time.
     */
    override fun startCountDownTimer(finalizeTime: Long) {
        cancelCountDownTimer()
        deliveryTimer = DeliveryCountDownTimer(finalizeTime, SHARE_DELIVERY_TIME_INTERVAL)
        deliveryTimer?.start()
    }

    /**
     * Stops the timer but keeps the reference; a later start replaces it.
     */
    override fun cancelCountDownTimer() {
        deliveryTimer?.cancel()
    }

    /**
     * Stops the timer on detach so that no further tick or finish callbacks run for a view that is
     * gone.
     */
    override fun detachView() {
        super.detachView()
        deliveryTimer?.cancel()
    }

    companion object {
        /**
         * Tick interval in milliseconds, one second, used for every delivery countdown.
         */
        private const val SHARE_DELIVERY_TIME_INTERVAL = 1000L
    }

    // 分享逻辑
    fun queryRestaurantShareInfo(restaurantId: String?, shippingType: Int?, sn: String?) {
        // The shipping type goes out as a string; a null shipping type stays null rather than
        // becoming text.
        val request = MerchantMarketingRequest(restaurantId, shippingType = shippingType?.toString(), sn = sn)
        restaurantShareInfoUseCase.execute(request,
            object : SilenceBizResultObserver<RestaurantShareEntity, ExtraData>() {
                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<RestaurantShareEntity, ExtraData>?,
                ) {
                }

                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                }

                override fun isSupportLogin(): Boolean {
                    return false
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun success(
                    result: BaseResponse2<RestaurantShareEntity, ExtraData>?,
                ) {
                    // The share icon is shown only when the response code equals
                    // SUCCESS_CODE_JAVA, and its data is passed even if null. Errors stay silent,
                    // since onBusinessError and onApiError do nothing.
                    result?.let {
                        if (it.code == ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode) {
                            getSubView()?.showShareIconView(it.data)
                        }
                    }
                }
            })
    }
}
