/*
 * Interceptor that stops a link whose embedded address belongs to a different region than the
 * app's stored one and offers to switch to it. intercept parses a location from the link, and on a
 * mismatch logs a breadcrumb and shows a confirm dialog. Confirming sends a search-config request
 * with the link's latitude and longitude. The response is stored as the app config and then opens
 * either the main screen carrying the link or the unopened-region screen. In that branch the chain
 * is not resumed, so navigation comes from the response instead of the original route; matching
 * links pass straight to the next interceptor.
 */
package com.ca.jalvabex.customer.base.routes

import android.content.Context
import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.entity.SearchConfigBeanV2
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.address_v2.cache.AddressCacheUtils
import com.ca.jalvabex.customer.app.homev2.view.UnOpenHomeActivity
import com.ca.jalvabex.customer.app.main.view.MainActivityV2
import com.ca.jalvabex.customer.app.mainv2.api.MainApiDefinition
import com.ca.jalvabex.customer.app.mainv2.model.MainIntentBean
import com.ca.jalvabex.customer.app.mainv2.usecase.SearchConfigRequest
import com.ca.jalvabex.customer.app.mainv2.usecase.SearchConfigRequestDsl
import com.ca.jalvabex.customer.app.mainv2.usecase.SearchConfigV3UseCase
import com.ca.jalvabex.customer.app.mainv2.utils.SearchConfigLatLngMonitor
import com.ca.jalvabex.customer.app.mainv2.utils.parseFTLinkToLatLng
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.manager.AppLinkAddress
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptorChain
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

open class FTLinkWechatIdCheckInterceptor<T> : LinkRouteInterceptor<T> {

    /**
     * Built on the first mismatching link and kept for later calls on this instance.
     */
    private var searchConfigUseCase: SearchConfigV3UseCase? = null

    override fun intercept(
        context: RouteContext<*>,
        link: String,
        params: T?,
        bundle: RouteExternalBundle?,
        chain: LinkRouteInterceptorChain<T>
    ) {
        val lifecycleOwner = context.getLifecycleOwner()
        val address = parseFTLinkToLatLng(link)
        // A lifecycle owner and a parsed address are both required; if either is null the link
        // goes on unchecked.
        val validAddress = lifecycleOwner != null && address != null
        // The !! relies on validAddress having confirmed address is non-null, and the
        // short-circuit keeps isSameWechatId from running otherwise.
        if (validAddress && isSameWechatId(address!!).not()) {
            val breadCrumbData = mapOf("ft_link" to link)
            SentryMetricsV2.addBreadcrumb(
                "ft_link中地址信息与当前首页地址不一致",
                data = breadCrumbData
            )
            if (searchConfigUseCase == null) {
                searchConfigUseCase = SearchConfigV3UseCase(lifecycleOwner!!)
            }
            // The request is sent only after the user confirms; the cancel button just dismisses
            // the dialog, leaving the route stopped.
            showChangeAddressDialog(context.getContext(), address.city) {
                requestSearchConfig(
                    context.getContext(),
                    link
                ) { location(lat = address.lat, lng = address.lng) }
            }
        } else {
            chain.resumeNext(this)
        }
    }

    /**
     * Returns true only when the address passes its own validity check, its wechatId equals the
     * stored one and its country equals the stored country code. Invalid data is reported to
     * Sentry and then counts as a mismatch, which leads to the change-address dialog.
     */
    private fun isSameWechatId(appLinkAddress: AppLinkAddress): Boolean {

        // 数据完整性检查
        val addressInfoValid = appLinkAddress.checkAddressValid()
        if (addressInfoValid.not()) {
            SentryMetricsV2.captureEvent {
                module(SENTRY_MODEL_FTLINK_PARSE)
                eventKey(SENTRY_CASE_FTLINK_PARSE)
                message {
                    message("ft_link中地址数据异常")
                    messageExtra(listOf(appLinkAddress.toString()))
                }
            }
        }

        // 检查地址所属地区
        val addressWechatId = appLinkAddress.wechatId
        val localWechatId = ApplicationMemory.getInstance().getWechatId()
        // Plain equality, so the IDs must match exactly.
        val wechatIdMatch = addressWechatId == localWechatId
        // Case is ignored, so a stored "CA" matches a link country of "ca".
        val countryMatch = ApplicationMemory.getInstance().getCountryCode()
            .equals(appLinkAddress.country, ignoreCase = true)

        return addressInfoValid && wechatIdMatch && countryMatch
    }

    private fun showChangeAddressDialog(
        context: Context,
        city: String?,
        confirmBlock: () -> Unit
    ) {
        PromptDialog.Builder().apply {
            setContent(context.getString(R.string.app_link_change_address_deep_link_title, city))
            setLeftButton(context.getString(R.string.app_link_change_address_cancel)) { _, popupView ->
                popupView.dismiss()
            }
            setRightButton(context.getString(R.string.app_link_change_address_sure)) { _, popupView ->
                popupView.dismiss()
                // The dialog is dismissed before the request starts, so it does not stay open
                // while the network call runs.
                confirmBlock.invoke()
            }
        }.build(context).showDialog()
    }

