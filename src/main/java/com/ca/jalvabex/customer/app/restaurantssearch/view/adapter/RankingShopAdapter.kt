/*
 * Binds hot and soaring restaurant rows. Each non-null ShopBean shows a thumbnail with placeholder
 * and error images and the restaurant name. When styleTags is present, it also shows a flow of
 * tags rendered by RestaurantTagFlowAdapter.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.adapter

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.android.widgets.image.GlideImageView
import ca.jalvabex.common.utils.Utils
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurants.view.adapter.RestaurantTagFlowAdapter
import com.ca.jalvabex.customer.app.restaurantssearch.model.ShopBean
import com.ca.jalvabex.customer.utils.PictureUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 模块名称热门和飙升餐厅adapter
 */
class RankingShopAdapter(data: MutableList<ShopBean>) : BaseQuickAdapter<ShopBean, BaseViewHolder>(R.layout.item_ranking_shop, data) {
    override fun convert(helper: BaseViewHolder, itemData: ShopBean?) {
        itemData?.run {
            // photo
            val rankingShopPhoto = helper.getView<GlideImageView>(R.id.ranking_shop_photo_iv)
            // The same 50 by 50 placeholder picture is used while loading and on error. The decode
            // size is overridden to 100dp square converted to pixels for the screen density, for
            // example 300px on a 3x screen.
            rankingShopPhoto.setErrorHolder(PictureUtils.getPlaceholderPic(50, 50))
                .setPlaceHolder(PictureUtils.getPlaceholderPic(50, 50))
                .setOverrideWith(Utils.dip2px(mContext, 100f))
                .setOverrideHeight(Utils.dip2px(mContext, 100f))
                .loadThumbnail(restaurantPhoto)

            // title
            helper.setText(R.id.ranking_shop_title_tv, restaurantName)

            // tags
            styleTags?.run {
                val rankingShopTag =
                    helper.getView<MaterialTagFlowLayout>(R.id.ranking_shop_tag_flow_layout)
                // A new tag adapter is built from this tag list on every bind; when styleTags is
                // null the flow layout is left as it was.
                rankingShopTag.setTagFlowAdapter(RestaurantTagFlowAdapter(this),
                    -1)
            }

        }
    }
}
