/*
 * Implements IHybridApiRepository by passing each call, with its argument unchanged, to a
 * HybridApiService built from the shared FTRetrofitClientV3 client. No method adds scheduling,
 * caching, retries or error handling. Each returned Observable is exactly what the service
 * produces, so callers pick threads and handle failures themselves. One service instance is
 * created on first use and then shared by all six methods.
 */
package com.ca.jalvabex.datasource.hybrid.repository

import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.hybrid.HybridApiService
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

class HybridApiRepository : IHybridApiRepository {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build a single
     * service, and nothing is built until a request method is first invoked.
     */
    private val apiService: HybridApiService by lazy {
        FTRetrofitClientV3.serviceAdapterFactory.create<HybridApiService>(
        FTRetrofitClientV3.retrofitClient,
        HybridApiService::class.java
        )
    }

    override fun requestRedPacket(body: RedPacketRequestBody?): Observable<BaseResponse2<RedPacketBean, ExtraData>> {
        return apiService.requestRedPacket(body)
    }

    override fun isShowEvaluate(scene: String?): Observable<BaseResponse2<EvaluatePopupBean, ExtraData>> {
        return apiService.isShowEvaluate(scene)
    }

    override fun queryOrderBannerShare(request: OrderBannerShareRequest
    ): Observable<BaseResponse2<OrderBannerShareBean, ExtraData>> {
        return apiService.queryOrderBannerShare(request)
    }

    override fun getLocalLifeWechatGuideInfo(
        request: LocalLifeGuideInfoRequest?
    ): Observable<BaseResponse2<LocalLifeWeComGuideModel, ExtraData>> {
        return apiService.getLocalLifeWechatGuideInfo(request)
    }

    override fun reportRedPackageShow(request: ReportRedPackageShowRequest?
    ): Observable<BaseResponse2<Any, ExtraData>> {
        return this.apiService.reportRedPackageShow(request)
    }

    /**
     * Forwards to the service method named reportLocalServiceBehavior, which lacks the "ing" of
     * this method's name; the map is passed on untouched.
     */
    override fun reportingLocalServiceBehavior(@Body params: Map<String, Any>
    ): Observable<BaseResponse2<Any, ExtraData>> {
        return this.apiService.reportLocalServiceBehavior(params)
    }
}
