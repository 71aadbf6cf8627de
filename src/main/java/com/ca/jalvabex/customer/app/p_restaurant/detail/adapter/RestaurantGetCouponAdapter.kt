/*
 * Shows a restaurant's coupon entries in a RecyclerView and picks a card layout for each entry.
 * setNewData replaces the stored list and redraws. getItemViewType maps each entry's style checks
 * to an integer type, onCreateViewHolder turns that type into a holder with its binding, and
 * onBindViewHolder fills the holder according to its class. The click callback from
 * setCouponItemClickBlock is handed to holders at bind time, so it should be set before data
 * arrives if every card is to get it.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.getSafeValue
import ca.jalvabex.common.ktx.inflater

import com.ca.jalvabex.customer.databinding.GetCouponLargeAmountItemLayoutBinding
import com.ca.jalvabex.customer.databinding.GetCouponMemberItemLayoutBinding
import com.ca.jalvabex.customer.databinding.GetCouponMembershipLargeAmountItemLayoutBinding
import com.ca.jalvabex.customer.databinding.GetCouponMembershipRightsItemLayoutBinding
import com.ca.jalvabex.customer.databinding.GetCouponNewUserItemLayoutBinding
import com.ca.jalvabex.customer.databinding.GetCouponNormalItemLayoutBinding
import com.ca.jalvabex.customer.databinding.GetMembershipSuperCouponItemLayoutBinding
import com.ca.jalvabex.customer.databinding.GetSuperCouponItemLayoutBinding
import com.ca.jalvabex.customer.databinding.GetVoucherCouponItemLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.RestaurantCouponData

class RestaurantGetCouponAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * View-type codes returned by getItemViewType. They only need to be distinct, and any code not
     * matched in onCreateViewHolder, including TYPE_NORMAL, falls to the normal card.
     */
    companion object {
        /**
         * 新用户优惠券
         */
        private const val TYPE_NEW_USER = 2
        /**
         * 会员优惠券
         */
        private const val TYPE_MEMBERSHIP = 1
        /**
         * 大额优惠券
         */
        private const val TYPE_LARGE_AMOUNT = 3
        /**
         * Large-amount style on a coupon whose isMemberShipCoupon() is true.
         */
        private const val TYPE_MEMBERSHIP_LARGE_AMOUNT = 8
        /**
         * 普通优惠券
         */
        private const val TYPE_NORMAL = 0
        /**
         * 会员权益
         */
        private const val TYPE_MEMBERSHIP_RIGHTS = 99

        /**
         * 超级优惠券相关
         */
        private const val TYPE_SUPER_COUPON_COMMON = 5
        /**
         * Super-coupon upgrade style for a coupon whose isMemberShipCoupon() is false.
         */
        private const val TYPE_SUPER_COUPON_UPGRADE = 6
        private const val TYPE_VOUCHER_COUPON = 7
        /**
         * Super-coupon upgrade style for a coupon whose isMemberShipCoupon() is true.
         */
        private const val TYPE_MEMBERSHIP_SUPER_COUPON_UPGRADE = 9
    }

    /**
     * Adapter-owned copy of the entries; only setNewData changes it.
     */
    private val couponInfoList = mutableListOf<RestaurantCouponData>()

    /**
     * Each branch inflates into parent without attaching, which RecyclerView requires, and wraps
     * the binding in the holder class that onBindViewHolder later matches.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(viewType) {
            TYPE_MEMBERSHIP->{
                return GetMemberCouponHolder(
                    GetCouponMemberItemLayoutBinding.inflate(parent.context.inflater, parent, false)
                )
            }
            TYPE_NEW_USER -> {
                return GetNewUserCouponHolder(
                    GetCouponNewUserItemLayoutBinding.inflate(parent.context.inflater, parent, false)
                )
            }
            TYPE_LARGE_AMOUNT->{
                return GetLargeAmountCouponHolder(
                    GetCouponLargeAmountItemLayoutBinding.inflate(parent.context.inflater, parent, false)
                )
            }
            TYPE_MEMBERSHIP_LARGE_AMOUNT->{
                return MemberShipLargeAmountCouponHolder(
                    GetCouponMembershipLargeAmountItemLayoutBinding.inflate(parent.context.inflater, parent, false)
                )
            }
            TYPE_MEMBERSHIP_RIGHTS->{
                return GetMembershipRightsHolder(
                    GetCouponMembershipRightsItemLayoutBinding.inflate(parent.context.inflater, parent, false)
                )
            }
            TYPE_SUPER_COUPON_COMMON -> {
                // Common and upgrade super coupons share one layout and holder class. This branch
                // passes false as the second constructor argument, while the upgrade branch keeps
                // the holder's default.
                return SuperCouponHolder(GetSuperCouponItemLayoutBinding.inflate(parent.context.inflater, parent, false), false)
            }
            TYPE_SUPER_COUPON_UPGRADE-> {
                return SuperCouponHolder(GetSuperCouponItemLayoutBinding.inflate(parent.context.inflater, parent, false))
            }
            TYPE_MEMBERSHIP_SUPER_COUPON_UPGRADE->{
                return MemberShipSuperCouponHolder(GetMembershipSuperCouponItemLayoutBinding.inflate(parent.context.inflater, parent, false))
            }
            TYPE_VOUCHER_COUPON ->{
                return GetVoucherCouponHolder(GetVoucherCouponItemLayoutBinding.inflate(parent.context.inflater, parent, false))
            }

            else -> return GetNormalCouponHolder(
                GetCouponNormalItemLayoutBinding.inflate(
                    parent.context.inflater,
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return couponInfoList.size
    }

    /**
     * Dispatch goes by holder class, not by view type, so each type's holder from
     * onCreateViewHolder must have a branch here. If getItemData gives null, or the field a card
     * reads is null, nothing is bound and the holder keeps its earlier views.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItemData(position)
        item?.let {
            // Checked first because this is the only card fed from membershipRights; every other
            // card reads couponInfo.
            if(holder is GetMembershipRightsHolder){
                it.membershipRights?.let {rights->
                    holder.bindData(rights, couponClickActionBlock)
                }
            }  else if (holder is GetMemberCouponHolder) {
                it.couponInfo?.let { couponInfo ->
                    holder.bindData(couponInfo)
                    // This holder takes the callback through its own setter rather than as a
                    // bindData argument.
                    holder.setCouponItemClickBlock(couponClickActionBlock)
                }
            } else if (holder is GetNormalCouponHolder) {
                it.couponInfo?.let { couponInfo ->
                    holder.bindData(couponInfo, couponClickActionBlock)
                }
            } else if (holder is GetLargeAmountCouponHolder) {
                it.couponInfo?.let { couponInfo ->
                    holder.bindData(couponInfo, couponClickActionBlock)
                }
            }else if (holder is GetNewUserCouponHolder) {
                it.couponInfo?.let { couponInfo ->
                    holder.bindData(couponInfo, couponClickActionBlock)
                }
            }
            else if(holder is SuperCouponHolder) {
                it.couponInfo?.let { couponInfo ->
                    holder.bindData(couponInfo, couponClickActionBlock)
                }
            }
            else if(holder is GetVoucherCouponHolder){
                it.couponInfo?.let { couponInfo ->
                    holder.bindData(couponInfo, couponClickActionBlock)
                }
            }else if(holder is MemberShipLargeAmountCouponHolder){
                it.couponInfo?.let { couponInfo ->
                    holder.bindData(couponInfo, couponClickActionBlock)
                }
            }else if(holder is MemberShipSuperCouponHolder){
                it.couponInfo?.let { couponInfo ->
                    holder.bindData(couponInfo, couponClickActionBlock)
                }
            }
        }
    }

    /**
     * Checks run in a fixed order, so an entry that matches several styles gets the first match.
     * An entry that is both membership-rights and membership style becomes 99. Large-amount and
     * super-upgrade styles split further on isMemberShipCoupon(): a large-amount membership coupon
     * gives 8 and a non-membership one gives 3.
     */
    override fun getItemViewType(position: Int): Int {
        getItemData(position)?.let { item ->
            return if(item.isMembershipRightsStyle()){
                TYPE_MEMBERSHIP_RIGHTS
            }else if (item.isMembershipStyle()) {
                TYPE_MEMBERSHIP
            } else if(item.isNewUserStyle()){
                TYPE_NEW_USER
            } else if (item.isLargeAmountStyle()) {
                if(item.isMemberShipCoupon()){
                    TYPE_MEMBERSHIP_LARGE_AMOUNT
                }else{
                    TYPE_LARGE_AMOUNT
                }
            } else if (item.isSuperCouponStyle()) {
                TYPE_SUPER_COUPON_COMMON
            } else if (item.isSuperCouponUpgradeStyle()) {
                if(item.isMemberShipCoupon()){
                    TYPE_MEMBERSHIP_SUPER_COUPON_UPGRADE
                }else {
                    TYPE_SUPER_COUPON_UPGRADE
                }
            } else if (item.isVoucherCouponStyle()) {
                TYPE_VOUCHER_COUPON
            } else {
                TYPE_NORMAL
            }
        }
        // Reached when getItemData returns null. onCreateViewHolder then builds a normal card,
        // which onBindViewHolder leaves unbound.
        return TYPE_NORMAL
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * are not shown until the next call. An empty list empties the adapter.
     */
    fun setNewData(couponInfoList: List<RestaurantCouponData>) {
        this.couponInfoList.clear()
        this.couponInfoList.addAll(couponInfoList)
        // Redraws every row and recomputes all view types, since no finer change notification is
        // sent.
        notifyDataSetChanged()
    }

    /**
     * Returns null instead of an item when getSafeValue finds none; getItemViewType and
     * onBindViewHolder both rely on that null.
     */
    private fun getItemData(position: Int): RestaurantCouponData? {
        return couponInfoList.getSafeValue(position)
    }

    /**
     * Read when a holder is bound and passed to it as it stands. A holder bound while this was
     * null, or bound before a later setter call, keeps the old value until it is bound again.
     */
    private var couponClickActionBlock: ((isReceive: Boolean, action: CouponClickAction) -> Unit)? =
        null

    /**
     * Only holders bound after this call receive the new block, so call it before setNewData.
     */
    fun setCouponItemClickBlock(block: ((isReceive: Boolean, action: CouponClickAction) -> Unit)?) {
        couponClickActionBlock = block
    }
}
