/*
 * Loads folded good evaluations for a page, a list of ids and an owner. It rebuilds the repository
 * response as a GoodEvaluateBean response, copying the code and message. The conversion uses
 * convertEvaluateList with this use case's context.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.restaurant.repository.IRestaurantApiRepository
import com.ca.jalvabex.domain.restaurant.ktx.convertEvaluateList
import com.ca.jalvabex.model.restaurant.evaluate.GoodEvaluateBean

import io.reactivex.Observable

class ChGoodFoldedEvaluateListUseCase(
    owner: LifecycleOwner?, private val repository: IRestaurantApiRepository
) : LoadingNetUseCase<ChGoodFoldedEvaluateRequest, GoodEvaluateBean, ExtraData>(
    owner
) {

    override fun getObserver(request: ChGoodFoldedEvaluateRequest): Observable<BaseResponse2<GoodEvaluateBean, ExtraData>> {
        return repository.queryChGoodFoldedEvaluateList(
            request.page,
            request.idsList,
            request.ownerId
        ).map {
            val responseObject = BaseResponse2<GoodEvaluateBean, ExtraData>()
            responseObject.code = it.code
            responseObject.message = it.message
            // With null data the new response is still emitted, keeping code and message but
            // leaving data null.
            if (it.data != null) {
                // convertEvaluateList is an extension on the repository data and needs
                // this.context to build the bean.
                val goodEvaluateBean = it.data.convertEvaluateList(this.context)
                responseObject.data = goodEvaluateBean
            }
            responseObject
        }
    }
}
