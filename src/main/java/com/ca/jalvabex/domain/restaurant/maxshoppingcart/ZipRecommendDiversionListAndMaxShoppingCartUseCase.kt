/*
 * Loads the first cart page and the recommendation module together and merges them into one
 * response. getObserver builds both streams, then zips them so one combined response is emitted
 * after each has emitted. Status code and message come only from the cart response, so the
 * recommendation response's code and message are dropped. When the request hides the local-life
 * entrance, the recommendation call is replaced by a local success response with an empty list.
 */
package com.ca.jalvabex.domain.restaurant.maxshoppingcart

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantssearch.model.RecommendDiversionRequest
import com.ca.jalvabex.datasource.restaurant.repository.RestaurantApiRepository
import com.ca.jalvabex.domain.restaurant.maxshoppingcart.request.QueryMaxCartRequest
import com.ca.jalvabex.domain.restaurant.search.RecommendDiversionSearchUseCase
import com.ca.jalvabex.domain.restaurant.search.RecommendDiversionUIModuleBean
import com.ca.jalvabex.model.restaurant.maxshoppingcart.MaxShoppingCartBean

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class ZipRecommendDiversionListAndMaxShoppingCartUseCase(
    owner: LifecycleOwner?,
) : LoadingNetUseCase<RecommendDiversionRequest, RecommendDiversionListAndMaxShoppingCartModule, ExtraData>(
    owner
) {

    /**
     * Created on first use and owned by this use case rather than passed in.
     */
    private val repository: RestaurantApiRepository by lazy {
        RestaurantApiRepository()
    }
    /**
     * Shares this use case's owner and repository, and is built on the first getObserver call.
     */
    private val maxShoppingCartListUseCase: QueryMaxShoppingCartListUseCase by lazy {
        QueryMaxShoppingCartListUseCase(owner, repository)
    }
    private val recommendDiversionUseCase: RecommendDiversionSearchUseCase by lazy {
        RecommendDiversionSearchUseCase(owner)
    }

    override fun getObserver(request: RecommendDiversionRequest): Observable<BaseResponse2<RecommendDiversionListAndMaxShoppingCartModule, ExtraData>> {
        val maxShoppingCartObservable = getMaxShoppingCartObservable()
        val recommendDiversionObservable = getRecommendDiversionObservable(request)

        val combine: (BaseResponse2<MaxShoppingCartBean, ExtraData>, BaseResponse2<RecommendDiversionUIModuleBean, ExtraData>) -> BaseResponse2<RecommendDiversionListAndMaxShoppingCartModule, ExtraData>
        =
            { maxShoppingCartListResponse, recommendDiversionResponse ->
                val response = BaseResponse2<RecommendDiversionListAndMaxShoppingCartModule, ExtraData>()
                response.code = maxShoppingCartListResponse.code
                response.message = maxShoppingCartListResponse.message
                response.data = RecommendDiversionListAndMaxShoppingCartModule(
                    maxShoppingCartListResponse.data?.items,
                    recommendDiversionResponse.data,
                )
                response
            }

        // zip pairs the first emission of each stream; an error in either stream errors the
        // combined stream.
        return Observable.zip(maxShoppingCartObservable, recommendDiversionObservable, BiFunction(combine))
    }

    private fun getMaxShoppingCartObservable(): Observable<BaseResponse2<MaxShoppingCartBean, ExtraData>> {
        // Always asks for page 1, so only first-page items reach the module.
        return maxShoppingCartListUseCase.getObserver(QueryMaxCartRequest(1))
    }

    private fun getRecommendDiversionObservable(request: RecommendDiversionRequest): Observable<BaseResponse2<RecommendDiversionUIModuleBean, ExtraData>> {
        // Only an explicit true skips the network call; null or false still queries.
        if (request.isHideLocalLifeEntrance == true) {
                val response = BaseResponse2<RecommendDiversionUIModuleBean, ExtraData>()
                response.code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
                // Carries the request's sessionId with an empty list, so isHaveData finds no
                // recommendation data.
                response.data = RecommendDiversionUIModuleBean(
                    request.sessionId,
                    false,
                    emptyList(),
                )
                // just emits exactly once, so zip still gets a value to pair with the cart
                // response.
                return Observable.just(response)
        }
        return recommendDiversionUseCase.getObserver(request)
    }

}
