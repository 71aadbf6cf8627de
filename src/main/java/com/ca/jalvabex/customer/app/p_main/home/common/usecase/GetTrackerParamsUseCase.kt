/*
 * Wraps the tracker-parameter request as a NetUseCase bound to a LifecycleOwner and takes no
 * input. getObserver builds the Retrofit call through FTRetrofitClientV3. As each response passes
 * through, its payload is stored in the shared TrackerParamCacheUtil before subscribers receive
 * it.
 */
package com.ca.jalvabex.customer.app.p_main.home.common.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.common.cache.TrackerParamCacheUtil
import ca.jalvabex.common.entity.TrackerParamData
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import io.reactivex.Observable

class GetTrackerParamsUseCase(lifecycleOwner: LifecycleOwner) :
    NetUseCase<Unit, TrackerParamData, ExtraData>(lifecycleOwner) {

    override fun getObserver(request: Unit): Observable<BaseResponse2<TrackerParamData, ExtraData>> {
        return  FTRetrofitClientV3.getService(GetTrackerParamsApi::class.java)
            .queryTrackerParams()
            .doOnNext {
                val data = it.data
                // A response with null data leaves the existing cache untouched, but it is still
                // emitted downstream.
                if (data != null) {
                    TrackerParamCacheUtil.instance.setCacheData(data)
                }
            }
    }
}
