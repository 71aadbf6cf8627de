/*
 * Fetches market category goods through an injected restaurant repository and types the result for
 * the NetUseCase base as a list of category beans.
 */
package com.ca.jalvabex.customer.app.market.home.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.market.home.model.MarketCategoryGoodsBean
import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository
import io.reactivex.Observable

class MarketCategoryGoodsUseCase constructor(owner : LifecycleOwner?, val repository: RestaurantCommonApiRepository) : NetUseCase<MarketCategoryGoodsRuest, List<MarketCategoryGoodsBean>, ExtraData>(owner){
    override fun getObserver(request: MarketCategoryGoodsRuest?): Observable<BaseResponse2<List<MarketCategoryGoodsBean>, ExtraData>> {
        // The repository's Observable is cast to the list-typed response; generics are erased at
        // runtime, so a wrong element type would only fail when an item is read, not at this cast.
        @Suppress("UNCHECKED_CAST")
        return repository.queryMarketCategoryGoodsList(request) as Observable<BaseResponse2<List<MarketCategoryGoodsBean>, ExtraData>>
    }
}
