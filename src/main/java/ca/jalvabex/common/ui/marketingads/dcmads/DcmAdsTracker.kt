/*
 * Handles clicks and exposures for third-party ads. Click paths open the ad link in an external
 * browser through an ACTION_VIEW intent and, except for marketing banners, report a click event to
 * DcmAdsGioTracker. Exposure paths turn banner models into an RxJava stream of DcmThirdAdsModel,
 * keep models with an http(s) report or trace link, send a view event, then issue GET requests on
 * a shared thread pool. Every link first has any literal ${timestamp} placeholder replaced with
 * the current epoch milliseconds. Errors go to DcmSentryReport and never reach callers.
 */
package ca.jalvabex.common.ui.marketingads.dcmads

import android.content.Intent
import android.net.Uri

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.logger.FtLogger
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.android.widgets.image.okhttp.UnsafeOkHttpClient
import ca.jalvabex.common.ktx.isHttpOrHttpsProtocol
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsChannel

import com.ca.jalvabex.model.common.BannerItemBean
import com.ca.jalvabex.model.common.DcmThirdAdsModel
import com.ca.jalvabex.model.common.MarketingAdsModel
import com.ca.jalvabex.model.marketingads.MarketingAdsBannerModel
import com.ca.jalvabex.model.order.detail.OrderDetailAdsModel

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors

import okhttp3.Request

object DcmAdsTracker {

    /**
     * One fixed pool of five threads backs every subscribeOn here. Each subscription runs its
     * whole stream, including the blocking requests, on a single pool thread, so at most five
     * report streams run at once and the rest wait in the queue.
     */
    private val executorService = Executors.newFixedThreadPool(5)

    /**
     * 首页顶部banner点击
     */
    fun doClickDcmTopBannerAds(
        bannerBean: BannerItemBean?
    ) = doDcmAdsClick(bannerBean, DcmAdsViewType.HOME_TOP_BANNER)

    /**
     * 首页流式列表中banner点击
     */
    fun doClickDcmBannerAds(
        bannerBean: BannerItemBean?
    ) = doDcmAdsClick(bannerBean, DcmAdsViewType.HOME_FLOW_BANNER)

    /**
     * 首页流式列表中双banner,左三右一点击
     */
    fun doClickDcmDoubleThreeAds(
        bannerBean: BannerItemBean?
    ) = doDcmAdsClick(bannerBean, DcmAdsViewType.HOME_FLOW_DOUBLE_THREE_BANNER)

    /**
     * 首页流式列表中双banner点击
     */
    fun doClickDcmDoubleBannerAds(
        bannerBean: BannerItemBean?
    ) = doDcmAdsClick(bannerBean, DcmAdsViewType.HOME_FLOW_DOUBLE_BANNER)

    /**
     * 启动页点击
     */
    fun doClickDcmLoadingAds(
        dcmAdsModel: DcmThirdAdsModel?,
        isAutoProcess: Boolean = true
    ) = doDcmAdsClick(dcmAdsModel, DcmAdsViewType.SPLASH_OPEN_SCREEN_BANNER, isAutoProcess)

    /**
     * 个人中心页
     */
    fun doClickDcmAccountBannerAds(
        dcmAdsModel: DcmThirdAdsModel?
    ) = doDcmAdsClick(dcmAdsModel, DcmAdsViewType.ACCOUNT_BANNER)

    /**
     * 订单详情页
     */
    fun doClickOrderDetailBannerAds(
        dcmAdsModel: DcmThirdAdsModel?
    ) = doDcmAdsClick(dcmAdsModel, DcmAdsViewType.ORDER_DETAIL_BANNER)

    /**
     * 支付成功页
     */
    fun doClickDcmPaySuccessBannerAds(
        dcmAdsModel: DcmThirdAdsModel?
    ) = doDcmAdsClick(dcmAdsModel, DcmAdsViewType.PAY_SUCCESS_BANNER)

    /**
     * 弹窗
     */
    fun doClickDcmFallingPopViewAds(
        dcmAdsModel: DcmThirdAdsModel?
    ) = doDcmAdsClick(dcmAdsModel, DcmAdsViewType.FALLING_POP_VIEW_BANNER)

