/*
 * Fetches similar merchants for a request and reshapes the response into a flat list of typed
 * items for a multi-type list. getObserver calls the API, copies code and message into a new
 * response and replaces the data with the converted list plus the session id and has-next flag
 * taken from the shop list. convertMultiTypeItemData puts the origin restaurant and a divider
 * ahead of the shops on page 1 only.
 */
package com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.en.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.module.SimilarMerchantItemType
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.usecase.SimilarMerchantApiService
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.usecase.SimilarMerchantRequest
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.en.model.EnSimilarMerchantBean
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.en.model.EnSimilarMerchantUIModuleBean
import com.ca.jalvabex.customer.app.restaurants.model.ui.NormalRestaurantModuleBean
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

import io.reactivex.Observable

class EnSimilarMerchantUseCase(owner: LifecycleOwner) :
    LoadingNetUseCase<SimilarMerchantRequest, EnSimilarMerchantUIModuleBean, ExtraData>(owner) {

    override fun getObserver(request: SimilarMerchantRequest): Observable<BaseResponse2<EnSimilarMerchantUIModuleBean, ExtraData>> {
        return FTRetrofitClientV3.getService(SimilarMerchantApiService::class.java)
            .queryEnSimilarMerchantList(request)
            .flatMap {
                // A new response is built because its data type differs from the API's, and it is
                // emitted as a single item.
                val response =
                    BaseResponse2<EnSimilarMerchantUIModuleBean, ExtraData>().apply {
                        this.code = it.code
                        this.message = it.message
                        // Session id and hasNext come from shopList, so both are null when the
                        // response has no data or no shop list.
                        this.data = convertMultiTypeItemData(
                            it.data, it.data?.shopList?.sessionId,
                            it.data?.shopList?.hasNext,
                            request.page
                        )
                    }

                Observable.just(response)
            }
    }

    private fun convertMultiTypeItemData(
        similarMerchantBean: EnSimilarMerchantBean?,
        sessionId: String?,
        hasNext: Boolean?,
        page: Int
    ): EnSimilarMerchantUIModuleBean {
        val list: MutableList<MultiTypeItemData<*>> = mutableListOf()
        // With no data the result still carries the session id and hasNext but an empty list.
        if (similarMerchantBean != null) {
            // The first page starts with the origin restaurant, followed by a divider
            if (page == 1) {
                if (similarMerchantBean.origin != null) {
                    list.add(MultiTypeItemData(SimilarMerchantItemType.NORMAL_ITEM_TYPE.type,
                        NormalRestaurantModuleBean(similarMerchantBean.origin!!, "", "", null)))
                }

                // The divider goes only between an origin and at least one shop, for example page
                // 1 with an origin and shops A, null, B gives origin, divider, A, B, while page 2
                // with the same data gives A, B.
                if (similarMerchantBean.shopList?.shops?.isNotEmpty() == true &&
                    similarMerchantBean.origin != null
                ) {
                    // The divider's payload is a color resource id rather than a restaurant.
                    list.add(MultiTypeItemData(SimilarMerchantItemType.DIVIDER_ITEM_TYPE.type,
                        R.color.common_color_FFFFFF))
                }
            }

            similarMerchantBean.shopList?.shops?.filterNotNull()?.forEach {
                list.add(MultiTypeItemData(SimilarMerchantItemType.NORMAL_ITEM_TYPE.type,
                    NormalRestaurantModuleBean(it, "", "", null)))
            }
        }
        return EnSimilarMerchantUIModuleBean(sessionId, hasNext, list)
    }

}
