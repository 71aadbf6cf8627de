/*
 * Drives a home screen by fetching banners and entrances, preferential activity data, red-package
 * guidance, the order float, the cart red-point count, order-task status and daily special deals,
 * and by handing each result to the attached view. Every network call goes through
 * ktxExecute2Inner with an option block that turns off login handling and all toasts, so failures
 * reach the view only through the explicit apiError or businessError callbacks, or not at all. Use
 * cases are created lazily on first use and bound to lifecycleOwnerCompat. attachView registers an
 * IM listener for "order" messages and detachView removes it, so the two calls must stay paired.
 * Image downloads and tracker event conversion run as RxJava streams handed to addSubscription.
 */
package com.ca.jalvabex.customer.app.main.presenter

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.im.api.FTIMSDKManager
import ca.jalvabex.android.im.api.notification.CustomMessage
import ca.jalvabex.android.im.api.notification.OnReceivedCustomNotificationListener
import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.android.widgets.image.glide.compat.GlideLoaderCompat
import ca.jalvabex.android.widgets.image.glide.compat.OnImageLoaderListener
import ca.jalvabex.android.widgets.image.glide.compat.api.GlideDownloadApi
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.cache.OrderFloatingAdsCacheUtil
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ui.widgets.ordertask.OrderTaskGetTaskType
import ca.jalvabex.common.utils.UserInfoHolder
import com.bumptech.glide.request.transition.Transition
import com.ca.jalvabex.customer.app.address_v2.usecase.DistanceCompareUseCase
import com.ca.jalvabex.customer.app.main.WMModuleHomeFragmentContact
import com.ca.jalvabex.customer.app.mainv2.model.GetRedPointBean
import com.ca.jalvabex.customer.app.mainv2.usecase.GetRedPointUseCase
import com.ca.jalvabex.customer.app.p_main.home.second_floor.logic.HomeSecondFloorLogic
import com.ca.jalvabex.customer.app.p_main.home.second_floor.logic.HomeSecondFloorModel
import com.ca.jalvabex.customer.app.p_order.create.OrderStatusChangeSubscription
import com.ca.jalvabex.customer.app.p_order.main.model.OrderFloatBean
import com.ca.jalvabex.customer.app.p_order.main.usecase.OrderFloatUseCase
import com.ca.jalvabex.customer.manager.MapBoxManager
import com.ca.jalvabex.customer.manager.PermissionManager
import com.ca.jalvabex.datasource.common.repository.CommonApiRepository
import com.ca.jalvabex.datasource.good.home.repository.GoodApiRepository
import com.ca.jalvabex.datasource.home.repository.HomePageApiRepository
import com.ca.jalvabex.domain.common.OrderTaskRefreshUseCase
import com.ca.jalvabex.domain.common.ReportGrafanaMetricUseCase
import com.ca.jalvabex.domain.common.request.OrderTaskRefreshRequest
import com.ca.jalvabex.domain.common.request.ReportGrafanaMetricRequest
import com.ca.jalvabex.domain.good.home.HomeDailySpecialDealsUseCase
import com.ca.jalvabex.domain.home.BannerAndEntranceUseCase
import com.ca.jalvabex.domain.home.HomePreferentialUseCase
import com.ca.jalvabex.domain.home.ThreeGuideRedPackageUseCase
import com.ca.jalvabex.model.address.DistanceCompareResultModel
import com.ca.jalvabex.model.address.request.DistanceCompareRequest
import com.ca.jalvabex.model.address.request.LocationModel
import com.ca.jalvabex.model.common.HomeBannerAndEntranceBean
import com.ca.jalvabex.model.common.HomeEntranceBean
import com.ca.jalvabex.model.common.HomeTopImmersiveBannerBean
import com.ca.jalvabex.model.common.OrderTaskStatusBean
import com.ca.jalvabex.model.common.ThreeGuideRedPackageInfo
import com.ca.jalvabex.model.good.home.DailySpecialDealsGoodsBean
import com.ca.jalvabex.model.good.home.HomeDailySpecialDealsBean
import com.ca.jalvabex.model.home.HomeBottomActivityModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.HashMap
import java.util.stream.Collectors

/**
 * Results are delivered through the nullable view property inherited from BasePresenter, so every
 * callback uses a safe call and does nothing when no view is attached.
 */
abstract class WMModuleHomeFragmentPresenter : BasePresenter<WMModuleHomeFragmentContact.View>(), WMModuleHomeFragmentContact.Presenter {
    companion object {
        const val BEHIND_HEIGHT = 238
        const val FRONT_HEIGHT = 64
        const val SCREEN_WIDTH = 375
        const val FESTIVAL_BANNER_BOTTOM_SAFETY_HEIGHT = 109
        const val PAGE_NUM = 1
        const val SOURCE = "nearby"
    }

