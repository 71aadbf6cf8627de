/*
 * Loads the after-sales detail for one order. The caller passes only the order number. getObserver
 * wraps it in an AfterSalesDetailRequest and sends it through AfterSalesApi on the shared
 * FTRetrofitClientV3 client. The result is a stream whose responses carry an AfterSalesDetailModel
 * with ExtraData.
 */
package com.ca.jalvabex.customer.app.aftersales.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.aftersales.api.AfterSalesApi;
import com.ca.jalvabex.model.order.aftersale.AfterSalesDetailModel;

import io.reactivex.Observable;

public class AfterSalesDetailUseCase extends LoadingNetUseCase<String, AfterSalesDetailModel, ExtraData> {

    public AfterSalesDetailUseCase(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected Observable<BaseResponse2<AfterSalesDetailModel,ExtraData>> getObserver(String request) {
        // The plain String input is wrapped here, so callers never build the request object
        // themselves. A new request is created on each call.
        return FTRetrofitClientV3.INSTANCE.getService(AfterSalesApi.class).queryAfterSalesDetail(new AfterSalesDetailRequest(request));
    }

    public static class AfterSalesDetailRequest extends BaseRequest {
        private String orderSn;

        public AfterSalesDetailRequest(String orderSn) {
            this.orderSn = orderSn;
        }
    }
}
