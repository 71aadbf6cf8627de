/*
 * Shows a row of member benefit coupons in a RecyclerView and sizes each card so that itemNum
 * cards share the screen width. setNewData replaces the backing list and redraws it.
 * getItemViewType takes each coupon's type, and onCreateViewHolder turns usable and used types
 * into a Holder and any other type into a CouponUnUseHolder. onBindViewHolder fills the price and
 * description for both holder types, and only a Holder also gets an action button that follows the
 * coupon's useStatus string. getAdapter hands this object to the sliding view through
 * MemberDetailBenefitsSlidingViewAdapter.
 */
package com.ca.jalvabex.android.vip.detail.view.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.getScreenWidthPx
import ca.jalvabex.android.login.databinding.MemberDetailBenefitCouponAdapterLayoutBinding
import ca.jalvabex.android.login.databinding.MemberDetailBenefitCouponUnuseableAdapterLayoutBinding
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailBenefitsSlidingViewAdapter
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.vip.MemberBenefitCouponItemInfo
import com.ca.jalvabex.model.vip.MemberBenefitCouponUseStatus
import com.ca.jalvabex.spi.ServiceRegistry

class MemberDetailBenefitCouponAdapter(val context: Context, val itemNum: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), MemberDetailBenefitsSlidingViewAdapter<MemberBenefitCouponItemInfo> {

    /**
     * Every position-based callback reads this list, and only setNewData changes it.
     */
    private val couponList: ArrayList<MemberBenefitCouponItemInfo> = arrayListOf()

