/*
 * Requests the ranking list from RestaurantsSearchApi and returns the service observable without
 * mapping it. The Void type parameter means the request argument carries nothing and is ignored.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantssearch.api.RestaurantsSearchApi
import com.ca.jalvabex.customer.app.restaurantssearch.model.RankingListBean
import io.reactivex.Observable

/**
 * 获取排行榜列表的UseCase
 */
class RankingListUseCase(owner: LifecycleOwner?) :
    NetUseCase<Void, List<RankingListBean>, ExtraData>(owner) {

    override fun getObserver(request: Void?): Observable<BaseResponse2<List<RankingListBean>, ExtraData>> {
        return FTRetrofitClientV3.getService(RestaurantsSearchApi::class.java).requestRankingList()
    }

}
