/*
 * Adapter that binds EnDineInStoreProductGoodModel items to product cards. Each card shows a
 * photo, a name, the current price and, when present, an original price. onCreateViewHolder
 * inflates the row binding without attaching it to the parent, and onBindViewHolder fills its
 * views from the item. A null item leaves the row as it was.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.EnDineInStoreProductGoodItemLayoutBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnDineInStoreProductAdapter : BaseQuickAdapter<EnDineInStoreProductGoodModel, EnDineInStoreProductAdapter.ViewHolder>() {

    inner class ViewHolder(viewBinding: EnDineInStoreProductGoodItemLayoutBinding):
        FTQuickViewHolderCompat<EnDineInStoreProductGoodItemLayoutBinding>(viewBinding)

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: EnDineInStoreProductGoodModel?
    ) {
        item?.apply {
            holder.viewBinding.apply {
                ivGoods.load(item?.goodPhoto, R.drawable.middle_placeholder, R.drawable.middle_placeholder)
                tvGoodsName.text = item?.goodName
                tvGoodsPrice.text = item?.goodPrice

                //划掉的原价
                if(item?.dashPrice.isNotNullOrEmptyOrBlank()) {
                    tvGoodsDashPrice.visibility = View.VISIBLE
                    tvGoodsDashPrice.text = item?.dashPrice
                    // Strike-through is added to the existing paint flags,
                    // so any other flags set on this paint are kept.
                    tvGoodsDashPrice.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                }else {
                    // GONE rather than INVISIBLE, so the hidden price takes no space in the card.
                    tvGoodsDashPrice.visibility = View.GONE
                }
            }
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToParent is false because the RecyclerView attaches the row itself.
        val binding = EnDineInStoreProductGoodItemLayoutBinding.inflate(parent.context.getInflater(), parent, false)
        return ViewHolder(binding)
    }
}
