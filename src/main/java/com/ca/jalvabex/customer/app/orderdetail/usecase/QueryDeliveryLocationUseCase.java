/*
 * Fetches an order's detail over the network and, before passing the response on, attaches the
 * cached floating-ad data to the order's map info. getObserver builds the request from the order
 * number and business type, and the NetUseCase base class, given the lifecycle owner at
 * construction, runs it. The map step changes the response's map-info object in place and passes
 * the same response through.
 */
package com.ca.jalvabex.customer.app.orderdetail.usecase;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.usecase.NetUseCase;
import ca.jalvabex.common.cache.OrderFloatingAdsCacheUtil;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.datasource.orders.OrderApiService;
import com.ca.jalvabex.domain.orders.QueryOrderDetailRequest;
import com.ca.jalvabex.model.common.HomeFloatingBean;
import com.ca.jalvabex.model.order.detail.OrderDetailBean;
import com.ca.jalvabex.model.order.detail.OrderDetailMapInfoBean;

import io.reactivex.Observable;

public class QueryDeliveryLocationUseCase extends NetUseCase<QueryOrderDetailRequest, OrderDetailBean, ExtraData> {
    public QueryDeliveryLocationUseCase(@NonNull LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<OrderDetailBean, ExtraData>> getObserver(QueryOrderDetailRequest requestParams) {
        return FTRetrofitClientV3.INSTANCE.getService(OrderApiService.class)
                .queryOrderDetail(requestParams.getOrderSn(), requestParams.getBusinessType())
                .map(baseResponse2 -> {
                    // A null response or null data skips the enrichment step, but the response is
                    // still returned unchanged so the stream continues.
                    if (baseResponse2 != null && baseResponse2.getData() != null) {
                        extendMapInfo(baseResponse2.getData().getMapInfo());
                    }
                    return baseResponse2;
                });
    }
    private void extendMapInfo(OrderDetailMapInfoBean orderDetailMapInfoBean){
        if(orderDetailMapInfoBean != null){
            // The cache is read for every response; when it holds nothing, the map info keeps
            // whatever floating bean it already had.
            HomeFloatingBean homeFloatingBean = OrderFloatingAdsCacheUtil.Companion.getInstance().getOrderFloatingAdsCacheData();
            if(homeFloatingBean != null){
                orderDetailMapInfoBean.setFloatingBean(homeFloatingBean);
            }
        }
    }
}
