/*
 * Loads restaurants recommended for a restaurant's status and reshapes them into a list for a
 * multi-type adapter. createObserver sends the request as a parameter map, then maps each response
 * into a new BaseResponse2 that keeps code and message but replaces data with converted items.
 * Conversion puts a type-0 entry with no payload first, followed by one type-1 entry per
 * MiniRestaurantItemBean.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCaseKtx
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailStatusRecommendBean
import com.jalvabex.ca.dapter.multi.MultiTypeItemData
import io.reactivex.Observable

class ChRestaurantDetailStatusRecommendUseCase(owner: LifecycleOwner) :
    NetUseCaseKtx<RestaurantStatusRecommendRequest, List<MultiTypeItemData<Any>?>, ExtraData>(
        owner
    ) {
    override fun createObserver(request: RestaurantStatusRecommendRequest): Observable<BaseResponse2<List<MultiTypeItemData<Any>?>, ExtraData>> {
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient,
            ChRestaurantApiService::class.java)
            .queryRestaurantStatusRecommend(request.toParamsMap()).map {
                BaseResponse2<List<MultiTypeItemData<Any>?>,ExtraData>().apply {
                    code = it.code
                    message = it.message
                    // The nullable cast lets a response with null data reach the converter as a
                    // null list.
                    data = convertToMultiTypeItemData((it.data as RestaurantDetailStatusRecommendBean?)?.restaurantList)
                }
            }
    }

    /**
     * Null or empty input returns null instead of a list holding only the leading entry; for
     * example, restaurants A and B give three entries: type 0 with null, type 1 with A, then type
     * 1 with B.
     */
    private fun convertToMultiTypeItemData(list: List<MiniRestaurantItemBean>?): List<MultiTypeItemData<Any>?>? {
        if(list.isNullOrEmpty()){
            return null
        }
        val arrayList = ArrayList<MultiTypeItemData<Any>?>()
        // The leading entry is built as MultiTypeItemData<Any?> with null and then cast, because a
        // null payload does not fit Any.
        @Suppress("UNCHECKED_CAST")
        arrayList.add(MultiTypeItemData<Any?>(0, null) as MultiTypeItemData<Any>)
        arrayList.addAll(list.map {
            MultiTypeItemData(1,it)
        })
        return arrayList
    }


}
