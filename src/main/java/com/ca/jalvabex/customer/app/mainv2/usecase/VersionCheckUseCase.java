/*
 * Builds the version-check request for NetUseCase. The request sends a single-entry parameter map
 * whose "appType" comes from the build's channel value. It takes no input parameter.
 */
package com.ca.jalvabex.customer.app.mainv2.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.usecase.NetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.mainv2.api.MainApiDefinition;
import com.ca.jalvabex.customer.app.mainv2.model.CheckVersionModel;
import com.ca.jalvabex.datastore.BuildConfigDelegate;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class VersionCheckUseCase extends NetUseCase<Void, CheckVersionModel, ExtraData> {

    public VersionCheckUseCase(LifecycleOwner lifeCycleProviders) {
        super(lifeCycleProviders);
    }

    @Override
    protected Observable<BaseResponse2<CheckVersionModel, ExtraData>> getObserver(Void param) {
        // A new map is created on every call, so parameters never carry over between requests.
        Map<String, String> map = new HashMap<>();
        // The channel is read from BuildConfigDelegate each time, not cached in this class.
        String F_CHANNEL = BuildConfigDelegate.INSTANCE.getF_CHANNEL();
        map.put("appType", F_CHANNEL);
        return FTRetrofitClientV3.INSTANCE.getService(MainApiDefinition.class).versionCheck(map);
    }
}