    private fun requestSearchConfig(
        context: Context,
        link: String,
        request: SearchConfigRequestDsl.() -> Unit
    ) {

        // The context is held weakly so the pending request does not keep the screen alive; if it
        // is collected before the response, navigation is skipped.
        val contextWeakReference = WeakReference(context)

        // The DSL block fills a SearchConfigRequest, and entries with null values are dropped
        // before sending.
        val requestMap = SearchConfigRequest().apply {
            request(this)
        }.toRequestMap().filter {
            it.value != null
        }
        // This only reports; the request below is sent either way.
        SearchConfigLatLngMonitor.reportRequestIfInvalid("SearchConfig接口请求-FTLinkWechatId", requestMap)
        val observable = FTRetrofitClientV3.serviceAdapterFactory
            .create(FTRetrofitClientV3.retrofitClient, MainApiDefinition::class.java)
            .requestSearchConfigV3(requestMap)
        // Network work runs on the io scheduler and callbacks on the main thread, so the activity
        // starts below happen on the UI thread.
        FTRetrofitClientV3.doHttpRequest(
            null,
            observable,
            Schedulers.io(),
            AndroidSchedulers.mainThread(),
            object : BizResultObserver<SearchConfigBeanV2, ExtraData>() {
                override fun success(result: BaseResponse2<SearchConfigBeanV2, ExtraData>?) {
                    val searchConfigBean = result?.data
                    if (searchConfigBean != null) {
                        // The config is stored before the context check, so it is saved even if
                        // the screen was collected meanwhile.
                        storeConfig(searchConfigBean)
                        val mContext = contextWeakReference.get() ?: return
                        val mLink = link
                        // inCity picks the target: the main screen with the link as a skip-link
                        // bean, or the unopened-region screen.
                        if (searchConfigBean.inCity()) {
                            val bean = MainIntentBean.changeHomeTabBarSkipLink(mLink)
                            MainActivityV2.startMainActivity(mContext, bean)
                        } else {
                            UnOpenHomeActivity.startUnOpenHomeActivity(mContext)
                        }
                        // Returning here keeps successful responses out of the empty-data report
                        // below.
                        return
                    }
                    // 空数据逻辑
                    SentryMetricsV2.captureEvent {
                        module(SENTRY_MODEL_FTLINK_PARSE)
                        eventKey(SENTRY_CASE_FTLINK_PARSE)
                        message {
                            message("因ft_link切换地址，响应数据为空")
                        }
                    }
                }

                // Business errors are only reported; the user gets no navigation and no message
                // from this code.
                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<SearchConfigBeanV2, ExtraData>?
                ) {
                    // 业务错误逻辑
                    SentryMetricsV2.captureEvent {
                        module(SENTRY_MODEL_FTLINK_PARSE)
                        eventKey(SENTRY_CASE_FTLINK_PARSE)
                        message {
                            message("因ft_link切换地址请求接口业务错误")
                            messageExtra(listOf("code = $code", "msg = $errMsg"))
                        }
                    }
                }

                // The throwable is attached only when present, so reports without one still carry
                // the message.
                override fun onApiError(
                    code: Int,
                    errMsg: String?,
                    throwable: Throwable?
                ) {
                    // API 错误逻辑
                    SentryMetricsV2.captureEvent {
                        module(SENTRY_MODEL_FTLINK_PARSE)
                        eventKey(SENTRY_CASE_FTLINK_PARSE)
                        message {
                            message("因ft_link切换地址请求接口api错误")
                        }
                        if (throwable != null) {
                            this.throwable(throwable)
                        }
                    }
                }
            }
        )
    }

    /**
     * Replaces the cached splash config and clears the cached order shipping address id before
     * updating the address cache.
     */
    private fun storeConfig(searchConfigBeanV2: SearchConfigBeanV2) {
        FTApplication.getConfig().domainSplashConfigV2 = searchConfigBeanV2
        FTApplication.getConfig().orderShippingAddressIdCache = null
        //初始化定位位置状态和地址
        val searchConfig = if (searchConfigBeanV2.queryLocationState == null || searchConfigBeanV2.address == null) {
            null
        } else {
            searchConfigBeanV2
        }
        searchConfig?.let {
            AddressCacheUtils.getInstance()
                .putAddress(it.queryLocationState!!, it.address!!.lat ?: 0.0, it.address!!.lng ?: 0.0)
        }
    }

    companion object {
        /**
         * Both constants hold the same value, so every report here uses one string as module and
         * event key.
         */
        private const val SENTRY_CASE_FTLINK_PARSE: String = "sentryModelFtLinkParse"
        private const val SENTRY_MODEL_FTLINK_PARSE: String = "sentryModelFtLinkParse"
    }
}
