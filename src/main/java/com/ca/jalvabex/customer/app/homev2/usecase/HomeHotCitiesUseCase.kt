/*
 * Fetches the popular-city list for a request string through the Retrofit home API and returns it
 * as a response stream. Network errors are turned into an ordinary response. Only successful
 * responses write the shared hot-cities cache, as a side effect that runs before subscribers
 * receive the item.
 */
package com.ca.jalvabex.customer.app.homev2.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.homev2.api.HomeApiDefinition
import com.ca.jalvabex.customer.app.homev2.cache.HomeHotCitiesCacheUtil
import com.ca.jalvabex.customer.dao.cities.CityEntity
import io.reactivex.Observable

class HomeHotCitiesUseCase(owner: LifecycleOwner) :
    NetUseCase<String, List<CityEntity>, ExtraData>(owner) {

    override fun getObserver(request: String): Observable<BaseResponse2<List<CityEntity>, ExtraData?>?> {
        return FTRetrofitClientV3.serviceAdapterFactory
            .create(FTRetrofitClientV3.retrofitClient, HomeApiDefinition::class.java)
            .requestPopularCitiesV2(request)
            .onErrorReturn {
                BaseResponse2<List<CityEntity>, ExtraData>().apply {
                    setCode(ApiStatusCode.ERROR_UNKNOWN.apiStatusCode)
                }
            }.doOnNext {
                it?.takeIf {
                    it.isSuccess
                }?.let { response ->
                    cacheHomeHotCities(response.data)
                }
            }
    }


    private fun cacheHomeHotCities(list: List<CityEntity>?) {
        // Null entries are dropped first, and if nothing remains the cache is not written, so an
        // empty reply does not replace cities cached earlier.
        list?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let { cityList ->
            HomeHotCitiesCacheUtil.getInstance().setHotCitiesData(cityList.toMutableList())
        }
    }
}
