/*
 * Multi-type adapter for the custom ranking screen. Each RankingListBean supplies its own viewType
 * int. registerItemProvider registers the graph, hot-shop and soaring-shop providers, but only for
 * the types that supportItemTypes lists.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.adapter

import ca.jalvabex.android.utils.CollectionUtils
import com.ca.jalvabex.customer.app.restaurantssearch.model.RankingListBean
import com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.provider.GraphProvider
import com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.provider.ShopProvider
import com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.provider.SoarProvider
import com.chad.library.adapter.base.MultipleItemRvAdapterWrapper

/**
 * 模块名称：自定义榜单adapter
 */
class RankingListAdapter(data: MutableList<RankingListBean>):MultipleItemRvAdapterWrapper<RankingListBean>(data) {

    // 美食图鉴
    private var mGraphProvider = GraphProvider()

    // 热门餐厅榜单
    private var mShopProvider = ShopProvider()

    // 飙升餐厅榜单
    private var mSoarProvider = SoarProvider()

    /**
     * Returns the bean's raw int; a provider is registered below only for the three RankingType
     * values.
     */
    override fun getViewType(rankingListBean: RankingListBean): Int {
        return rankingListBean.viewType
    }

    override fun registerItemProvider() {
        val list = supportItemTypes()
        // Returns early when the collection check reports the list empty, leaving no provider
        // registered.
        if (CollectionUtils.checkCollectionEmpty(list)) {
            return
        }
        if (list.contains(RankingListBean.RankingType.HOT_GRAPH.type)){
            mProviderDelegate.registerProvider(mGraphProvider)
        }
        if (list.contains(RankingListBean.RankingType.HOT_SHOP.type)){
            mProviderDelegate.registerProvider(mShopProvider)
        }
        if (list.contains(RankingListBean.RankingType.SOAR_SHOP.type)){
            mProviderDelegate.registerProvider(mSoarProvider)
        }
        
    }

    /**
     * Lists all three RankingType values, so each of the three contains checks above passes.
     */
    private fun supportItemTypes(): List<Int> {
        return mutableListOf(
            RankingListBean.RankingType.HOT_GRAPH.type,
            RankingListBean.RankingType.HOT_SHOP.type,
            RankingListBean.RankingType.SOAR_SHOP.type
        )
    }
}
