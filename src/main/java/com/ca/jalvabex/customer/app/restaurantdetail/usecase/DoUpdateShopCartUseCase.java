/*
 * Sends a cart update through GoodsDetailApi and yields the resulting MiniShopCartBean. It takes
 * the add-to-cart request type from DoAddGoodsToShopCartUseCase instead of defining its own, so
 * both calls share one request shape.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.restaurantdetail.api.GoodsDetailApi;
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean;

import io.reactivex.Observable;

public class DoUpdateShopCartUseCase extends CheckLoginUseCase<DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest, MiniShopCartBean, ExtraData> {

    public DoUpdateShopCartUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<MiniShopCartBean, ExtraData>> getObserver(DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest request) {
        // Both trace ids are pulled from the request and passed as separate arguments after the
        // request body.
        return FTRetrofitClientV3.INSTANCE.getService(GoodsDetailApi.class)
                .updateGoodsToCart(request,request.getTraceId(),request.getGTraceId());
    }
}
