/*
 * Fetches the market banner block through the Retrofit service obtained from FTRetrofitClientV3
 * and returns the raw response without mapping it.
 */
package com.ca.jalvabex.customer.app.market.home.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.market.request.MarketBaseRequest
import com.ca.jalvabex.model.restaurant.market.MarketRestBannerModel
import io.reactivex.Observable

class MarketRestBannerUseCase constructor(owner : LifecycleOwner?) : NetUseCase<MarketBaseRequest, MarketRestBannerModel, ExtraData>(owner){
    override fun getObserver(request: MarketBaseRequest?): Observable<BaseResponse2<MarketRestBannerModel, ExtraData>> {
        // The request's own trace id is sent again as the query parameter and is null when the
        // request is null.
        return FTRetrofitClientV3.getService(MarketRestBannerApi::class.java)
            .getMarketBannerInfo(request , request?.rTraceId)
    }
}
