/*
 * Declares the Retrofit endpoint for the home page daily special deals. The endpoint posts a JSON
 * body map and returns an Observable of HomeDailySpecialDealsBean.
 */
package com.ca.jalvabex.datasource.good.home

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.model.good.home.HomeDailySpecialDealsBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 *   首页  每日特惠
 */
private const val DAILY_SPECIAL_DEALS = "/api/search/activity/component/index/rows/v2"

/**
 * JvmSuppressWildcards keeps the body parameter typed as Map<String, Object> in bytecode, because
 * Retrofit rejects parameter types that contain wildcards.
 */
interface GoodApiService {

    /*
    首页  每日特惠
    * */
    @POST(DAILY_SPECIAL_DEALS)
    fun queryDailySpecialDeals(
        @Body requestBody:  Map<String, @JvmSuppressWildcards Any>
    ): Observable<BaseResponse2<HomeDailySpecialDealsBean, ExtraData>>
}
