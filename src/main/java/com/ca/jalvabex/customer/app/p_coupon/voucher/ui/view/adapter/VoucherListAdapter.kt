/*
 * RecyclerView adapter that renders Coupon items as voucher cards, keeping its own list of coupons
 * and an optional click callback. setNewData replaces the list and addData appends to it; both
 * then call notifyDataSetChanged. getData returns that same backing list. Each Holder builds its
 * rounded and gradient backgrounds once in init. onBindViewHolder fills in the tag, logo, name,
 * expiry, price, rules and bottom strip from the coupon at the given position. The use button
 * passes the coupon and its position to the callback registered with setOnItemClickListener. The
 * rule toggle writes its expanded state back through setCouponRuleSelected, while binding reads it
 * via isExpandCouponRules.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.adapter

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.checkPosition
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.toInt2
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions
import com.ca.jalvabex.coupon.module.getVoucherTagInfo
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.VoucherItemListLayoutBinding
import com.ca.jalvabex.domain.restaurant.ktx.getEstimatePrice
import com.ca.jalvabex.model.coupon.Coupon

class VoucherListAdapter : RecyclerView.Adapter<VoucherListAdapter.Holder>() {

    /**
     * Stays null until setOnItemClickListener is called, and until then a tap on the use button
     * does nothing.
     */
    private var itemClick: ((Coupon, Int) -> Unit)? = null
    /**
     * The adapter owns this list. Callers' lists are copied into it with addAll and are not kept.
     */
    private val couponsList = ArrayList<Coupon>()

    fun setOnItemClickListener(itemClick: (Coupon, Int) -> Unit) {
        this.itemClick = itemClick
    }

    fun setNewData(couponsList: MutableList<Coupon>) {
        this.couponsList.clear()
        this.couponsList.addAll(couponsList)
        // A full refresh rebinds every visible row, not only the changed range.
        notifyDataSetChanged()
    }

    fun addData(couponsList: MutableList<Coupon>) {
        this.couponsList.addAll(couponsList)
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list, so edits made through it are not followed by any notify call.
     */
    fun getData(): MutableList<Coupon> = couponsList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            VoucherItemListLayoutBinding.inflate(
                parent.context.getInflater(),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return couponsList.size
    }

    override fun onBindViewHolder(
        holder: Holder,
        position: Int
    ) {
        // Delegates to the holder, which reads couponsList at this position.
        holder.onBindViewHolder(position)
    }

    inner class Holder(private val viewBinding: VoucherItemListLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Runs once per holder rather than on every bind, so the backgrounds are created when the
         * view is inflated and reused across recycled coupons.
         */
        init {
            // 优惠券标题tag背景
            viewBinding.tvVoucherListTag.background =
                shapeDrawable {
                    shape = GradientDrawable.RECTANGLE
                    setColor(
                        ContextCompat.getColor(
                            viewBinding.root.context,
                            R.color.common_color_FE6327
                        )
                    )
                    // The radii come in pairs in the order top-left, top-right, bottom-right,
                    // bottom-left. Here the top-left and bottom-right corners are rounded to 12dp
                    // and the other two stay square.
                    cornerRadii = floatArrayOf(
                        dp2px(12f),
                        dp2px(12f),
                        0f,
                        0f,
                        dp2px(12f),
                        dp2px(12f),
                        0f,
                        0f
                    )
                }
            // 优惠券去使用背景
            viewBinding.tvVoucherListToUse.background = shapeDrawable {
                shape = GradientDrawable.RECTANGLE
                gradientType = GradientDrawable.LINEAR_GRADIENT
                // A left-to-right gradient from FE720E to FF405F with 4dp corners on all sides.
                colors = intArrayOf(
                    ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FE720E),
                    ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FF405F)
                )

                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                cornerRadius = dp2px(4f)
            }
            //  优惠券圆角背景
            viewBinding.clVoucherTopViewTag.background =
                shapeDrawable {
                    setColor(
                        ContextCompat.getColor(viewBinding.root.context, R.color.color_FFFFFF)
                    )
                    shape = GradientDrawable.RECTANGLE
                    // Only the two top corners are rounded to 12dp, and the bottom edge stays
                    // square.
                    cornerRadii = floatArrayOf(
                        dp2px(12f),
                        dp2px(12f),
                        dp2px(12f),
                        dp2px(12f),
                        0f,
                        0f,
                        0f,
                        0f
                    )
                }
        }

        fun onBindViewHolder(position: Int) {
            // Binding is skipped entirely when checkPosition rejects the position, leaving the
            // holder's previous content.
            if (couponsList.checkPosition(position)) {
                couponsList[position].let { coupon ->
                    viewBinding.run {
                        // The tag text becomes null when the coupon has no card.
                        tvVoucherListTag.text = coupon.card?.run {
                            getVoucherTagInfo(viewBinding.root.context)
                        }
                        ivVoucherListPhoto.loadThumbnail(
                            url = coupon.restaurant?.logo,
                            options = getDefaultGoodsImageRequestOptions()
                        )
                        // Falls back to the voucher_go_use string when either the button or its
                        // description is null.
                        tvVoucherListToUse.text =
                            coupon.button?.description ?: viewBinding.root.context.getString(R.string.voucher_go_use)
                        // The listener is reset on every bind, so it captures this bind's coupon
                        // and position rather than those of a recycled row.
                        tvVoucherListToUse.onNoDoubleClickListener {
                            itemClick?.invoke(coupon, position)
                        }
                        tvVoucherListInfo.text = coupon.restaurant?.restaurantName
                        tvVoucherListDesc.initCouponExpireTime(coupon)
                        // Formats the card's fixedDisplay with the price unit cached in
                        // ApplicationMemory.
                        tvVoucherListPrice.text = getEstimatePrice(
                            ApplicationMemory.getInstance().getPriceUnit(),
                            coupon.card?.fixedDisplay,
                            16,
                            24
                        )

                        tvVoucherListDiscount.text = coupon.card?.ruleString
                        val ruleAllInfo = coupon.getCardRuleAllInfo()
                        // The rule row is hidden when the coupon has no rule info.
                        clVoucherListRule.isVisible = ruleAllInfo != null
                        // The arrow's selected state doubles as the expanded flag: it is restored
                        // from the coupon here and drives the visibility of the full rule text.
                        ivVoucherListArrow.isSelected = coupon.isExpandCouponRules()
                        tvVoucherListRuleMore.isVisible = ivVoucherListArrow.isSelected
                        tvVoucherListRuleMore.text = ruleAllInfo
                        clVoucherListRule.onNoDoubleClickListener {
                            // Flips the arrow, stores the new state on the coupon so a later bind
                            // restores it, and shows or hides the rule text to match.
                            ivVoucherListArrow.isSelected = !ivVoucherListArrow.isSelected
                            coupon.setCouponRuleSelected(ivVoucherListArrow.isSelected)
                            tvVoucherListRuleMore.isVisible = ivVoucherListArrow.isSelected
                        }
                        // 判断item底部view展示
                        val isOneCoupon =
                            coupon.card?.quantity.toInt2(0) > 1
                        // The quantity is converted with toInt2, with 0 passed as the fallback. A
                        // quantity of 3 makes the strip selected and 24dp tall, while a quantity
                        // of 1 leaves it unselected at 12dp.
                        viewBinding.ivVoucherListBottomView.isSelected = isOneCoupon
                        val layoutParams = viewBinding.ivVoucherListBottomView.layoutParams
                        layoutParams.height = if (isOneCoupon) dp2px(24) else dp2px(12)
                        // Assigning the params back makes the view lay out again, so the changed
                        // height takes effect.
                        viewBinding.ivVoucherListBottomView.layoutParams = layoutParams
                    }
                }
            }
        }
    }


}
