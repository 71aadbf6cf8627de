/*
 * Takes no request input and returns the repository's purchased-stores observable without mapping
 * code, message or data. It extends NetUseCase rather than LoadingNetUseCase.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.order.list.OrderListStorePurchasedModel
import io.reactivex.Observable

/*
 *
 * Description 历史购买商家列表
 *
 */
class OrderListStoresPurchasedUseCase(
    owner: LifecycleOwner,
    private val repository: IOrderApiRepository,
) :
    NetUseCase<Void, List<OrderListStorePurchasedModel>, ExtraData>(owner) {

    /**
     * request is ignored. Void has no instances, so null is the only value a caller can pass.
     */
    override fun getObserver(request: Void?): Observable<BaseResponse2<List<OrderListStorePurchasedModel>, ExtraData>> {
        return repository.queryOrderListStoresPurchased()
    }
}
