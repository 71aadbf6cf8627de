/*
 * Shows the coupon packages of the order being created in a RecyclerView. updateCouponList sets
 * one colour style and replaces the list together, then redraws all rows, so every row shares the
 * same style. The inner Holder reads both the list and the style from the adapter at bind time,
 * which is why it is an inner class. Each bind resets the row's backgrounds, colours, visibilities
 * and rules text, so a recycled row does not keep these from an earlier coupon.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.common.ktx.getInflater

import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.OrderCreateCouponPackageListItemLayoutBinding
import com.ca.jalvabex.model.order.create.PreOrderCouponsListDTO

class OrderCreateCouponPackageListAdapter :
    RecyclerView.Adapter<OrderCreateCouponPackageListAdapter.Holder>() {
    private val couponList: MutableList<PreOrderCouponsListDTO> = mutableListOf()
    /**
     * STYLE_NORMAL applies until the first update. The style changes only through
     * updateCouponList, which always redraws afterwards.
     */
    private var style: CouponPackageListStyleEnum = CouponPackageListStyleEnum.STYLE_NORMAL

    /**
     * An empty list leaves no rows, and the style is still replaced. The whole data set is
     * reported as changed, so no per-item animations run.
     */
    fun updateCouponList(list: List<PreOrderCouponsListDTO>, style: CouponPackageListStyleEnum) {
        this.style = style
        couponList.clear()
        if (list.isNotEmpty()) {
            couponList.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        return Holder(
            OrderCreateCouponPackageListItemLayoutBinding.inflate(
                parent.context.getInflater(),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = couponList.size

    override fun onBindViewHolder(
        holder: Holder,
        position: Int
    ) {
        holder.onBindViewHolder(position)
    }


    /**
     * Binds by position against the adapter's current list. It has to be called only for positions
     * below getItemCount.
     */
    inner class Holder(private val viewBinding: OrderCreateCouponPackageListItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun onBindViewHolder(position: Int) {
            val preOrderCouponItemDTO = couponList[position]
            viewBinding.apply {
                tvCouponsPrice.text = preOrderCouponItemDTO.getDisplayPrice()
                // Percent coupons show the percent sign and hide the price unit, and other coupons
                // do the reverse, so exactly one of the two is visible.
                tvCouponsPercent.visibility =
                    if (preOrderCouponItemDTO.isPercent()) View.VISIBLE else View.GONE
                tvPriceUnit.visibility =
                    if (!preOrderCouponItemDTO.isPercent()) View.VISIBLE else View.GONE
                // The unit text comes from the app config on each bind, not from the coupon.
                tvPriceUnit.text = FTApplication.getConfig().priceUnit
                // A null quantity is shown as 0.
                tvCouponsNum.text = (preOrderCouponItemDTO.quantity?.toInt() ?: 0).toString()
                // Both backgrounds and the multiply icon come from the adapter-wide style.
                llContentLeft.setBackgroundResource(style.leftBg)
                tvCouponsRules.setBackgroundResource(style.rightBg)
                ivMulti.setBackgroundResource(style.multiIcon)

                tvCouponsRules.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        style.rightTextColor
                    )
                )
                // Every text on the left side uses leftTextColor, while the rules text on the
                // right uses rightTextColor.
                tvCouponsNum.setTextColor(ContextCompat.getColor(root.context, style.leftTextColor))
                tvCouponsPrice.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        style.leftTextColor
                    )
                )
                tvCouponsPercent.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        style.leftTextColor
                    )
                )
                tvCouponsUnit.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        style.leftTextColor
                    )
                )
                tvPriceUnit.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        style.leftTextColor
                    )
                )
                // With rules null the text is cleared, so a recycled holder does not show an
                // earlier coupon's rules.
                preOrderCouponItemDTO.rules?.apply {
                    // Newlines go only between the rules, so a null entry leaves none behind,
                    // e.g. ["a", null] gives "a".
                    tvCouponsRules.text = filterNotNull().joinToString("\n")


                } ?: run { tvCouponsRules.text = "" }
            }


        }
    }
}
