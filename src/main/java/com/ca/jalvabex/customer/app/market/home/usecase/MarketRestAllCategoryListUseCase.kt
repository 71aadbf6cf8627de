/*
 * Loads all market categories through the Retrofit service obtained from FTRetrofitClientV3 and
 * returns the response unchanged, using the loading variant of the net use case base.
 */
package com.ca.jalvabex.customer.app.market.home.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.market.request.MarketBaseRequest
import com.ca.jalvabex.model.restaurant.market.MarketRestCategoriesBean
import io.reactivex.Observable

class MarketRestAllCategoryListUseCase constructor(owner : LifecycleOwner?) : LoadingNetUseCase<MarketBaseRequest, MarketRestCategoriesBean, ExtraData>(owner){
    override fun getObserver(request: MarketBaseRequest?): Observable<BaseResponse2<MarketRestCategoriesBean, ExtraData>> {
       // getService is called on each invocation, and the trace id is read from the request, so it
       // is null whenever the request is.
       return FTRetrofitClientV3.getService(MarketRestAllCategoryListApi::class.java)
            .getMarketCategoryList(request, request?.rTraceId)
    }
}
