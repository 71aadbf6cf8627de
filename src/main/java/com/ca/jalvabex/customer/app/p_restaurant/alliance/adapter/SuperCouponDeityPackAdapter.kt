/*
 * Binds each coupon package into a list item showing a coupon card, an estimated price, an
 * optional struck-through price and an optional discount badge. Each ViewHolder builds its rounded
 * backgrounds for the pay button and the discount badge once, in init. Binding then only sets text
 * and visibility on those views.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.SuperCouponDeityPackItemLayoutBinding
import com.ca.jalvabex.domain.restaurant.ktx.getEstimatePrice
import com.ca.jalvabex.model.coupon.PackagesModel
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class SuperCouponDeityPackAdapter :
    BaseQuickAdapter<PackagesModel, SuperCouponDeityPackAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            SuperCouponDeityPackItemLayoutBinding.inflate(parent.context.inflater,
                parent,
                false)
        )
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: PackagesModel?
    ) {
        // A null item skips the whole block, so a recycled row keeps whatever it showed for its
        // previous item.
        item?.let { packagesModel ->
            holder.viewBinding.vDeityPackCouponCard.updateViewWithData(packagesModel)
            //价格
            holder.viewBinding.tvDeityPackPrice.text =
                getEstimatePrice(ApplicationMemory.getInstance().getPriceUnit(),
                    packagesModel.price,
                    12,
                    18)
            //删除线价格
            if (packagesModel.dashPrice.isNotNullOrEmptyOrBlank()) {
                // Visibility is set in both branches because holders are reused. Without the else
                // branch, a row that once showed a dash price would keep showing it.
                holder.viewBinding.tvDeityPackDashPrice.visibility = View.VISIBLE
                // The price unit is put in front of the raw string with no formatting. For
                // example, unit "$" and dashPrice "12.50" become "$12.50".
                holder.viewBinding.tvDeityPackDashPrice.text =
                    ApplicationMemory.getInstance()
                        .getPriceUnit() + packagesModel.dashPrice
            } else {
                holder.viewBinding.tvDeityPackDashPrice.visibility = View.GONE
            }
            //折扣
            if (packagesModel.discountRate.isNotNullOrEmptyOrBlank()) {
                // The discount rate is shown exactly as the model gives it, and the badge is
                // hidden when the rate is null, empty or blank.
                holder.viewBinding.tvDeityPackDiscount.visibility = View.VISIBLE
                holder.viewBinding.tvDeityPackDiscount.text =
                    packagesModel.discountRate
            } else {
                holder.viewBinding.tvDeityPackDiscount.visibility = View.GONE
            }
        }

    }


    inner class ViewHolder(
        viewBinding: SuperCouponDeityPackItemLayoutBinding,
    ) :
        FTQuickViewHolderCompat<SuperCouponDeityPackItemLayoutBinding>(viewBinding) {
        init {
            // Gives the pay button a solid rectangle with 11dp corners, converted to pixels. This
            // runs once per holder rather than on each bind.
            viewBinding.tvDeityPackPay.background = shapeDrawable {
                setColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_13C2C2))
                setShape(GradientDrawable.RECTANGLE)
                setCornerRadius(11f.dp2px())
            }
            // Gives the discount badge the same kind of solid rectangle background, with smaller
            // 4dp corners.
            viewBinding.tvDeityPackDiscount.background = shapeDrawable {
                setColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FFEEEB))
                setShape(GradientDrawable.RECTANGLE)
                setCornerRadius(4f.dp2px())
            }
        }
    }
}
