/*
 * Fetches the evaluation card for one goods item by handing the request object straight to
 * GoodsDetailApi.queryGoodsDetailEvaluate. The response is returned unmapped, so its code, message
 * and GoodsDetailEvaluateCardBean come from the server as-is.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase2
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantdetail.api.GoodsDetailApi
import com.ca.jalvabex.model.restaurant.detail.GoodsDetailEvaluateCardBean

import io.reactivex.Observable

class QueryGoodsDetailEvaluateUseCase(
    lifecycleOwner: LifecycleOwner
) : NetUseCase2<QueryGoodsDetailEvaluateRequest, GoodsDetailEvaluateCardBean, ExtraData>(
    lifecycleOwner
) {

    /**
     * A null request is forwarded unchanged to the API call.
     */
    override fun getObserver(
        request: QueryGoodsDetailEvaluateRequest?
    ): Observable<BaseResponse2<GoodsDetailEvaluateCardBean, ExtraData>> {
        return FTRetrofitClientV3.getService(GoodsDetailApi::class.java)
            .queryGoodsDetailEvaluate(request)
    }
}
