/*
 * Shows PackagesModel items as card rows in a BaseQuickAdapter list. Each holder inflates its row
 * binding and paints the rounded pay and discount backgrounds once, when the holder is created.
 * onBindViewHolder then fills the card, the estimated price and the two optional labels for each
 * item. Shared values come from ApplicationMemory: the same price unit is used for the main price
 * and the dashed price.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.VoucherCouponsDeityPackItemLayoutBinding
import com.ca.jalvabex.domain.restaurant.ktx.getEstimatePrice
import com.ca.jalvabex.model.coupon.PackagesModel
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class VoucherCouponsDeityPackAdapter :
    BaseQuickAdapter<PackagesModel, VoucherCouponsDeityPackAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ) = ViewHolder(
        VoucherCouponsDeityPackItemLayoutBinding.inflate(parent.context.getInflater(), parent,
            false)
    )

    /**
     * A null item returns at once, so the row keeps whatever a previous bind put in it.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: PackagesModel?) {
        item ?: return
        holder.viewBinding.vDeityPackCouponCard.updateViewWithData(item)
        // getEstimatePrice builds the price text from the app-wide price unit and item.price.
        holder.viewBinding.tvDeityPackPrice.text =
            getEstimatePrice(ApplicationMemory.getInstance().getPriceUnit(), item.price, 12, 18)
        // Both optional labels set visibility in each branch because holders are recycled. Without
        // the else branch, a reused row would still show the previous item's dashed price or
        // discount.
        if (item.dashPrice.isNotNullOrEmptyOrBlank()) {
            holder.viewBinding.tvDeityPackDashPrice.isVisible = true
            holder.viewBinding.tvDeityPackDashPrice.text =
                ApplicationMemory.getInstance().getPriceUnit() + item.dashPrice
        } else {
            holder.viewBinding.tvDeityPackDashPrice.isVisible = false
        }

        if (item.discountRate.isNotNullOrEmptyOrBlank()) {
            holder.viewBinding.tvDeityPackDiscount.isVisible = true
            holder.viewBinding.tvDeityPackDiscount.text = item.discountRate
        } else {
            holder.viewBinding.tvDeityPackDiscount.isVisible = false
        }
    }


    inner class ViewHolder(viewBinding: VoucherCouponsDeityPackItemLayoutBinding) :
        FTQuickViewHolderCompat<VoucherCouponsDeityPackItemLayoutBinding>(viewBinding) {

        /**
         * These backgrounds depend only on resources, not on the item, so they are built once per
         * holder in init instead of on every bind. Each is a rectangle with 4 dp corners.
         */
        init {
            viewBinding.tvDeityPackPay.background = shapeDrawable {
                setColor(
                    ContextCompat.getColor(
                        viewBinding.root.context,
                        R.color.common_color_13C2C2
                    )
                )
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 4f.dp2px()
            }
            viewBinding.tvDeityPackDiscount.background = shapeDrawable {
                setColor(
                    ContextCompat.getColor(
                        viewBinding.root.context,
                        R.color.common_color_FFEEEB
                    )
                )
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 4f.dp2px()
            }
        }
    }


}
