/*
 * Fetches best-selling market goods by handing the request to an injected restaurant repository,
 * unlike the sibling use cases in this package that build their own Retrofit service.
 */
package com.ca.jalvabex.customer.app.market.home.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.market.home.model.MarketBestSellersGoodsBean
import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository
import io.reactivex.Observable

class MarketBestSellersGoodsUseCase constructor(owner : LifecycleOwner?,val repository: RestaurantCommonApiRepository ) : NetUseCase<MarketBestSellersGoodsRuest, MarketBestSellersGoodsBean, ExtraData>(owner){
    /**
     * The repository's Observable is returned as is, and a null request is forwarded without a
     * check.
     */
    override fun getObserver(request: MarketBestSellersGoodsRuest?): Observable<BaseResponse2<MarketBestSellersGoodsBean, ExtraData>> {
        return repository.queryMarketBestSellersGoodsList(request)
    }
}
