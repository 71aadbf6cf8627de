/*
 * Retrofit declarations of the order endpoints, each returning an RxJava Observable of
 * BaseResponse2 with an ExtraData extra, and each request runs only when its Observable is
 * subscribed. The pre-order, create-order and voucher-popup calls take the same arguments. Each
 * takes an already built RequestBody as the body, plus rTraceId, gTraceId, shippingType, wechatId
 * and bulkSn as query parameters, so a caller can build one body and send it to any of them.
 * Distance compare sends a Map that the configured converter serializes as the body. Restaurant
 * status is a plain GET with query parameters.
 */
package com.ca.jalvabex.customer.app.order.api;

import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.order.model.OrderDetailEntity;
import com.ca.jalvabex.customer.app.order.model.OrderEntity;
import com.ca.jalvabex.customer.app.order.usecase.request.OrderDistanceCompareResponse;
import com.ca.jalvabex.model.order.create.PreOrderVoucherPackagePromptEntity;
import com.ca.jalvabex.model.restaurant.detail.RestaurantStatusEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit leaves out a query parameter whose String value is null, so callers may pass null for
 * wechatId or bulkSn, while the int shippingType is always sent. Paths that start with a slash
 * resolve from the host root and ignore any path in the base URL. The createOrder path has no
 * leading slash, so it resolves under the base URL's path. Both forms give the same URL only when
 * the base URL has no path.
 */
public interface OrderApi {

    /**
     * @description 提交预订单
     */
    @POST("/api/orderservice/public/place/restaurant/preOrder")
    Observable<BaseResponse2<OrderEntity, ExtraData>> requestPreOrderUseCase(@Body RequestBody requestBody,
                                                                             @Query("rTraceId") String rtraceId,
                                                                             @Query("gTraceId") String gtraceId,
                                                                             @Query("shippingType") int shippingType,
                                                                             @Query("wechatId") String wechatId,
                                                                             @Query("bulkSn") String bulkSn);

    /**
     * @description 提交订单
     */
    @POST("api/orderservice/public/place/restaurant/createOrder")
    Observable<BaseResponse2<OrderDetailEntity, ExtraData>> requestOrderUseCase(@Body RequestBody requestBody,
                                                                                @Query("rTraceId") String rtraceId,
                                                                                @Query("gTraceId") String gtraceId,
                                                                                @Query("shippingType") int shippingType,
                                                                                @Query("wechatId") String wechatId,
                                                                                @Query("bulkSn") String bulkSn);

    /**
     * 地址距离比较
     */
    @POST("/api/search/addresses/v2/distanceCompare")
    Observable<BaseResponse2<OrderDistanceCompareResponse, ExtraData>> distanceCompare(@Body Map<String, Object> params);

    /**
     * 请求餐厅状态
     *
     * @param restaurantId 餐厅id
     * @param shippingType 配送类型
     */
    @GET("/api/search/restaurant/state")
    Observable<BaseResponse2<RestaurantStatusEntity, ExtraData>> requestRestaurantStatus(@Query("restaurantId") String restaurantId,
                                                                                         @Query("shippingType") int shippingType);

    /**
     * 订单提交优惠券弹窗
     */
    @POST("/api/orderservice/public/place/restaurant/popup")
    Observable<BaseResponse2<PreOrderVoucherPackagePromptEntity, ExtraData>> requestPreOrderVoucherPackageInfo(@Body RequestBody requestBody,
                                                                                                             @Query("rTraceId") String rtraceId,
                                                                                                             @Query("gTraceId") String gtraceId,
                                                                                                             @Query("shippingType") int shippingType,
                                                                                                             @Query("wechatId") String wechatId,
                                                                                                             @Query("bulkSn") String bulkSn);
}
