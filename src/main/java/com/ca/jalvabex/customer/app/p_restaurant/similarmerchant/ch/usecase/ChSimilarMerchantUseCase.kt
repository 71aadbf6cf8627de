/*
 * Fetches similar merchants through SimilarMerchantApiService and reshapes the reply into a flat
 * list of typed rows for a multi-type adapter. getObserver copies code and message across and
 * hands the raw payload to convertMultiTypeItemData. Along with it go the sessionId and hasNext
 * read from the nested restaurantList, and the requested page, which decides whether the origin
 * header rows are included.
 */
package com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.ch.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.ch.model.ChSimilarMerchantBean
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.ch.model.ChSimilarMerchantUIModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.module.SimilarMerchantItemType
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.usecase.SimilarMerchantApiService
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.usecase.SimilarMerchantRequest
import com.jalvabex.ca.dapter.multi.MultiTypeItemData
import io.reactivex.Observable

class ChSimilarMerchantUseCase(owner: LifecycleOwner) : LoadingNetUseCase<SimilarMerchantRequest, ChSimilarMerchantUIModuleBean, ExtraData>(owner) {

    override fun getObserver(request: SimilarMerchantRequest): Observable<BaseResponse2<ChSimilarMerchantUIModuleBean, ExtraData>> {
        return FTRetrofitClientV3.getService(SimilarMerchantApiService::class.java)
                .queryChSimilarMerchantList(request).flatMap {
                    Observable.just(BaseResponse2<ChSimilarMerchantUIModuleBean, ExtraData>().apply {
                        code = it.code
                        message = it.message
                        data = convertMultiTypeItemData(it.data, it.data?.restaurantList?.sessionId, it.data?.restaurantList?.hasNext, request.page)
                    })
                }
    }

    private fun convertMultiTypeItemData(similarMerchantBean: ChSimilarMerchantBean?, sessionId: String?, hasNext: Boolean?, page: Int): ChSimilarMerchantUIModuleBean {
        val multiTypeData = mutableListOf<MultiTypeItemData<*>>()
        similarMerchantBean?.let {
            // Only page 1 gets the origin restaurant and the divider, so later pages appended to
            // the list do not repeat them.
            if (page == 1) {
                it.origin?.apply {
                    multiTypeData.add(MultiTypeItemData<MiniRestaurantItemBean>(SimilarMerchantItemType.NORMAL_ITEM_TYPE.type, this))
                }
                // The divider appears only between an origin and at least one listed restaurant;
                // for example, page 1 with an origin and 3 restaurants yields 5 rows: origin,
                // divider, then the 3 restaurants.
                if (it.restaurantList?.restaurantList?.isNotEmpty() == true && it.origin != null) {
                    multiTypeData.add(MultiTypeItemData<Any>(SimilarMerchantItemType.DIVIDER_ITEM_TYPE.type, R.color.common_color_F2F4F7))
                }
            }
            // Null entries are dropped, and a null bean leaves the row list empty.
            it.restaurantList?.restaurantList?.filterNotNull()?.forEach {
                multiTypeData.add(MultiTypeItemData<MiniRestaurantItemBean>(SimilarMerchantItemType.NORMAL_ITEM_TYPE.type, it))
            }
        }
        return ChSimilarMerchantUIModuleBean(sessionId, hasNext, multiTypeData)
    }

}
