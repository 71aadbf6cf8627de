/*
 * Reports a banner display by passing the show request unchanged to
 * requestRestaurantInStoreBannerShow. The payload is typed Any, so callers can rely only on
 * success or failure, not on any structured result from the reply.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantssearch.api.RestaurantsSearchApi
import io.reactivex.Observable

class RestaurantInStoreBannerShowReportUseCase(owner: LifecycleOwner?) :
    NetUseCase<RestaurantInStoreBannerShowRequest, Any, ExtraData>(owner) {

    override fun getObserver(request: RestaurantInStoreBannerShowRequest): Observable<BaseResponse2<Any, ExtraData>> {
        return FTRetrofitClientV3.getService(RestaurantsSearchApi::class.java)
            .requestRestaurantInStoreBannerShow(
                request
            )
    }

}
