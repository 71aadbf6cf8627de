/*
 * Builds the red-point request for the main screen's base NetUseCase. It takes no parameter and
 * returns the request as an Observable from the main API service. The lifecycle owner is handed to
 * the parent class.
 */
package com.ca.jalvabex.customer.app.mainv2.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.usecase.NetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.mainv2.api.MainApiDefinition;
import com.ca.jalvabex.customer.app.mainv2.model.GetRedPointBean;

import io.reactivex.Observable;

public class GetRedPointUseCase  extends NetUseCase<Void, GetRedPointBean, ExtraData> {


    public GetRedPointUseCase(LifecycleOwner lifeCycleProviders) {
        super(lifeCycleProviders);
    }

    @Override
    protected Observable<BaseResponse2<GetRedPointBean, ExtraData>> getObserver(Void param) {
        // The Void parameter is ignored; the request carries no arguments.
        return FTRetrofitClientV3.INSTANCE.getService(MainApiDefinition.class).getRedPoint();
    }
}
