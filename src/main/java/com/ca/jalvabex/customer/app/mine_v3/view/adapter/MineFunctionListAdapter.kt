/*
 * Lists the mine page's function entrances, diffs them with mineFunctionDiffCallbackImpl, and
 * reports taps to a block set through setItemClickBlock along with a marquee index. Coupon rows
 * whose item asks for a slide replace the plain title with a marquee that cycles the title and an
 * exchange label. Every other row shows the title text. Each row also shows a count and a
 * description when they are non-blank, an unread dot, and an icon whose fallback drawable depends
 * on the entrance type. Holders are inner so they read the adapter's items and click block
 * directly.
 */
package com.ca.jalvabex.customer.app.mine_v3.view.adapter

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.ktx.inflater
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.MineFunctionListItemLayoutBinding
import com.ca.jalvabex.model.user.FunctionEntrance

/**
 * Mine Function List Adapter
 */
class MineFunctionListAdapter : ListAdapter<FunctionEntrance, RecyclerView.ViewHolder>(mineFunctionDiffCallbackImpl) {

    /**
     * Stays null until setItemClickBlock is called, and taps do nothing while it is null. The
     * second argument is the marquee index at tap time, or -1 when the row has no visible marquee.
     */
    private var itemClickBlock: ((item: FunctionEntrance, marqueePosition: Int) -> Unit)? = null

    fun setItemClickBlock(itemClickBlock: ((item: FunctionEntrance, marqueePosition: Int) -> Unit)?) {
        this.itemClickBlock = itemClickBlock
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = MineFunctionListItemLayoutBinding.inflate(parent.context.inflater, parent, false)
        return Holder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? Holder)?.bindData(position = position)
    }

    inner class Holder(private val viewBinding: MineFunctionListItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        init {
            // Set once per holder. The item is looked up through bindingAdapterPosition when
            // tapped, so it matches the row's current data after a rebind or move.
            viewBinding.root.onNoDoubleClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    itemClickBlock?.invoke(getItem(bindingAdapterPosition), getMarqueePosition())
                }
            }
        }

        fun bindData(position: Int) {
            val item = getItem(position) ?: return
            viewBinding.run {
                // just use marqueeView in Coupon content
                if (MineFunctionTypeEnum.COUPON.type == item.type && item.isShowSlide()) {
                    tvTitle.isGone = true
                    updateMarqueeTitleView(position, item.name)
                } else {
                    tvTitle.isVisible = true
                    tvMarqueeTitle.isGone = true
                    // A recycled holder may have shown a coupon marquee before, so the marquee is
                    // hidden and reset here.
                    tvMarqueeTitle.resetShowView()
                    tvTitle.text = item.name
                }
                tvNum.text = item.count
                tvNum.isVisible = item.count.isNotNullOrEmptyOrBlank()
                tvDesc.text = item.desc
                tvDesc.isVisible = item.desc.isNotNullOrEmptyOrBlank()
                // The container collapses only when both the count and the description are hidden,
                // that is, when both are null or blank.
                llDescLayout.isGone = tvNum.isGone && tvDesc.isGone

                // unRead dot
                ivUnread.isGone = item.hasUnRead != true
                loadIcon(item)
            }
        }

        /**
         * Returns -1 for every non-coupon row and for coupon rows without a slide, since bindData
         * hides the marquee for them.
         */
        private fun getMarqueePosition(): Int {
            viewBinding.run {
                if (tvMarqueeTitle.isVisible) {
                    return tvMarqueeTitle.getCurrentMarqueePosition()
                }
            }
            return -1
        }

        private fun updateMarqueeTitleView(position: Int, title: String?) {
            // The exchange label is always present, and a non-blank title is put in front of it.
            // With the title "Coupons" the list is ["Coupons", exchange label], so index 0 is the
            // title. A blank title leaves the label at index 0.
            val labels =
                mutableListOf<String>(viewBinding.root.context.getString(R.string.shortcut_exchange_label))
            viewBinding.tvMarqueeTitle.let {
                it.isVisible = true
                if (title.isNotNullOrEmptyOrBlank()) {
                    labels.add(0, title!!)
                }
                it.bindData(labels)
                // A tap on the marquee reports its own current index, with the item at the
                // row's current position.
                it.setUseCouponBlock { _ ->
                    val currentPosition = bindingAdapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        itemClickBlock?.invoke(getItem(currentPosition), it.getCurrentMarqueePosition())
                    }
                }
            }

        }

        private fun loadIcon(item: FunctionEntrance) {
            // Both values come from the same lookup, so the error and placeholder images are
            // identical, and both are null for unknown types.
            val defaultIcon = getIconResource(item.type)
            val placeHolderIcon = getIconResource(item.type)
            viewBinding.ivIcon.loadThumbnail(
                item.icon,
                error = placeHolderIcon,
                placeHolder = defaultIcon
            )
        }

    }

    /**
     * GROUP_COUPON and REDDMABLES share one image. Any other type, including null, returns null.
     */
    private fun getIconResource(type: String?): Int? {
        return when (type) {
            MineFunctionTypeEnum.COUPON.type -> {
                R.mipmap.ic_coupon_logo
            }
            MineFunctionTypeEnum.VOUCHERS.type -> {
                R.mipmap.mine_entrance_vouchers_icon
            }
            MineFunctionTypeEnum.GROUP_COUPON.type -> {
                R.mipmap.ic_group_coupon_logo
            }
            MineFunctionTypeEnum.RESTAURANT_INTEGRAL.type -> {
                R.drawable.common_icon_integral_money
            }
            MineFunctionTypeEnum.TASK.type -> {
                R.drawable.common_icon_mili_point
            }
            MineFunctionTypeEnum.REDDMABLES.type -> {
                R.mipmap.ic_group_coupon_logo
            }
            else -> {
                null
            }
        }
    }


}
