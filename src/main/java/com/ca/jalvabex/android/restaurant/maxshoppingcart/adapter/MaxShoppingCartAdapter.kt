/*
 * Binds each restaurant card of the max shopping cart: one MaxShoppingCartItemBean becomes a card
 * with picture, name, delivery mode, promotion text, prices, a checkout button and an embedded
 * goods list. onBindViewHolder runs a fixed series of init steps on the holder's view binding.
 * Several of these steps branch on settlementStatus == 1, which shows the checkout button, narrows
 * the price block's end margin and changes which secondary price is shown. Taps on goods inside a
 * card are passed to the listener given to setMaxShoppingCartAdapterListener, and are dropped
 * while no listener is set.
 */
package com.ca.jalvabex.android.restaurant.maxshoppingcart.adapter

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.MaxShoppingCartItemLayoutBinding
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.defaultGoodsImageRequestOptions

import com.ca.jalvabex.model.restaurant.maxshoppingcart.MaxShoppingCartItemBean
import com.chad.library.adapter4.util.asStaggeredGridFullSpan
import com.jalvabex.ca.dapter.FTBaseDifferAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class MaxShoppingCartAdapter :
    FTBaseDifferAdapter<MaxShoppingCartItemBean, MaxShoppingCartAdapter.ViewHolder>(ItemCallback()) {

    /**
     * The field is read when a goods entry is tapped, not at bind time, so a listener set after
     * binding still receives taps; each call to the setter replaces the previous listener.
     */
    private var listener: MaxShoppingCartAdapterListener? = null

    fun setMaxShoppingCartAdapterListener(listener: MaxShoppingCartAdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            MaxShoppingCartItemLayoutBinding.inflate(
                parent.context.inflater,
                parent,
                false
            )
        ).apply {
            // Full span is requested once, when the holder is created, and is not reapplied in
            // onBindViewHolder.
            asStaggeredGridFullSpan()
            // The background is built once per holder, using 21 dp converted to pixels as the
            // corner radius.
            viewBinding.tvCheckout.background = shapeDrawable {
                setColor(ContextCompat.getColor(context, R.color.common_color_13C2C2))
                setCornerRadius(dp2px(21f))
            }
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: MaxShoppingCartItemBean?
    ) {
        // A null item returns before any step runs, so a recycled holder keeps the content from
        // its previous bind.
        item ?: return
        initGoodPhoto(holder, item)
        initGoodName(holder, item)
        initShippingTypeInfo(holder, item)
        initDiscountPrice(holder, item)
        initPriceInfo(holder, item)
        initCheckOutView(holder, item)
        initPromotionInfo(holder, item)
        initGoodsListView(holder, item, position)
        initFinalPrice(holder, item)
    }

    private fun initGoodPhoto(holder: ViewHolder, data: MaxShoppingCartItemBean) {
        holder.viewBinding.ivRestaurantPic.loadThumbnail(
            url = data.restaurantPic,
            options = defaultGoodsImageRequestOptions
        )
    }

    private fun initGoodName(holder: ViewHolder, data: MaxShoppingCartItemBean) {
        holder.viewBinding.tvRestaurantName.text = data.restaurantName
    }

    private fun initShippingTypeInfo(holder: ViewHolder, data: MaxShoppingCartItemBean) {
        holder.viewBinding.tvDelivery.text = String.format(
            holder.itemView.context.getString(R.string.max_shopping_cart_type),
            data.distributionMode
        )
    }

    private fun initDiscountPrice(holder: ViewHolder, data: MaxShoppingCartItemBean) {
        holder.viewBinding.tvPreferentialAmount.run {
            if (data.preferentialCopywriter.isNotNullOrEmptyOrBlank()) {
                visibility = View.VISIBLE
                text = data.preferentialCopywriter
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun initPriceInfo(holder: ViewHolder, data: MaxShoppingCartItemBean) {
        val llPriceView = holder.viewBinding.llPriceView
        // If the params are not ConstraintLayout params, the method returns here, and
        // tvOriginPrice and tvFinalPrice are left as they were.
        val priceViewLp = llPriceView.layoutParams as? ConstraintLayout.LayoutParams ?: return
        // For example, a card with settlementStatus 1 gets 10 dp of end margin, and any other
        // status gets 15 dp. The params are assigned back below so the new margin is applied.
        priceViewLp.marginEnd =
            if (data.settlementStatus == 1) {
                dp2px(10)
            } else {
                dp2px(15)
            }
        llPriceView.layoutParams = priceViewLp
        holder.viewBinding.tvOriginPrice.run {
            // Trace: with status 1 and originPrice "12.00", the struck-through "12.00" is shown.
            // With status 0 and a non-blank shippingFeeDes, that fee text is shown plain. With
            // status 0 and a blank fee, originPrice is shown struck through.
            if (data.settlementStatus == 1) {
                //为结算的卡片且originPrice有数据显示原价【删除线】
                if (data.originPrice.isNotNullOrEmptyOrBlank()) {
                    visibility = View.VISIBLE
                    text = data.originPrice
                    // Holders are recycled, so every branch either sets or clears strike-through.
                    // Adds only the strike-through bit and keeps the other paint flags.
                    paint?.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    visibility = View.GONE
                }
            } else {
                visibility = View.VISIBLE
                //没有runner价格，就用回原价
                if (data.shippingFeeDes.isNotNullOrEmptyOrBlank()) {
                    text = data.shippingFeeDes
                    paint?.flags = paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                } else {
                    text = data.originPrice
                    paint?.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
        }
        holder.viewBinding.tvFinalPrice.text = data.finalPrice
    }

    private fun initCheckOutView(holder: ViewHolder, data: MaxShoppingCartItemBean) {
        holder.viewBinding.tvCheckout.run {
            // Only a card with settlementStatus 1 shows the checkout button.
            visibility = if (data.settlementStatus == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun initPromotionInfo(holder: ViewHolder, data: MaxShoppingCartItemBean) {
        // bindData must run first, because the divider below copies whatever visibility
        // vPromotionInfo has after this bind.
        holder.viewBinding.vPromotionInfo.bindData(data.promotion)
        holder.viewBinding.viewGoodsListLine.run {
            visibility = if (holder.viewBinding.vPromotionInfo.visibility == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun initGoodsListView(
        holder: ViewHolder,
        data: MaxShoppingCartItemBean,
        position: Int
    ) {
        // The click lambda captures this card and its bind-time position, and adds the tapped
        // CardItemsBean passed in as it.
        holder.viewBinding.layoutGoodsList.bindData(data.cardItems) {
            listener?.onGoodClick(data, it, position)
        }
    }

    private fun initFinalPrice(holder: ViewHolder, data: MaxShoppingCartItemBean) {
        val llFinalPriceViewLayoutParams =
            holder.viewBinding.llFinalPriceView.layoutParams as? LinearLayout.LayoutParams
        // Only cards with status 1 change the top margin. It is 11 dp when an origin price exists
        // and 18 dp otherwise, and the left, right and bottom margins are reset to 0. For other
        // statuses, the margin from the holder's last bind stays.
        if (data.settlementStatus == 1) {
            llFinalPriceViewLayoutParams?.let {
                if (data.originPrice.isNotNullOrEmptyOrBlank()) {
                    it.setMargins(0, dp2px(11), 0, 0)
                } else {
                    it.setMargins(0, dp2px(18), 0, 0)
                }
                holder.viewBinding.llFinalPriceView.layoutParams = it
            }
        }
    }

    inner class ViewHolder(viewBinding: MaxShoppingCartItemLayoutBinding) :
        FTQuickViewHolderCompat<MaxShoppingCartItemLayoutBinding>(viewBinding)

}
