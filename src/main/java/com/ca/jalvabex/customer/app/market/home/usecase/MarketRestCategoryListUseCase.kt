/*
 * Fetches the market category block as a list of items through the Retrofit service obtained from
 * FTRetrofitClientV3 and passes the response through unchanged.
 */
package com.ca.jalvabex.customer.app.market.home.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.market.request.MarketBaseRequest
import com.ca.jalvabex.model.restaurant.market.MarketRestCategoryItem
import io.reactivex.Observable

class MarketRestCategoryListUseCase constructor(owner : LifecycleOwner?) : NetUseCase<MarketBaseRequest, List<MarketRestCategoryItem>, ExtraData>(owner){
    override fun getObserver(request: MarketBaseRequest?): Observable<BaseResponse2<List<MarketRestCategoryItem>, ExtraData>> {
        // The request's own trace id is repeated as the query parameter and is null when the
        // request is null.
        return FTRetrofitClientV3.getService(MarketRestCategoryListApi::class.java)
            .getMarketCategoryList(request , request?.rTraceId)
    }
}
