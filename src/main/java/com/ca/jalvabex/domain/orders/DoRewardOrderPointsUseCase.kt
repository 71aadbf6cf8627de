/*
 * Use case that requests reward points for an order in a given scene, falling back to the
 * pay-complete scene.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.order.success.OrderRewardPointsResultModel

import io.reactivex.Observable

class DoRewardOrderPointsUseCase(
    owner: LifecycleOwner,
    private val repository: IOrderApiRepository
) : LoadingNetUseCase<DoRewardOrderPointsRequestModel, OrderRewardPointsResultModel, ExtraData>(
    owner
) {
    /**
     * The scene field is non-null, so the fallback applies only when the request itself is null;
     * then orderSn null and scene "PAY_COMPLETE_PAGE" are sent.
     */
    override fun getObserver(request: DoRewardOrderPointsRequestModel?): Observable<BaseResponse2<OrderRewardPointsResultModel, ExtraData>> {
        return repository.doRewardOrderPoints(
            request?.orderSn,
            request?.scene ?: SCENE_PAY_COMPLETE_PAGE
        )
    }
}
