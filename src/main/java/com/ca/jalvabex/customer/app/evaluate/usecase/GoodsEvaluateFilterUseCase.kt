/*
 * Loads the filter list for goods evaluations. getObserver builds the request Observable by
 * calling queryGoodsEvaluateFilterList on the PublishEvaluateApi service from FTRetrofitClientV3.
 * Running that Observable is left to the LoadingNetUseCase base, which is bound to the given
 * lifecycle owner.
 */
package com.ca.jalvabex.customer.app.evaluate.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.restaurant.evaluate.PublishEvaluateApi
import com.ca.jalvabex.model.restaurant.evaluate.EvaluateFilterBean
import com.ca.jalvabex.model.restaurant.evaluate.request.GoodsEvaluateFilterRequest
import io.reactivex.Observable

/**
 * 评价筛选
 *
 */
class GoodsEvaluateFilterUseCase(lifecycleOwner: LifecycleOwner) : LoadingNetUseCase<GoodsEvaluateFilterRequest, List<EvaluateFilterBean>, ExtraData>(lifecycleOwner) {

    override fun getObserver(request: GoodsEvaluateFilterRequest): Observable<BaseResponse2<List<EvaluateFilterBean>?, ExtraData?>>? {

        // The request object is forwarded unchanged.
        return FTRetrofitClientV3.getService(PublishEvaluateApi::class.java).queryGoodsEvaluateFilterList(request)
    }
}
