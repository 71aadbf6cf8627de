/*
 * Fetches the takeout hot configuration and caches it as a side effect before handing the response
 * on. getObserver delegates to loadHotConfigData, which asks the main API for the
 * "hot_config.properties" entry in the "takeoutConfig" group. Each non-null payload is stored in
 * ApplicationMemory, and the splash address-choice switch derived from it is written to
 * AuditSwitchManager.
 */
package com.ca.jalvabex.customer.app.mainv2.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.usecase.NetUseCase;
import ca.jalvabex.common.cache.ApplicationMemory;
import ca.jalvabex.common.entity.HotConfigBean;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.mainv2.api.MainApiDefinition;
import com.ca.jalvabex.datastore.AuditSwitchManager;

import io.reactivex.Observable;

public class HotConfigUseCase extends NetUseCase<Void, HotConfigBean, ExtraData> {

    private final String TAKEOUT_CONFIG = "takeoutConfig";
    private final String DATA_ID = "hot_config.properties";

    public HotConfigUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<HotConfigBean, ExtraData>> getObserver(Void param) {
        return loadHotConfigData();
    }

    /**
     * Protected so subclasses can reuse the same request-and-cache pipeline.
     */
    protected Observable<BaseResponse2<HotConfigBean, ExtraData>> loadHotConfigData() {
        return FTRetrofitClientV3.INSTANCE.getService(MainApiDefinition.class).requestHotConfig(TAKEOUT_CONFIG, DATA_ID)
                .doOnNext(hotConfigBeanBaseResponse2 -> {
                    // A response with null data passes through unchanged and leaves the previous
                    // cached config and switch value as they were.
                    if (hotConfigBeanBaseResponse2.getData() != null) {
                        ApplicationMemory.getInstance().setHotConfigBean(hotConfigBeanBaseResponse2.getData());
                        // The switch value is computed from the response data directly, not read
                        // back from ApplicationMemory.
                        AuditSwitchManager.Companion.getInstance().setSplashEveryTimeShowChoiceAddress(
                                AuditSwitchManager.Companion
                                        .getInstance().isSplashEveryTimeShowChoiceAddressPage(hotConfigBeanBaseResponse2.getData()));

                    }

                });
    }
}
