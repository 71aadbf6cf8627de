/*
 * Sends a cancel request for one after-sales application. The input string is the refund number,
 * which getObserver wraps in a CancelAfterSalesApplyRequest for
 * AfterSalesApi.requestCancelAfterSalesApply. The response payload is a plain String.
 */
package com.ca.jalvabex.customer.app.aftersales.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.aftersales.api.AfterSalesApi;

import io.reactivex.Observable;

/**
 * description cancel specify refund ticket
 *
 */
public class CancelAfterSalesApplyUseCase extends LoadingNetUseCase<String, String, ExtraData> {

    public CancelAfterSalesApplyUseCase(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected Observable<BaseResponse2<String,ExtraData>> getObserver(String request) {
        // A fresh request object is built from the refund number on every call.
        return FTRetrofitClientV3.INSTANCE.getService(AfterSalesApi.class).requestCancelAfterSalesApply(new CancelAfterSalesApplyRequest(request));
    }

    public static class CancelAfterSalesApplyRequest extends BaseRequest {
        private String refundNo;

        public CancelAfterSalesApplyRequest(String refundNo) {
            this.refundNo = refundNo;
        }
    }
}
