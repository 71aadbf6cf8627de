/*
 * Binds the goods that can be bought with a coupon exchange, one row per goods item. Each bind
 * loads the photo and sets the name, a nested tags list, the original price label and the exchange
 * button's selected state. The nested tags list gets a fresh ExchangeGoodsTagsAdapter on every
 * bind. The button state depends on the adapter-wide couldCommitOrder flag together with each
 * item's sold-out flag.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.databinding.CouponExchangeGoodsItemLayoutBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

/**
 * couldCommitOrder is nullable, and only an exact true counts as allowed; null acts like false.
 */
class CouponExchangeGoodsAdapter(val couldCommitOrder: Boolean?) :
    BaseQuickAdapter<GoodsDetailsBean, CouponExchangeGoodsAdapter.ViewHolder>() {

    inner class ViewHolder(viewBinding: CouponExchangeGoodsItemLayoutBinding) :
        FTQuickViewHolderCompat<CouponExchangeGoodsItemLayoutBinding>(viewBinding)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(CouponExchangeGoodsItemLayoutBinding.inflate(parent.context.getInflater(), parent, false))
    }

    /**
     * A null item skips the whole bind, so a recycled row keeps the previous item's photo, texts
     * and button state.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: GoodsDetailsBean?) {
        if (item != null) {
            holder.viewBinding.ivExchangeGoodPhoto.loadThumbnail(
                item.photo, options = getDefaultGoodsImageRequestOptions()
            )
            holder.viewBinding.tvExchangeGoodName.text = item.name
            holder.viewBinding.llExchangeGoodTags.apply {
                // Null tag entries are filtered out, and a null tag list becomes empty, so the
                // tags adapter never receives nulls.
                adapter = ExchangeGoodsTagsAdapter(item.goodsTags?.filterNotNull() ?: arrayListOf(), item.isAiGoodsDesc)
                showDividers = AdapterLinearlayout.SHOW_DIVIDER_MIDDLE
                orientation = AdapterLinearlayout.VERTICAL
                dividerDrawable = ContextCompat.getDrawable(context, R.drawable.common_divider_3dp)
            }
            // The label comes from a string resource that takes the item's currency as its format
            // argument.
            holder.viewBinding.tvExchangeGoodOriginalPrice.text = context.getString(
                R.string.restaurant_product_coupon_exchange_original_price, item.currency
            )
            holder.viewBinding.tvExchangeGoodPrice.text = item.price
            // The button is selected only when ordering is allowed and the item is not sold out.
            // For example, couldCommitOrder true with isSellOut true gives false, and
            // couldCommitOrder null always gives false.
            holder.viewBinding.tvExchangeGoodExchange.isSelected = couldCommitOrder == true && item.isSellOut.not()
        }
    }
}
