/*
 * Shows an English restaurant card's recommended goods in a horizontal list and hides itself when
 * there are none. A click passes the clicked goods to the listener.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.en.adapter.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.adapter.EnRestaurantsRecommendGoodsAdapter
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

/**
 * 英文餐厅列表 餐厅卡片下的推荐商品横向列表；无商品时隐藏
 */
class EnRestaurantsListRecommendGoodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var listener: EnRestaurantsListRecommendGoodsListener? = null
    private val goodsAdapter = EnRestaurantsRecommendGoodsAdapter()

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        isNestedScrollingEnabled = false
        adapter = goodsAdapter
        // The goods are looked up by position, and null items are ignored. The listener is read at
        // click time, so it may be set after init.
        goodsAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position)?.let { listener?.onClickRecommendGoods(it) }
        }
    }

    fun setEnRestaurantsListRecommendGoodsListener(listener: EnRestaurantsListRecommendGoodsListener?) {
        this.listener = listener
    }

    fun bindData(goodsList: List<GoodsDetailsBean>?) {
        // Null or empty input hides the view. An empty list is still submitted, so goods from an
        // earlier bind do not remain.
        visibility = if (goodsList.isNullOrEmpty()) View.GONE else View.VISIBLE
        goodsAdapter.submitList(goodsList.orEmpty())
    }
}
