/*
 * Fetches the list of restaurant dislike reasons and caches each non-empty result in the
 * ApplicationMemory singleton as a side effect. The request type is Void, so callers pass nothing.
 */
package com.ca.jalvabex.domain.restaurant

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.restaurant.repository.IRestaurantApiRepository
import com.ca.jalvabex.model.restaurant.list.FeedbackDislikeReasonsBean

import io.reactivex.Observable

/**
 * fun: 请求餐厅dis-like理由
 *
 */
class QueryDislikeReasonsUseCase(
    lifecycleOwner: LifecycleOwner?,
    private val repository: IRestaurantApiRepository
) :
    NetUseCase<Void, List<FeedbackDislikeReasonsBean>, ExtraData>(lifecycleOwner) {

    override fun getObserver(request: Void?): Observable<BaseResponse2<List<FeedbackDislikeReasonsBean>, ExtraData>> {
        return repository.queryDislikeReasonsList().doOnNext { response ->
            val reasons =
                response?.data?.ifEmpty { null } ?: return@doOnNext
            ApplicationMemory.getInstance().setDislikeReasonsBean(reasons)
        }
    }
}
