/*
 * Retrofit declarations for ranking data: both endpoints are POST calls that take a use case's
 * Request as the body and return an RxJava Observable of BaseResponse2 with ExtraData, differing
 * only in path and result type.
 */
package com.ca.jalvabex.customer.app.rankinglist.api

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.rankinglist.model.RankingListInfoBean
import com.ca.jalvabex.customer.app.rankinglist.model.RankingRestaurantsListBean
import com.ca.jalvabex.customer.app.rankinglist.usecase.RankingListInfoUseCase
import com.ca.jalvabex.customer.app.rankinglist.usecase.RankingRestaurantsUseCase
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface RankingListApi {
    companion object {
        /**
         * A leading slash makes Retrofit resolve the path from the host root, ignoring any path
         * part of the base URL.
         */
        const val RANKING_LIST_INFO = "/api/search/ranking/list/detail"
        const val RANKING_LIST_RESTAURANTS = "/api/search/restaurants/v3/ranking"
    }
    @POST(RANKING_LIST_INFO)
    fun requestRankingListInfo(@Body request: RankingListInfoUseCase.Request): Observable<BaseResponse2<RankingListInfoBean, ExtraData>>

    @POST(RANKING_LIST_RESTAURANTS)
    fun requestRankingListRestaurants(@Body request: RankingRestaurantsUseCase.Request): Observable<BaseResponse2<RankingRestaurantsListBean, ExtraData>>
}
