/*
 * Fetches restaurant filter options and reshapes them for the UI. getObserver obtains the Retrofit
 * service, posts the request and maps each response into a new BaseResponse2 that keeps code and
 * message but carries a ChRestaurantFilterFlowBean. That flow bean holds the non-null buttons, the
 * block list classified by convertUIModule, and the raw bean as source. convertModel does the same
 * reshaping for a bean the caller already holds.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterFlowBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterTypeBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.RestaurantFilterItemBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.RestaurantItemListBean

import io.reactivex.Observable

class ChRestaurantFilterUseCase(owner: LifecycleOwner) :
        NetUseCase<ChRestaurantFilterRequest, ChRestaurantFilterFlowBean,ExtraData>(owner) {


    public override fun getObserver(request: ChRestaurantFilterRequest): Observable<BaseResponse2<ChRestaurantFilterFlowBean, ExtraData>>? {
        return FTRetrofitClientV3.getService(ChRestaurantFilterApiService::class.java)
                .queryRestaurantFilter(
                        request
                )
                .map {
                    // A fresh response object is built because the payload type changes, and
                    // fields other than code, message and data are not copied.
                    BaseResponse2<ChRestaurantFilterFlowBean,ExtraData>().apply {
                        this.code = it.code
                        this.message = it.message
                        // A missing data object yields empty buttons, an empty type list and a
                        // null source, rather than a null data field.
                        this.data = ChRestaurantFilterFlowBean(it.data?.buttonList?.filterNotNull()?: arrayListOf<RestaurantFilterItemBean>(),
                                   convertUIModule(it.data?.itemList),
                                source =it.data
                               )
                    }}

    }
    fun convertModel(source: ChRestaurantFilterBean?):ChRestaurantFilterFlowBean
    {
        return ChRestaurantFilterFlowBean(source?.buttonList?.filterNotNull()?: arrayListOf<RestaurantFilterItemBean>(),
                convertUIModule(source?.itemList),
                source =source
        )
    }
    // UI type 0: checkbox or radio block, 1: price block; other blocks are skipped
    fun convertUIModule(blocks: List<RestaurantItemListBean?>?): List<ChRestaurantFilterTypeBean> {
        val uiTypes: MutableList<ChRestaurantFilterTypeBean> = ArrayList()
        if (blocks != null) {
            for (blockItem in blocks.filterNotNull()) {
                // Checkbox and radio are tested first, so a block that also passes the price check
                // becomes type 0. For example, blocks [radio, null, price, other] give [type 0,
                // type 1].
                if (blockItem.isCheckBoxType() || blockItem.isRadio()) {
                    uiTypes.add(
                            ChRestaurantFilterTypeBean(
                                    0,
                                    blockItem
                            )
                    )
                } else if (blockItem.isPriceType()) {
                    uiTypes.add(
                            ChRestaurantFilterTypeBean(
                                    1,
                                    blockItem
                            )
                    )
                }
            }
        }
        return uiTypes
    }
}
