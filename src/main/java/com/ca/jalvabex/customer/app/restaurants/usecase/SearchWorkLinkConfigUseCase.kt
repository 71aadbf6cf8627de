/*
 * Fetches the search word link configuration from the restaurant API. Each successful response's
 * data is written into the shared cache as it passes through, and the response itself is still
 * emitted to subscribers unchanged.
 */
package com.ca.jalvabex.customer.app.restaurants.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.request.BaseRequest
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.common.cache.SearchWordLinkConfigCacheUtil
import ca.jalvabex.common.entity.SearchWordLinkConfigBean
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurants.api.RestaurantApi

import io.reactivex.Observable

class SearchWorkLinkConfigUseCase(owner: LifecycleOwner): NetUseCase<BaseRequest, SearchWordLinkConfigBean, ExtraData>(owner) {
    override fun getObserver(request: BaseRequest?): Observable<BaseResponse2<SearchWordLinkConfigBean, ExtraData>> {
        // doOnNext runs the cache write before each item reaches subscribers and does not alter
        // what is emitted.
        return FTRetrofitClientV3.getService(RestaurantApi::class.java).searchWordLinkConfigData.doOnNext {
            // Null or unsuccessful responses are not written, so this call never puts an error
            // result into the cache.
            if(it != null && it.isSuccess) {
                SearchWordLinkConfigCacheUtil.instance.setSearchWorkLinkConfigData(it.data)
            }
        }
    }
}
