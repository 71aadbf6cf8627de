/*
 * Binds the goods rows of a top-up dialog. Each row shows a photo, a name, tags, a styled price
 * and an add-goods control. One OnGoodsViewClickListener, stored on the adapter, serves both the
 * tag clicks and the add control. Because each bind reads that field, setOnGoodsViewClickListener
 * must be called before rows are bound for those rows to report clicks.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.adapter

import android.content.Context
import android.view.ViewGroup
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions
import com.ca.jalvabex.customer.app.restaurantdetail.getSpannablePrice
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.AddGoodsModule
import com.ca.jalvabex.customer.databinding.TopUpGoodsItemLayoutBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class TopUpGoodsAdapter : BaseQuickAdapter<GoodsDetailsBean, TopUpGoodsAdapter.ViewHolder>() {
    /**
     * Stays null until the setter is called; while it is null, tag clicks and the add control
     * report nowhere.
     */
    private var goodsViewClickListener: OnGoodsViewClickListener? = null

    inner class ViewHolder(viewBinding: TopUpGoodsItemLayoutBinding) :
        FTQuickViewHolderCompat<TopUpGoodsItemLayoutBinding>(viewBinding)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(TopUpGoodsItemLayoutBinding.inflate(parent.context.getInflater(), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: GoodsDetailsBean?) {
        // A null item skips binding, leaving a recycled row with its old content.
        if (item != null) {
            holder.viewBinding.topUpGoodPhoto.loadThumbnail(
                item.photo, options = getDefaultGoodsImageRequestOptions()
            )
            holder.viewBinding.topUpGoodName.text = item.name
            // A tag click is sent to onSkipToRankingListClick along with the row's item; the AI
            // flag is passed on to the tags layout.
            holder.viewBinding.goodsTagsLayout.bindData(item.goodsTags, {
                goodsViewClickListener?.onSkipToRankingListClick(it, item)
            }, item.isAiGoodsDesc)
            holder.viewBinding.topUpGoodPrice.text = item.getSpannablePrice(12, 18)
            // The module carries the bind-time position, so it matches the item only until the
            // list changes and this row is rebound.
            val module =
                AddGoodsModule(item, position, true, false)
            // The listener is attached before updateViewWithData, so the control has it when it
            // renders the module.
            holder.viewBinding.topUpGoodAddLayout.apply {
                setOnGoodsViewClickListener(goodsViewClickListener)
            }.updateViewWithData(module)
        }
    }

    /**
     * Only rows bound after this call get the new listener; rows already on screen keep the one
     * they had until they are rebound.
     */
    fun setOnGoodsViewClickListener(listener: OnGoodsViewClickListener) {
        goodsViewClickListener = listener
    }
}
