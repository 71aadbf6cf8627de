/*
 * Binds the graph ranking item: a title, an optional "more" entry and a horizontal list of graph
 * cards. Taps on either open their link through LinkSkipActivityManager.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.provider

import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantssearch.model.RankingListBean
import com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.RankingGraphAdapter
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 美食图鉴榜单：标题、更多入口和图鉴横向列表；点击图鉴或更多按链接跳转。
 */
class GraphProvider : BaseItemProvider<RankingListBean, BaseViewHolder>() {

    /**
     * The providing adapter uses this type to send HOT_GRAPH ranking items here.
     */
    override fun viewType(): Int {
        return RankingListBean.RankingType.HOT_GRAPH.type
    }

    override fun layout(): Int {
        return R.layout.item_search_ranking_graph
    }

    override fun convert(helper: BaseViewHolder, data: RankingListBean?, position: Int) {
        // A null item is skipped, and the holder keeps whatever it showed before.
        data ?: return
        helper.setText(R.id.ranking_graph_title, data.title)
        val moreView = helper.getView<TextView>(R.id.ranking_graph_more_tv)
        moreView.text = data.more?.title
        // Visibility follows isHaveMore, whether or not a link is present.
        moreView.visibility = if (data.isHaveMore) TextView.VISIBLE else TextView.GONE
        moreView.setOnClickListener { LinkSkipActivityManager.skipActivity(mContext, data.more?.link) }

        // Null entries are dropped, and a missing list becomes empty.
        val graphList = data.graph?.filterNotNull()?.toMutableList() ?: mutableListOf()
        // Each bind creates a new adapter for the current list.
        val adapter = RankingGraphAdapter(graphList)
        adapter.setOnItemClickListener { _, _, index ->
            LinkSkipActivityManager.skipActivity(mContext, graphList.getOrNull(index)?.appLink)
        }
        helper.getView<RecyclerView>(R.id.ranking_graph_rv).apply {
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }
    }
}
