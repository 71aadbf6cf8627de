/*
 * Declares the network contract for hybrid pages on top of IRepository. Each method returns an
 * RxJava Observable wrapping BaseResponse2 with ExtraData, so results, server status and extra
 * data all arrive through one wrapper. Most request parameters are nullable.
 */
package com.ca.jalvabex.datasource.hybrid.repository

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.IRepository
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

interface IHybridApiRepository :IRepository{

    fun requestRedPacket(
        @Body body: RedPacketRequestBody?
    ): Observable<BaseResponse2<RedPacketBean, ExtraData>>

    fun isShowEvaluate(scene: String?): Observable<BaseResponse2<EvaluatePopupBean, ExtraData>>

    /**
     * Unlike the other requests here, this parameter is non-null, so implementations always
     * receive a request object.
     */
    fun queryOrderBannerShare(
        request: OrderBannerShareRequest
    ): Observable<BaseResponse2<OrderBannerShareBean, ExtraData>>

    fun getLocalLifeWechatGuideInfo(
        request: LocalLifeGuideInfoRequest?
    ): Observable<BaseResponse2<LocalLifeWeComGuideModel, ExtraData>>
    fun reportRedPackageShow(
        request: ReportRedPackageShowRequest?
    ): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * Report endpoints use Any as the payload type, so their response body is not mapped to a
     * specific model.
     */
    fun reportingLocalServiceBehavior(@Body params: Map<String, Any>
    ): Observable<BaseResponse2<Any, ExtraData>>
}
