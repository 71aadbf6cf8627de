/*
 * Fetches a restaurant's review list through the repository and repackages each response into a
 * BaseResponse2. It copies the code and message, and runs the review body through
 * convertEvaluateList so the list items carry view types before the loading use case passes them
 * on.
 */
package com.ca.jalvabex.domain.restaurant.evaluate

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.restaurant.repository.IRestaurantApiRepository
import com.ca.jalvabex.domain.restaurant.ktx.convertEvaluateList
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean
import com.ca.jalvabex.model.restaurant.evaluate.request.RestaurantEvaluateLisRequest

import io.reactivex.Observable

/**
 * @class: [RestaurantEvaluateListUseCase]
 * @description: 餐厅内查询评价列表useCase
 *
 */
class RestaurantEvaluateListUseCase(owner: LifecycleOwner?, private val repository: IRestaurantApiRepository) :
    LoadingNetUseCase<RestaurantEvaluateLisRequest, RestaurantEvaluateBean, ExtraData>(owner) {
    override fun getObserver(request: RestaurantEvaluateLisRequest): Observable<BaseResponse2<RestaurantEvaluateBean, ExtraData>> {
        return repository.queryRestaurantEvaluateList(request).map {
            BaseResponse2<RestaurantEvaluateBean, ExtraData>().also { response ->
                response.code = it.code
                response.message = it.message
                // Data stays unset when the server returns no body. Otherwise convertEvaluateList
                // fills viewTypeList on that same bean, using this use case's context for the
                // language check.
                it.data?.also { body ->
                    response.data = body.convertEvaluateList(context)
                }
            }
        }
    }


}
