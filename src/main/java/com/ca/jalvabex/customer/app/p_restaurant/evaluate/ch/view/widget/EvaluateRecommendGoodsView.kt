/*
 * A RecyclerView that lists recommended goods on the review page and leaves scrolling to its
 * parent. initView must run first, because it creates the adapter. Before that, setNewData, the
 * click listener and notifyDataSetChanged do nothing, and getDataList returns an empty list.
 */
package com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.view.adapter.EvaluateRecommendGoodsAdapter
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.model.restaurant.evaluate.EvaluateRecommendGoodsModule

/**
 * 中文评价页 推荐商品列表（高度随内容展开，由外层滚动）
 */
class EvaluateRecommendGoodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), EvaluateRecommendGoodsViewFunction {

    private var recommendGoodsAdapter: EvaluateRecommendGoodsAdapter? = null

    override fun initView(pageModel: EvaluateRecommendGoodsModule) {
        layoutManager = object : LinearLayoutManager(context) {
            // Vertical scrolling and nested scrolling are both off, so the outer scroller handles
            // the gestures.
            override fun canScrollVertically(): Boolean = false
        }
        isNestedScrollingEnabled = false
        // A null couldCommitOrder is treated as true.
        recommendGoodsAdapter = EvaluateRecommendGoodsAdapter(pageModel.couldCommitOrder ?: true)
        adapter = recommendGoodsAdapter
    }

    override fun setNewData(recommendGoodsBean: List<GoodsListViewTypeBean>?) {
        // The adapter gets a new mutable list; null is passed through as null.
        recommendGoodsAdapter?.setNewData(recommendGoodsBean?.toMutableList())
    }

    override fun setOnGoodsViewClickListener(listener: OnGoodsViewClickListener) {
        recommendGoodsAdapter?.setOnGoodsViewClickListener(listener)
    }

    override fun notifyDataSetChanged() {
        recommendGoodsAdapter?.notifyDataSetChanged()
    }

    override fun getDataList(): MutableList<GoodsListViewTypeBean> {
        // Before initView there is no adapter, so a new empty list is returned, and changes made
        // to it are not kept.
        return recommendGoodsAdapter?.data ?: mutableListOf()
    }
}
