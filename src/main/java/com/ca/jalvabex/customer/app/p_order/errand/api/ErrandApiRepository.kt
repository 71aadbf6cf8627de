/*
 * Wraps ErrandApiService for the errand flow: address lookup by location, ads config, pre-order,
 * creating the order awaiting payment, and checking the payment result by order number. Each
 * method gets the service from FTRetrofitClientV3 and returns its Observable as it is. There is no
 * caching, threading or error mapping here, so subscribers pick schedulers and read BaseResponse2
 * themselves.
 */
package com.ca.jalvabex.customer.app.p_order.errand.api

import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandAdsData
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandCreateOrderData
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandNearbyAddressData
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandPreOrderData
import com.ca.jalvabex.customer.app.p_order.errand.model.request.ErrandCreateOrderRequest
import com.ca.jalvabex.customer.app.p_order.errand.model.request.ErrandNearbyAddressRequest
import com.ca.jalvabex.model.order.success.OrderStatusModel
import io.reactivex.Observable

/**
 * Holds no state, so instances can be created freely.
 */
class ErrandApiRepository {

    /**
     * 根据经纬度获取地址信息
     */
    fun queryAddressByLocation(request: ErrandNearbyAddressRequest?): Observable<BaseResponse2<ErrandNearbyAddressData, ExtraData>> {
        return FTRetrofitClientV3.getService(ErrandApiService::class.java).queryAddressByLocation(request)
    }

    /**
     * 查询代办服务数据
     */
    fun queryErrandAds(): Observable<BaseResponse2<ErrandAdsData, ExtraData>> {
        return FTRetrofitClientV3.getService(ErrandApiService::class.java).queryErrandAds()
    }

    /**
     *请求代办服务预订单
     */
    fun requestErrandPreOrder(request: ErrandCreateOrderRequest)
            : Observable<BaseResponse2<ErrandPreOrderData, ExtraData>> {
        // Pre-order and create-order take the same request type, so one built request can serve
        // both calls.
        return FTRetrofitClientV3.getService(ErrandApiService::class.java).requestErrandPreOrder(request)
    }

    /**
     *请求代办服务创建待支付订单
     */
    fun requestErrandCreateOrder(request: ErrandCreateOrderRequest)
            : Observable<BaseResponse2<ErrandCreateOrderData, ExtraData>> {
        return FTRetrofitClientV3.getService(ErrandApiService::class.java).requestErrandCreateOrder(request)
    }

    /**
     *查询代办订单的支付结果
     */
    fun queryErrandOrderCompleteStatus(orderSn: String)
            : Observable<BaseResponse2<OrderStatusModel, ExtraData>> {
        // orderSn goes out as the query parameter of a GET.
        return FTRetrofitClientV3.getService(ErrandApiService::class.java)
            .queryErrandOrderCompleteStatus(orderSn)
    }

}
