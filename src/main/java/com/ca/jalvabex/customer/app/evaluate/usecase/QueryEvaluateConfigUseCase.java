/*
 * Fetches the configuration for evaluating one order. The order number and business type are
 * carried in a small immutable request and passed as two separate arguments to the evaluate-config
 * endpoint. The reply is returned as the server sends it.
 */
package com.ca.jalvabex.customer.app.evaluate.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.datasource.restaurant.evaluate.PublishEvaluateApi;
import com.ca.jalvabex.model.order.evaluate.PublishEvaluateBean;

import io.reactivex.Observable;

public class QueryEvaluateConfigUseCase
        extends LoadingNetUseCase<QueryEvaluateConfigUseCase.EvaluateConfigRequest,
        PublishEvaluateBean, ExtraData> {

    public QueryEvaluateConfigUseCase(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected Observable<BaseResponse2<PublishEvaluateBean, ExtraData>> getObserver(EvaluateConfigRequest request) {
        // The request is dereferenced here, so a null request fails before any network call.
        return FTRetrofitClientV3.INSTANCE
                .getService(PublishEvaluateApi.class)
                .getEvaluateConfig(request.getOrderSn(), request.getBusinessType());
    }

    /**
     * Immutable input for the config query. Both fields are set once in the constructor and may be
     * null.
     */
    public static class EvaluateConfigRequest extends BaseRequest {

        private final String orderSn;
        private final String businessType;

        public EvaluateConfigRequest(String orderSn, String businessType) {
            this.orderSn = orderSn;
            this.businessType = businessType;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getBusinessType() {
            return businessType;
        }
    }
}
