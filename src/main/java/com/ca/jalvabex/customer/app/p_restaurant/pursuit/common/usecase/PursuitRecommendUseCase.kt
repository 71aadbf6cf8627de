/*
 * Connects PursuitRecommendApi to NetUseCase so the recommend POST runs under a LifecycleOwner
 * that must not be null, unlike the operate-log use case. getObserver passes the request through
 * unchanged as the body.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.model.PursuitRestWidgetBean
import io.reactivex.Observable

class PursuitRecommendUseCase(owner: LifecycleOwner) :
    NetUseCase<PursuitRecommendRequest, PursuitRestWidgetBean, ExtraData>(owner) {
    override fun getObserver(request: PursuitRecommendRequest?): Observable<BaseResponse2<PursuitRestWidgetBean, ExtraData>> {
        return FTRetrofitClientV3.getService(PursuitRecommendApi::class.java).recommend(request)
    }
}
