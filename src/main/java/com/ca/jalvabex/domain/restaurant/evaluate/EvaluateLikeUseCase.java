/*
 * Sends a like request by passing the string body unchanged to PublishEvaluateApi.evaluateLike and
 * returning that Observable to LoadingNetUseCase. The data type is Object, so callers get the
 * BaseResponse2 wrapper with ExtraData but no typed payload.
 */
package com.ca.jalvabex.domain.restaurant.evaluate;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.datasource.restaurant.evaluate.PublishEvaluateApi;

import io.reactivex.Observable;

public class EvaluateLikeUseCase extends LoadingNetUseCase<String,Object,ExtraData> {

    public EvaluateLikeUseCase(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected Observable<BaseResponse2<Object, ExtraData>> getObserver(String body) {
        return FTRetrofitClientV3.INSTANCE.getService(PublishEvaluateApi.class).evaluateLike(body);
    }
}
