/*
 * Requests group-purchase product details by getting a Retrofit service from FTRetrofitClientV3
 * and POSTing a map body. Unlike most use cases here, it uses no repository and returns the
 * service's observable without mapping it.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.domain.orders.request.OrderGroupPurchaseDetailRequest
import com.ca.jalvabex.model.order.create.OrderCreateGroupPurchaseDetailModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/*
 *
 * Description  团购创建订单之前请求详情
 *
 */
class OrderGroupPurchaseDetailUseCase(owner: LifecycleOwner?) :
    LoadingNetUseCase<OrderGroupPurchaseDetailRequest, OrderCreateGroupPurchaseDetailModel, ExtraData>(
        owner
    ) {
    override fun getObserver(request: OrderGroupPurchaseDetailRequest): Observable<BaseResponse2<OrderCreateGroupPurchaseDetailModel, ExtraData>> {
        return FTRetrofitClientV3.getService(OrderGroupPurchaseDetailApi::class.java)
            .getOrderGroupPurchaseDetail(mutableMapOf<String, String?>().apply {
            this["productId"] = request.productId
            this["traceId"] = request.traceId
            this["source"] = request.source
        })
    }

    interface OrderGroupPurchaseDetailApi {
        /**
         * 团购详情
         */
        @POST("/api/lifeservice/public/index/product/details")
        fun getOrderGroupPurchaseDetail(@Body params: Map<String, @JvmSuppressWildcards String?>): Observable<BaseResponse2<OrderCreateGroupPurchaseDetailModel, ExtraData>>
    }
}
