/*
 * Wraps the keyword goods search use case so that, in the response stream, each response's data
 * also gets a list of view-type items built from its goods list.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.presenter

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.utils.CollectionUtils
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.SearchGoodsListBean
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsByKeywordsUseCase

import io.reactivex.Observable

class QueryGoodsByKeywordsUseCaseWrapper(lifecycleOwner: LifecycleOwner) :
    QueryGoodsByKeywordsUseCase(lifecycleOwner) {

    override fun getObserver(request: QueryGoodsByKeywordsRequest?): Observable<BaseResponse2<SearchGoodsListBean, ExtraData>> {
        // The response is changed in place and passed on. Responses with null data or a null goods
        // list are left untouched.
        return super.getObserver(request).map {
            it.data?.let { data ->
                data.list?.let { goodsDetailsBeans ->
                    data.setGoodsListTypeList(getGoodsListViewTypeList(goodsDetailsBeans))
                }
            }
            it
        }
    }

    private fun getGoodsListViewTypeList(goodsDetailsList: List<GoodsDetailsBean?>): MutableList<GoodsListViewTypeBean> {
        val viewTypeList: MutableList<GoodsListViewTypeBean> = ArrayList()
        // Empty input yields an empty mutable list.
        if (CollectionUtils.checkCollectionEmpty(goodsDetailsList)) {
            return viewTypeList
        }
        // Null goods are skipped, so the result can be shorter than the input. Each goods becomes
        // one item under its own categoryId, with an empty string and 100 as the remaining
        // arguments. A null from the factory throws because of the !! operator.
        goodsDetailsList.forEach {
            if (it == null) {
                return@forEach
            }
            viewTypeList.add(
                GoodsListViewTypeBean.createGoodsItemBean(
                    it, it.categoryId, "", 100
                )!!
            )
        }
        return viewTypeList
    }
}
