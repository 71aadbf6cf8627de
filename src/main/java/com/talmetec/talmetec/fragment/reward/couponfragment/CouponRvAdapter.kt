/*
 * Displays coupons through a diff-based list adapter, optionally followed by a footer row and a
 * loading row that the base class supplies. The row's layout ID doubles as its view type:
 * getLayoutIdForPosition picks it, onCreateViewHolder inflates it, and onBindViewHolder routes on
 * the resulting binding or holder type. getItemCount, getFooterPosition and getItemForPosition
 * must agree on where the footer and loading rows sit, because coupon rows map straight to their
 * own positions.
 */
package com.talmetec.talmetec.fragment.reward.couponfragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.talmetec.talmetec.R
import com.talmetec.talmetec.adapter.BaseViewHolder
import com.talmetec.talmetec.adapter.DiffListAdapter
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.coupon.Coupon
import com.talmetec.talmetec.view.couponitem.CouponItem
import unnamed.ItemCouponListBinding

open class CouponRvAdapter constructor(
    private val hasFooter: Boolean = false,
    private val onFooterClick: (() -> Unit)? = null,
    var onCouponClick: ((Int, Coupon) -> Unit)? = null,
    var restaurantName: String? = null
) : DiffListAdapter<Coupon>(Coupon.COMPARATOR) {

    /**
     * With both extra rows, the footer sits just above the loading row; for example, an itemCount
     * of 7 puts the footer at 5 and the loading row at 6.
     */
    private fun getFooterPosition() = if (hasLoadMoreItem()) itemCount - 2 else itemCount - 1

    override fun getLayoutIdForPosition(position: Int): Int {
        return when (hasFooter && position == getFooterPosition()) {
            true -> R.layout.more_coupon_layout
            else -> R.layout.item_coupon_list
        }
    }

    /**
     * Only the footer layout's binding is wrapped here; every other view type is handed to the
     * base class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        ).let {
            when (viewType) {
                R.layout.more_coupon_layout -> CouponViewHolder(it)
                else -> super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun getItemCount(): Int {
        return super.getItemCount() + (if (hasFooter) 1 else 0)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Coupon?, position: Int) {
        super.onBindViewHolder(holder, item, position)
        // The coupon binding check comes first; a footer holder only gets a click that calls
        // onFooterClick.
        when {
            holder.binding is ItemCouponListBinding -> onBindCouponItem(
                holder.binding as ItemCouponListBinding,
                item,
                position
            )
            holder is CouponViewHolder ->
                holder.binding.root.setOnClickListener {
                    onFooterClick?.invoke()
                }
        }
    }

    override fun getItemForPosition(position: Int): Coupon? {
        val dataPosition = when {
            // Footer rows carry no coupon, so they bind with a null item.
            hasFooter && position == getFooterPosition() -> {
                return null
            }
            position == itemCount - 1 -> {
                // The last row holds no coupon while the extra loading row is shown
                return if (hasLoadMoreItem()) null else getItem(position)
            }
            // The loading row comes after every coupon, so coupon rows keep their positions.
            else -> position
        }
        return getItem(dataPosition)
    }

    open fun onBindCouponItem(
        itemCouponListBinding: ItemCouponListBinding,
        item: Coupon?,
        position: Int
    ) {

        // The click reports the position captured at bind time; rows without an item ignore the
        // click.
        itemCouponListBinding.root.setOnClickListener {
            item?.let { onCouponClick?.invoke(position, item) }
        }

        // The terms-and-conditions tap is logged only when the callback reports true and a
        // restaurant name is set.
        if (itemCouponListBinding.root is CouponItem) {
            (itemCouponListBinding.root as CouponItem).onDetailRulesClick = {
                if (it && !restaurantName.isNullOrEmpty())
                    AnalyticsManager.logEvent("${restaurantName} - clicked the terms and conditions of Coupon")
            }
        }
    }

    class CouponViewHolder(viewDataBinding: ViewDataBinding) : BaseViewHolder(viewDataBinding)

    companion object

}
