/*
 * Receives an exclusive voucher by card id and then reloads the restaurant's group-purchase coupon
 * list. The voucher call's response is chained with flatMap: on success it is replaced by the list
 * query for request.rId, mapped through GroupPurchaseInfoUseCase.mapBillCouponResponse. On failure
 * no list query is made, and a synthetic response carries the server message instead.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantdetail.api.GroupPurchaseApi
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.MultipleViewListModel
import com.ca.jalvabex.datasource.orders.OrderApiService

import io.reactivex.Observable

class GroupPurchaseReceiveCouponUseCase(owner: LifecycleOwner?) : CheckLoginUseCase<GroupPurchaseReceiveCouponRequest, List<MultipleViewListModel>, ExtraData>(owner) {

    override fun getObserver(request: GroupPurchaseReceiveCouponRequest): Observable<BaseResponse2<List<MultipleViewListModel>, ExtraData>> {
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, OrderApiService::class.java)
                .receiveVoucherExclusiveDiscount(mutableMapOf("cardId" to request.cardId))
                .flatMap {
                    if (it.isSuccess) {
                        // A null rId is sent as an empty string rather than skipping the list
                        // query.
                        getBillCouponListObservable(request.rId ?: "")
                    } else {
                        val baseResponse2 = BaseResponse2<List<MultipleViewListModel>, ExtraData>()
                        // The server's own code is not kept; every failure is reported as
                        // ERROR_UNKNOWN, with only the message copied across.
                        baseResponse2.code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
                        baseResponse2.message= it.message
                       Observable.just(baseResponse2)
                    }
                }
    }

    /**
     * Public so the list can be queried without first receiving a voucher; each call creates a new
     * service instance.
     */
    fun getBillCouponListObservable(rId: String): Observable<BaseResponse2<List<MultipleViewListModel>, ExtraData>>{
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, GroupPurchaseApi::class.java).queryGroupPurchaseInfoList(rId)
                .map {
                    GroupPurchaseInfoUseCase.mapBillCouponResponse(it)
                }
    }
}