    /**
     * One repository instance is shared by the banner, red-package and preferential use cases,
     * because each lazy initializer reads this same property.
     */
    private val homePageApiRepository: HomePageApiRepository by lazy {
        HomePageApiRepository()
    }

    /**
     * Builds its own CommonApiRepository; orderTaskRefreshUseCase builds a separate one, so the
     * two use cases do not share a repository instance.
     */
    private val reportGrafanaMetricUseCase by lazy {
        ReportGrafanaMetricUseCase(lifecycleOwnerCompat, CommonApiRepository())
    }

    private val bannerAndEntranceUseCase: BannerAndEntranceUseCase by lazy {
        BannerAndEntranceUseCase(lifecycleOwnerCompat, homePageApiRepository)
    }

    private val threeGuideRedPackageUseCase: ThreeGuideRedPackageUseCase by lazy {
        ThreeGuideRedPackageUseCase(lifecycleOwnerCompat, homePageApiRepository)
    }

    private val distanceCompareUseCase: DistanceCompareUseCase by lazy {
        DistanceCompareUseCase(lifecycleOwnerCompat)
    }

    private val homePreferentialUseCase: HomePreferentialUseCase by lazy {
        HomePreferentialUseCase(lifecycleOwnerCompat, homePageApiRepository)
    }

    private val orderFloatUseCase: OrderFloatUseCase by lazy {
        OrderFloatUseCase(lifecycleOwnerCompat)
    }

    private val redPointUseCase: GetRedPointUseCase by lazy {
        GetRedPointUseCase(lifecycleOwnerCompat)
    }

    private val orderTaskRefreshUseCase: OrderTaskRefreshUseCase by lazy {
        OrderTaskRefreshUseCase(lifecycleOwnerCompat, CommonApiRepository())
    }

    /**
     * Owns the second-floor LiveData: queryHomeSecondFloorData starts its async load and
     * getHomeSecondFloorData returns the LiveData that receives the result.
     */
    private val mHomeSecondFloorLogic:HomeSecondFloorLogic  by lazy {
        HomeSecondFloorLogic()
    }

    private val dailySpecialDealsUseCase: HomeDailySpecialDealsUseCase by lazy {
        HomeDailySpecialDealsUseCase(lifecycleOwnerCompat, GoodApiRepository())
    }

    /**
     * super.attachView runs first so the view is already set when the IM listener is registered
     * and a message could arrive.
     */
    override fun attachView(view: WMModuleHomeFragmentContact.View) {
        super.attachView(view)
        initIMMessageObserver()
    }

    /**
     * Sends the metric and ignores the result: no success or error callback is set and every toast
     * is suppressed, so failures are silent.
     */
    fun reportGrafanaMetric(source: String) {
        reportGrafanaMetricUseCase.ktxExecute2Inner(UseCaseExecuteOption<ReportGrafanaMetricRequest, Any, ExtraData>().apply {
            request = ReportGrafanaMetricRequest(source)
            supportLogin = false
            apiErrorAutoToast=false
            bizCommonToast = { false }
            errorToast = {
                false
            }
        })
    }

    /**
     * Messages under the "order" key are matched to OrderFloatBean; the type check guards the
     * casts, and a matching message both updates the view and notifies
     * OrderStatusChangeSubscription with the status and order serial number, using empty strings
     * for nulls. The notification runs even when no view is attached.
     */
    private fun initIMMessageObserver() {
        FTIMSDKManager.getInstance().iRecentSessionManager.registerCustomMessageListener(
            "order",
            OrderFloatBean::class.java,
            object : OnReceivedCustomNotificationListener {
                override fun onReceived(message: CustomMessage) {
                    if (message.data is OrderFloatBean) {
                        view?.onLoadOrderFloatSuccess(message.data as OrderFloatBean)
                        OrderStatusChangeSubscription.instance.notifyUpdate(
                            (message.data as OrderFloatBean).orderStatus.orEmpty(),
                            (message.data as OrderFloatBean).orderSn.orEmpty()
                        )
                    }
                }
            })
    }

