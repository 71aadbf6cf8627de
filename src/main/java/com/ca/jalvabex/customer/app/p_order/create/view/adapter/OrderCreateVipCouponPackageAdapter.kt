/*
 * Shows VIP coupon packages in a RecyclerView, one row per PreOrderVipCouponInfoData. Callers push
 * data through updateCouponPackageList, which replaces the adapter's own list. The item count and
 * the inner Holder both read that list by position. Each holder gets its rounded background once
 * when created, and each bind fills the price, count and rules text and sets the icon margin from
 * the item's values.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderVipCouponInfoData
import com.ca.jalvabex.customer.databinding.OrderCreateVipCouponPackageItemLayoutBinding
import org.jetbrains.anko.horizontalMargin

class OrderCreateVipCouponPackageAdapter :
    RecyclerView.Adapter<OrderCreateVipCouponPackageAdapter.Holder>() {
    private val couponPackageList = mutableListOf<PreOrderVipCouponInfoData>()

    /**
     * Copies the items into the private list instead of keeping the caller's list, and redraws
     * every row, so an empty list clears the display.
     */
    fun updateCouponPackageList(list: List<PreOrderVipCouponInfoData>) {
        couponPackageList.clear()
        if (list.isNotEmpty()) {
            couponPackageList.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Every row uses the same layout, so the view type is a constant.
     */
    override fun getItemViewType(position: Int) = TYPE_VIEW_PACKAGE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val viewBinding =
            OrderCreateVipCouponPackageItemLayoutBinding.inflate(
                parent.context.getInflater(),
                parent,
                false
            )
        return Holder(viewBinding)
    }

    override fun getItemCount() = couponPackageList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.onBindViewHolder(position)
    }

    inner class Holder(private val viewBinding: OrderCreateVipCouponPackageItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        init {
            // The background does not depend on the item, so it is built once per holder instead
            // of on each bind.
            viewBinding.root.background = shapeDrawable {
                cornerRadius = 6F.dp2px()
                color =
                    ContextCompat.getColor(viewBinding.root.context, R.color.color_FFE5B4)
            }
        }

        fun onBindViewHolder(position: Int) {
            val data = couponPackageList[position]
            viewBinding.tvCouponDiscount.text = data.getDisplayPrice()
            viewBinding.tvCouponsNum.text = data.getCouponNum()
            // With null or empty rules the text is cleared, so a recycled holder does not keep
            // the rules of an earlier item.
            if (!data.rules.isNullOrEmpty()) {
                // Rules are joined with newlines placed between them, so there is no trailing
                // blank line. Null rules are skipped.
                viewBinding.tvCouponsRules.text = data.rules?.filterNotNull()?.joinToString("\n")
            } else {
                viewBinding.tvCouponsRules.text = ""
            }

            if (viewBinding.ivMulti.layoutParams is ConstraintLayout.LayoutParams) {
                val layoutParams =
                    viewBinding.ivMulti.layoutParams as ConstraintLayout.LayoutParams
                // Only a non-percent item whose fixed and quantity strings are each one character
                // long gets 16dp, e.g. fixed "5" and quantity "2". Fixed "10" or a percent item
                // gives 6dp. A null fixed or quantity also gives 6dp, because a null length is not
                // 1.
                val dp = if (!data.isPercent() && data.fixed?.length == 1 && data.quantity?.length == 1) {
                    16.dp2px()
                } else {
                    6.dp2px()
                }
                layoutParams.horizontalMargin = dp
            }

        }
    }

    companion object {
        private const val TYPE_VIEW_PACKAGE = 0
    }
}
