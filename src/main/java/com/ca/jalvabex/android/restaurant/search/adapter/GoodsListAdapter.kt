/*
 * Shows a fixed list of goods beans as rows with photo, name, price, discount and recommendation
 * text, and passes row taps to an optional listener. onCreateViewHolder inflates the item layout.
 * onBindViewHolder gives the bean at that position to the holder and sets a new click listener.
 * The holder decides whether to show an estimated price with a label, or the original price with a
 * struck-through comparison price.
 */
package com.ca.jalvabex.android.restaurant.search.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantListGoodsItemBinding
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ui.image.defaultGoodsImageRequestOptions
import com.ca.jalvabex.model.restaurant.list.GoodsListBean

class GoodsListAdapter(
    private var context: Context,
    private var dataList: List<GoodsListBean>,
    private var listener: RestaurantGoodsAdapterClickListener?
) : RecyclerView.Adapter<GoodsListAdapter.RecommendRestaurantsViewHolder>() {

    inner class RecommendRestaurantsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindData(goodBean: GoodsListBean) {
            // The binding is made again from itemView on every bind; nothing is cached in the
            // holder.
            val viewBinding = RestaurantListGoodsItemBinding.bind(itemView)
            viewBinding.restaurantGoodsPhoto.loadThumbnail(
                goodBean.photo,
                0,
                null,
                defaultGoodsImageRequestOptions
            )
            viewBinding.restaurantGoodsName.setText(goodBean.name)

            updateGoodsPrice(
                viewBinding,
                goodBean.currency,
                goodBean.price,
                goodBean.dashPrice,
                goodBean.estimatedPrice,
                goodBean.priceTitle
            )

            // The text is set even when hidden. Only the visibility depends on whether the
            // discount string has a value.
            viewBinding.restaurantGoodsDiscount.apply {
                visibility = if (goodBean.goodOffStr.isHaveValue()) View.VISIBLE else View.GONE
                text = goodBean.goodOffStr
            }

            // Same pattern as the discount: the text is always assigned and the view is shown only
            // when the description has a value.
            viewBinding.restaurantGoodsRecommend.apply {
                text = goodBean.recommendedDesc
                visibility = if (goodBean.recommendedDesc.isHaveValue()) View.VISIBLE else View.GONE
            }
        }

        /**
         * 更新商品价格：有到手价且为中文环境时展示到手价，否则展示原价并划掉划线价
         */
        private fun updateGoodsPrice(
            viewBinding: RestaurantListGoodsItemBinding,
            currency: String?,
            price: String?,
            dashPrice: String?,
            estimatedPrice: String?,
            priceTitle: String?
        ) {

            // The estimated price is shown only when it is non-blank and the cached language is
            // Chinese. If either check fails, this branch shows the original price.
            if (!estimatedPrice.isNotNullOrEmptyOrBlank() || !InternationalLanguageManager.instance
                    .isCachedChineseLanguage(context)
            ) {
                viewBinding.restaurantGoodsPrice.setPrice(currency, price)
                viewBinding.restaurantGoodsDashPrice.apply {
                    text = dashPrice
                    // The strike-through is added here and removed in the other branch. Recycled
                    // rows keep their paint flags from the previous item, so each branch must set
                    // them explicitly.
                    paint?.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    setTextColor(getCompatColor(this@GoodsListAdapter.context, R.color.common_color_999999))
                }
            } else {
                viewBinding.restaurantGoodsPrice.setPrice(currency, estimatedPrice)
                viewBinding.restaurantGoodsDashPrice.apply {
                    // A blank or null price title falls back to the default coupon-applied label.
                    text = if (priceTitle.isNotNullOrEmptyOrBlank()) priceTitle else this@GoodsListAdapter.context.getString(
                        R.string.restaurant_list_goods_coupon_applied_price
                    )
                    setTextColor(getCompatColor(this@GoodsListAdapter.context, R.color.common_color_FB4E44))
                    // Clears only the strike-through bit and leaves the other paint flags as they
                    // are.
                    paint?.flags = paint.flags and (Paint.STRIKE_THRU_TEXT_FLAG.inv())
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendRestaurantsViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.restaurant_list_goods_item, parent, false)
        return RecommendRestaurantsViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecommendRestaurantsViewHolder, position: Int) {
        val bean = dataList[position]
        holder.bindData(bean)
        // A fresh listener is set on every bind so that it captures the current bean. If the
        // listener is null, taps do nothing.
        holder.itemView.setOnClickListener {
            listener?.onGoodItemClick(bean)
        }
    }

    override fun getItemCount(): Int {
        // For an empty list this returns 0, the same as size.
        if (dataList.isEmpty()) {
            return 0
        }
        return dataList.size
    }
}
