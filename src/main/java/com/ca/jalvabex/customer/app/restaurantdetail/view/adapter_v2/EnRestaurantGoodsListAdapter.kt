/*
 * A multi-type goods list that maps each item's type field to the listener that creates and binds
 * that row. couldCommitOrder is passed to every goods-row listener. Listeners that take outside
 * callbacks are kept in fields so the setters below can forward to them after construction.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantGoodsRecommendViewEn
import com.jalvabex.ca.dapter.FTBaseMultiItemAdapter

/**
 * couldCommitOrder defaults to true and is fixed when the adapter is built.
 */
class EnRestaurantGoodsListAdapter(val couldCommitOrder: Boolean = true) :
    FTBaseMultiItemAdapter<GoodsListViewTypeBean>() {

    //适用于不同类型的不同ItemVH
    private val mNormalGoodsItemVHAdapterListener = EnGoodsListNormalGoodsItemVHAdapterListener(couldCommitOrder)
    /**
     * Kept in a field because setSubTitleItemListener forwards to it.
     */
    private val mSubTitleItemVHAdapterListener = EnGoodsListCategorySubTitleItemVHAdapterListener()
    private val mRecommendRestItemProvider = EnGoodsListRecommendRestItemProvider()

    /**
     * Each number passed to addItemType must equal the type value on the list items for that row.
     * onItemViewType reads list[position].type for every position.
     */
    init {
        addItemType(
            1,
            EnGoodsListCategoryTitleItemVHAdapterListener()
        ).addItemType(
            2,
            mSubTitleItemVHAdapterListener
        ).addItemType(
            3,
            mNormalGoodsItemVHAdapterListener
        ).addItemType(
            6,
            EnGoodsListUnsaleableGoodsItemVHAdapterListener(couldCommitOrder)
        ).addItemType(
            4,
            EnGoodsListPurchasedItemVHAdapterListener(couldCommitOrder)
        ).addItemType(
            7,
            EnGoodsListUnsaleableExpandItemVHAdapterListener()
        ).addItemType(
            5,
            EnGoodsListCategoryEmptyItemVHAdapterListener()
        ).addItemType(
            8,
            EnGoodsListProductCouponItemVHAdapterListener(couldCommitOrder)
        ).addItemType(
            13,
            mRecommendRestItemProvider
        ).onItemViewType { position, list -> list[position].type }
    }


    /**
     * 设置商详Recommend相关事件
     */
    fun setOnRecommendGoodsClickListener(listener: RestaurantGoodsRecommendViewEn.RecommendViewEnClickListener) {
        // Recommend clicks go only to the normal goods listener (type 3), not to the unsaleable
        // listener (type 6).
        mNormalGoodsItemVHAdapterListener.setOnRecommendGoodsClickListener(listener)
    }


    /**
     * 菜单Item的 加载更多、点击商品
     */
    fun setEnGoodsListNormalGoodsItemListener(listener: EnGoodsListNormalGoodsItemListener) {
        // This reaches only type 3 rows, because type 4, 6 and 8 rows use separate listener
        // instances.
        mNormalGoodsItemVHAdapterListener.setEnGoodsListNormalGoodsItemListener(listener)
    }

    /**
     * 菜单item的 查看更多热销
     */

    fun setSubTitleItemListener(listener: SubTitleItemListener) {
        mSubTitleItemVHAdapterListener.setSubTitleItemListener(listener)
    }

    /**
     * 商家推荐事件
     */

    fun setRecommendRestItemListener(listener: EnGoodsListRecommendRestItemProvider.OnItemClickListener?) {
        mRecommendRestItemProvider.setOnItemClickListener(listener)
    }

}
