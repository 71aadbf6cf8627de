/*
 * Fetches the daily special deals through a lazily created GoodApiService. The repository sends
 * the source as the only body field. Unlike the coupon repositories, its constructor is public.
 */
package com.ca.jalvabex.datasource.good.home.repository

import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.good.home.GoodApiService
import com.ca.jalvabex.model.good.home.HomeDailySpecialDealsBean

import io.reactivex.Observable

class GoodApiRepository : IGoodApiRepository {

    /**
     * Built once per instance on first access.
     */
    private val apiService: GoodApiService by lazy {
        FTRetrofitClientV3.serviceAdapterFactory.create(
            FTRetrofitClientV3.retrofitClient,
            GoodApiService::class.java
        )
    }

    override fun queryDailySpecialDeals(source:String): Observable<BaseResponse2<HomeDailySpecialDealsBean, ExtraData>> {
        // The map value type is Any, so source must be non-null.
        return apiService.queryDailySpecialDeals(mutableMapOf<String, Any>("source" to source))
    }
}
