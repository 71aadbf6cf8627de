/*
 * Asks the server to delete one evaluation: the string passed to the use case is handed straight
 * to the delete-evaluate endpoint, and the response is returned without change.
 */
package com.ca.jalvabex.customer.app.evaluate.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.datasource.restaurant.evaluate.PublishEvaluateApi;

import io.reactivex.Observable;

public class DeleteEvaluateUseCase extends LoadingNetUseCase<String, Object, ExtraData> {

    public DeleteEvaluateUseCase(LifecycleOwner owner) {
        super(owner);
    }

    /**
     * The base use case calls this with its input. Here that is a single id string, with no checks
     * and no mapping of the reply.
     */
    @Override
    protected Observable<BaseResponse2<Object, ExtraData>> getObserver(String storeId) {
        return FTRetrofitClientV3.INSTANCE
                .getService(PublishEvaluateApi.class)
                .deleteEvaluate(storeId);
    }
}
