/*
 * Turns plain arguments into the maps and request objects that VipApiService expects, and returns
 * the service's Observable without subscribing to it. Most methods share one proxy held in a lazy
 * property, but queryVipManagerInfo and queryVipRetentionInfo ask the factory for a new proxy on
 * each call. Methods that take a request object forward it as given. The other methods build a
 * fresh map whose keys become the field names sent in the body.
 */
package com.ca.jalvabex.datasource.vip.repository

import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_user.vip.model.VipManagerInfoData
import com.ca.jalvabex.customer.app.p_user.vip.model.VipRefundResultData
import com.ca.jalvabex.datasource.vip.VipApiService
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

@Suppress("UNCHECKED_CAST")
class VipApiRepository {
    /**
     * Builds a proxy through the factory on every call instead of reusing apiService; the next
     * method does the same.
     */
    fun queryVipManagerInfo(): Observable<BaseResponse2<VipManagerInfoData, ExtraData>> {
        return (FTRetrofitClientV3
            .serviceAdapterFactory
            .create(FTRetrofitClientV3.retrofitClient, VipApiService::class.java) as VipApiService)
            .queryVipManagerInfo()
    }
    fun queryVipRetentionInfo(): Observable<BaseResponse2<VipRetentionInfoData, ExtraData>> {
        return (FTRetrofitClientV3
            .serviceAdapterFactory
            .create(FTRetrofitClientV3.retrofitClient, VipApiService::class.java) as VipApiService)
            .queryVipRetentionInfo()
    }
    fun retentionReward(): Observable<BaseResponse2<Unit, ExtraData>> {
        return apiService.retentionReward()
    }
    fun reportContinueToUseEvent(
        source: String,
    ): Observable<BaseResponse2<Unit, ExtraData>> {
        // The map holds only the source key, and source is non-null to match the service's
        // Map<String, Any> value type.
        return apiService.reportContinueToUseEvent(
            mutableMapOf("source" to source)
        )
    }

    /**
     * VIP 关闭续订
     */
    fun closeVipSubscribe(
        reasonDescription: String?,
        reasonType: String?,
        retentionStatus: String?,
        source: String
    ): Observable<BaseResponse2<Unit, ExtraData>> {
        // Null arguments stay in the map as entries with null values, which the service's Any?
        // value type accepts, so all four keys are always present.
        return apiService.closeVipSubscribe(
            mutableMapOf(
                "reasonDescription" to reasonDescription,
                "reasonType" to reasonType,
                "retentionStatus" to retentionStatus,
                "source" to source
            )
        )
    }

    /**
     * VIP退订接口
     */
    fun doVipRefund(
        request: String?
    ): Observable<BaseResponse2<VipRefundResultData, ExtraData>> {
        // The single argument, named request, is sent under the statusDetailId key.
        return apiService.doVipRefund(
            mutableMapOf(
                "statusDetailId" to request
            )
        )
    }


    /**
     * This property is declared after methods that use it, which works because lazy defers
     * creation to first access. Default lazy is synchronized, so one proxy is shared across
     * threads.
     */
    private val apiService: VipApiService by lazy {
        FTRetrofitClientV3.serviceAdapterFactory.create(
            FTRetrofitClientV3.retrofitClient,
            VipApiService::class.java
        ) as VipApiService
    }
    fun getMemberFilterList(filterTagId: String?): Observable<BaseResponse2<MemberRestaurantFilterBean, ExtraData>> {
        return apiService.getMemberFilterList(filterTagId)
    }

    /**
     * member create order
     * @param request MemberCreateOrderRequest
     */
    fun memberCreateOrder(request: MemberCreateOrderRequest?): Observable<BaseResponse2<MemberCreateOrderResultBean, ExtraData>> {
        return apiService.memberCreateOrder(request)
    }

    /**
     * user status info
     */
    fun getMemberDetail(
        source: String?,
        primeType: String?,
    ): Observable<BaseResponse2<MemberDetailEntityV2, ExtraData>> {
        // A read-only mapOf is enough because the service takes Map<String, String?>, and either
        // value may be null.
        return apiService.getMemberDetail(
            mapOf(
                "source" to source,
                "primeType" to primeType
            )
        )
    }

    fun requestVipPreOrder(request: VipInfoRequest): Observable<BaseResponse2<VipSimpleInfoData, ExtraData>> {
        return apiService.requestVipPreOrder(request)
    }

    /**
     * 创建 vip order
     */
    fun createVipOrder(request: VipInfoRequest): Observable<BaseResponse2<CreateVipOrderData, ExtraData>> {
        // Calls the service's requestVipCreateOrder, whose path is the same as
        // memberCreateOrder's.
        return apiService.requestVipCreateOrder(request)
    }

    fun requestVipPayInfo(@Body request: VipInfoRequest): Observable<BaseResponse2<MembershipPayInfoBean, ExtraData>> {
        return apiService.requestVipPayInfo(request)
    }
}
