/*
 * Loads the top-up info for a restaurant through a lifecycle-bound loading network use case, which
 * calls getObserver to build the request stream and receives a TopUpInfoModel with ExtraData.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.TopUpInfoModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService
import io.reactivex.Observable

/**
 * 拼单信息 UseCase
 */
class TopUpInfoUseCase(lifecycleOwner: LifecycleOwner) :
    LoadingNetUseCase<TopUpInfoRequest, TopUpInfoModel, ExtraData>(lifecycleOwner) {


    override fun getObserver(request: TopUpInfoRequest): Observable<BaseResponse2<TopUpInfoModel, ExtraData>> {
        // The rTraceId is passed a second time as its own argument, alongside the request object
        // that already carries it.
        return FTRetrofitClientV3.getService(ChRestaurantApiService::class.java)
            .queryTopUpInfoData(request, request.rTraceId)
    }
}
