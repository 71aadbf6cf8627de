/*
 * Fetches one page of goods evaluations from the restaurant repository and rebuilds the reply as a
 * new BaseResponse2 whose data is the converted evaluation bean. The reply's code and message are
 * copied across unchanged.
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

class GoodsEvaluateListUseCase (owner: LifecycleOwner?,
    private val repository: IRestaurantApiRepository
    ) : LoadingNetUseCase<GoodsEvaluateListRequest, GoodEvaluateBean, ExtraData>(owner){
    override fun getObserver(request: GoodsEvaluateListRequest): Observable<BaseResponse2<GoodEvaluateBean, ExtraData>> {
        // All four request fields are passed straight through, and null filters go to the
        // repository as null.
        repository.queryChGoodsEvaluateList(
            request.page, request.categoryId, request.goodsId, request.restaurantId
        ).map { response ->
            BaseResponse2<GoodEvaluateBean, ExtraData>().apply {
                code = response.code
                message = response.message
                // When the reply has no data, data stays unset while code and message are still
                // forwarded, so callers must handle a missing payload.
                response.data?.let { bean ->
                    data = bean.convertEvaluateList(context)
                }
            }
        }.let { return it }
    }
}
