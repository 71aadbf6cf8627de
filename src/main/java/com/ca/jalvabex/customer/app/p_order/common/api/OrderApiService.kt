/*
 * Retrofit declarations for the ordering endpoints: restaurant state, pickup-address distance
 * comparison, the add-on voucher popup, the pre-order preview and order creation. Most calls
 * return RxJava Observables of BaseResponse2. The pre-order endpoint also has a suspend variant
 * that returns the response directly for coroutine callers. Retrofit treats a suspend function
 * that returns the body as throwing on a non-success HTTP status.
 */
package com.ca.jalvabex.customer.app.p_order.common.api

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.order.model.OrderDetailEntity
import com.ca.jalvabex.customer.app.order.usecase.request.OrderDistanceCompareResponse
import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderEntity
import com.ca.jalvabex.model.order.create.PreOrderVoucherPackagePromptEntity
import com.ca.jalvabex.model.restaurant.detail.RestaurantStatusEntity
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Order creation, the voucher popup and both pre-order calls take the same query set: two trace
 * ids, shipping type, wechat id and bulk sn. Retrofit leaves out any query whose value is null.
 * Because bulkSn has no default but follows defaulted parameters, callers that skip shippingType
 * or wechatId must pass bulkSn by name.
 */
interface OrderApiService {
    /**
     * Each path starts with a slash, so Retrofit resolves it against the host of the base URL and
     * drops any path segment that URL has.
     */
    companion object {
        private const val REST_STATUS_URL = "/api/search/restaurant/state"
        private const val ORDER_URL = "/api/orderservice/public/place/restaurant/createOrder"
        private const val ORDER_VOUCHER_PROMPT_URL = "/api/orderservice/public/place/restaurant/popup"
        private const val URL_PRE_ORDER = "/api/orderservice/public/place/restaurant/preOrder"

        // 查询 server 端取餐地址距离
        private const val ORDER_DISTANCE_COMPARE = "/api/search/addresses/v2/distanceCompare"
    }

    //创建订单
    @POST(ORDER_URL)
    fun createOrder(
        @Body body: RequestBody,
        @Query("rTraceId") rTraceId: String?,
        @Query("gTraceId") gTraceId: String?,
        @Query("shippingType") shippingType: Int? = null,
        @Query("wechatId") wechatId: String? = null,
        //打包邀请
        @Query("bulkSn") bulkSn: String?
    ): Observable<BaseResponse2<OrderDetailEntity, ExtraData>>

    // 获取店铺状态信息
    @GET(REST_STATUS_URL)
    fun queryRestaurantStatus(
        @Query("restaurantId") restaurantId: String?,
        @Query("shippingType") shippingType: Int?
    ): Observable<BaseResponse2<RestaurantStatusEntity, ExtraData>>

    @POST(ORDER_DISTANCE_COMPARE)
    fun queryOrderDistanceCompare(
        @Body requestBody: Map<String, @JvmSuppressWildcards Any?>
    ): Observable<BaseResponse2<OrderDistanceCompareResponse, ExtraData>>

    //获取加购弹窗提示信息
    @POST(ORDER_VOUCHER_PROMPT_URL)
    fun getOrderVoucherPromptInfo(
        @Body body: RequestBody,
        @Query("rTraceId") rTraceId: String?,
        @Query("gTraceId") gTraceId: String?,
        @Query("shippingType") shippingType: Int? = null,
        @Query("wechatId") wechatId: String? = null,
        //打包邀请
        @Query("bulkSn") bulkSn: String?
    ): Observable<BaseResponse2<PreOrderVoucherPackagePromptEntity, ExtraData>>

    /**
     * 下单前接口，提供订单预览数据
     * */
    @POST(URL_PRE_ORDER)
    fun requestPreOrder(
        @Body body: RequestBody,
        @Query("rTraceId") rTraceId: String?,
        @Query("gTraceId") gTraceId: String?,
        @Query("shippingType") shippingType: Int? = null,
        @Query("wechatId") wechatId: String? = null,
        //打包邀请
        @Query("bulkSn") bulkSn: String?
    ): Observable<BaseResponse2<PreOrderEntity, ExtraData>>

    /**
     * 下单前接口，提供订单预览数据
     * */
    @POST(URL_PRE_ORDER)
    suspend fun suspendRequestPreOrder(
        @Body body: RequestBody,
        @Query("rTraceId") rTraceId: String?,
        @Query("gTraceId") gTraceId: String?,
        @Query("shippingType") shippingType: Int? = null,
        @Query("wechatId") wechatId: String? = null,
        //打包邀请
        @Query("bulkSn") bulkSn: String?
    ): BaseResponse2<PreOrderEntity, ExtraData>

}
