/*
 * Use case that submits an order through OrderApi and yields an OrderDetailEntity with ExtraData,
 * built on LoadingNetUseCase. getObserver maps the RequestOrderRequest onto the Retrofit call
 * parameters and adds no logic of its own.
 */
package com.ca.jalvabex.customer.app.order.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.order.api.OrderApi;
import com.ca.jalvabex.customer.app.order.model.OrderDetailEntity;
import com.ca.jalvabex.customer.app.order.usecase.request.RequestOrderRequest;

import io.reactivex.Observable;

/**
 * 发送订单
 */
public class RequestOrderUseCase extends LoadingNetUseCase<RequestOrderRequest, OrderDetailEntity, ExtraData> {

    public RequestOrderUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<OrderDetailEntity, ExtraData>> getObserver(RequestOrderRequest request) {
        // request.getEntity() must not be null, because getBulkSn() is read from it before the
        // call is made.
        return FTRetrofitClientV3.INSTANCE.getService(OrderApi.class).requestOrderUseCase(request.getRequestBody(), request.getrTraceId(), request.getgTraceId(), request.getShippingType(), request.getWechatId(), request.getEntity().getBulkSn());
    }
}
