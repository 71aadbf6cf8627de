/*
 * Shows a falling-coupon popup on a page and ties its data fetches, display and reporting to that
 * page's lifecycle. Each time the page reaches RESUMED, a logged-in, unblocked helper starts a
 * coroutine job that asks the service for popup data. A successful result goes through a LiveData
 * to showFallingPopView, which asks the service for a popup and reports the show result through
 * the coupon repository. Going to ON_STOP dismisses the popup, disposes both Rx calls and cancels
 * the job. The needShowPromptly flag lives in the companion, so every helper instance shares it,
 * and the foreground listener sets it.
 */
package ca.jalvabex.common.ui.widgets.falling

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.logger.FtLogger
import ca.jalvabex.android.manager.ActivityStackManager
import ca.jalvabex.android.manager.ActivityStackManager.ProcessLifecycleListener
import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ui.marketingads.dcmads.DcmAdsTracker
import ca.jalvabex.common.ui.widgets.falling.impl.FallingPopViewServiceV2Impl
import ca.jalvabex.common.utils.UserInfoHolder

import com.ca.jalvabex.datasource.coupon.repository.CouponApiRepository
import com.ca.jalvabex.domain.logic.route.context.RouteContext
import com.ca.jalvabex.model.common.DcmThirdAdsModel
import com.ca.jalvabex.model.coupon.BaseFallingPopViewBean
import com.ca.jalvabex.model.coupon.FallingPopViewPageSource.FALLING_PAGE_HOME
import com.ca.jalvabex.model.coupon.FallingPopViewPageSource.FALLING_PAGE_MINE
import com.ca.jalvabex.model.coupon.FallingPopViewPageSource.FALLING_PAGE_ORDER_LIST
import com.ca.jalvabex.model.coupon.FallingPopViewPageSource.FALLING_PAGE_SELF_LIST
import com.lxj.xpopup.core.BasePopupView

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 天降优惠相关控制类 <p>
 */
