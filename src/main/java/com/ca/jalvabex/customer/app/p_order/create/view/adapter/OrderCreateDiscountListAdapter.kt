/*
 * Shows the discounts of an order being created as a RecyclerView list, each row with a title, a
 * formatted amount and an optional description. updateDiscountList replaces the whole data set and
 * rebinds every row. Each Holder sets up its click toggle and sub-list styling once, and
 * onBindView resets the row's state for the entry it shows. A row whose entry has its own itemList
 * gets an arrow, and its sub-items are drawn by SubDiscountListAdapter into a collapsible
 * AdapterLinearlayout.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.OrderCreateDiscountListCardItemLayoutBinding
import com.ca.jalvabex.customer.databinding.OrderCreateDiscountListCardSubItemLayoutBinding
import com.ca.jalvabex.model.order.create.PreOrderGoodsDiscountEntity

class OrderCreateDiscountListAdapter : RecyclerView.Adapter<OrderCreateDiscountListAdapter.Holder>() {
    /**
     * The adapter's own list, so later changes to the list a caller passed in are not seen here.
     */
    private val discountList = mutableListOf<PreOrderGoodsDiscountEntity>()
    /**
     * Null or empty input leaves no rows; with no diffing, every change rebinds all rows.
     */
    fun updateDiscountList(list: List<PreOrderGoodsDiscountEntity>?) {
        discountList.clear()
        if (!list.isNullOrEmpty()) {
            discountList.addAll(list)
        }
        notifyDataSetChanged()
    }
    /**
     * viewType is ignored because all rows use one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding =
            OrderCreateDiscountListCardItemLayoutBinding.inflate(parent.context.getInflater(), parent, false)
        return Holder(binding)
    }
    override fun getItemCount(): Int {
        return discountList.size
    }
    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.onBindView(position)
    }
    /**
     * Inner, so onBindView can read discountList from the outer adapter.
     */
    inner class Holder(private val viewBinding: OrderCreateDiscountListCardItemLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        init {
            // The arrow's selected state is the expansion flag and the sub-list's visibility
            // follows it; bind makes the row non-clickable when there are no sub-items.
            viewBinding.clDiscountLayout.onNoDoubleClickListener {
                viewBinding.arrowIcon.isSelected = !viewBinding.arrowIcon.isSelected
                viewBinding.llSubDiscountList.isVisible = viewBinding.arrowIcon.isSelected
            }
            // Styling here does not depend on the data, so it is set once per holder and not on
            // every bind.
            viewBinding.llSubDiscountList.apply {
                orientation = LinearLayout.VERTICAL
                background = shapeDrawable {
                    color = ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FBFBFB)
                    cornerRadius = 10f.dp2px()
                }
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                // With SHOW_DIVIDER_MIDDLE, this 19dp-tall shape acts as a gap between sub-items
                // only, not before the first or after the last.
                dividerDrawable = shapeDrawable {
                    setSize(ViewGroup.LayoutParams.MATCH_PARENT, 19.dp2px())
                }
            }
        }
        fun onBindView(position: Int) {
            val discount = discountList[position]
            viewBinding.discountNameTv.text = discount.title
            viewBinding.discountAmountTv.text = discount.amount.getFTHtmlFormatValue()
            // The description is shown only when the formatted text is non-null and non-empty;
            // otherwise it is hidden so a recycled row does not keep old text visible.
            discount.discountHtmlDesc?.getFTHtmlFormatValue()?.takeIf { it.isNotEmpty() }?.let {
                viewBinding.tvDiscountDesc.isVisible = true
                viewBinding.tvDiscountDesc.text = it
            } ?: let {
                viewBinding.tvDiscountDesc.isVisible = false
            }
            discount.itemList?.takeIf { it.isNotEmpty() }?.let {
                // A recycled holder may have been expanded, so the sub-list starts collapsed on
                // every bind and the arrow's selected state is cleared to match.
                viewBinding.llSubDiscountList.isVisible = false
                viewBinding.arrowIcon.isSelected = false
                // A new sub-adapter is built on every bind from this entry's itemList.
                viewBinding.llSubDiscountList.adapter = SubDiscountListAdapter(it)
                viewBinding.arrowIcon.isVisible = true
                viewBinding.clDiscountLayout.isClickable = true
            } ?: let {
                viewBinding.llSubDiscountList.isVisible = false
                viewBinding.arrowIcon.isInvisible = true
                viewBinding.clDiscountLayout.isClickable = false
            }
        }
    }
    /**
     * Builds one plain view per sub-item, with no view holder reuse.
     */
    private inner class SubDiscountListAdapter(private val list:List<PreOrderGoodsDiscountEntity>) : AdapterLinearlayout.Adapter() {
        override fun getItemCount(): Int {
            return list.size
        }
        /**
         * The view is inflated with a null root, which drops the XML root's layout params, so
         * MATCH_PARENT width is set here instead.
         */
        override fun onCreateView(parent: AdapterLinearlayout?, position: Int): View {
            return LayoutInflater
                .from(parent?.context)
                .inflate(R.layout.order_create_discount_list_card_sub_item_layout, null)
                .apply {
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
        }
        override fun onBindView(parent: AdapterLinearlayout?, itemView: View, position: Int) {
            // Binds the view again on each call, because the created view keeps no cached binding.
            val binding = OrderCreateDiscountListCardSubItemLayoutBinding.bind(itemView)
            list[position].let {
                binding.tvDiscountTitle.text = it.title
                binding.tvDiscountAmount.text = it.amount.getFTHtmlFormatValue()
            }
        }
    }
}
