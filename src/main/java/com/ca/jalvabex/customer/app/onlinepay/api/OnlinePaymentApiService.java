/*
 * Declares the Retrofit endpoints for moving an offline order to online payment. requestPatchOrder
 * posts a GetPatchOrderInfoRequest and emits the patch order details. confirmPayOrder posts a
 * ConfirmPayOrderRequest and emits the created payment ids. Both results come wrapped in
 * BaseResponse2 with ExtraData, as RxJava Observables that send nothing until subscribed.
 */
package com.ca.jalvabex.customer.app.onlinepay.api;

import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.onlinepay.bean.ConfirmPayOrderBean;
import com.ca.jalvabex.customer.app.onlinepay.bean.PatchOrderInfoBean;
import com.ca.jalvabex.customer.app.onlinepay.usecase.ConfirmPayOrderRequest;
import com.ca.jalvabex.customer.app.onlinepay.usecase.GetPatchOrderInfoRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OnlinePaymentApiService {

    /**
     * These paths start with a slash, so Retrofit resolves them from the host root of the base URL
     * and drops any path the base URL carries.
     */
    String GET_ORDER_STATUS = "/api/order-center/public/orders/checkOrderPaidStatus";
    String GET_PATCH_ORDER_STATUS = "/api/order-center/public/orders/checkOrderPatchPaidStatus";
    String REQUEST_PATCH_ORDER = "/api/orderservice/public/orders/paymentOfflineToOnlineInfo";
    String CONFIRM_PAY_ORDER = "/api/orderservice/public/orders/paymentOfflineToOnlineCreate";

    //confirmPayOrder
    @POST(CONFIRM_PAY_ORDER)
    Observable<BaseResponse2<ConfirmPayOrderBean, ExtraData>> confirmPayOrder(@Body ConfirmPayOrderRequest confirmPayOrderRequest);


    //requestPatchOrder
    @POST(REQUEST_PATCH_ORDER)
    Observable<BaseResponse2<PatchOrderInfoBean, ExtraData>> requestPatchOrder(@Body GetPatchOrderInfoRequest requestBody);


}
