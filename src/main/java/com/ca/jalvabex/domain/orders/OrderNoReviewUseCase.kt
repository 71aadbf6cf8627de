/*
 * Supplies the query for OrderNoReviewModel by overriding getObserver, with the lifecycle owner
 * handed to NetUseCase.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.order.list.OrderNoReviewModel

import io.reactivex.Observable

/**
 * @Description：未发布评论订单小红点
 */
class OrderNoReviewUseCase(owner: LifecycleOwner, private val repository: IOrderApiRepository) :
    NetUseCase<Void, OrderNoReviewModel, ExtraData>(owner) {

    /**
     * The request type is Void, so the argument is ignored and each call runs the same
     * parameterless repository query.
     */
    override fun getObserver(request: Void?): Observable<BaseResponse2<OrderNoReviewModel, ExtraData>> =
        repository.queryOrderNoReview()

}
