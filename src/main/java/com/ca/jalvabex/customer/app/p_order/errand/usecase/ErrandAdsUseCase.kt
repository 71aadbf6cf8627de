/*
 * Fetches errand advertisement data by giving LoadingNetUseCase the Observable built from the
 * repository's ad query. Each use case in this package follows the same shape: it takes an owner
 * and a repository and overrides only getObserver.
 */
package com.ca.jalvabex.customer.app.p_order.errand.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_order.errand.api.ErrandApiRepository
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandAdsData
import io.reactivex.Observable

class ErrandAdsUseCase(owner: LifecycleOwner,
                       private val repository: ErrandApiRepository) :
    LoadingNetUseCase<Void, ErrandAdsData, ExtraData>(owner) {

    /**
     * The request type is Void, so the argument is ignored and the same parameterless query is
     * built on every call.
     */
    override fun getObserver(request: Void?): Observable<BaseResponse2<ErrandAdsData, ExtraData>> =
            repository.queryErrandAds()
}
