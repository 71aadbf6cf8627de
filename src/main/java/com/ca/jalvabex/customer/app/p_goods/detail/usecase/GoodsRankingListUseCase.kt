/*
 * Loads a restaurant's goods ranking list and reshapes it for display. getObserver calls the
 * ranking API, then maps each response into a new BaseResponse2 whose data convetData builds. That
 * step turns the raw ranking entries into GoodsListViewTypeBean rows and keeps the subtitle.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_goods.detail.entity.GoodsRankingListBean
import com.ca.jalvabex.customer.app.p_goods.detail.entity.GoodsRankingListModuleBean
import com.ca.jalvabex.customer.app.restaurantdetail.api.GoodsDetailApi
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean

import io.reactivex.Observable

class GoodsRankingListUseCase(owner: LifecycleOwner):
    LoadingNetUseCase<GoodsRankingListQequest,GoodsRankingListModuleBean,ExtraData>(owner) {
    override fun getObserver(request: GoodsRankingListQequest?): Observable<BaseResponse2<GoodsRankingListModuleBean, ExtraData>> {
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient,
            GoodsDetailApi::class.java).queryGoodsRankingList(request).map {
            // Only code and data are copied onto the new response; every other field keeps
            // whatever BaseResponse2's no-arg constructor sets.
            val resBean = BaseResponse2<GoodsRankingListModuleBean, ExtraData>()
            resBean.code = it.code
            resBean.data = convetData(it.data)
            resBean
        }
    }

    private fun convetData(rankingListBean: GoodsRankingListBean?):GoodsRankingListModuleBean{
        val viewTypeBeanList = ArrayList<GoodsListViewTypeBean>()
        // A null bean gives an empty row list and a null subtitle, never a null module. A null
        // list alone still keeps the subtitle. Null entries are skipped, so [a, null, b] becomes
        // two rows in the same order.
        rankingListBean?.list?.filterNotNull()?.forEach { resBean ->
            val goodsUIBean: GoodsListViewTypeBean =
                GoodsListViewTypeBean
                    .createGoodsRankingListItemBean(resBean,resBean.categoryId,"",
                        102)
            viewTypeBeanList.add(goodsUIBean)
        }
        return GoodsRankingListModuleBean(viewTypeBeanList,rankingListBean?.subTitle)
    }
}
