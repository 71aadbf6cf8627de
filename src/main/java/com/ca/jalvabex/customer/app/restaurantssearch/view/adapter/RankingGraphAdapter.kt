/*
 * Binds food-guide graph items in a single-layout list. Each non-null item shows its image loaded
 * from url and its name as the category text. When desc is present it also shows a popularity
 * badge built from that StyleTagsBean, with its title, background drawable and text color.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.adapter

import android.view.View
import android.widget.TextView
import ca.jalvabex.android.widgets.image.GlideImageView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.customer.app.restaurantssearch.model.GraphBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 模块名称：美食图鉴adapter
 */
class RankingGraphAdapter(data:MutableList<GraphBean>): BaseQuickAdapter<GraphBean,BaseViewHolder>(R.layout.item_ranking_graph, data) {
    override fun convert(helper: BaseViewHolder, itemData: GraphBean?) {
        itemData?.run {
            //photo
            val rankingGraphPhoto = helper.getView<GlideImageView>(R.id.ranking_graph_photo_iv)
            // The photo, the name and the badge's visibility are set on every non-null item.
            rankingGraphPhoto.loadImageByUrl(url)
            //category
            helper.setText(R.id.ranking_graph_category_tv, name)
            //popularity
            desc?.let { it: StyleTagsBean ->
                val rankingGraphPopularity =
                    helper.getView<TextView>(R.id.ranking_graph_popularity_tv)
                // A recycled row may have been hidden by the null branch below, so the badge is
                // made visible again before it is filled.
                rankingGraphPopularity.visibility = View.VISIBLE
                rankingGraphPopularity.text = it.title
                rankingGraphPopularity.background = it.getTagBackgroundDrawable(helper.itemView.context)
                rankingGraphPopularity.setTextColor(it.textColor)
            } ?: run {
                // INVISIBLE rather than GONE keeps the badge's space in the layout when an item
                // has no desc.
                helper.getView<TextView>(R.id.ranking_graph_popularity_tv).visibility = View.INVISIBLE
            }
        }
    }
}
