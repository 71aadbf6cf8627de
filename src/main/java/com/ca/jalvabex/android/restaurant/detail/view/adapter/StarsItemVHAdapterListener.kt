/*
 * Creates and binds the star-rating row of the identity tags list. onCreate inflates the row
 * layout into a StarsItemVH. onBind builds a StarLevelModule from the item's score and hands it to
 * the row's star level view. Merchant review scores get their own color and star drawable; other
 * score types pass null for both.
 */
package com.ca.jalvabex.android.restaurant.detail.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.IdentityTagsStarsItemLayoutBinding

import com.ca.jalvabex.android.restaurant.detail.view.widgets.IdentityTagsInfo
import com.ca.jalvabex.model.common.StarLevelModule
import com.ca.jalvabex.model.restaurant.detail.RestaurantDetailRateTypeEnum
import com.chad.library.adapter4.BaseMultiItemAdapter

class StarsItemVHAdapterListener :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<IdentityTagsInfo, StarsItemVH> {

    override fun onBind(holder: StarsItemVH, position: Int, item: IdentityTagsInfo?) {
        // Color and drawable each test scoreType against MERCHANT_REVIEWS. For example, a merchant
        // review item gets common_color_FE2240 and ui_star_level_dine_in, and any other type
        // passes null twice. Score text size is fixed at 11.
        holder.viewBinding.vStarLevelView.updateViewWithData(
            StarLevelModule(
                item?.score,
                color = if (item?.scoreType == RestaurantDetailRateTypeEnum.MERCHANT_REVIEWS.type) ContextCompat.getColorStateList(
                    holder.viewBinding.vStarLevelView.context,
                    R.color.common_color_FE2240
                ) else null,
                resDrawable = if (item?.scoreType == RestaurantDetailRateTypeEnum.MERCHANT_REVIEWS.type) R.drawable.ui_star_level_dine_in else null,
                scoreTestSize = 11f
            )
        )
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): StarsItemVH {
        return StarsItemVH(
            IdentityTagsStarsItemLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
