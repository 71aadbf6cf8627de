/*
 * Binds each ranking type to a row of the ranking-type list and styles its name label by whether
 * the item is selected. Selected rows get the dark text color, the bold typeface and the tab
 * background, and other rows get the light color, the normal typeface and the empty background.
 * Each branch sets all three properties, so a recycled row never keeps the look of the item it
 * showed before.
 */
package com.ca.jalvabex.customer.app.rankinglist.view.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.rankinglist.model.RankingTypeList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatHelper

class RankingListAdapter(data: List<RankingTypeList>?) :
    BaseQuickAdapter<RankingTypeList, BaseViewHolder>(R.layout.item_ranking_list, data) {

    override fun convert(helper: BaseViewHolder, itemData: RankingTypeList?) {
        // A null item skips binding, so the row keeps whatever an earlier bind set.
        itemData?.let { item ->
            val mTvRankingName =
                helper.getView<TextView>(R.id.ranking_list_name)
            mTvRankingName.text = item.rankName
            mTvRankingName.setTextColor(
                ContextCompat.getColor(
                    helper.itemView.context, if (item.isSelected()) {
                        R.color.common_color_222222
                    } else {
                        R.color.common_color_D6C9B0
                    }
                )
            )
            mTvRankingName.typeface =
                if (item.isSelected()) TextStyleCompatHelper.typeFaceBold else TextStyleCompatHelper.typeFaceNormal
            mTvRankingName.setBackgroundResource(
                if (item.isSelected()) {
                    R.drawable.bg_ranking_list_tab
                } else {
                    R.drawable.bg_ranking_list_empty
                }
            )
        }

    }
}
