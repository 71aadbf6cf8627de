/*
 * Shows the coupons inside one redemption card, each with a styled value, a description and its
 * points text. setNewData copies the given items into the adapter's own list and redraws
 * everything. Each holder sets its rounded background once, when created, and bindViewHolder only
 * sets text.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantPointsRedeemCouponItemViewLayoutBinding
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.domain.restaurant.ktx.getSpannableStringPrice
import com.ca.jalvabex.model.restaurant.detail.RestaurantPointsExchangeCouponItemBean

class RestaurantPointsRedeemCouponItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * setNewData copies elements in, so later changes to the caller's list do not reach this
     * adapter until the next setNewData call.
     */
    private val couponList = ArrayList<RestaurantPointsExchangeCouponItemBean>()

    fun setNewData(list: List<RestaurantPointsExchangeCouponItemBean>) {
        couponList.clear()
        couponList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RedeemCouponItemViewHolder(
                RestaurantPointsRedeemCouponItemViewLayoutBinding.inflate(parent.context.inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RedeemCouponItemViewHolder) {
            // There is no bounds check here, so this relies on RecyclerView passing only positions
            // below getItemCount.
            holder.bindViewHolder(couponList[position])
        }
    }

    override fun getItemCount() = couponList.size

    inner class RedeemCouponItemViewHolder(private val viewBinding: RestaurantPointsRedeemCouponItemViewLayoutBinding) :
            RecyclerView.ViewHolder(viewBinding.root) {

        init {
            // Light background with 10dp corners, set per holder rather than per bind because it
            // does not depend on the coupon.
            viewBinding.llCoupon.background = shapeDrawable {
                setColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FFFAF5))
                setShape(GradientDrawable.RECTANGLE)
                cornerRadius = dp2px(10f).toFloat()
            }
        }

        fun bindViewHolder(itemData: RestaurantPointsExchangeCouponItemBean) {
            // getSpannableStringPrice combines the value and its unit into one styled string,
            // while the description and points are set as plain text.
            viewBinding.tvCouponValue.text = getSpannableStringPrice(itemData.valueTextUnit, itemData.valueText, 14, 24)
            viewBinding.tvCouponDesc.text = itemData.discountText
            viewBinding.tvPoints.text = itemData.scoreText
        }
    }
}
