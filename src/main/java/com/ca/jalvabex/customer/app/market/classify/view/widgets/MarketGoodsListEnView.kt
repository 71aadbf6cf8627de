/*
 * The same batch-loading contract as MarketGoodsListChView, built on RestaurantGoodsListViewEn and
 * its nullable restaurantGoodsListAdapter. CLICK submits the batch as the whole list and scrolls
 * to the category, LOAD_MORE appends, and UP_FETCH inserts at the front and scrolls; the listener
 * then receives the adapter's items. With a null adapter every branch is skipped and the listener
 * is not called.
 */
package com.ca.jalvabex.customer.app.market.classify.view.widgets

import android.content.Context
import android.util.AttributeSet
import com.ca.jalvabex.customer.app.market.classify.presenter.GoodsListLoadDataType
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantGoodsListViewEn

open class MarketGoodsListEnView: RestaurantGoodsListViewEn {

    constructor(context: Context) : this(context, null)
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * marketRefreshListener 列表更新
     */
    fun updateGoodsListView(
        categoryId: String?, goodsListViewTypeBeans: List<GoodsListViewTypeBean>, type: GoodsListLoadDataType,
        marketRefreshListener: ((List<GoodsListViewTypeBean>) -> Unit)
    ) {
        // An empty batch is ignored entirely and the listener is not called.
        if( goodsListViewTypeBeans.isNotEmpty() ) {
            when(type) {
                GoodsListLoadDataType.CLICK -> {
                    // 清空 重新添加
                    restaurantGoodsListAdapter?.submitList(goodsListViewTypeBeans)
                    // 滚动到某个分类 添加滚动到点击的分类top
                    smoothToPosition(categoryId)
                }
                GoodsListLoadDataType.LOAD_MORE -> {
                    // 底部添加
                    restaurantGoodsListAdapter?.addAll(goodsListViewTypeBeans)
                }
                GoodsListLoadDataType.UP_FETCH -> {
                    // 顶部添加
                    restaurantGoodsListAdapter?.addAll(0, goodsListViewTypeBeans)
                    // 滚动到某个分类 添加滚动到点击的分类top
                    smoothToPosition(categoryId)
                }
            }

            val data = restaurantGoodsListAdapter?.items
            data?.let {
                marketRefreshListener(data)
            }
        }
    }

    /**
     * An empty list or missing adapter yields null rather than the empty string the Ch variant
     * returns.
     */
    fun getLastCategoryId(): String? {
        return restaurantGoodsListAdapter?.items?.lastOrNull()?.categoryId
    }

    fun getFirstCategoryId(): String? {
        return restaurantGoodsListAdapter?.items?.firstOrNull()?.categoryId
    }
}
