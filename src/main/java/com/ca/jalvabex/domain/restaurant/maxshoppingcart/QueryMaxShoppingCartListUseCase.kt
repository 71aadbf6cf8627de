/*
 * Fetches one page of cart entries through the repository as a loading-aware network use case,
 * keyed only by the request's page number.
 */
package com.ca.jalvabex.domain.restaurant.maxshoppingcart

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.restaurant.repository.IRestaurantApiRepository
import com.ca.jalvabex.domain.restaurant.maxshoppingcart.request.QueryMaxCartRequest
import com.ca.jalvabex.model.restaurant.maxshoppingcart.MaxShoppingCartBean

import io.reactivex.Observable

class QueryMaxShoppingCartListUseCase(
    owner: LifecycleOwner?,
    private val repository: IRestaurantApiRepository,
) : LoadingNetUseCase<QueryMaxCartRequest, MaxShoppingCartBean, ExtraData>(owner) {

    /**
     * Being public lets ZipRecommendDiversionListAndMaxShoppingCartUseCase call it directly and
     * reuse the raw Observable with page 1; only pageNum is read from the request.
     */
    public override fun getObserver(request: QueryMaxCartRequest): Observable<BaseResponse2<MaxShoppingCartBean, ExtraData>> {
        return repository.queryMaxShoppingCartList(request.pageNum)
    }
}
