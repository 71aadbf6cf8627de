/*
 * Loads the list of EvaluateFilterBean filter entries for one string argument by returning
 * PublishEvaluateApi.getEvaluateCategory's Observable from getObserver. LoadingNetUseCase receives
 * the LifecycleOwner from the constructor and decides when getObserver is called and how its
 * response is delivered.
 */
package com.ca.jalvabex.domain.restaurant.evaluate;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.datasource.restaurant.evaluate.PublishEvaluateApi;
import com.ca.jalvabex.model.restaurant.evaluate.EvaluateFilterBean;

import io.reactivex.Observable;

import java.util.List;

public class EvaluateFilterUseCase extends LoadingNetUseCase<String, List<EvaluateFilterBean>, ExtraData> {

    public EvaluateFilterUseCase(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected Observable<BaseResponse2<List<EvaluateFilterBean>, ExtraData>> getObserver(String s) {
        return FTRetrofitClientV3.INSTANCE.getService(PublishEvaluateApi.class).getEvaluateCategory(s);
    }
}
