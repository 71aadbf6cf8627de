/*
 * A vertical list of goods inside a cart card that reports the tapped item through a callback
 * supplied with the data. bindData stores the callback and then submits the list. The click
 * handler looks up the tapped item and calls the callback that was bound most recently.
 */
package com.ca.jalvabex.android.restaurant.maxshoppingcart.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ca.jalvabex.android.restaurant.maxshoppingcart.adapter.MaxShoppingCartGoodsListAdapter
import com.ca.jalvabex.model.restaurant.maxshoppingcart.MaxShoppingCartItemBean

/**
 * 大购物车卡片中的商品列表：纵向排列，点击某个商品回调该商品
 */
class MaxShoppingCartGoodsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Null until the first bindData; taps made before then are dropped.
     */
    private var goodClick: ((MaxShoppingCartItemBean.CardItemsBean) -> Unit)? = null

    private val goodsAdapter = MaxShoppingCartGoodsListAdapter()

    init {
        layoutManager = LinearLayoutManager(context)
        // Turning off nested scrolling leaves scrolling to the enclosing container, not to this
        // list.
        isNestedScrollingEnabled = false
        goodsAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position)?.let { goodClick?.invoke(it) }
        }
        adapter = goodsAdapter
    }

    fun bindData(
        cardItems: List<MaxShoppingCartItemBean.CardItemsBean>?,
        goodClick: (MaxShoppingCartItemBean.CardItemsBean) -> Unit
    ) {
        this.goodClick = goodClick
        goodsAdapter.submitList(cardItems)
    }
}
