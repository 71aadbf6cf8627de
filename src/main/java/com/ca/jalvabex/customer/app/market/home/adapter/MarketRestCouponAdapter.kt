/*
 * Shows coupons as a list using two layouts: member coupons get the member layout and all others
 * get the normal layout. setNewData fills an internal copy of the list, and the view type is
 * chosen again from each coupon's isMemberCard. The member layout changes its background, line
 * image, icon and text depending on whether membership still has to be bought. Normal coupons
 * switch between received and unreceived looks through the selected state. A tap on any card
 * passes its CouponInfo to the callback from setItemClickListener.
 */
package com.ca.jalvabex.customer.app.market.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.checkPosition
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.market.home.model.CouponInfo

class MarketRestCouponAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val categoryData = mutableListOf<CouponInfo>()
    /**
     * Read at click time, so a callback set after binding still receives clicks on cards that are
     * already shown.
     */
    private var itemClicked: ((CouponInfo) -> Unit)? = null

    companion object {
        //普通券
        private const val NORMAL_TYPE = 0
        //会员券
        private const val MEMBER_TYPE = 1
    }

    override fun getItemViewType(position: Int): Int {
        // A position outside the list falls back to the normal layout instead of throwing.
        if (!categoryData.checkPosition(position)) {
            return NORMAL_TYPE
        }
        //是会员券 返回MEMBER_TYPE
        //不是会员券 返回NORMAL_TYPE
        return if (categoryData[position].isMemberCard()) MEMBER_TYPE else NORMAL_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == MEMBER_TYPE) {
            return MemberItemHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.market_rest_coupon_member_item_layout, parent, false))
        }
        return ItemHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.market_rest_coupon_item_layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        //取到当前数据
        val itemData = getItemData(position) ?: return

        // The double-click-guarded handler captures this binding's coupon, so a recycled holder
        // reports its new coupon.
        holder.itemView.onNoDoubleClickListener {
            itemClicked?.invoke(itemData)
        }
        // Uses the same rule as onCreateViewHolder, so the style chosen always matches the holder
        // class that was created.
        if (getItemViewType(position) == MEMBER_TYPE) {
            initMemberCouponStyle(holder, itemData)
        } else {
            initNormalCouponStyle(holder, itemData)
        }
    }


    // 初始化会员券样式
    private fun initMemberCouponStyle(holder: RecyclerView.ViewHolder, couponInfo: CouponInfo) {
        // Guard so the cast below is safe if a holder of the other class arrives.
        if (holder !is MemberItemHolder) {
            return
        }
        // 未购买会员券
        if (couponInfo.isNeedPurchaseMembership()) {
            // Unpurchased member coupons show their title and a fixed "get discounts" label
            // instead of the amount text that initNumTextStyle would set.
            holder.itemView.setBackgroundResource(R.drawable.bg_market_rest_member_coupon_gradient)
            holder.ivCouponLine.setBackgroundResource(R.mipmap.icon_market_coupon_white_line)
            holder.tvCouponName.text = couponInfo.title
            holder.tvCouponReceive.text = context.getString(R.string.restaurant_getDiscounts)
            holder.ivCouponIcon.setBackgroundResource(R.mipmap.icon_market_coupon_member)
        } else {
            // 已购买会员券
            holder.itemView.setBackgroundResource(R.drawable.bg_market_rest_member_buy_coupon_gradient)
            // The cast depends on the name view's parent in the member layout being a
            // ConstraintLayout.
            val namePm = holder.tvCouponName.layoutParams as ConstraintLayout.LayoutParams
            //重写样式
            namePm.bottomMargin = dp2px(2)
            holder.ivCouponLine.setBackgroundResource(R.mipmap.icon_market_coupon_yellow_line)
            holder.ivCouponIcon.setBackgroundResource(R.mipmap.icon_market_coupon_member_light)
            initNumTextStyle(holder, couponInfo)
        }
    }

    //初始化普通券样式
    private fun initNormalCouponStyle(holder: RecyclerView.ViewHolder, couponInfo: CouponInfo) {
        if (holder !is ItemHolder) {
            return
        }
        //根据是否领取过 选中 是否100%领取
        holder.itemView.isSelected = couponInfo.isCouponReceived()
        holder.tvCouponName.isSelected = couponInfo.isCouponReceived()
        holder.ivCouponLine.isSelected = couponInfo.isCouponReceived()
        initNumTextStyle(holder, couponInfo)
    }


    /**
     * Takes ItemHolder, so it also accepts MemberItemHolder because that class extends it.
     */
    private fun initNumTextStyle(holder: ItemHolder, couponInfo: CouponInfo) {
        holder.tvCouponName.text = couponInfo.getCouponDisplayContent()
        holder.tvCouponReceive.text = couponInfo.getCouponReceivedText(context)
    }

    // 获取item数据
    private fun getItemData(position: Int): CouponInfo? {
        if (!categoryData.checkPosition(position)) {
            return null
        }
        return categoryData[position]
    }

    override fun getItemCount(): Int = categoryData.size

    /**
     * Copies the given items into the internal list, so later changes to the caller's list do not
     * reach the adapter.
     */
    fun setNewData(categoryData: List<CouponInfo>) {
        this.categoryData.clear()
        this.categoryData.addAll(categoryData)
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClicked: ((CouponInfo) -> Unit)?) {
        this.itemClicked = itemClicked
    }


    /**
     * Open so the member holder can reuse these three views, which means the member layout must
     * also contain all three ids.
     */
    open inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvCouponName: TextView = itemView.findViewById(R.id.tv_coupon_name)
        var ivCouponLine: ImageView = itemView.findViewById(R.id.iv_coupon_line)
        var tvCouponReceive: TextView = itemView.findViewById(R.id.tv_coupon_receive)

    }

    /**
     * Adds only the icon, which just the member layout provides.
     */
    inner class MemberItemHolder(itemView: View) : ItemHolder(itemView) {
        var ivCouponIcon: ImageView = itemView.findViewById(R.id.iv_coupon_icon)
    }
}