    /**
     * Both error paths call the success method with null, so the view handles a failed load and an
     * empty response through the same entry point.
     */
    override fun requestBannerAndEntrance() {
        bannerAndEntranceUseCase.ktxExecute2Inner(UseCaseExecuteOption<Void, HomeBannerAndEntranceBean, ExtraData>().apply {
            onSuccess = {
                view?.onLoadBannerAndEntranceSuccess(it?.data as HomeBannerAndEntranceBean?)
            }
            apiError = { _, _, _ ->
                view?.onLoadBannerAndEntranceSuccess(null)
            }
            businessError = { _, _, _ ->
                view?.onLoadBannerAndEntranceSuccess(null)
            }
            supportLogin = false
            apiErrorAutoToast=false
            bizCommonToast = { false }
            errorToast = { false }
        })
    }

    /**
     * On success the result goes to the view, and its orderFloat and floatIntervalTime are stored
     * in OrderFloatingAdsCacheUtil; a null payload stores null for both. On error only the
     * floating-ads data is cleared, and the interval time keeps its last value.
     */
    override fun getHomePreferential() {
        homePreferentialUseCase.ktxExecute2Inner(UseCaseExecuteOption<Unit, HomeBottomActivityModel, ExtraData>().apply {
            onSuccess = {
                view?.onLoadHomePreferentialSuccess(it?.data as HomeBottomActivityModel?)
                OrderFloatingAdsCacheUtil.instance.setOrderFloatingAdsCacheData((it?.data as HomeBottomActivityModel?)?.run {
                    orderFloat
                })
                OrderFloatingAdsCacheUtil.instance.setFloatingAdsShowIntervalTime((it?.data as HomeBottomActivityModel?)?.run {
                    floatIntervalTime
                })
            }
            apiError = { _, _, _ ->
                OrderFloatingAdsCacheUtil.instance.setOrderFloatingAdsCacheData(null)
            }
            businessError={_,_,_ ->
                OrderFloatingAdsCacheUtil.instance.setOrderFloatingAdsCacheData(null)
            }
            supportLogin = false
            apiErrorAutoToast=false
            bizCommonToast = { false }
            errorToast = { false }
        })
    }

    override fun requestThreeGuideRedPackage() {
        threeGuideRedPackageUseCase.ktxExecute2Inner(UseCaseExecuteOption<Unit, ThreeGuideRedPackageInfo, ExtraData>().apply {
            onSuccess = {
                view?.onLoadThreeGuideRedPackageSuccess(it?.data as ThreeGuideRedPackageInfo?)
            }
            apiError = { _, _, _ ->
                view?.onLoadThreeGuideRedPackageSuccess(null)
            }
            businessError = { _, _, _ ->
                view?.onLoadThreeGuideRedPackageSuccess(null)
            }
            supportLogin = false
            apiErrorAutoToast=false
            bizCommonToast = { false }
            errorToast = { false }
        })
    }

    /**
     * Logged-out users get no request at all. Only success is handled, so a failed call leaves the
     * view untouched.
     */
    override fun queryOrderFloat() {
        if (!UserInfoHolder.getmInstance().isLogin){
            return
        }
        orderFloatUseCase.ktxExecute2Inner(UseCaseExecuteOption<Void, OrderFloatBean, ExtraData>().apply {
            onSuccess = {
                view?.onLoadOrderFloatSuccess(it?.data as OrderFloatBean?)
            }
            supportLogin = false
            apiErrorAutoToast=false
            bizCommonToast = { false }
            errorToast = { false }
        })
    }

    /**
     * When logged out the view is told 0 at once without a request. On success with a null payload
     * the view is not called.
     */
    override fun requestMaxShopCartCount() {
        if (!UserInfoHolder.getmInstance().isLogin) {
            view?.onLoadMaxShopCartRedPoint(0)
            return
        }
        redPointUseCase.ktxExecute2Inner(UseCaseExecuteOption<Void, GetRedPointBean, ExtraData>().apply {
            onSuccess = {
                (it?.data as GetRedPointBean?)?.run {
                    view?.onLoadMaxShopCartRedPoint(count)
                }
            }
            supportLogin = false
            apiErrorAutoToast=false
            bizCommonToast = { false }
            errorToast = { false }
        })
    }

    /**
     * Returns true only when coarse and fine location are both granted and the device location
     * service is on.
     */
    private fun checkLocationPermission(activity: Activity): Boolean {
        val hasPermissions = PermissionManager.isHavePermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                && PermissionManager.isHavePermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // the location service state is queried even when permissions are missing
        val openLocationServer = PermissionManager.isOpenLocationServer(activity)
        return hasPermissions && openLocationServer
    }

