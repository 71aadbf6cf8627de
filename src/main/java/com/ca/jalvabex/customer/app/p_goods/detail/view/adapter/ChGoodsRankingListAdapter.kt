/*
 * Ranking-list adapter on a multi-item RecyclerView wrapper that registers a single GoodsProvider
 * and reports each row's type field as its view type.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.view.adapter

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider.GoodsProvider
import com.chad.library.adapter.base.MultipleItemRvAdapterWrapper

class ChGoodsRankingListAdapter(
    val couldCommitOrder: Boolean = true
) : MultipleItemRvAdapterWrapper<GoodsListViewTypeBean>(null), GoodsRankingListBaseAdapter {

    /**
     * Set only in registerItemProvider, so setGoodsViewClickListener must not run before it;
     * otherwise this lateinit property throws UninitializedPropertyAccessException.
     */
    private lateinit var goodsProvider: GoodsProvider

    override fun getViewType(data: GoodsListViewTypeBean): Int = data.type

    override fun getGoodsListData(): List<GoodsListViewTypeBean> = data

    override fun registerItemProvider() {
        goodsProvider = GoodsProvider()
        // Passes the constructor's couldCommitOrder flag through to the provider, which renders
        // every row.
        goodsProvider.setCouldCommitOrder(couldCommitOrder)
        mProviderDelegate.registerProvider(goodsProvider)
    }

    override fun setGoodsViewClickListener(listener: OnGoodsViewClickListener) {
        goodsProvider.setOnGoodsViewClickListener(listener)
    }

    override fun updateGoodsListData(goodsListBean: List<GoodsListViewTypeBean>) {
        // Replaces the adapter's whole data list with the given rows.
        setNewData(goodsListBean)
    }


}
