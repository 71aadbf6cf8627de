/*
 * Binds a list of sort options to text items, marking the chosen option both through the view's
 * selected state and a heavier text style, while other options get the normal style.
 */
package com.ca.jalvabex.coupon.view.widgets

import android.content.Context
import android.view.ViewGroup
import ca.jalvabex.android.coupon.databinding.CouponsSortTypeItemLayoutBinding
import ca.jalvabex.common.ktx.inflater
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class CouponsSortTypeAdapter : BaseQuickAdapter<CouponsSortTypeBean, CouponsSortTypeAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: CouponsSortTypeBean?) {
        // A null item leaves the recycled holder showing its previous option.
        item?.apply {
            holder.viewBinding.tvSort.text = title
            holder.viewBinding.tvSort.isSelected = isSelected
            holder.viewBinding.tvSort.setTextStyleCompat(
                if (isSelected) TextStyleCompatEnum.MIDDLE else TextStyleCompatEnum.NORMAL
            )
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        // Not attached here, because the list attaches the item view itself.
        val vb = CouponsSortTypeItemLayoutBinding.inflate(parent.context.inflater, parent, false)
        return ViewHolder(vb)
    }

    inner class ViewHolder(viewBinding: CouponsSortTypeItemLayoutBinding) :
        FTQuickViewHolderCompat<CouponsSortTypeItemLayoutBinding>(viewBinding)

}
