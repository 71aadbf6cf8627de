/*
 * Fetches ranking list info over the network. The nested Request holds an optional link and
 * restaurant grid id. getObserver passes that request to the RankingListApi service from
 * FTRetrofitClientV3 and returns an Observable of a BaseResponse2 typed with RankingListInfoBean
 * and ExtraData.
 */
package com.ca.jalvabex.customer.app.rankinglist.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.request.BaseRequest
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.rankinglist.api.RankingListApi
import com.ca.jalvabex.customer.app.rankinglist.model.RankingListInfoBean

import io.reactivex.Observable

class RankingListInfoUseCase(owner: LifecycleOwner) :
    NetUseCase<RankingListInfoUseCase.Request, RankingListInfoBean, ExtraData>(owner) {

    /**
     * Both fields default to null, so Request() sends neither a link nor a grid id.
     */
    class Request(val link: String? = null, val restaurantGridId: String? = null) : BaseRequest()

    override fun getObserver(request: Request): Observable<BaseResponse2<RankingListInfoBean, ExtraData>> {
        return FTRetrofitClientV3.getService(RankingListApi::class.java).requestRankingListInfo(request)
    }

}
