/*
 * Retrofit service for search suggestions. The request is serialized as the POST body to the
 * suggest path. The reply is a mutable list of suggestions wrapped in BaseResponse2.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.usecase

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantssearch.model.SearchAssociativeData
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 搜索联想接口
 */
interface SearchAssociativeApi {
    companion object {
        private const val SEARCH_SUGGEST = "/api/search/suggest/v3"
    }


    /**
     * 获取搜索联想接口
     */
    @POST(SEARCH_SUGGEST)
    fun requestSearchAssociative(@Body request: SearchAssociativeUseCase.SearchAssociativeRequest): Observable<BaseResponse2<MutableList<SearchAssociativeData>, ExtraData>>

}