    /**
     * mc广告图点击处理
     * @param isAutoProcess 是否需要点击后路由内部处理
     */
    private fun doDcmAdsClick(
        dcmAdsModel: DcmThirdAdsModel?,
        viewType: DcmAdsViewType,
        isAutoProcess: Boolean = true
    ): Boolean {
        // The result is true whenever the model has a non-blank http(s) click link, even if
        // isAutoProcess is false. A caller can then learn that the ad is clickable and route it
        // itself, with no browser launch and no click event.
        dcmAdsModel?.takeIf {
            it.clickLink.isNotNullOrEmptyOrBlank() && it.clickLink.isHttpOrHttpsProtocol()
        }?.let {
            if (isAutoProcess) {
                doDcmClick(
                    it.clickLink,
                    viewType,
                    it.linkType
                )
            }
            return true
        }
        return false
    }

    /**
     * Tries two sources in order and stops at the first match. The first is mapUrl's click link
     * with its linkType. The second is the banner's own link, but only when its tracking optionKey
     * equals the fixed key; that path reports adsType with the default "".
     */
    private fun doDcmAdsClick(
        bannerBean: BannerItemBean?,
        viewType: DcmAdsViewType
    ): Boolean {

        bannerBean?.mapUrl?.takeIf {
            it.clickLink.isNotNullOrEmptyOrBlank() && it.clickLink.isHttpOrHttpsProtocol()
        }?.let {
            doDcmClick(it.clickLink, viewType, it.linkType)
            return true
        }

        bannerBean?.takeIf {
            it.itemTracking?.optionKey == "thirdAdMcDONALD" &&
                    it.link.isHttpOrHttpsProtocol()
        }?.let {
            doDcmClick(it.link, viewType)
            return true
        }

        return false
    }

    /**
     * The browser launch comes before the click event, and the event is sent even if no activity
     * can open the URL.
     */
    private fun doDcmClick(
        url: String?,
        viewType: DcmAdsViewType,
        adsType: String? = ""
    ) {
        // A null url becomes an empty string, so skipToBrowser always receives a non-null value.
        skipToBrowser(replaceTimeStampParam(url)?:"")

        // 上报gio
        DcmAdsGioTracker.reportDcmAdsClickEvent(viewType.type, adsType)
    }

    /**
     * Unlike the other click paths, this one has no http(s) check and sends no click event.
     */
    fun doClickMarketingAdsBannerDcmAds(url: String?) {
        skipToBrowser(replaceTimeStampParam(url) ?: "")
    }

