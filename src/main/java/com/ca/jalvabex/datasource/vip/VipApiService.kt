/*
 * Declares the membership endpoints as an annotated Retrofit interface: GET calls take no body or
 * only a query value, and POST calls send either a map or a request object as the body. Each
 * response is an RxJava Observable of BaseResponse2 whose data type is specific to the endpoint,
 * with Kotlin Unit where the call returns nothing to use. The paths are private top-level
 * constants at the end of the file, so no other file can reference them. VipApiRepository obtains
 * the proxy for this interface from FTRetrofitClientV3.
 */
package com.ca.jalvabex.datasource.vip

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_user.vip.model.VipManagerInfoData
import com.ca.jalvabex.customer.app.p_user.vip.model.VipRefundResultData
import com.ca.jalvabex.model.vip.CreateVipOrderData
import com.ca.jalvabex.model.vip.MemberCreateOrderResultBean
import com.ca.jalvabex.model.vip.MemberDetailEntityV2
import com.ca.jalvabex.model.vip.MemberRestaurantFilterBean
import com.ca.jalvabex.model.vip.MembershipPayInfoBean
import com.ca.jalvabex.model.vip.VipInfoRequest
import com.ca.jalvabex.model.vip.VipRetentionInfoData
import com.ca.jalvabex.model.vip.VipSimpleInfoData
import com.ca.jalvabex.model.vip.request.MemberCreateOrderRequest

import io.reactivex.Observable

import kotlin.Unit

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface VipApiService {

    /**
     * VIP 保留管理信息
     */
    @GET(URL_VIP_RETENTION_INFO)
    fun queryVipRetentionInfo(): Observable<BaseResponse2<VipRetentionInfoData, ExtraData>>

    /**
     * 马上领取奖励
     */
    @POST(URL_VIP_RETENTION_REWARD)
    fun retentionReward(): Observable<BaseResponse2<Unit, ExtraData>>

    /**
     * 继续使用时上报
     * @param params Map<String, Any>
     */
    @POST(URL_REPORT_CONTINUE_USE_EVENT)
    fun reportContinueToUseEvent(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse2<Unit, ExtraData>>

    /**
     * VIP 关闭续订
     * @param params Map<String, Any?>
     */
    @POST(URL_VIP_CLOSE_SUBSCRIBE)
    fun closeVipSubscribe(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<Unit, ExtraData>>

    /**
     * VIP 退订
     * @param params Map<String, Any?>
     */
    @POST(URL_VIP_DO_UNSUBSCRIBE)
    fun doVipRefund(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<VipRefundResultData, ExtraData>>

    /**
     * VIP 我的管理
     */
    @GET(URL_VIP_MANAGER_INFO)
    fun queryVipManagerInfo(): Observable<BaseResponse2<VipManagerInfoData, ExtraData>>

    /**
     * 获取会员餐厅筛选列表
     */
    @GET(MEMBER_RESTAURANT_LIST_FILTER)
    fun getMemberFilterList(@Query("tagId") tagId: String?): Observable<BaseResponse2<MemberRestaurantFilterBean, ExtraData>>


    /**
     * membership create orderApi
     * @param request MemberCreateOrderRequest
     */
    @POST(MEMBER_CREATE_ORDER)
    fun memberCreateOrder(@Body request: MemberCreateOrderRequest?): Observable<BaseResponse2<MemberCreateOrderResultBean, ExtraData>>

    /**
     * member info api
     * @param params Map<String, String?>
     */
    @POST(MEMBER_DETAIL_INFO)
    fun getMemberDetail(@Body params: Map<String, String?>): Observable<BaseResponse2<MemberDetailEntityV2, ExtraData>>

    /**
     * 会员支付-开通商家pre order
     * @param request VipInfoRequest
     */
    @POST(URL_VIP_PRE_ORDER)
    fun requestVipPreOrder(@Body request: VipInfoRequest): Observable<BaseResponse2<VipSimpleInfoData, ExtraData>>

    /**
     * 创建vip order
     * @param request VipInfoRequest
     */
    @POST(URL_VIP_CREATE_ORDER)
    fun requestVipCreateOrder(@Body request: VipInfoRequest): Observable<BaseResponse2<CreateVipOrderData, ExtraData>>
    /**
     * 会员计费
     */
    @POST(URL_VIP_PAY_INFO)
    fun requestVipPayInfo(@Body request: VipInfoRequest): Observable<BaseResponse2<MembershipPayInfoBean, ExtraData>>
}

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the client's base
 * URL and drops any path segment the base URL has.
 */
private const val URL_VIP_MANAGER_INFO = "/api/membership/public/user_status/vipManageV2"

/**
 * 获取会员餐厅筛选列表
 */
private const val MEMBER_RESTAURANT_LIST_FILTER = "/api/search/restaurants/member/screening/v2"
/**
 * Same path string as URL_VIP_CREATE_ORDER, so memberCreateOrder and requestVipCreateOrder post to
 * one endpoint with different body and result types.
 */
private const val MEMBER_CREATE_ORDER = "/api/membership/public/order/create"
private const val MEMBER_DETAIL_INFO = "/api/membership/public/unauth/user_status/vipInfoV3"

/**
 *  preOrder - open membership
 */
private const val URL_VIP_PRE_ORDER = "/api/membership/public/user_status/merchant/detail/open"

/**
 * create member order info
 */
private const val URL_VIP_CREATE_ORDER = "/api/membership/public/order/create"
/**
 * 获取支付信息
 */
private const val URL_VIP_PAY_INFO = "/api/membership/public/unauth/user_status/vipPayInfo"

/**
 * 退订
 */
private const val URL_VIP_DO_UNSUBSCRIBE = "/api/membership/public/subscribe/detailRefund"

/**
 * 关闭续订
 */
private const val URL_VIP_CLOSE_SUBSCRIBE = "/api/membership/public/subscribe/cancel"

/**
 * 上报 VIP继续使用事件
 */
private const val URL_REPORT_CONTINUE_USE_EVENT = "/api/membership/public/subscribe/event"

/**
 * VIP 保留管理信息ManageInfo
 */
private const val URL_VIP_RETENTION_INFO = "/api/membership/public/user_status/vipRetentionInfo"

/**
 * 马上领取奖励
 */
private const val URL_VIP_RETENTION_REWARD = "/api/membership/public/subscribe/retention"
