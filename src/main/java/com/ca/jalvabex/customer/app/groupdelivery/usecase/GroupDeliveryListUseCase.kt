/*
 * Fetches one page of group-delivery orders for the given day, category, meal time and `sn`.
 */
package com.ca.jalvabex.customer.app.groupdelivery.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryListRequest
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryOrderListBean
import io.reactivex.Observable

/**
 * 获取 group delivery list
 */
class GroupDeliveryListUseCase(owner: LifecycleOwner) :
    LoadingNetUseCase<GroupDeliveryListRequest, GroupDeliveryOrderListBean, ExtraData>(owner) {
    /**
     * Unlike the zipped use case, this call has no onErrorReturn, so network and parse errors
     * reach the subscriber as errors instead of as an empty page.
     */
    override fun getObserver(request: GroupDeliveryListRequest?): Observable<BaseResponse2<GroupDeliveryOrderListBean, ExtraData>> {
        return FTRetrofitClientV3.getService(GroupDeliveryApi::class.java).getGroupDeliveryList(
            request?.dayKey, request?.categoryKey, request?.mealTimeKey, request?.page, request?.sn
        )
    }

}