    /**
     * Compares the address saved in the search config with the device's current position and tells
     * the view when the server asks to show a message. Returns early without location access; a
     * null config or address skips everything, and a failed location lookup does nothing.
     */
    override fun distanceCompare(activity: Activity) {
        if (!checkLocationPermission(activity)) {
            return
        }
        ApplicationMemory.getInstance().getSearchConfigData()?.address?.run {
            // Coordinates are sent as strings, for example 43.65 becomes "43.65".
            val currentData = LocationModel(mLat.toString(), mLng.toString())
            MapBoxManager.getMyLocation(object : MapBoxManager.MapBoxLocationCompletedListener() {
                override fun onLocationFailed() {

                }

                override fun onLocationSuccess(lat: Double, lng: Double) {

                    val locationModel = LocationModel(lat.toString(), lng.toString())
                    val request = DistanceCompareRequest(currentData, locationModel)

                    // The request pairs the saved address first with the live location second, as
                    // DistanceCompareRequest(currentData, locationModel).
                    distanceCompareUseCase.ktxExecute2Inner(UseCaseExecuteOption<DistanceCompareRequest, DistanceCompareResultModel, ExtraData>().apply {
                        this.request = request
                        onSuccess = {
                            (it?.data as DistanceCompareResultModel?)?.run {
                                var distanceData: DistanceCompareResultModel? = null
                                // Only a result with isShowMsg() true and a non-blank msg is kept;
                                // otherwise distanceData stays null, no view call is made, and the
                                // view never receives false from this path.
                                if (isShowMsg() && isNotNullOrEmptyOrBlank(msg)) {
                                    distanceData = this
                                }
                                distanceData?.run {
                                    view?.getDistanceCompareResult(true)
                                }
                            }
                        }
                        supportLogin = false
                        apiErrorAutoToast=false
                        bizCommonToast = { false }
                        errorToast = { false }
                    })
                }
            })
        }
    }

    override fun queryHomeSecondFloorData() {
        mHomeSecondFloorLogic.startAsync()
    }

    override fun getHomeSecondFloorData(): MutableLiveData<HomeSecondFloorModel> {
        return mHomeSecondFloorLogic.secondFloorLiveData
    }

    /**
     * The position is passed back unchanged so the view can update the card that asked; sourceId
     * is fixed to the MAIN task type.
     */
    override fun requestOrderTaskUserInfo(position: Int, taskOrderId: String?, canReceiveTaskOrderId: String?) {
        orderTaskRefreshUseCase.ktxExecute2Inner(UseCaseExecuteOption<OrderTaskRefreshRequest, OrderTaskStatusBean, ExtraData>().apply {
            // taskOrderId and canReceiveTaskOrderId are forwarded as given, null included.
            request = OrderTaskRefreshRequest(taskOrderId = taskOrderId, canReceiveTaskOrderId = canReceiveTaskOrderId, sourceId = OrderTaskGetTaskType.MAIN.type)
            onSuccess = {
                view?.updateOrderTaskCardView(position, it?.data as OrderTaskStatusBean?)
            }
            supportLogin = false
            apiErrorAutoToast=false
            bizCommonToast = { false }
            errorToast = { false }
        })
    }

    /**
     * Both URLs must be present or nothing happens. zip emits only after both files arrive,
     * pairing the photo file first and the background file second; a failure in either download
     * goes to the error branch, which logs to Sentry and calls the view with false.
     */
    override fun downloadFestivalBannerImage(context: Context, bannerBean: HomeTopImmersiveBannerBean) {
        if (bannerBean.photoLink == null || bannerBean.backGroundPic == null) return
        // The color falls back to "#FE336E" when colorValue is null or cannot be parsed; for
        // example "#12" makes Color.parseColor throw IllegalArgumentException, so the fallback is
        // used.
        addSubscription(Observable.zip(downloadSingleImage(bannerBean.photoLink!!), downloadSingleImage(bannerBean.backGroundPic!!)) { file1, file2 -> file1 to file2 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { pair ->
                            view?.updateFestivalBannerViews(true, bannerBean, try { Color.parseColor(bannerBean.colorValue ?: "#FE336E") } catch (e: IllegalArgumentException) { Color.parseColor("#FE336E") }, pair)
                        },
                        { e ->
                            SentryMetricsV2.captureThrowable("HomeActivityBannerDownloadError", "download_url_error", e)
                            view?.updateFestivalBannerViews(false)
                        }
                )
        )
    }

