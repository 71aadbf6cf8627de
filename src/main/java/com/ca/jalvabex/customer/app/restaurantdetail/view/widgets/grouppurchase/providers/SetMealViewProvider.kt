/*
 * Shows set-meal rows: the shared base binding runs first, then the product image is loaded as a
 * 168dp square thumbnail.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.providers

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.image.GlideImageView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.MultipleViewListModel
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.MultipleViewType
import com.ca.jalvabex.customer.utils.PictureUtils
import com.chad.library.adapter.base.BaseViewHolder

class SetMealViewProvider : ProductViewBaseProvider() {

    override fun viewType(): Int {
        return MultipleViewType.TYPE_SET_MEAL.type
    }

    override fun layout(): Int {
        return R.layout.item_group_purchase_set_meal_view
    }

    /**
     * The early return in super.convert only leaves that method, so a hidden row with a product
     * model still reaches the image load here.
     */
    override fun convert(holder: BaseViewHolder, data: MultipleViewListModel?, position: Int) {
        super.convert(holder, data, position)

        data?.productModel?.let { productModel ->
            // image
            holder.getView<GlideImageView>(
                R.id.iv_image
            ).apply {
                // The override size, placeholder and error image all use 168dp on both sides, so
                // the view keeps one size whether the load is pending, fails or succeeds.
                setOverrideWith(168.dp2px())
                    .setOverrideHeight(168.dp2px())
                    .setErrorHolder(PictureUtils.getPlaceholderPic(168.dp2px(), 168.dp2px()))
                    .setPlaceHolder(PictureUtils.getPlaceholderPic(168.dp2px(), 168.dp2px()))
                    .loadThumbnail(productModel.image)
            }
        }
    }

}
