/*
 * Each time a hot-shop row is bound, convert fills the title and the "more" entry, then creates a
 * new RankingShopAdapter over that row's shops and attaches it with a horizontal
 * LinearLayoutManager. The provider is matched to rows by the HOT_SHOP view type, and its layout
 * comes from layout().
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.provider

import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantssearch.model.RankingListBean
import com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.RankingShopAdapter
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 热门餐厅榜单：标题、更多入口和餐厅横向列表；点击餐厅或更多按链接跳转。
 */
open class ShopProvider : BaseItemProvider<RankingListBean, BaseViewHolder>() {

    override fun viewType(): Int {
        return RankingListBean.RankingType.HOT_SHOP.type
    }

    override fun layout(): Int {
        return R.layout.item_search_ranking_shop
    }

    override fun convert(helper: BaseViewHolder, data: RankingListBean?, position: Int) {
        // When data is null, the method returns before any view is touched, so a recycled row
        // keeps the content from its last bind.
        data ?: return
        helper.setText(R.id.ranking_shop_title, data.title)
        val moreView = helper.getView<TextView>(R.id.ranking_shop_more_tv)
        moreView.text = data.more?.title
        moreView.visibility = if (data.isHaveMore) TextView.VISIBLE else TextView.GONE
        // The listener is set whether or not the entry is visible. When more is null, the link
        // passed is null.
        moreView.setOnClickListener { LinkSkipActivityManager.skipActivity(mContext, data.more?.link) }

        // Nulls are removed before the adapter is built, so adapter indices line up with shopList.
        // A null shop list gives an empty row.
        val shopList = data.shop?.filterNotNull()?.toMutableList() ?: mutableListOf()
        val adapter = RankingShopAdapter(shopList)
        // getOrNull turns an index outside shopList into a null link instead of an exception.
        adapter.setOnItemClickListener { _, _, index ->
            LinkSkipActivityManager.skipActivity(mContext, shopList.getOrNull(index)?.appLink)
        }
        helper.getView<RecyclerView>(R.id.ranking_shop_rv).apply {
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }
    }
}
