/*
 * Fetches the restaurants of a ranking list over the network. The nested Request holds only a
 * link. getObserver passes that request to the RankingListApi service from FTRetrofitClientV3 and
 * returns an Observable of a BaseResponse2 typed with RankingRestaurantsListBean and ExtraData.
 */
package com.ca.jalvabex.customer.app.rankinglist.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.request.BaseRequest
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.rankinglist.api.RankingListApi
import com.ca.jalvabex.customer.app.rankinglist.model.RankingRestaurantsListBean

import io.reactivex.Observable

class RankingRestaurantsUseCase(owner: LifecycleOwner) :
    NetUseCase<RankingRestaurantsUseCase.Request, RankingRestaurantsListBean, ExtraData>(owner) {

    /**
     * The link defaults to an empty string, not null, unlike the fields of the info use case's
     * request.
     */
    class Request(val link: String? = "") : BaseRequest()

    override fun getObserver(request: Request): Observable<BaseResponse2<RankingRestaurantsListBean, ExtraData>> {
        return FTRetrofitClientV3.getService(RankingListApi::class.java).requestRankingListRestaurants(request)
    }

}
