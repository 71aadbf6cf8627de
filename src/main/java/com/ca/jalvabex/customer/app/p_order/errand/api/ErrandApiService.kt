/*
 * Retrofit declarations for the errand endpoints. Each returns an RxJava Observable of
 * BaseResponse2 that wraps the typed payload and ExtraData.
 */
package com.ca.jalvabex.customer.app.p_order.errand.api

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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * These paths begin with "/", so Retrofit resolves them from the host root and drops any path on
 * the client's base URL.
 */
private const val QUERY_ADDRESS_BY_LOCATION = "/api/deliveryopen/public/unauth/agency/mapGeo"

private const val QUERY_ERRAND_ADS_DATA = "/api/deliveryopen/public/unauth/agency/config"

private const val REQUEST_ERRAND_PRE_ORDER = "/api/deliveryopen/public/agency/preOrder"

private const val REQUEST_ERRAND_CREATE_ORDER = "/api/deliveryopen/public/agency/createOrder"

private const val QUERY_ERRAND_ORDER_COMPLETE_STATUS = "/api/deliveryopen/public/agency/getCreateResult"

//mock
private const val MOCK_QUERY_ADDRESS_BY_LOCATION =
    "https://api-mock.example/mock/366${QUERY_ADDRESS_BY_LOCATION}"

private const val MOCK_QUERY_ERRAND_ADS_DATA =
    "https://api-mock.example/mock/366${QUERY_ERRAND_ADS_DATA}"

private const val MOCK_REQUEST_ERRAND_PRE_ORDER =
    "https://api-mock.example/mock/366${REQUEST_ERRAND_PRE_ORDER}"

private const val MOCK_REQUEST_ERRAND_CREATE_ORDER =
    "https://api-mock.example/mock/366${REQUEST_ERRAND_CREATE_ORDER}"

private const val MOCK_QUERY_ERRAND_ORDER_COMPLETE_STATUS =
    "${QUERY_ERRAND_ORDER_COMPLETE_STATUS}"

/**
 * Implemented at runtime by Retrofit; ErrandApiRepository is the caller shown here.
 */
interface ErrandApiService {

    /**
     * 根据经纬度获取地址信息
     */
    @POST(QUERY_ADDRESS_BY_LOCATION)
    fun queryAddressByLocation(@Body request: ErrandNearbyAddressRequest?)
            : Observable<BaseResponse2<ErrandNearbyAddressData, ExtraData>>

    /**
     * 查询代办服务数据
     */
    @POST(QUERY_ERRAND_ADS_DATA)
    fun queryErrandAds(): Observable<BaseResponse2<ErrandAdsData, ExtraData>>

    /**
     *请求代办服务预订单
     */
    @POST(REQUEST_ERRAND_PRE_ORDER)
    fun requestErrandPreOrder(@Body request: ErrandCreateOrderRequest)
            : Observable<BaseResponse2<ErrandPreOrderData, ExtraData>>

    /**
     *请求代办服务创建待支付订单
     */
    @POST(REQUEST_ERRAND_CREATE_ORDER)
    fun requestErrandCreateOrder(@Body request: ErrandCreateOrderRequest)
            : Observable<BaseResponse2<ErrandCreateOrderData, ExtraData>>

    /**
     *查询代办订单的支付结果
     */
    @GET(QUERY_ERRAND_ORDER_COMPLETE_STATUS)
    fun queryErrandOrderCompleteStatus(@Query("orderSn") orderSn: String)
            : Observable<BaseResponse2<OrderStatusModel, ExtraData>>
}