    override fun getItemViewType(position: Int): Int {
        // The coupon type is used as the view type, so it must line up with the
        // MemberBenefitCouponUseStatus type values checked in onCreateViewHolder.
        return couponList[position].getCouponType()
    }

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return this
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Usable and used coupons share the layout with a button area, and every other view type,
        // including unknown ones, gets the unusable layout.
        if (viewType == MemberBenefitCouponUseStatus.BENEFIT_COUPON_USABLE.type || viewType == MemberBenefitCouponUseStatus.BENEFIT_COUPON_USED.type) {
            return Holder(
                MemberDetailBenefitCouponAdapterLayoutBinding.inflate(
                    parent.context.inflater, parent, false
                )
            )
        } else {
            return CouponUnUseHolder(
                MemberDetailBenefitCouponUnuseableAdapterLayoutBinding.inflate(
                    parent.context.inflater, parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val info = couponList[position]
        // The holder class, not the status string, decides whether the button is bound, so a
        // CouponUnUseHolder never shows one.
        if (holder is Holder) {
            val viewBinding = holder.viewBinding
            updateCouponPrice(holder, info)

            viewBinding.tvBenefitCouponDesc.text = info.desc
            updateCouponUseButton(holder, info)
        } else if (holder is CouponUnUseHolder) {
            val viewBinding = holder.viewBinding
            updateCouponPrice(holder, info)

            viewBinding.tvBenefitCouponDesc.text = info.desc
        }
    }

    override fun getItemCount(): Int {
        return couponList.size
    }

    private fun updateCouponPrice(
        holder: RecyclerView.ViewHolder, info: MemberBenefitCouponItemInfo
    ) {

        if (holder is Holder) {
            val viewBinding = holder.viewBinding

            viewBinding.tvCouponsPrice.text = info.getDisplayPrice()

            // Percent and unit are exclusive: a percent coupon shows tvCouponsPercent and hides
            // tvPriceUnit, and the unit text is still set but stays hidden.
            viewBinding.tvCouponsPercent.isVisible = info.isPercent()
            viewBinding.tvPriceUnit.isVisible = !info.isPercent()

            viewBinding.tvPriceUnit.text = info.unit
        } else if (holder is CouponUnUseHolder) {
            val viewBinding = holder.viewBinding
            viewBinding.tvCouponsPrice.text = info.getDisplayPrice()

            viewBinding.tvCouponsPercent.isVisible = info.isPercent()
            viewBinding.tvPriceUnit.isVisible = !info.isPercent()

            viewBinding.tvPriceUnit.text = info.unit
        }
    }

    private fun updateCouponUseButton(holder: Holder, info: MemberBenefitCouponItemInfo) {
        val viewBinding = holder.viewBinding
        // This matches the status string rather than the view type, and a status outside these
        // three leaves the button views as they were last bound.
        when (info.useStatus) {
            "BENEFIT_COUPON_USABLE" -> {
                viewBinding.clBenefitCouponButton.isVisible = true
                viewBinding.viewMask.isVisible = false
                viewBinding.tvBenefitCouponUse.isEnabled = true
                viewBinding.ivBenefitCouponLogo.isVisible = false
                viewBinding.tvBenefitCouponUse.text = info.buttonName
                // The listener is set again on every bind so the click uses the current info. It
                // opens info.link, or an empty string when the link is null, through the first
                // FeatureMainProvider found, and does nothing if none is registered.
                viewBinding.tvBenefitCouponUse.onNoDoubleClickListener {
                    ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java).toList().firstOrNull()
                        ?.startLinkSkip(context, info.link ?: "")
                }

            }

            "BENEFIT_COUPON_USED" -> {
                viewBinding.ivBenefitCouponLogo.isVisible = true
                viewBinding.clBenefitCouponButton.isVisible = true
                viewBinding.viewMask.isVisible = true
                viewBinding.tvBenefitCouponUse.isEnabled = false
                viewBinding.tvBenefitCouponUse.text = info.buttonName
            }

            "BENEFIT_COUPON_NOT_USABLE" -> {
                viewBinding.clBenefitCouponButton.isVisible = false
                viewBinding.ivBenefitCouponLogo.isVisible = false
            }
        }
    }

    /**
     * A null or empty list leaves the adapter empty, and the full refresh rebinds every visible
     * card.
     */
    override fun setNewData(dataList: List<MemberBenefitCouponItemInfo>?) {
        couponList.clear()
        if (!dataList.isNullOrEmpty()) {
            couponList.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    inner class Holder(val viewBinding: MemberDetailBenefitCouponAdapterLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * itemNum must be nonzero or this integer division throws. For example, on a 1080 px
         * screen where the margins convert to 144 px and the spacing to 60 px, three items give
         * (1080 - 144 - 60) / 3 = 292 px, and the minimum height is 292 × USE_COUPON_RADIO
         * truncated to an int.
         */
        init {
            // screen width minus both side margins and item spacing, split evenly across itemNum
            val width =
                (viewBinding.root.context.getScreenWidthPx - dp2px(DEFAULT_COUPON_MARGIN * 2) - dp2px(
                    DEFAULT_COUPON_ITEM_SPACE * 2
                )) / itemNum
            viewBinding.root.minimumHeight = (width * USE_COUPON_RADIO).toInt()
            // Height wraps its content, but the minimum height set above keeps the card at least
            // width × ratio tall.
            viewBinding.root.layoutParams = RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    inner class CouponUnUseHolder(val viewBinding: MemberDetailBenefitCouponUnuseableAdapterLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        init {
            // screen width minus both side margins and item spacing, split evenly across itemNum
            val width =
                (viewBinding.root.context.getScreenWidthPx - dp2px(DEFAULT_COUPON_MARGIN * 2) - dp2px(
                    DEFAULT_COUPON_ITEM_SPACE * 2
                )) / itemNum
            // Same width rule as Holder, but the smaller UN_USE_COUPON_RADIO makes the unusable
            // card shorter for the same width.
            viewBinding.root.minimumHeight = (width * UN_USE_COUPON_RADIO).toInt()
            viewBinding.root.layoutParams = RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        const val DEFAULT_COUPON_MARGIN = 24
        const val DEFAULT_COUPON_ITEM_SPACE = 10
        const val USE_COUPON_RADIO = 1.0294117647
        const val UN_USE_COUPON_RADIO = 0.7549019608
    }
}
