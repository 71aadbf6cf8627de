/*
 * Fetches goods details through GoodsDetailApi and yields a GoodsDetailsBean. It builds on
 * LoadingNetUseCase rather than CheckLoginUseCase, which the collect and cart use cases extend.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.restaurantdetail.api.GoodsDetailApi;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean;
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.request.GoodsDetailRequest;

import io.reactivex.Observable;

public class GetGoodsDetailUseCase extends LoadingNetUseCase<GoodsDetailRequest, GoodsDetailsBean, ExtraData> {

    public GetGoodsDetailUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<GoodsDetailsBean, ExtraData>> getObserver(GoodsDetailRequest request) {
        // rTraceId and gTraceId are read straight from GoodsDetailRequest fields and sent as
        // separate arguments, so the request must carry both before execution.
        return FTRetrofitClientV3.INSTANCE.getService(GoodsDetailApi.class)
                .queryGoodsDetail(request,request.rTraceId,request.gTraceId);
    }
}
