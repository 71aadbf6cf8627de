/*
 * Loads an order's detail and, on the first request only, its recommendation widget in parallel,
 * then merges them into one OrderDetailInfoZipBean response. Both calls turn errors into
 * ERROR_UNKNOWN responses, so the zip still emits when one side fails. assembleData changes the
 * detail bean in place before wrapping it with the detail response's code and message.
 */
package com.ca.jalvabex.customer.app.orderdetail.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.common.cache.OrderFloatingAdsCacheUtil
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.model.PursuitRestWidgetBean
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.usecase.PursuitRecommendApi
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.usecase.PursuitRecommendRequest
import com.ca.jalvabex.datasource.orders.OrderApiService
import com.ca.jalvabex.domain.orders.QueryOrderDetailRequest
import com.ca.jalvabex.model.order.detail.OrderDetailBean

import io.reactivex.Observable

class QueryOrderDetailZipUseCase(owner: LifecycleOwner) :
    NetUseCase<QueryOrderDetailRequest, OrderDetailInfoZipBean, ExtraData>(owner) {
    /**
     * Set on the first getObserver call and never cleared, so it marks that this instance has
     * already requested the recommendation.
     */
    private var pursuitObservable: Observable<BaseResponse2<PursuitRestWidgetBean, ExtraData>>? =
        null

    override fun getObserver(request: QueryOrderDetailRequest): Observable<BaseResponse2<OrderDetailInfoZipBean, ExtraData>> {
        // Only the first call zips in the recommendation; zip pairs one emission from each side.
        if (pursuitObservable == null) {
            pursuitObservable =
                queryPursuitRecommendObserver(request)
            val source = queryOrderDetailObserver(request)
            return Observable.zip(source, pursuitObservable!!) { t1, t2 ->
                assembleData(t1, t2)
            }
        }
        // Every later call fetches only the detail, so pursuitData is null in its result.
        return queryOrderDetailObserver(request)
            .map { assembleData(it, null) }
    }


    private fun queryOrderDetailObserver(request: QueryOrderDetailRequest): Observable<BaseResponse2<OrderDetailBean, ExtraData>> {
        return FTRetrofitClientV3.getService(OrderApiService::class.java)
            .queryOrderDetail(request.orderSn, request.businessType)
            .onErrorReturn {
                val bean: BaseResponse2<OrderDetailBean, ExtraData> = BaseResponse2()
                bean.code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
                return@onErrorReturn bean
            }
    }

    private fun queryPursuitRecommendObserver(request: QueryOrderDetailRequest): Observable<BaseResponse2<PursuitRestWidgetBean, ExtraData>> {
        return FTRetrofitClientV3.getService(PursuitRecommendApi::class.java)
            .recommend(PursuitRecommendRequest(request.orderSn))
            .onErrorReturn {
                val bean: BaseResponse2<PursuitRestWidgetBean, ExtraData> = BaseResponse2()
                bean.code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
                return@onErrorReturn bean
            }
    }

    /**
     * The code and message come only from the detail response; the recommendation's code is
     * ignored, and only its data, possibly null, is kept.
     */
    private fun assembleData(
        orderDetailResponse: BaseResponse2<OrderDetailBean, ExtraData>,
        pursuitRecommendResponse: BaseResponse2<PursuitRestWidgetBean, ExtraData>?
    ):BaseResponse2<OrderDetailInfoZipBean, ExtraData>{
        val orderDetailData = orderDetailResponse.data

        // Both helpers change the detail bean in place and do nothing when it is null.
        extendMapInfo(orderDetailData)
        convertThreeGuideRedPackageInfo(orderDetailData)

        val combineBean =
            OrderDetailInfoZipBean(orderDetailData, pursuitRecommendResponse?.data)
        val bean = BaseResponse2<OrderDetailInfoZipBean, ExtraData>()
        bean.code = orderDetailResponse.code
        bean.message = orderDetailResponse.message
        bean.data = combineBean
        return bean
    }

    /**
     * 用第一张邀请下单卡片的倒计时和截止时间填充邀请下单信息
     */
    private fun convertThreeGuideRedPackageInfo(orderDetailData: OrderDetailBean?) {
        // With cards [null, A, B], the null is dropped and A's countdown and deadline are copied;
        // with no cards the countdown becomes 0 and the deadline null.
        orderDetailData?.smartMarketingInfo?.inviteOrder?.also {
            val info = it.cards?.filterNotNull()?.firstOrNull()
            it.countDowntimeStamp = info?.countDowntimeStamp ?: 0
            it.deadLineTime = info?.deadLineTime
        }
    }

    private fun extendMapInfo(orderDetailData: OrderDetailBean?) {
        orderDetailData?.mapInfo?.apply {
            // The cached floating-ad data replaces floatingBean only when present; a missing cache
            // leaves the value from the response.
            val floatingCard = OrderFloatingAdsCacheUtil.instance.getOrderFloatingAdsCacheData()
            if (floatingCard != null) {
                floatingBean = floatingCard
            }
        }
    }
}
