/*
 * Loads the goods that can be put into an after-sales application. The caller builds an
 * AfterSalesGoodsRequest holding the order number and refund type. getObserver passes that object
 * unchanged to AfterSalesApi.queryAfterSalesGoods. The returned stream carries an
 * AfterSalesGoodsInfoBean with ExtraData.
 */
package com.ca.jalvabex.customer.app.aftersales.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.aftersales.api.AfterSalesApi;
import com.ca.jalvabex.customer.app.aftersales.model.AfterSalesGoodsInfoBean;

import io.reactivex.Observable;

public class AfterSalesGoodsUseCase extends LoadingNetUseCase<AfterSalesGoodsUseCase.AfterSalesGoodsRequest, AfterSalesGoodsInfoBean, ExtraData> {

    public AfterSalesGoodsUseCase(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected Observable<BaseResponse2<AfterSalesGoodsInfoBean, ExtraData>> getObserver(AfterSalesGoodsRequest request) {
        // Unlike the detail and cancel use cases, this one takes the full request object as its
        // input type, so no wrapping happens here.
        return FTRetrofitClientV3.INSTANCE.getService(AfterSalesApi.class).queryAfterSalesGoods(request);
    }

    /**
     * Both fields are set only through the constructor and are never changed afterwards.
     */
    public static class AfterSalesGoodsRequest extends BaseRequest {
        private String orderSn;
        private String refundType;

        public AfterSalesGoodsRequest(String orderSn, String refundType) {
            this.orderSn = orderSn;
            this.refundType = refundType;
        }
    }
}
