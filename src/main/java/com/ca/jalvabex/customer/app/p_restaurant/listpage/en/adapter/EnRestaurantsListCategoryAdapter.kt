/*
 * Binds one category cell: thumbnail, background, name and underline. Every view follows the
 * item's selected state, and the thumbnail and background also follow its simple state. In simple
 * state the image and background are hidden, but they keep their space, and the selected name
 * colour changes. The underline follows selection alone.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.en.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantssearch.model.ItemsBean
import com.ca.jalvabex.customer.databinding.RestaurantsListEnCategoryItemLayoutBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnRestaurantsListCategoryAdapter :
    BaseQuickAdapter<ItemsBean, EnRestaurantsListCategoryAdapter.ViewHolder>() {

    inner class ViewHolder(
        viewBinding: RestaurantsListEnCategoryItemLayoutBinding,
    ) : FTQuickViewHolderCompat<RestaurantsListEnCategoryItemLayoutBinding>(viewBinding)

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: ItemsBean?) {
        /**
         * A null item returns early and leaves the holder's views as they were last bound.
         */
        item ?: return
        holder.viewBinding.categoryPhoto.apply {
            loadThumbnail(
                item.url,
                options = getDefaultGoodsImageRequestOptions()
            )
            // INVISIBLE rather than GONE keeps the image's space, so cell size does not change
            // between simple and normal state.
            this.visibility = if (item.isSimpleState()) View.INVISIBLE else View.VISIBLE
        }

        holder.viewBinding.categoryPhotoBg.apply {
            // The background's selected flag follows the item, so its look for the selected state
            // can differ.
            this.isSelected = item.isSelected()
            this.visibility = if (item.isSimpleState()) View.INVISIBLE else View.VISIBLE
        }
        holder.viewBinding.categoryName.apply {
            text = item.name
            // Name colour: selected and simple gives common_color_1B1D1D; selected and not simple
            // gives common_color_13C2C2; unselected gives common_color_666666 whether simple or
            // not.
            setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context, when (item.isSelected()) {
                        true -> {
                            if (item.isSimpleState()) {
                                R.color.common_color_1B1D1D
                            } else {
                                R.color.common_color_13C2C2
                            }
                        }
                        else -> R.color.common_color_666666
                    }
                )
            )
            // A selected name uses the MIDDLE text style and an unselected one uses NORMAL,
            // whatever the simple state.
            setTextStyleCompat(
                when (item.isSelected()) {
                    true -> TextStyleCompatEnum.MIDDLE
                    else -> TextStyleCompatEnum.NORMAL
                }
            )
        }

        /**
         * The underline uses common_color_13C2C2 when selected and common_color_F0F5F5 otherwise,
         * and ignores simple state.
         */
        holder.viewBinding.categoryLineView.setBackgroundColor(
            ContextCompat.getColor(
                holder.itemView.context,
                if (item.isSelected()) {
                    R.color.common_color_13C2C2
                } else {
                    R.color.common_color_F0F5F5
                }
            )
        )
    }

    /**
     * Inflates with the parent's context rather than the context argument. With attachToRoot
     * false, the RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RestaurantsListEnCategoryItemLayoutBinding.inflate(
                parent.context.getInflater(),
                parent,
                false
            )
        )
    }
}
