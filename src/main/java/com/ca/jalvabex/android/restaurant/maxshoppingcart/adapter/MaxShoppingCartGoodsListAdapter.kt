/*
 * Binds the goods entries listed inside one shopping cart card, one CardItemsBean per row. Each
 * holder gets its rounded appoint-time tag background at creation. Each bind fills the image,
 * name, count and prices. Optional parts such as the tag icon, attribute text, origin price,
 * special icon and integral tag are shown only when their field is not null, empty or blank, and
 * are hidden otherwise. An item marked as appoint-time shows the text tag instead of the icon tag.
 */
package com.ca.jalvabex.android.restaurant.maxshoppingcart.adapter

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.MaxShoppingCartGoodsListItemLayoutBinding
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.defaultGoodsImageRequestOptions

import com.ca.jalvabex.model.restaurant.maxshoppingcart.MaxShoppingCartItemBean
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class MaxShoppingCartGoodsListAdapter :
    BaseQuickAdapter<MaxShoppingCartItemBean.CardItemsBean, MaxShoppingCartGoodsListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            MaxShoppingCartGoodsListItemLayoutBinding.inflate(
                parent.context.inflater,
                parent,
                false
            )
        ).apply {
            // The radii are given in x/y pairs starting at the top-left corner, so the first four
            // values round the two top corners by 4 dp each.
            viewBinding.tvAppointTimeTag.background = shapeDrawable {
                setColor(ContextCompat.getColor(context, R.color.common_color_0DD36A))
                // Only the top corners are rounded
                setCornerRadii(
                    floatArrayOf(
                        dp2px(4f), dp2px(4f), dp2px(4f), dp2px(4f),
                        0f, 0f, 0f, 0f
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: MaxShoppingCartItemBean.CardItemsBean?
    ) {
        // A null item returns before any view is touched, so the row keeps its previous content.
        item ?: return
        holder.viewBinding.run {
            //goods-photo
            ivGoods.loadThumbnail(
                url = item.skuPic,
                options = defaultGoodsImageRequestOptions
            )
            //goods-item-tag-photo
            ivGoodsTag.run {
                // Appoint-time goods hide the icon tag whatever icon holds. For other goods, the
                // icon's visibility follows icon, and loadThumbnail is called with icon in both
                // cases.
                if (item.isAppointTimeGood) {
                    visibility = View.GONE
                } else {
                    visibility = if (item.icon.isNotNullOrEmptyOrBlank()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    loadThumbnail(item.icon, options = defaultGoodsImageRequestOptions)
                }
            }
            //是否是定时达商品
            tvAppointTimeTag.run {
                visibility = if (item.isAppointTimeGood) View.VISIBLE else View.GONE
            }
            //goods-name
            tvGoodsName.text = item.skuName
            //goods-item-tag
            tvGoodsTag.run {
                if (item.attributeMessage.isNotNullOrEmptyOrBlank()) {
                    visibility = View.VISIBLE
                    text = item.attributeMessage
                } else {
                    visibility = View.GONE
                }
            }
            //goods-count
            tvGoodsCount.text = "x${item.count}"
            //goods-origin-price
            tvGoodsOriginPrice.run {
                if (item.originPrice.isNotNullOrEmptyOrBlank()) {
                    visibility = View.VISIBLE
                    text = item.originPrice
                    // The strike-through bit is only added here, never cleared. The view is hidden
                    // whenever originPrice is blank, so the flag never shows on a hidden price.
                    paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                } else {
                    visibility = View.GONE
                }
            }
            //goods-final-price
            tvGoodsFinalPrice.text = item.finalPrice
            //goods-special-photo
            goodsSpecialIcon.run {
                if (item.specialIconUrl.isNotNullOrEmptyOrBlank()) {
                    visibility = View.VISIBLE
                    loadThumbnail(
                        url = item.specialIconUrl,
                        options = defaultGoodsImageRequestOptions
                    )
                } else {
                    visibility = View.GONE
                }
            }
            //goods-Integrals
            tvGoodsIntegral.run {
                if (item.normalTag.isNotNullOrEmptyOrBlank()) {
                    visibility = View.VISIBLE
                    text = item.normalTag
                } else {
                    visibility = View.GONE
                }
            }
        }
    }


    inner class ViewHolder(viewBinding: MaxShoppingCartGoodsListItemLayoutBinding) :
        FTQuickViewHolderCompat<MaxShoppingCartGoodsListItemLayoutBinding>(viewBinding)

}
