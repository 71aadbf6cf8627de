/*
 * Requests a translation of a review. getObserver forwards the EvaluateTranslateRequest unchanged
 * to PublishEvaluateApi.translateEvaluate and returns its Observable, whose BaseResponse2 carries
 * an EvaluateTranslateBean plus ExtraData.
 */
package com.ca.jalvabex.domain.restaurant.evaluate;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.datasource.restaurant.evaluate.PublishEvaluateApi;
import com.ca.jalvabex.model.restaurant.evaluate.EvaluateTranslateBean;
import com.ca.jalvabex.model.restaurant.evaluate.request.EvaluateTranslateRequest;

import io.reactivex.Observable;

public class EvaluateTranslateUseCase extends LoadingNetUseCase<EvaluateTranslateRequest, EvaluateTranslateBean, ExtraData> {

    public EvaluateTranslateUseCase(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected Observable<BaseResponse2<EvaluateTranslateBean, ExtraData>> getObserver(EvaluateTranslateRequest request) {
        // The service is fetched from the FTRetrofitClientV3 singleton on every call instead of
        // being held in a field.
        return FTRetrofitClientV3.INSTANCE.getService(PublishEvaluateApi.class).translateEvaluate(request);
    }
}
