/*
 * Declares the Retrofit endpoints for shared features: marketing banners, splash ads, home
 * second-floor info, the tab bar config, device and screenshot reports, app link parsing, metric
 * reports, search commands and order tasks. Each call except one returns an RxJava Observable of
 * BaseResponse2. suspendQueryLoadingAdsInfo hits the same splash-ad path as a suspend function
 * that returns the response directly, for coroutine callers. Paths come from constants at the top
 * of the file; only URL_GET_SPLASH_LOADING_ADS is public. Maps with Any? values carry
 * @JvmSuppressWildcards so the converter sees a plain Map<String, Object> rather than a wildcard
 * value type. Maps of String? need no annotation because String is final and Kotlin emits no
 * wildcard for it.
 */
package com.ca.jalvabex.datasource.common

import ca.jalvabex.common.anotation.TokenAutoRefresh
import ca.jalvabex.common.entity.TabBarBean
import ca.jalvabex.common.net.annotation.KeepUrlAnnotation
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.model.common.JalvabexOrderAppLinkParseModel
import com.ca.jalvabex.model.common.HomeSecondFloorAdvertsModel
import com.ca.jalvabex.model.common.MarketingAdsBannerDataModel
import com.ca.jalvabex.model.common.OrderTaskStatusBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 解析外卖App的URL链接
 */
private const val URL_QUERY_SEO_REDIRECT_INFO = "/api/google-adapter/seo/querySeoRedirectInfo"

/**
 * 营销位广告
 */
private const val URL_MARKETING_ADS_BANNER = "/api/search/public/adware/banner"

/**
 * 获取首页二楼信息
 */
private const val URL_HOME_SECOND_FLOOR = "/api/search/secondFloor"

/**
 * 获取开屏页广告的接口
 */
const val URL_GET_SPLASH_LOADING_ADS = "/api/search/config/findImageUrl"

/**
 * 设备信息上报
 */
private const val URL_CHECK_BIZ_FRIENDS = "/api/risk/public/unauth/report/device/1"

/**
 * 设备号上报
 */
private const val URL_DEVICE_UPLOAD = " /api/risk/public/unauth/device/upload"

/**
 * 设备号未登录上报接口
 */
private const val URL_DEVICE_UNREGISTERED_UPLOAD = "/api/risk/public/unauth/unregistered/device/upload"

/**
 * 上报搜索指令
 */
private const val URL_GET_SEARCH_COMMAND = "/api/search/command"

/**
 * 截图事件上报
 */
private const val SCREENSHOT_EVENT = " /api/risk/public/device/operation"

/**
 * 用户关闭订单任务
 */
private const val URL_CLOSE_TASK_ORDER = "/api/task/public/userTask/home/card/disable"

/**
 * 刷新订单任务信息
 */
private const val URL_GET_TASK_ORDER_INFO = "/api/task/public/userTask/getTaskOrderUserInfo"

/**
 * 用户接单
 */
private const val URL_RECEIVE_TASK_ORDER = "/api/task/public/userTask/receiveTaskOrder"

/**
 * Common的接口服务
 */
interface CommonApiService {

    /**
     * 获取营销位广告数据
     */
    @POST(URL_MARKETING_ADS_BANNER)
    fun queryMartingAdsBanner(
        @Body params: Map<String, @JvmSuppressWildcards Any?>?
    ): Observable<BaseResponse2<MarketingAdsBannerDataModel, ExtraData>>

    /**
     * 获取开屏页广告
     */
    @TokenAutoRefresh(enable = false)
    @GET(URL_GET_SPLASH_LOADING_ADS)
    fun queryLoadingAdsInfo(
        @Query("wechatId") wechatId: String?,
        @Query("adsType") adsType: String?
    ): Observable<BaseResponse2<List<String>, ExtraData>>

    /**
     * 获取首页二楼信息
     */
    @POST(URL_HOME_SECOND_FLOOR)
    fun getHomeSecondFloor(
        @Body params: Map<String, String?>
    ): Observable<BaseResponse2<HomeSecondFloorAdvertsModel, ExtraData>>

    /**
     * 获取TabBar配置
     */
    @GET("api/search/config/tab")
    fun getTabBarConfig(): Observable<BaseResponse2<List<TabBarBean>, ExtraData>>

    /**
     * 设备信息上报
     */
    @POST(URL_CHECK_BIZ_FRIENDS)
    fun reportBizFriends(
        @Body params: Map<String, String?>
    ): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * 设备号上报
     */
    @TokenAutoRefresh(enable = false)
    @POST(URL_DEVICE_UPLOAD)
    fun deviceUpload(
        @Body params: Map<String, String?>
    ): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * 设备号上报
     */
    @TokenAutoRefresh(enable = false)
    @POST(URL_DEVICE_UNREGISTERED_UPLOAD)
    fun deviceUnregisteredUpload(
        @Body params: Map<String, String?>
    ): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * 截图事件上报
     */
    @POST(SCREENSHOT_EVENT)
    fun screenshotEvent(
        @Body params: Map<String, String?>
    ): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * 解析外卖App的URL链接
     */
    @POST(URL_QUERY_SEO_REDIRECT_INFO)
    fun querySeoRedirectInfo(
        @Body params: Map<String, String?>
    ): Observable<BaseResponse2<JalvabexOrderAppLinkParseModel, ExtraData>>

    @KeepUrlAnnotation
    @POST
    fun reportGrafanaMetric(@Url url:String?,@Body params: Map<String, @JvmSuppressWildcards Any?>?): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * The command name is sent as a query parameter on a GET.
     */
    @GET(URL_GET_SEARCH_COMMAND)
    fun reportSearchCommand(@Query("commandName") commandName:String?):Observable<BaseResponse2<Any, ExtraData>>

    /**
     * Takes a string-only body map, so no wildcard suppression is needed.
     */
    @POST(URL_CLOSE_TASK_ORDER)
    fun closeOrderTask(
        @Body params: Map<String, String?>
    ): Observable<BaseResponse2<Any, ExtraData>>

    @GET(URL_GET_TASK_ORDER_INFO)
    fun requestRefreshOrderTask(
        @Query("taskOrderId") taskOrderId: String?,
        @Query("canReceiveTaskOrderId") canReceiveTaskOrderId: String?,
        @Query("sn") sn: String?,
        @Query("sourceId") sourceId: String?
    ): Observable<BaseResponse2<OrderTaskStatusBean, ExtraData>>

    /**
     * Like the other order task calls, it takes a string-only body map.
     */
    @POST(URL_RECEIVE_TASK_ORDER)
    fun requestReceiveOrderTask(
        @Body params: Map<String, String?>
    ): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * 挂起方式获取开屏页广告
     */
    @TokenAutoRefresh(enable = false)
    @GET(URL_GET_SPLASH_LOADING_ADS)
    suspend fun suspendQueryLoadingAdsInfo(
        @Query("wechatId") wechatId: String?,
        @Query("adsType") adsType: String?
    ): BaseResponse2<MutableList<String>, ExtraData>
}
