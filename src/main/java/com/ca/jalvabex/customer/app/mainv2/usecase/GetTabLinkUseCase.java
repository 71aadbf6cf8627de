/*
 * Use case that fetches a tab link through LoadingNetUseCase. Its String parameter is passed
 * unchanged as the energyId argument of requestTabLink. The lifecycle owner goes to the parent
 * class.
 */
package com.ca.jalvabex.customer.app.mainv2.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.mainv2.api.MainApiDefinition;
import com.ca.jalvabex.customer.app.mainv2.model.TabLinkBean;

import io.reactivex.Observable;

public class GetTabLinkUseCase extends LoadingNetUseCase<String, TabLinkBean, ExtraData> {

    public GetTabLinkUseCase(LifecycleOwner lifeCycleProviders) {
        super(lifeCycleProviders);
    }

    @Override
    protected Observable<BaseResponse2<TabLinkBean, ExtraData>> getObserver(String energyId) {
        return FTRetrofitClientV3.INSTANCE.getService(MainApiDefinition.class).requestTabLink(energyId);
    }

}
