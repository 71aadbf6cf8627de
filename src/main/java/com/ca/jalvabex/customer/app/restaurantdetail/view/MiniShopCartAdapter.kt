/*
 * Renders the rows of a mini shopping cart in a RecyclerView. setData replaces the adapter's list
 * and redraws every row, and onBindViewHolder passes each item to Holder.bindView, which fills in
 * the name, attributes, prices, count, special icon, tag label, picture and plus-button state.
 * Taps on a row, its attributes area and its plus and minus buttons pass the bound item to
 * callbacks set through the setters. Each click handler reads the callback field when the tap
 * happens, so a callback set after binding still takes effect. The adapter and Holder are open,
 * and bindGoodsName and bindGoodsAttributes can be overridden to change how those parts are shown.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.assembleUrl
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.databinding.RestaurantMiniShopCartGoodsItemLayoutBinding
import org.jetbrains.anko.sdk27.coroutines.onClick

open class MiniShopCartAdapter : RecyclerView.Adapter<MiniShopCartAdapter.Holder>() {

    /**
     * Owned by the adapter: setData copies item references into it, so later changes to the
     * caller's list don't alter the rows until setData is called again.
     */
    private val cartItems = mutableListOf<MiniShopCartBean.CardItemsBean>()

    /**
     * Like the other click callbacks below, null means the matching tap does nothing, because
     * every call site uses a safe call.
     */
    private var goodsAttributeClickBlock: ((MiniShopCartBean.CardItemsBean) -> Unit)? = null

    fun setOnGoodsAttributeClickBlock(block: ((MiniShopCartBean.CardItemsBean) -> Unit)?) {
        this.goodsAttributeClickBlock = block
    }

    private var goodsReduceClickBlock: ((MiniShopCartBean.CardItemsBean) -> Unit)? = null

    private var goodsAddClickBlock: ((MiniShopCartBean.CardItemsBean) -> Unit)? = null

    private var goodsItemClickBlock: ((MiniShopCartBean.CardItemsBean) -> Unit)? = null

    fun setOnGoodsReduceClickBlock(block: ((MiniShopCartBean.CardItemsBean) -> Unit)?) {
        this.goodsReduceClickBlock = block
    }

    fun setOnGoodsAddClickBlock(block: ((MiniShopCartBean.CardItemsBean) -> Unit)?) {
        this.goodsAddClickBlock = block
    }

    fun setOnGoodsItemClickBlock(block: ((MiniShopCartBean.CardItemsBean) -> Unit)?) {
        this.goodsItemClickBlock = block
    }

    /**
     * Null and empty input both end with an empty cart; for example, setData(null) leaves
     * getItemCount at 0. The whole list is redrawn rather than diffed.
     */
    fun setData(items: List<MiniShopCartBean.CardItemsBean>?) {
        cartItems.clear()
        if (!items.isNullOrEmpty()) {
            cartItems.addAll(items)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            RestaurantMiniShopCartGoodsItemLayoutBinding.inflate(
                parent.context.inflater,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return cartItems.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindView(cartItems[position], position)
    }

    /**
     * Inner so its click handlers can read the adapter's current callback fields.
     */
    open inner class Holder(var viewBinding: RestaurantMiniShopCartGoodsItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bindView(data: MiniShopCartBean.CardItemsBean, position: Int) {
            // Order matters: bindGoodsCount sets the plus button's click listener, which makes the
            // view clickable, and showSpecialGoodTag runs afterwards so it can turn clickability
            // off again.
            bindGoodsName(data)
            bindGoodsAttributes(data)
            bindGoodsPrice(data)
            bindGoodsCount(data)
            bindGoodsSpecialIcon(data)
            showSpecialGoodTag(data)
            viewBinding.ivGoodsPic
                .setPlaceHolder(R.mipmap.ph_goods)
                .setErrorHolder(R.mipmap.ph_goods)
                .loadThumbnail(data.skuPic)
            viewBinding.tvAppointTimeTag.isVisible = data.isAppointTimeGood

            // The appointment-time label and the tag icon never show together, so an appointment
            // good hides its icon even when an icon URL is present.
            viewBinding.ivGoodsTag.isVisible =
                !data.isAppointTimeGood && !data.icon.isNullOrEmpty()

            if (viewBinding.ivGoodsTag.isVisible) {
                viewBinding.ivGoodsTag.loadThumbnail(data.icon.assembleUrl())
            }
            // Each bind replaces the row's listener, so a tap reports the item bound to the row
            // most recently.
            viewBinding.root.onClick {
                goodsItemClickBlock?.invoke(data)
            }
        }

        open fun bindGoodsName(data: MiniShopCartBean.CardItemsBean) {
            viewBinding.goodsNameTv.text = data.skuName
        }

        open fun bindGoodsAttributes(data: MiniShopCartBean.CardItemsBean) {
            val attributes = data.attributeMessage
            // The text is set even when the row is hidden, so a recycled row never keeps the
            // previous item's attributes.
            viewBinding.goodsAttributesLayout.isGone = attributes.isNullOrEmpty()
            viewBinding.goodsAttributesDescTv.text = attributes
            viewBinding.goodsAttributesLayout.onClick {
                goodsAttributeClickBlock?.invoke(data)
            }
        }

        private fun bindGoodsPrice(data: MiniShopCartBean.CardItemsBean) {
            viewBinding.tvMiniCartFinalPrice.text = data.finalPrice
            viewBinding.tvMiniCartOriginPrice.text = data.originPrice
        }

        /**
         * Taps only call back. The shown count changes only when the row is bound again, for
         * example after setData.
         */
        private fun bindGoodsCount(data: MiniShopCartBean.CardItemsBean) {
            viewBinding.tvPlusMinusCount.text = data.count.toString()

            viewBinding.ivPlusSign.onClick {
                goodsAddClickBlock?.invoke(data)
            }
            viewBinding.ivMinusSign.onClick {
                goodsReduceClickBlock?.invoke(data)
            }
        }

        private fun bindGoodsSpecialIcon(data: MiniShopCartBean.CardItemsBean) {
            viewBinding.goodsSpecialIcon.bindData(data.specialIconUrl)
        }

        private fun showSpecialGoodTag(data: MiniShopCartBean.CardItemsBean) {
            // Text colour and background are set on both branches each time, so a recycled row
            // doesn't keep the previous item's coupon or non-coupon styling. A null tag hides the
            // label.
            when (val itemTag = data.itemTag) {
                null -> {
                    viewBinding.tvMiniCartIntegral.isVisible = false
                }
                else -> {
                    viewBinding.tvMiniCartIntegral.isVisible = true
                    viewBinding.tvMiniCartIntegral.text = itemTag.title
                    if (itemTag.isProductCoupon()) {
                        viewBinding.tvMiniCartIntegral.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.common_color_FE3810
                            )
                        )
                        // The rounded outline's stroke width is converted and then truncated to
                        // whole pixels by toInt.
                        viewBinding.tvMiniCartIntegral.background = shapeDrawable {
                            cornerRadius = 4f.dp2px()
                            setStroke(
                                0.5f.dp2px().toInt(),
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.common_color_FFD0CD
                                )
                            )
                        }
                    } else {
                        viewBinding.tvMiniCartIntegral.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.common_color_FF6600
                            )
                        )
                        viewBinding.tvMiniCartIntegral.background = shapeDrawable {
                            cornerRadius = 4f.dp2px()
                            setStroke(
                                0.5f.dp2px().toInt(),
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.common_color_4DFF6600
                                )
                            )
                        }
                    }
                }
            }
            // Integral goods, and goods that can't be added, get a disabled icon and a
            // non-clickable plus button, so a tap on it doesn't reach goodsAddClickBlock. The else
            // branch restores both, because rows are recycled.
            if (data.isIntegralGood || !data.isEnableAdd) {
                viewBinding.ivPlusSign.isClickable = false
                viewBinding.ivPlusSign.setImageDrawable(
                    ContextCompat.getDrawable(
                        viewBinding.ivPlusSign.context,
                        R.mipmap.ic_plus_sign_disable
                    )
                )
            } else {
                viewBinding.ivPlusSign.isClickable = true
                viewBinding.ivPlusSign.setImageDrawable(
                    ContextCompat.getDrawable(
                        viewBinding.ivPlusSign.context,
                        R.mipmap.ic_plus_sign
                    )
                )
            }
        }
    }
}
