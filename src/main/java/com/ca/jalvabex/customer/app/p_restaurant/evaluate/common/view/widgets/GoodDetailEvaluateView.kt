/*
 * Shows a goods detail page's reviews in a vertical list that does not scroll by itself. A click
 * on any row runs one shared callback that is not told which row was clicked.
 */
package com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.view.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ca.jalvabex.android.restaurant.gooddetail.adapter.GoodDetailEvaluateListAdapter
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean

/**
 * 商品详情页的评论列表：逐条显示评论，点击任一条评论回调 onItemClickBlock。
 */
class GoodDetailEvaluateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val evaluateAdapter = GoodDetailEvaluateListAdapter()

    private var onItemClickBlock: (() -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context)
        // With nested scrolling off, the list moves with the page that contains it.
        isNestedScrollingEnabled = false
        adapter = evaluateAdapter
        // onItemClickBlock is read at click time, so it can be set or replaced after init; while
        // it is null, clicks do nothing.
        evaluateAdapter.setOnItemClickListener { _, _, _ -> onItemClickBlock?.invoke() }
    }

    fun setOnItemClickBlock(block: (() -> Unit)?) {
        onItemClickBlock = block
    }

    /**
     * goodsId 决定每条评论是否显示"推荐了该商品"的点赞标识
     */
    fun updateData(goodsId: String?, evaluateList: List<RestaurantEvaluateBean.ReviewInfoVosDTO>) {
        // The goods id is set before the list is submitted, so the rows bound from this submission
        // already see it.
        evaluateAdapter.updateGoodId(goodsId)
        evaluateAdapter.submitList(evaluateList)
    }
}
