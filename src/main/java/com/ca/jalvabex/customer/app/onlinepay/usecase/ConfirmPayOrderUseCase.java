/*
 * Confirms an order's payment by passing a ConfirmPayOrderRequest to the online payment API
 * service and yielding a ConfirmPayOrderBean, with the lifecycle owner handed to the base use
 * case.
 */
package com.ca.jalvabex.customer.app.onlinepay.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.onlinepay.api.OnlinePaymentApiService;
import com.ca.jalvabex.customer.app.onlinepay.bean.ConfirmPayOrderBean;

import io.reactivex.Observable;

public class ConfirmPayOrderUseCase extends LoadingNetUseCase<ConfirmPayOrderRequest, ConfirmPayOrderBean, ExtraData> {

    public ConfirmPayOrderUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<ConfirmPayOrderBean, ExtraData>> getObserver(ConfirmPayOrderRequest requestValue) {
        return FTRetrofitClientV3.INSTANCE.getService(OnlinePaymentApiService.class).confirmPayOrder(requestValue);
    }
}