class FallingPopViewHelper private constructor(
        context: RouteContext<*>,
        /**
         * 天降优惠-延时拉取展示数据接口开关
         */
        private val fallingPopViewDelayBlock: () -> Boolean = { false },
        /**
         * 天降优惠-接口上报page_source来源参数
         */
        private val pageSourceBlock: () -> String = { FALLING_PAGE_HOME.type },
        /**
         * 天降优惠-点击自定义回调
         */
        private var fallingPopViewClickBlock: ((String) -> Unit)? = null,
        /**
         * 天降优惠-展示开关控制
         *  - true为展示
         *  - false为不展示
         */
        private val fallingPopViewShowBlock: () -> Boolean = { true },
        /**
         * 天降优惠-进入前台拉取展示自定义开关
         *  - true为触发
         *  - false为不触发
         */
        private val fallingPopViewForegroundChangeBlock: () -> Boolean = { false },
        /**
         * 天降优惠—三方-上报曝光自定义测量回调
         */
        private var fallingPopViewDcmViewTrackBlock: ((DcmThirdAdsModel) -> Unit)? = null,

        /**
         * 天降优惠—三方-点击自定义上报回调
         */
        private var fallingPopViewDcmClickTrackBlock: ((DcmThirdAdsModel) -> Boolean)? = null,

        /**
         * 是否阻塞请求（阻塞后不会立即创建拉取请求）
         */
        private var needBlockRequest: Boolean = false,
) : LifecycleEventObserver {

    // needShowPromptly is shared by all instances; a successful fetch in any instance resets it to
    // false.
    companion object {

        /**
         * 是否立即展示（true代表立即执行拉取请求，消除延时，展示数据）（false代表无需执行立即拉取请求，按照后端返回时间控制是否展示）
         * 目前业务为App进入前台立即拉取数据)
         */
        var needShowPromptly: Boolean = false

        /**
         * MainTab-主页
         */
        const val MAIN_TAB_HOME = "Home"

        /**
         * MainTab-自取列表
         */
        const val MAIN_TAB_PICKUP = "Pickup"

        /**
         * MainTab-订单列表
         */
        const val MAIN_TAB_ORDER_LIST = "Orders"

        /**
         * New-我的
         */
        const val MAIN_TAB_ACCOUNT = "Account"

        /**
         * 原生/H5 native文本
         */
        const val NATIVE_TAG = "native"

        /**
         * 立即展示
         */
        const val REQUEST_SHOW_PROMPTLY = "1"

        /**
         * 非立即展示(按照延迟逻辑，展示弹框)
         */
        const val REQUEST_SHOW_NORMAL = "0"

        /**
         * 展示成功上抛默认状态
         */
        const val SHOW_DIALOG_SUCCESS = "SUCCESS"

        /**
         * 展示失败上抛默认状态
         */
        const val SHOW_FALLING_POPUP_FAIL = "FAILED"

        /**
         * 获取数据失败文案
         */
        const val GET_DATA_ERROR = "getDataError"

        /**
         * 创建-天降优惠Helper-CtrlHelper <p>
         * @param context 使用的页面
         * @param fallingPopViewDelayBlock 天降优惠-延时拉取展示数据接口开关
         * @param pageSourceBlock 天降优惠-接口上报page_source来源参数
         * @param fallingPopViewClickBlock 天降优惠-点击自定义回调
         * @param fallingPopViewShowBlock 天降优惠-展示开关控制(回调为true即展示，false不展示)
         * @param fallingPopViewForegroundChangeBlock 进入app是否进行天上掉下的处理
         */
        fun bindFallingPopUpView(
                context: RouteContext<*>,
                fallingPopViewDelayBlock: () -> Boolean = { false },
                pageSourceBlock: () -> String = { FALLING_PAGE_HOME.type },
                fallingPopViewClickBlock: ((String) -> Unit)? = null,
                fallingPopViewShowBlock: () -> Boolean = { true },
                fallingPopViewForegroundChangeBlock: () -> Boolean = { false }
        ): FallingPopViewHelper {
            // needBlockRequest takes the delay switch's value once, here at construction, so a
            // true switch keeps requests blocked until restartFallingPopView is called. This
            // factory also wires both DCM ad callbacks to DcmAdsTracker.
            return FallingPopViewHelper(
                    context,
                    fallingPopViewDelayBlock,
                    pageSourceBlock,
                    fallingPopViewClickBlock,
                    fallingPopViewShowBlock,
                    fallingPopViewForegroundChangeBlock,
                    fallingPopViewDcmViewTrackBlock = { dcmAdsModel: DcmThirdAdsModel
                        ->
                        DcmAdsTracker.reportDcmFallingPopView(dcmAdsModel)
                    },
                    fallingPopViewDcmClickTrackBlock = {
                        dcmAdsModel: DcmThirdAdsModel ->
                        DcmAdsTracker.doClickDcmFallingPopViewAds(dcmAdsModel)
                    },
                    needBlockRequest = fallingPopViewDelayBlock()
            )
        }

        /**
         * 创建-天降优惠Helper-CtrlHelper <p>
         * @param context 使用的页面
         * @param fallingPopViewDelayBlock 天降优惠-延时拉取展示数据接口开关
         * @param pageSourceBlock 天降优惠-接口上报page_source来源参数
         * @param fallingPopViewClickBlock 天降优惠-点击自定义回调
         * @param fallingPopViewShowBlock 天降优惠-展示开关控制(回调为true即展示，false不展示)
         * @param fallingPopViewForegroundChangeBlock 进入app是否进行天上掉下的处理
         */
        fun bindFallingPopUpViewBlockRequest(
                context: RouteContext<*>,
                fallingPopViewDelayBlock: () -> Boolean = { false },
                pageSourceBlock: () -> String = { FALLING_PAGE_HOME.type },
                fallingPopViewClickBlock: ((String) -> Unit)? = null,
                fallingPopViewShowBlock: () -> Boolean = { true },
                fallingPopViewForegroundChangeBlock: () -> Boolean = { false }
        ): FallingPopViewHelper {
            // Always starts blocked and passes no DCM callbacks, so no fetch runs until
            // restartFallingPopView and third-party ads are not tracked.
            return FallingPopViewHelper(
                    context,
                    fallingPopViewDelayBlock,
                    pageSourceBlock,
                    fallingPopViewClickBlock,
                    fallingPopViewShowBlock,
                    fallingPopViewForegroundChangeBlock,
                    null,
                    null,
                    needBlockRequest = true
            )
        }
    }

    // Assigned first in init, before the observer or resume task can use it.
    private lateinit var fallingPopViewService: FallingPopViewService

    /**
     * app进入前台监听器
     */
    private var appForegroundChangedListener: ProcessLifecycleListener? = null

    /**
     * 延迟展示页面时间
     */
    private val delayShowTime: Long = ApplicationMemory.getInstance().getFallingPopViewShowDelayTime(1) * 1000L

    // Taken from the context at construction; used to host the popup and to look for a visible
    // red-packet dialog.
    private var activity: Activity? = null

    /**
     * 生命周期回调
     */
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * 天降优惠弹窗控件
     */
    private var currentPopView: BasePopupView? = null

    /**
     * 天降优惠延时上抛框-观察者控制类(展示设置)
     */
    private val fallingPopViewLiveData = MutableLiveData<BaseFallingPopViewBean>()

    /**
     * 延时任务
     */
    private var delayJob: Job? = null

    /**
     * coupon-api接口
     */
    private val apiRepository = CouponApiRepository.instance()

    /**
     * 展示上报接口Dispose
     */
    private var reportFallingPopShowDispose: Disposable? = null

    /**
     * 天降优惠-获取展示数据Dispose
     */
    private var getFallingDataDispose: Disposable? = null

    /**
     * 天降优惠接口回调
     */
    private val getFallingPopViewDataListener = object :
            FallingPopViewDataGetListener {
        // Each success stamps the delay, publishes the bean only if it has an id, clears the
        // prompt flag and may schedule the next poll.
        override fun onSuccess(data: BaseFallingPopViewBean) {
            if (data != null) {
                // 如果有进入前台选项，更新通知展示时间
                data.delayShowTime = if (needShowPromptly) delayShowTime else 0L
                // 有ID展示，无ID不展示
                if (data.id.isNotNullOrEmptyOrBlank()) {
                    // postValue hands the bean to the main thread; the observer only receives it
                    // while the owner is at least STARTED.
                    fallingPopViewLiveData.postValue(data)
                }

                //设置完成后恢复默认
                needShowPromptly = false

                // A positive diffTime is handed to coroutine delay as milliseconds, so the helper
                // keeps polling while the backend returns one; with 0 or less it stops until the
                // next resume.
                if (data.diffTime > 0) {
                    startDelayGetFallingPopUpDataTask(data.diffTime)
                }
            }
        }

        // A failure is only logged; no retry is scheduled.
        override fun onFailed() {
            FtLogger.e("show popview error")
        }
    }

    // 监听该页面生命周期回调
    init {
        // Builds the service before any observer or resume task is set up.
        fallingPopViewService = FallingPopViewServiceV2Impl()
        this.activity = context.getActivity()
        lifecycleOwner = context.getLifecycleOwner()
        // If the context has no lifecycle owner, nothing is observed or fetched and only a metric
        // is sent.
        lifecycleOwner?.let { owner ->
            owner.lifecycle.addObserver(this)
            // Binding to the owner means shows stop while the page is inactive and the observer is
            // removed at destroy.
            fallingPopViewLiveData.observe(
                    owner, Observer {
                baseFallingPopViewBean ->
                showFallingPopView(baseFallingPopViewBean)
            })
            // Starts the per-resume fetch loop for this owner.
            owner.launchOnResumeTask()
        } ?: reportLifecycleNullError()
    }

    /**
     * app进入前后台监听
     */
    private fun registerAppForegroundChangeListener() {
        appForegroundChangedListener = object : ProcessLifecycleListener {
            // Doesn't fetch by itself: it marks the next request as prompt ("1") and lifts the
            // block, so the next RESUMED pass can fetch.
            override fun onBecameForeground() {
                // 进入前台时，请拉取数据
                needShowPromptly = true
                needBlockRequest = false
            }

            override fun onBecameBackground() {
                // no-op
            }
        }
        // Registered with the process-wide manager, so it must be removed at ON_DESTROY to avoid
        // keeping this helper alive.
        ActivityStackManager.getInstance().addProcessLifecycleListener(appForegroundChangedListener)
    }

    /**
     * 取消进入前后台监听
     */
    private fun unRegisterAppForegroundChangeListener() {
        // Called only at ON_DESTROY when the foreground switch returns true.
        ActivityStackManager.getInstance().removeProcessLifecycleListener(appForegroundChangedListener)
        appForegroundChangedListener = null
    }

    // An observer added after the owner is created still receives ON_CREATE, because the lifecycle
    // replays the events it missed.
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // Registration and removal are guarded by the same switch, evaluated again at each
                // event.
                if (fallingPopViewForegroundChangeBlock()) {
                    //开启进入前后台执行监听
                    registerAppForegroundChangeListener()
                }

            }
            // Leaving the page tears down the popup, the pending job and any in-flight calls; the
            // next RESUMED starts over.
            Lifecycle.Event.ON_STOP -> {
                removeTask()
            }
            Lifecycle.Event.ON_DESTROY -> {
                if (fallingPopViewForegroundChangeBlock()) {
                    unRegisterAppForegroundChangeListener()
                }
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * 页面每次进入RESUMED时尝试启动拉取
     */
    private fun LifecycleOwner.launchOnResumeTask() {
        // repeatOnLifecycle reruns the block on every entry to RESUMED and cancels it when the
        // page drops below RESUMED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                startFallingPopView()
            }
        }
    }

    // 上报生命周期异常
    private fun reportLifecycleNullError() {
        // Sent when the context had no lifecycle owner, so no fetching was set up.
        val metricsIdentifier = "falling_lifecycleOwner"
        val title = "FallingPopView"
        SentryMetricsV2.captureMessage(title, metricsIdentifier, "context LifecycleOwner is Null")
    }

    // 上报下发数据id为空
    private fun reportFallingPopViewDataNullError() {
        // Sent whenever a show result would be reported for a missing or blank popup id.
        val metricsIdentifier = "falling_data_id_error"
        val title = "FallingPopView"
        SentryMetricsV2.captureMessage(title, metricsIdentifier, "天降下发数据id为空")
    }

    // Disposing the report call here can drop a show report that is still in flight.
    private fun removeTask() {
        currentPopView?.dismiss()
        currentPopView = null
        reportFallingPopShowDispose?.dispose()
        getFallingDataDispose?.dispose()
        delayJob?.cancel()
    }

    // Any earlier popup is dismissed first, so at most one is held. Nothing is shown or reported
    // if the user is logged out or the show switch returns false.
    private fun showFallingPopView(viewData: BaseFallingPopViewBean?) {
        currentPopView?.dismiss()
        currentPopView = null
        if (UserInfoHolder.getmInstance().isLogin() && fallingPopViewShowBlock()) {
            // 当前页面有红包弹框时，不显示天降优惠弹框
            val showFailedReport = viewData?.id

            // Example: a visible red-packet dialog, or a block set after the data arrived, reports
            // FAILED with the bean's id and shows nothing.
            if (redPackagePopViewIsShow() || needBlockRequest) {
                reportFallingPopViewShowResult(
                        pageSource = pageSourceBlock(),
                        popId = showFailedReport,
                        showResultType = SHOW_FALLING_POPUP_FAIL
                )
                return
            }

            // The returned view is kept so ON_STOP can dismiss it. The service calls back to
            // report SUCCESS or FAILED for the same id.
            currentPopView = fallingPopViewService.showFallingPopView(
                    viewData,
                    activity,
                    reportShowErrorBlock = {
                        reportFallingPopViewShowResult(
                                pageSource = pageSourceBlock(),
                                popId = viewData?.id,
                                showResultType = SHOW_FALLING_POPUP_FAIL
                        )
                    }, reportShowSuccessBlock = {
                reportFallingPopViewShowResult(
                        pageSource = pageSourceBlock(),
                        popId = viewData?.id
                )
            }, fallingPopViewClickBlock = fallingPopViewClickBlock,
                    fallingPopViewDcmViewTrackBlock = fallingPopViewDcmViewTrackBlock,
                    fallingPopViewDcmClickTrackBlock = fallingPopViewDcmClickTrackBlock
            )

        }
    }

    /**
     * 检查是否正在展示红包，当前页是否有展示红包（若有不启弹窗）
     * @return Boolean
     */
    private fun redPackagePopViewIsShow(): Boolean {
        // A missing, non-Fragment or finishing activity counts as "no red packet", so it doesn't
        // stop the popup.
        if (activity == null || activity !is FragmentActivity || activity!!.isFinishing) {
            return false
        }

        // Red-packet dialogs are found by the NATIVE_TAG fragment tag; only a visible
        // DialogFragment counts.
        val obj: Any? = (activity as FragmentActivity)
                .supportFragmentManager.findFragmentByTag(NATIVE_TAG)
        return obj is DialogFragment && obj.isVisible

    }

    // Fetches with no delay; logged-out or blocked pages skip the whole cycle for this resume.
    private fun startFallingPopView() {
        // 如果未登录不走启动逻辑
        if (UserInfoHolder.getmInstance().isLogin() && !needBlockRequest) {
            startDelayGetFallingPopUpDataTask()
        }
    }

    /**
     * 阻塞请求
     */
    fun blockFallingPopViewRequest() {
        // Only stops new fetches from starting; a job already scheduled still fetches, but
        // showFallingPopView then reports FAILED instead of showing.
        needBlockRequest = true
    }

    /**
     * 解除阻塞新请求—非立即执行
     */
    fun restartFallingPopView(delayTime: Long = 0) {
        // 如果未登录不走启动逻辑
        if (UserInfoHolder.getmInstance().isLogin() && needBlockRequest) {
            // Only acts while blocked: -5 becomes 0 and 2000 waits 2000 ms before fetching. When
            // not blocked, the call does nothing.
            startDelayGetFallingPopUpDataTask(if (delayTime <= 0) 0 else delayTime)
            needBlockRequest = false
        }
    }

    /**
     * 开启延时拉取数据任务
     */
    private fun startDelayGetFallingPopUpDataTask(delayTime: Long = 0) {
        // Cancelling first keeps at most one pending fetch per helper.
        delayJob?.cancel()
        delayJob = lifecycleOwner?.lifecycleScope?.launch {
            delay(delayTime)
            // The state is checked again after the wait; if the page fell below STARTED, the fetch
            // is dropped and not rescheduled until the next resume.
            val isAtLeastStarted = lifecycleOwner?.lifecycle?.currentState
                    ?.isAtLeast(Lifecycle.State.STARTED)
            if (isAtLeastStarted == true) {
                requestFallingPopViewData()
            }
        }
    }


    /**
     * 展示成功/失败的时候上报展示结果
     * @param pageSource RN上传的页面参数，转化为标准参数给后端
     * @param popId 弹窗ID
     */
    private fun reportFallingPopViewShowResult(
            pageSource: String?,
            popId: String?,
            showResultType: String = SHOW_DIALOG_SUCCESS) {
        // Blank ids are never sent to the backend; they only raise the metric.
        if (popId.isNullOrEmptyOrBlank()) {
            reportFallingPopViewDataNullError()
            return
        }
        // Only the latest report request stays subscribed.
        reportFallingPopShowDispose?.dispose()
        // Runs on the IO scheduler, and success and error are both ignored.
        reportFallingPopShowDispose = apiRepository.reportFallingPopUpShowComplete(
                id = popId, page = getReportPageSource(pageSource),
                result = showResultType
        )
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // no-op
                }, {
                    // no-op
                })
    }

    /**
     * RN与后台标准化来源字段-转化
     */
    private fun getReportPageSource(pageSource: String?): String? {
        // Example: "Pickup" becomes FALLING_PAGE_SELF_LIST.type. Unknown names pass through
        // unchanged, and so do null and blank values.
        if (pageSource.isNotNullOrEmptyOrBlank()) {
            when (pageSource) {
                MAIN_TAB_HOME -> {
                    return FALLING_PAGE_HOME.type
                }
                MAIN_TAB_PICKUP -> {
                    return FALLING_PAGE_SELF_LIST.type
                }
                MAIN_TAB_ORDER_LIST -> {
                    return FALLING_PAGE_ORDER_LIST.type
                }
                MAIN_TAB_ACCOUNT -> {
                    return FALLING_PAGE_MINE.type
                }
            }
            return pageSource
        }
        return pageSource
    }

    /**
     * 拉取需要展示的天降优惠数据
     */
    private fun requestFallingPopViewData() {
        // Disposing the previous call keeps a stale response from reaching the listener. The open
        // flag sends "1" after a foreground entry and "0" otherwise.
        getFallingDataDispose?.dispose()
        getFallingDataDispose = fallingPopViewService.getFallingPopViewData(
                repository = apiRepository,
                pageSource = getReportPageSource(pageSourceBlock()),
                openFlag = if (needShowPromptly) REQUEST_SHOW_PROMPTLY else REQUEST_SHOW_NORMAL,
                getFallingPopViewDataListener
        )
    }
}