    /**
     * 跳转到外部浏览器
     */
    private fun skipToBrowser(url: String) {
        // FLAG_ACTIVITY_NEW_TASK is required because the launch uses the application context, not
        // an activity.
        Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(url)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }.let {
            val application = BaseApplication.getApplication()
            // Checking resolveActivity avoids ActivityNotFoundException; when nothing can handle
            // the URI, the launch is silently skipped.
            if (it.resolveActivity(application.packageManager) != null) {
                application.startActivity(it)
            }
        }
    }

    /**
     * mc链接中可能会有${timestamp}替换
     */
    private fun replaceTimeStampParam(url: String?) = url?.takeIf {
        // A null or blank url is returned unchanged. The escaped \$ matches the literal text
        // ${timestamp}, and the time is read once per call. Example:
        // "a=${timestamp}&b=${timestamp}" at time 1234 becomes "a=1234&b=1234".
        it.isNotNullOrEmptyOrBlank()
    }?.replace("\${timestamp}", System.currentTimeMillis().toString()) ?: url

    /**
     * 启动页广告曝光
     */
    fun reportDcmOpenScreenAds(dcmAdsModel: DcmThirdAdsModel?) {
        // Wrapping the single model in Observable.just lets it reuse the list pipeline in
        // doDcmReport; a null model reports nothing.
        dcmAdsModel?.apply {
            doDcmReport(
                Observable.just(this@apply),
                DcmAdsViewType.SPLASH_OPEN_SCREEN_BANNER
            )
        }
    }

    /**
     * 弹窗
     */
    fun reportDcmFallingPopView(dcmAdsModel: DcmThirdAdsModel?) {
        dcmAdsModel?.apply {
            doDcmReport(
                Observable.just(this@apply),
                DcmAdsViewType.FALLING_POP_VIEW_BANNER
            )
        }
    }

    /**
     * 订单详情页广告曝光
     */
    fun reportDcmOrderDetailAds(bannerList: List<OrderDetailAdsModel>?) {
        bannerList?.apply {
            // An empty list returns early. The filter below removes items without mapUrl before
            // the !! unwrap.
            if (bannerList.isEmpty()) return@apply

            val observable = Observable.fromIterable(bannerList)
                .filter {
                    it.mapUrl != null
                }
                .flatMap {
                    Observable.just(it.mapUrl!!)
                }

            doDcmReport(
                observable,
                DcmAdsViewType.ORDER_DETAIL_BANNER
            )
        }
    }

    /**
     * 我的页面广告曝光
     */
    fun reportDcmMinePageAds(bannerList: List<MarketingAdsModel>) {
        // Reports only when exactly two banners are passed; any other size, including zero, sends
        // nothing.
        if (bannerList.size != 2) return

        val observable = Observable.fromIterable(bannerList)
            .filter {
                it.mapUrl != null
            }
            .flatMap {
                Observable.just(it.mapUrl!!)
            }

        doDcmReport(
            observable,
            DcmAdsViewType.ACCOUNT_BANNER
        )
    }

    /**
     * 支付成功页广告曝光
     */
    fun reportDcmPaySuccessPayAds(bannerList: List<MarketingAdsModel>?) {
        bannerList?.apply {
            if (bannerList.isEmpty()) return@apply

            val observable = Observable.fromIterable(bannerList)
                .filter {
                    it.mapUrl != null
                }
                .flatMap {
                    Observable.just(it.mapUrl!!)
                }

            doDcmReport(
                observable,
                DcmAdsViewType.PAY_SUCCESS_BANNER
            )
        }
    }

    /**
     * 沟通广告曝光
     */
    fun reportMarketingAdsBanner(bannerList: List<MarketingAdsBannerModel>?) {
        bannerList?.apply {
            if (bannerList.isEmpty()) return@apply

            Observable.fromIterable(bannerList)
                .filter {
                    // Keeps only banners whose channel equals the DCM channel desc, ignoring case.
                    // For each kept banner with non-empty reportLinks, doDcmViewReport starts its
                    // own stream on the pool.
                    MarketingAdsChannel.DCM.desc.equals(
                        it.channel,
                        true
                    )
                }
                .subscribeOn(Schedulers.from(executorService))
                .doOnNext {
                    it.reportLinks?.takeIf { links ->
                        links.isNotEmpty()
                    }?.apply {
                        doDcmViewReport(this@apply)
                    }
                }
                .subscribe({}, {
                    // The success handler is empty because all work happens in doOnNext.
                    DcmSentryReport.captureThrowable(it)
                })
        }
    }

    /**
     * The checks run on the caller's thread; only the requests started by doDcmViewReport move to
     * the pool.
     */
    fun reportMarketingAdsBanner(bannerModel: MarketingAdsBannerModel?) {
        bannerModel?.reportLinks?.takeIf {
            it.isNotEmpty()
        }?.let {
            doDcmViewReport(it)
        }
    }

    /**
     * 流式列表中间单banner广告曝光
     */
    fun reportFlowListMiddleBannerAds(bannerList: List<BannerItemBean>?) {
        reportFlowListAds(bannerList, DcmAdsViewType.HOME_FLOW_BANNER)
    }

    /**
     * 流式列表双banner广告曝光
     */
    fun reportFlowListDoubleBannerAds(bannerList: List<BannerItemBean>?) {
        reportFlowListAds(bannerList, DcmAdsViewType.HOME_FLOW_DOUBLE_BANNER)
    }

    /**
     * 流式列表三banner广告曝光
     */
    fun reportFlowListDoubleThreeBannerAds(bannerList: List<BannerItemBean>?) {
        reportFlowListAds(bannerList, DcmAdsViewType.HOME_FLOW_DOUBLE_THREE_BANNER)
    }

    /**
     * Shared by the three flow-list reporters. Only banners that carry a mapUrl are reported, and
     * viewType labels the events.
     */
    private fun reportFlowListAds(bannerList: List<BannerItemBean>?, viewType: DcmAdsViewType) {
        bannerList?.apply {
            if (bannerList.isEmpty()) return@apply

            val observable = Observable.fromIterable(bannerList)
                .filter {
                    it.mapUrl != null
                }
                .flatMap {
                    Observable.just(it.mapUrl!!)
                }

            doDcmReport(
                observable,
                viewType
            )
        }
    }

    /**
     * 首页广告上报
     */
    fun reportDcmTopBannerAds(
        bannerList: List<BannerItemBean>,
    ) {
        // There is no null or empty guard here. An empty list gives an empty stream, so nothing is
        // sent.
        val observable = Observable.fromIterable(bannerList)
            .flatMap { bannerItem ->
                val model = convertDcmAdsModel(bannerItem)
                // Banners with no usable link give Observable.empty, so they drop out of the
                // stream instead of emitting null.
                return@flatMap model?.let {
                    Observable.just(it)
                } ?: Observable.empty()
            }

        doDcmReport(observable, DcmAdsViewType.HOME_TOP_BANNER)
    }

    /**
     * 合并两种广告model
     */
    private fun convertDcmAdsModel(
        bannerBean: BannerItemBean?
    ): DcmThirdAdsModel? {

        // Prefers mapUrl when it has a non-blank report or trace link. Otherwise it builds a model
        // from the banner's reportUrl and traceLink, and returns null when both are blank. The
        // protocol check happens later, in doDcmReport.
        bannerBean?.mapUrl?.takeIf {
            it.reportLink.isNotNullOrEmptyOrBlank() || it.traceLink.isNotNullOrEmptyOrBlank()
        }?.let {
            return it
        }

        if ((bannerBean?.reportUrl).isNotNullOrEmptyOrBlank() || (bannerBean?.traceLink).isNotNullOrEmptyOrBlank()) {
            return DcmThirdAdsModel(
                bannerBean?.reportUrl,
                bannerBean?.traceLink
            )
        }

        return null
    }


    /**
     * 上报广告
     */
    private fun doDcmReport(
        dcmObservable: Observable<DcmThirdAdsModel>,
        viewType: DcmAdsViewType?
    ) {
        // The filter keeps a model when at least one of its links is non-blank and http(s). Each
        // kept model then expands into its non-blank links after timestamp replacement, report
        // link first and trace link second.
        dcmObservable
            .filter {
                (it.reportLink.isNotNullOrEmptyOrBlank() && it.reportLink.isHttpOrHttpsProtocol()) ||
                        (it.traceLink.isNotNullOrEmptyOrBlank() && it.traceLink.isHttpOrHttpsProtocol())
            }
            .flatMap { dcmAdsModel ->

                // 上报gio
                viewType?.apply {
                    // One view event is sent per kept model, before any of its URLs are requested.
                    DcmAdsGioTracker.reportDcmAdsViewEvent(type, dcmAdsModel.linkType)
                }

                val urlList = arrayListOf<String>()

                replaceTimeStampParam(dcmAdsModel.reportLink)?.takeIf {
                    it.isNotNullOrEmptyOrBlank()
                }?.apply {
                    urlList.add(this)
                }

                replaceTimeStampParam(dcmAdsModel.traceLink)?.takeIf {
                    it.isNotNullOrEmptyOrBlank()
                }?.apply {
                    urlList.add(this)
                }

                return@flatMap Observable.fromIterable(urlList)
            }
            .subscribeOn(Schedulers.from(executorService))
            .subscribe({
                // The viewType label is passed explicitly, so a null viewType gives a null label.
                // The "marketing_ads_banner" default applies only when the argument is left out,
                // as in doDcmViewReport.
                doRequestDcmUrl(it, viewType?.type)
            }, {
                DcmSentryReport.captureThrowable(it)
            })
    }

    /**
     * 上报广告
     */
    fun doDcmViewReport(urls: List<String>) {
        // Performs no protocol check. Each URL only gets timestamp replacement, and blank entries
        // pass through here until doRequestDcmUrl drops them.
        Observable.just(urls)
            .flatMap {
                val newUrls = arrayListOf<String>()
                it.forEach { oldUrl ->
                    replaceTimeStampParam(oldUrl)?.apply {
                        newUrls.add(this)
                    }
                }
                Observable.fromIterable(newUrls)
            }
            .subscribeOn(Schedulers.from(executorService))
            .subscribe({
                doRequestDcmUrl(it)
            }, {
                DcmSentryReport.captureThrowable(it)
            })

    }

    /**
     * 广告曝光上报的公共请求方法
     */
    private fun doRequestDcmUrl(
        url: String,
        viewType: String? = "marketing_ads_banner"
    ) {
        // Blank URLs are skipped without making a request or reporting anything.
        if(url.isNullOrEmptyOrBlank()){
            return
        }
        try {
            val request = Request.Builder().url(url).get().build()

            // execute() is synchronous and blocks the pool thread until the response arrives or
            // the call fails.
            val response = UnsafeOkHttpClient.get().newCall(request).execute()
            // use closes the response, releasing its body and connection after the status check.
            response.use {
                // isSuccessful means an HTTP status from 200 to 299; any other status goes to
                // reportFailed together with the URL.
                if (response.isSuccessful) {
                    FtLogger.e("$viewType\nmc广告上报成功：${url}")
                } else {
                    DcmSentryReport.reportFailed(url)
                    FtLogger.e("mc广告上报失败：$viewType")
                }
            }
        } catch (e: Exception) {
            // Catches both a malformed URL rejected by Request.Builder and I/O failures, so no
            // error reaches the Rx stream's error handler from here.
            DcmSentryReport.captureThrowable(e)
        }
    }
}
