/*
 * Declares the Retrofit endpoints used by hybrid pages. They cover checking whether to show the
 * evaluation popup, fetching the red packet popup, reporting local-service behavior, fetching the
 * WeChat contact guide info, reporting that a popup was shown, and building an order banner share
 * link. Each returns an Observable of BaseResponse2 with ExtraData. Most calls send a typed
 * request object as the body; reportLocalServiceBehavior instead takes a free-form map.
 */
package com.ca.jalvabex.datasource.hybrid

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.model.hybrid.EvaluatePopupBean
import com.ca.jalvabex.model.hybrid.RedPacketBean
import com.ca.jalvabex.model.hybrid.request.LocalLifeGuideInfoRequest
import com.ca.jalvabex.model.hybrid.request.OrderBannerShareRequest
import com.ca.jalvabex.model.hybrid.request.RedPacketRequestBody
import com.ca.jalvabex.model.hybrid.request.ReportRedPackageShowRequest
import com.ca.jalvabex.model.notification.LocalLifeWeComGuideModel
import com.ca.jalvabex.model.order.list.OrderBannerShareBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * This is the base popup path; the evaluate and behavior-report paths below extend it.
 */
private const val RED_PACKET = "/api/smart/marketing/app/popup"

private const val IS_SHOW_EVALUATE = "/api/smart/marketing/app/popup/evaluate/isPopup"

private const val REPORT_LOCAL_SERVICE_BEHAVIOR = "/api/localservice/public/unauth/common/reportingBehavior"

private const val GET_LOCAL_LIFE_WECHAT_GUIDE_INFO = "/api/smart/marketing/app/public/wechat/contact/me/info"

private const val REPORT_RED_PACKAGE_SHOW = "/api/smart/marketing/app/popup/behavior/report"

private const val ORDER_BANNER_SHARE = "/api/smart/marketing/app/shareLink/build"

interface HybridApiService {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null scene sends the request
     * with no "scene" at all.
     */
    @GET(IS_SHOW_EVALUATE)
    fun isShowEvaluate(@Query("scene") scene: String?): Observable<BaseResponse2<EvaluatePopupBean, ExtraData>>

    @POST(RED_PACKET)
    fun requestRedPacket(@Body body: RedPacketRequestBody?): Observable<BaseResponse2<RedPacketBean, ExtraData>>

    @POST(REPORT_LOCAL_SERVICE_BEHAVIOR)
    fun reportLocalServiceBehavior(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * Although this call fetches guide info, it uses POST so the request object can go in the
     * body.
     */
    @POST(GET_LOCAL_LIFE_WECHAT_GUIDE_INFO)
    fun getLocalLifeWechatGuideInfo(@Body request: LocalLifeGuideInfoRequest?): Observable<BaseResponse2<LocalLifeWeComGuideModel, ExtraData>>

    /**
     * 上报首页弹窗展示
     */
    @POST(REPORT_RED_PACKAGE_SHOW)
    fun reportRedPackageShow(@Body request: ReportRedPackageShowRequest?): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * 生成订单横幅分享链接
     */
    @POST(ORDER_BANNER_SHARE)
    fun queryOrderBannerShare(@Body request: OrderBannerShareRequest): Observable<BaseResponse2<OrderBannerShareBean, ExtraData>>

}
