/*
 * Shows checkout coupons in a RecyclerView as a mix of section title rows and coupon rows, and
 * handles picking a coupon. setNewData replaces the adapter's list wholesale, and getItemViewType
 * reads each item's type to choose between the title holder and the coupon holder. Tapping a
 * usable coupon row writes isSelected on the shared list items and refreshes from the first coupon
 * row to the end. Each bind then reads that flag back through isSelectedTrue, so after a tap at
 * most one coupon row shows as selected.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.adapter

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import ca.jalvabex.android.common.checkPosition
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.toInt2
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions
import com.ca.jalvabex.coupon.module.getVoucherTagInfo
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_coupon.voucher.VoucherFromType
import com.ca.jalvabex.customer.app.p_coupon.voucher.VoucherTrackUtils
import com.ca.jalvabex.customer.databinding.VoucherItemOrderSelectedCouponLayoutBinding
import com.ca.jalvabex.customer.databinding.VoucherItemOrderSelectedCouponTitleLayoutBinding
import com.ca.jalvabex.domain.restaurant.ktx.getEstimatePrice
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.coupon.VoucherOrderSelectedType
import com.ca.jalvabex.model.coupon.VoucherOrderSelectedUIModuleBean
import com.ca.jalvabex.model.coupon.VoucherOrderTitleBean

class VoucherOrderCouponsAdapter : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Owned by the adapter. setNewData copies references into it, so the caller's list object is
     * not kept, but the item objects are shared and taps mutate them.
     */
    private val couponsList: MutableList<VoucherOrderSelectedUIModuleBean> = ArrayList()

    fun setNewData(couponsList: List<VoucherOrderSelectedUIModuleBean>) {
        this.couponsList.clear()
        this.couponsList.addAll(couponsList)
        notifyDataSetChanged()
    }

    /**
     * Returns the live list, not a copy. The click handler mutates items through it, and edits
     * made from outside show only after a notify call.
     */
    fun getData(): MutableList<VoucherOrderSelectedUIModuleBean> = couponsList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Only the title type gets the title layout. Every other type value falls through to the
        // coupon layout.
        if (viewType == VoucherOrderSelectedType.COUPON_TITLE_TYPE.type) {
            val binding = VoucherItemOrderSelectedCouponTitleLayoutBinding.inflate(parent.context.getInflater(), parent, false)
            return CouponTitleHolder(binding)
        }
        val binding = VoucherItemOrderSelectedCouponLayoutBinding.inflate(parent.context.getInflater(), parent, false)
        return CouponHolder(binding)
    }

    override fun getItemCount(): Int = couponsList.size

    /**
     * Indexes the list directly, so position must be within range.
     */
    override fun getItemViewType(position: Int): Int = couponsList[position].type

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (couponsList.checkPosition(position)) {
            when (holder) {
                is CouponTitleHolder -> holder.onBindViewHolder(couponsList[position].packageTitleBean)
                is CouponHolder -> {
                    holder.onBindViewHolder(
                        couponsList[position].getCouponBean(),
                        couponsList[position].isSelectedTrue(),
                        position
                    )
                }
            }
        }
    }

    /**
     * Header row. A null bean sets both texts to null, which leaves them empty.
     */
    inner class CouponTitleHolder(
        private val viewBinding: VoucherItemOrderSelectedCouponTitleLayoutBinding
    ) : ViewHolder(viewBinding.root) {

        fun onBindViewHolder(bean: VoucherOrderTitleBean?) = viewBinding.run {
            tvCouponItemTitleName.text = bean?.title
            tvCouponItemTitleDesc.text = bean?.desc
        }

    }

    inner class CouponHolder(
        private val viewBinding: VoucherItemOrderSelectedCouponLayoutBinding
    ) : ViewHolder(viewBinding.root) {

        /**
         * Backgrounds do not depend on the bound coupon, so they are built once per holder rather
         * than on every bind.
         */
        init {
            viewBinding.run {
                tvVoucherHavePurchasedTag.background = shapeDrawable {
                    shape = GradientDrawable.RECTANGLE
                    color = ContextCompat.getColor(root.context, R.color.common_color_FE6327)
                    // GradientDrawable takes eight radii, as x/y pairs for top-left, top-right,
                    // bottom-right and bottom-left. The tag therefore gets 12dp at top-left and
                    // bottom-right, and a raw 4px at the other two corners.
                    cornerRadii = floatArrayOf(dp2px(12F), dp2px(12F), 4F, 4F,
                            dp2px(12F), dp2px(12F), 4F, 4F)
                }
                clVoucherHavePurchasedTopView.background = shapeDrawable {
                    color = ContextCompat.getColor(root.context, R.color.color_FFFFFF)
                    shape = GradientDrawable.RECTANGLE
                    // Rounds only the top two corners, by 12dp. The bottom corners stay square.
                    cornerRadii = floatArrayOf(dp2px(12F), dp2px(12F), dp2px(12F), dp2px(12F),
                            0F, 0F, 0F, 0F)
                }
                tvVoucherHavePurchasedExchange.background = shapeDrawable {
                    color = ContextCompat.getColor(root.context, R.color.common_color_FFFFFF)
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = dp2px(4F)
                    setStroke(0.5F.dp2px().toInt(), ContextCompat.getColor(root.context, R.color.common_color_FE3810))
                }
            }
        }

        fun onBindViewHolder(bean: Coupon?, isSelected: Boolean, position: Int) = viewBinding.run {
            // The listener is set again on each bind, so it captures the bean and position of the
            // current binding.
            root.onNoDoubleClickListener {
                if (bean?.isCouponCanUse() == true) {
                    // The toggle is driven by what the selector currently shows, not by the item's
                    // stored flag.
                    val isSelectedBean = ivVoucherHavePurchasedSelector.isSelected
                    // Only the tapped coupon becomes selected (toggled off if it already was); all other coupons are cleared
                    var rangeStart = -1
                    for ((index, value) in getData().withIndex()) {
                        if (value.isCouponType()) {
                            // Records the first coupon-type index so the refresh skips leading
                            // title rows. For example, the list [title, coupon, coupon] gives
                            // rangeStart 1 and a count of 3 - 1 = 2.
                            if (rangeStart == -1) {
                                rangeStart = index
                            }
                            if (index == position && !isSelectedBean) {
                                value.isSelected = true
                                VoucherTrackUtils.orderConfirmPageVoucherListVoucherClickTracker(
                                    if (value.isPackageCouponsTrue()) {
                                        VoucherFromType.VOUCHER_FROM_PACKAGE
                                    } else {
                                        VoucherFromType.VOUCHER_FROM_NORMAL
                                    }
                                )
                            } else {
                                value.isSelected = false
                            }
                        }
                    }
                    // Covers every row from the first coupon to the end, including any title rows
                    // between coupons.
                    notifyItemRangeChanged(rangeStart, getData().size - rangeStart)
                }
            }

            val canUsed = bean?.isCouponCanUse() == true
            // The shadow and the unavailable label appear only for unusable coupons, and the
            // explanation then shows the HTML-formatted reason.
            vVoucherHavePurchasedShadow.isVisible = !canUsed
            tvVoucherHavePurchasedUnavailable.isVisible = !canUsed
            tvVoucherHavePurchasedExplain.text = if (canUsed) {
                bean?.card?.voucherDescription
            } else {
                bean?.getUnavailabilityReason().getFTHtmlFormatValue()
            }
            tvVoucherHavePurchasedTag.text = bean?.card?.getVoucherTagInfo(root.context)
            // An unusable coupon never shows as selected, even if its item flag is true.
            ivVoucherHavePurchasedSelector.isSelected = isSelected && canUsed
            ivVoucherHavePurchasedPhoto.loadThumbnail(bean?.restaurant?.logo, options = getDefaultGoodsImageRequestOptions())
            tvVoucherHavePurchasedInfo.text = bean?.restaurant?.restaurantName
            tvVoucherHavePurchasedDesc.initCouponExpireTime(bean)
            // The points views are shown or hidden on every bind, because recycled holders would
            // otherwise keep the last state.
            if (bean?.isIntegralCoupon() == true) {
                tvVoucherHavePurchasedExchange.isVisible = true
                tvVoucherHavePurchasedPoints.isVisible = true
                tvVoucherHavePurchasedPoints.text = bean.button?.tips
            } else {
                tvVoucherHavePurchasedExchange.isVisible = false
                tvVoucherHavePurchasedPoints.isVisible = false
            }

            // The price is built from the app-wide price unit and the card's fixed display value.
            tvVoucherHavePurchasedPrice.text = getEstimatePrice(ApplicationMemory.getInstance().getPriceUnit(), bean?.card?.fixedDisplay, 16, 30)
            tvVoucherHavePurchasedDiscount.text = bean?.card?.ruleString

            // A quantity above 1 marks the bottom view as selected and gives it 24dp of height
            // instead of 12dp.
            val showMoreView = bean?.card?.quantity.toInt2(0) > 1
            ivVoucherHavePurchasedBottomView.isSelected = showMoreView
            val bottomParams = ivVoucherHavePurchasedBottomView.layoutParams
            bottomParams.height = (if (showMoreView) 24.dp2px() else 12.dp2px()).toInt()
            // The params are reassigned so the view relayouts with the new height.
            ivVoucherHavePurchasedBottomView.layoutParams = bottomParams
        }

    }

}
