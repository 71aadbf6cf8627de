/*
 * A goods list that extends RestaurantGoodsListView with its own item decoration and methods for
 * feeding data in batches. updateGoodsListView either replaces the list and scrolls to a category,
 * appends at the end, or inserts at the front and scrolls, then hands the adapter's whole data to
 * the listener. getFirstCategoryId and getLastCategoryId report the categories of the items at the
 * two ends of the list.
 */
package com.ca.jalvabex.customer.app.market.classify.view.widgets

import android.content.Context
import android.util.AttributeSet
import com.ca.jalvabex.customer.app.market.classify.presenter.GoodsListLoadDataType
import com.ca.jalvabex.customer.app.market.classify.view.adapter.MarketGoodsListChItemDecoration
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantGoodsListView

class MarketGoodsListChView : RestaurantGoodsListView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun addGoodListItemDecoration() {
        addItemDecoration(MarketGoodsListChItemDecoration())
    }

    fun updateGoodsListView(
        categoryId: String?, goodsListViewTypeBeans: List<GoodsListViewTypeBean>, type: GoodsListLoadDataType,
        marketRefreshListener: ((List<GoodsListViewTypeBean>) -> Unit)
    ) {
        // An empty batch changes nothing and the listener is not called.
        if( goodsListViewTypeBeans.isNotEmpty() ) {
            when(type) {
                GoodsListLoadDataType.CLICK -> {
                    // 清空 重新添加
                    goodsListAdapter.replaceData(goodsListViewTypeBeans)
                    // 滚动到某个分类 添加滚动到点击的分类top
                    smoothToPosition(categoryId)
                }
                GoodsListLoadDataType.LOAD_MORE -> {
                    // 底部添加
                    goodsListAdapter.addData(goodsListViewTypeBeans)
                }
                // Front insertion shifts existing positions, so the scroll to categoryId runs
                // after it.
                GoodsListLoadDataType.UP_FETCH -> {
                    // 顶部添加
                    goodsListAdapter.addData(0, goodsListViewTypeBeans)
                    // 滚动到某个分类 添加滚动到点击的分类top
                    smoothToPosition(categoryId)
                }
            }

            val data = goodsListAdapter.data
            // The listener gets the full list, not just the new batch.
            marketRefreshListener(data)
        }
    }

    fun setIsNestedScrollingEnabled(isScrollingEnabled: Boolean) {
        isNestedScrollingEnabled = isScrollingEnabled
    }

    /**
     * An empty list gives an empty string here, whereas the En variant returns null.
     */
    fun getLastCategoryId(): String? {
        goodsListAdapter.data.let {
            if (it.isNotEmpty()) {
                return it[it.size - 1].categoryId
            }
        }
        return ""
    }

    fun getFirstCategoryId(): String? {
        goodsListAdapter.data.let {
            if (it.isNotEmpty()) {
                return it[0].categoryId
            }
        }
        return ""
    }
}