    /**
     * Wraps a Glide file download in an Observable that emits one File and then completes, or
     * fails with a generic exception. The isDisposed checks stop emissions once the subscriber is
     * gone, for example after the other zip source failed.
     */
    private fun downloadSingleImage(url: String): Observable<File> {
        return Observable.create<File> { emitter ->
            val glideDownloadApi = (GlideLoaderCompat.asDownload() as GlideDownloadApi)
            glideDownloadApi.downloadFile(BaseApplication.getApplication(), url, option = null,
                    listener = object : OnImageLoaderListener<File> {
                        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                            if (!emitter.isDisposed) {
                                emitter.onNext(resource)
                                emitter.onComplete()
                            }
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            if (!emitter.isDisposed) {
                                emitter.onError(Exception("download image file error"))
                            }
                        }
                    })
        }
    }

    /**
     * As with banners, both error paths pass null so the view treats failure and empty data alike.
     */
    override fun queryDailySpecialDeals() {
        dailySpecialDealsUseCase.ktxExecute2Inner(UseCaseExecuteOption<Void, HomeDailySpecialDealsBean, ExtraData>().apply {
            onSuccess = {
                view?.updateDailySpecialDealsView(it?.data as HomeDailySpecialDealsBean?)
            }
            apiError = { _, _, _ ->
                view?.updateDailySpecialDealsView(null)
            }
            businessError = { _, _, _ ->
                view?.updateDailySpecialDealsView(null)
            }
            supportLogin = false
            apiErrorAutoToast=false
            bizCommonToast = { false }
            errorToast = { false }
        })
    }

    /**
     * Turns the visible goods into one ("GOODS_LIST_PAGE", {gTraceId, goodsId}) pair per item on
     * the io scheduler and sends them in a single trackEvent call. For example, two goods give two
     * pairs; a null entry still yields a pair with an empty map. Errors are ignored.
     */
    override fun convertNormalDailySpecialDealsReportTrackerEvent(visibleList: List<DailySpecialDealsGoodsBean>) {
        addSubscription(
                Observable.create<List<DailySpecialDealsGoodsBean>> { emitter ->
                    emitter.onNext(visibleList)
                }
                        .map { uIModuleBeans ->
                            uIModuleBeans.stream().map { bean ->
                                val map = HashMap<String, String>()
                                bean?.let {
                                    map.put("gTraceId", bean.gTraceId ?: "")
                                    map.put("goodsId", bean.goodsId ?: "")
                                }
                                map
                            }.map { stringStringMap ->
                                "GOODS_LIST_PAGE" to stringStringMap
                            }.collect(Collectors.toList())

                        }
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            // An empty visible list produces an empty result, and nothing is
                            // tracked.
                            if (it.isEmpty()) {
                                return@subscribe
                            }
                            FTTracker.instance.trackEvent(it)
                        }, {})
        )
    }

    /**
     * Removes the "order" listener registered in attachView so IM messages stop reaching this
     * presenter.
     */
    override fun detachView() {
        super.detachView()
        FTIMSDKManager.getInstance().iRecentSessionManager.unregisterCustomMessageListener("order")
    }

    /**
     * Sends one ICON_CLICK event; null component, version or position values are sent as empty
     * strings.
     */
    override fun reportClickEntranceData(data: HomeEntranceBean) {
        data?.run {
            val map = HashMap<String, String>()
            map.put("component_id", this.componentId ?: "")
            map.put("version_id", this.entranceVersion ?: "")
            map.put("position_id", this.entrancePosition ?: "")
            FTTracker.instance.trackEvent("ICON_CLICK" to map)
        }
    }

    /**
     * Like the goods conversion, this builds one ("ICON_INVIEW", map) pair per entrance off the
     * main thread, with null fields as empty strings, and sends them all in one trackEvent call.
     * An empty list sends nothing and errors are ignored.
     */
    override fun reportViewEntranceData(data: MutableList<HomeEntranceBean>) {
        if (data == null) {
            return
        }
        addSubscription(
                Observable.create<List<HomeEntranceBean>> { emitter ->
                    emitter.onNext(data)
                }
                        .map { uIModuleBeans ->
                            uIModuleBeans.stream().map { homeEntranceBean ->
                                val map = HashMap<String, String>()

                                map.put("component_id", homeEntranceBean.componentId ?: "")
                                map.put("version_id", homeEntranceBean.entranceVersion ?: "")
                                map.put("position_id", homeEntranceBean.entrancePosition ?: "")
                                map
                            }.map { stringStringMap ->
                                "ICON_INVIEW" to stringStringMap
                            }.collect(Collectors.toList())
                        }
                        .subscribeOn(Schedulers.io())

                        .subscribe({
                            if (it.isEmpty()) {
                                return@subscribe
                            }
                            FTTracker.instance.trackEvent(it)
                        }, {})
        )

    }

}
