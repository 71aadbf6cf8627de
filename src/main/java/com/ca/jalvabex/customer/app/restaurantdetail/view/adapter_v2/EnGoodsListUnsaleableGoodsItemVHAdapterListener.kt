/*
 * Binds off-sale goods rows with the normal goods row logic, changing only how the no-sale area is
 * drawn. The no-sale area and mask show whenever the item is off sale.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2

import android.view.View
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.good.AppointTimeInfoListBean
import androidx.core.content.ContextCompat

class EnGoodsListUnsaleableGoodsItemVHAdapterListener(override val couldCommitOrder: Boolean) :
    EnGoodsListNormalGoodsItemVHAdapterListener(couldCommitOrder) {

    /**
     * Example: isOnSale false with an empty or null businessVO shows the no-sale row and mask and
     * hides the icon. isOnSale true hides all three.
     */
    override fun initNoOnSaleView(
        holder: EnGoodsListNormalGoodsItemVH,
        isOnSale: Boolean,
        businessVO: MutableList<AppointTimeInfoListBean>?
    ) {
        holder.viewBinding.llNoSaleTime.visibility = if (isOnSale) View.GONE else View.VISIBLE
        holder.viewBinding.ivNoSaleTime.visibility =
            if (!isOnSale && !businessVO.isNullOrEmpty()) View.VISIBLE else View.GONE
        holder.viewBinding.maskView.visibility = if (isOnSale) View.GONE else View.VISIBLE
        // On-sale rows use 666666 for this text and off-sale rows use 333333.
        holder.viewBinding.tvNoSaleTime.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                if (isOnSale) R.color.common_color_666666 else R.color.common_color_333333
            )
        )
    }
}
