/*
 * Binds the restaurant rows of a ranking, and each row gets a photo, a name, a rank badge, rating
 * information and an expandable tag list. For a non-null item, convert runs the four helpers in
 * turn. The rank number comes from the row's layout position, not from the item. The tag expansion
 * state is kept on the item in isTagsSpread, so a recycled row shows the same state again.
 */
package com.ca.jalvabex.customer.app.rankinglist.view.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.android.widgets.image.GlideImageView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean
import com.ca.jalvabex.customer.app.restaurants.view.adapter.RestaurantTagFlowAdapter
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RestaurantInformationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RankingRestaurantsAdapter(data: List<RestaurantListItemBean>?) :
    BaseQuickAdapter<RestaurantListItemBean, BaseViewHolder>(R.layout.item_ranking_restaurants, data) {

    override fun convert(helper: BaseViewHolder, itemData: RestaurantListItemBean?) {
        itemData?.let { item ->
            initPhotoAndName(helper, item)
            intRankingName(helper, helper.layoutPosition)
            initRestaurantInfoView(helper, item)
            initMaterialTagFlowLayout(helper, item)
        }
    }


    private fun initPhotoAndName(helper: BaseViewHolder, data: RestaurantListItemBean) {
        // The image is sized to 180 dp square, converted to pixels, before headBanner is loaded.
        helper.getView<GlideImageView>(R.id.ranking_restaurant_photo)
            .setOverrideWith(dp2px(180))
            .setOverrideHeight(dp2px(180))
            .loadImageByUrl(data.headBanner)
        helper.getView<TextView>(R.id.ranking_restaurant_name).text = data.restaurantName
    }

    /**
     * Position is zero-based: position 0 shows "1" with the first-place image, positions 1 and 2
     * get the second and third images, and position 3 shows "4" with the shared image used for
     * every later rank.
     */
    private fun intRankingName(helper: BaseViewHolder, position: Int) {
        val ivTab = helper.getView<ImageView>(R.id.ranking_restaurant_ranking_tab)
        helper.getView<TextView>(R.id.ranking_restaurant_ranking_name).text =
            (position + 1).toString()
        when (position) {
            0 -> ivTab.setImageResource(R.mipmap.ic_ranking_list_first)
            1 -> ivTab.setImageResource(R.mipmap.ic_ranking_list_second)
            2 -> ivTab.setImageResource(R.mipmap.ic_ranking_list_third)
            else -> ivTab.setImageResource(R.mipmap.ic_ranking_list_other)
        }
    }

    private fun initRestaurantInfoView(
        helper: BaseViewHolder,
        data: RestaurantListItemBean
    ) {
        helper.getView<RestaurantInformationView>(R.id.ranking_restaurant_info)
            .updateView(data.restaurantRate, data.isShowETALogo, data.restaurantStateLabel)
    }

    private fun initMaterialTagFlowLayout(
        helper: BaseViewHolder,
        data: RestaurantListItemBean
    ) {
        val tagFlowLayout = helper.getView<MaterialTagFlowLayout>(R.id.ranking_restaurant_tag)
        val arrowView = helper.getView<ImageView>(R.id.ranking_restaurant_arrow)
        val tagList = data.tagList
        // Rows without tags hide both the tag layout and the arrow.
        if (!tagList.isNullOrEmpty()) {
            // The arrow's selected state means expanded, and this view is the arrow itself. From
            // collapsed (false), a click sets isTagsSpread to true, lifts the line limit to
            // Int.MAX_VALUE and selects the arrow. From expanded, it does the reverse and goes
            // back to one line.
            arrowView.setOnClickListener {
                data.isTagsSpread = !it.isSelected
                tagFlowLayout.setMinLines(if (it.isSelected) 1 else Int.MAX_VALUE)
                arrowView.isSelected = !it.isSelected
            }
            arrowView.isSelected = data.isTagsSpread
            // While expanded, the arrow stays visible so the user can collapse the tags. While
            // collapsed, it becomes invisible but keeps its space when the tags fit on one line.
            tagFlowLayout.setOnInvalidateFlowLayoutListener2 { lineSize, expanded ->
                if (expanded) {
                    arrowView.isVisible = true
                } else {
                    arrowView.isInvisible = lineSize <= 1
                }
            }
            tagFlowLayout.isVisible = true
            // The starting limit follows the stored isTagsSpread: unlimited lines when spread,
            // otherwise one line.
            tagFlowLayout.setMinLines(if (data.isTagsSpread) Int.MAX_VALUE else 1, false)
            tagFlowLayout.setTagFlowAdapter(RestaurantTagFlowAdapter(tagList), -1)
        } else {
            tagFlowLayout.isVisible = false
            arrowView.isVisible = false
        }
    }

}
