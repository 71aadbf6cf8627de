/*
 * Shows exchange-purchase goods in a RecyclerView list whose rows display an image, a name, a
 * price, an original price, a diff-price corner badge and add or reduce controls. The DiffUtil
 * callback matches rows by goodsId and, when tracked fields change, packs only the changed values
 * into a Bundle. onBindViewHolder with payloads replays that Bundle through the holder's per-field
 * update methods, while a bind without payloads redraws every field. Add and reduce taps are only
 * forwarded to the listener set through setGoodsSelectListener. The adapter never changes counts
 * itself, so a displayed count only moves when a new list is submitted.
 */
package com.ca.jalvabex.android.orders.create.view.widgets

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderCreateExchangePurchaseGoodsItemLayoutBinding
import ca.jalvabex.android.widgets.image.ImageLoadView
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.order.create.ExchangePurchaseGoodsModel

class ExchangePurchaseGoodsListAdapter :
    ListAdapter<ExchangePurchaseGoodsModel, ExchangePurchaseGoodsListAdapter.Holder>(object :
        DiffUtil.ItemCallback<ExchangePurchaseGoodsModel>() {
        override fun areItemsTheSame(
            oldItem: ExchangePurchaseGoodsModel,
            newItem: ExchangePurchaseGoodsModel
        ): Boolean {
            // Identity is goodsId alone, so a row whose id stays the same is updated in place
            // rather than removed and reinserted.
            return oldItem.goodsId == newItem.goodsId
        }

        override fun areContentsTheSame(
            oldItem: ExchangePurchaseGoodsModel,
            newItem: ExchangePurchaseGoodsModel
        ): Boolean {
            // Returning false here makes DiffUtil ask getChangePayload for a partial update of the
            // pair.
            return oldItem.goodsName == newItem.goodsName
                    && oldItem.price == newItem.price
                    && oldItem.originPrice == newItem.originPrice
                    && oldItem.diffPrice == newItem.diffPrice
                    && oldItem.imageUrl == newItem.imageUrl
                    && oldItem.count == newItem.count
        }

        override fun getChangePayload(
            oldItem: ExchangePurchaseGoodsModel,
            newItem: ExchangePurchaseGoodsModel
        ): Any? {
            // Each changed field gets its own key, and price and original price also carry the
            // currency because their update methods take it. For example, a count change from 1 to
            // 2 with nothing else different yields a Bundle holding only GOODS_COUNT. An empty
            // Bundle becomes null, which makes RecyclerView fall back to a full bind.
            return Bundle().apply {
                if (oldItem.imageUrl != newItem.imageUrl) {
                    putString(GOODS_IMAGE_URL, newItem.imageUrl)
                }
                if (oldItem.goodsName != newItem.goodsName) {
                    putString(GOODS_NAME, newItem.goodsName)
                }
                if (oldItem.price != newItem.price) {
                    putString(GOODS_PRICE, newItem.price)
                    putString(GOODS_PRICE_CURRENCY, newItem.currency)
                }
                if (oldItem.originPrice != newItem.originPrice) {
                    putString(GOODS_ORIGIN_PRICE, newItem.originPrice)
                    putString(GOODS_PRICE_CURRENCY, newItem.currency)
                }
                if (oldItem.count != newItem.count) {
                    // The count payload comes from getGoodsCount(), while a full bind reads count
                    // directly.
                    putInt(GOODS_COUNT, newItem.getGoodsCount())
                }
                if (oldItem.diffPrice != newItem.diffPrice) {
                    putString(GOODS_CORNER, newItem.diffPrice)
                    putString(GOODS_PRICE_CURRENCY, newItem.currency)
                }
            }.takeIf { !it.isEmpty }
        }
    }) {

    var shouldAddGoods: Boolean = true

    // This is null until setGoodsSelectListener is called, and taps before that point are ignored.
    private var mGoodsSelectListener: OnGoodsSelectListener? = null

    fun setGoodsSelectListener(listener: OnGoodsSelectListener) {
        mGoodsSelectListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val viewBinding =
            OrderCreateExchangePurchaseGoodsItemLayoutBinding.inflate(
                parent.context.getInflater(),
                parent,
                false
            )
        return Holder(viewBinding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.onBindView(currentList[position])
    }

    override fun onBindViewHolder(holder: Holder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // An empty payload list means a full rebind, as on the first bind or when getChangePayload
        // returned null.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Several Bundles can arrive for one row when updates are merged before binding. They
            // are applied in order, so the latest value for a key wins.
            payloads.forEach { payload ->
                if (payload is Bundle) {
                    holder.updateViewWithPayload(payload)
                }
            }
        }
    }

    inner class Holder(private val viewBinding: OrderCreateExchangePurchaseGoodsItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * The listeners and the badge background are set once per holder, not on each bind.
         * Because of this, clicks look up the row's current item at tap time.
         */
        init {
            viewBinding.ivAddGoods.onNoDoubleClickListener {
                // getOrNull turns NO_POSITION (-1) or a stale index into null, so a tap during a
                // layout change or a removal is dropped.
                currentList.getOrNull(bindingAdapterPosition)?.let { mGoodsSelectListener?.onAddGoods(it) }
            }
            viewBinding.ivReduceGoods.onNoDoubleClickListener {
                currentList.getOrNull(bindingAdapterPosition)?.let { mGoodsSelectListener?.onReduceGoods(it) }
            }
            viewBinding.tvGoodsCorner.apply {
                background = shapeDrawable {
                    setShape(GradientDrawable.RECTANGLE)
                    // The radii come as x,y pairs for top-left, top-right, bottom-right and
                    // bottom-left. Here the top-left and bottom-right corners are rounded by 6dp
                    // and the other two stay square.
                    setCornerRadii(
                        floatArrayOf(
                            dp2px(6f),
                            dp2px(6f),
                            0f,
                            0f,
                            dp2px(6f),
                            dp2px(6f),
                            0f,
                            0f
                        )
                    )
                    setColor(
                        ContextCompat.getColor(
                            viewBinding.root.context,
                            R.color.common_color_FE3810
                        )
                    )
                }
            }
        }

        /**
         * Only the keys present in the Bundle are touched; every other view keeps what the last
         * bind put there. Price and original price read the currency from the same Bundle, and a
         * missing currency falls back to the app-wide price unit.
         */
        fun updateViewWithPayload(payload: Bundle) {
            if (payload.containsKey(GOODS_IMAGE_URL)) {
                updateGoodsImage(payload.getString(GOODS_IMAGE_URL))
            }
            if (payload.containsKey(GOODS_NAME)) {
                updateGoodsName(payload.getString(GOODS_NAME))
            }
            if (payload.containsKey(GOODS_CORNER)) {
                updateGoodsCorner(payload.getString(GOODS_CORNER))
            }
            if (payload.containsKey(GOODS_PRICE)) {
                updateGoodsPrice(
                    payload.getString(GOODS_PRICE),
                    payload.getString(GOODS_PRICE_CURRENCY)
                )
            }
            if (payload.containsKey(GOODS_ORIGIN_PRICE)) {
                updateGoodsOriginPrice(
                    payload.getString(GOODS_ORIGIN_PRICE),
                    payload.getString(GOODS_PRICE_CURRENCY)
                )
            }
            if (payload.containsKey(GOODS_COUNT)) {
                updateGoodsCount(payload.getInt(GOODS_COUNT))
            }
        }

        /**
         * This redraws every field. updateGoodsCount also decides whether the original-price view,
         * filled just before it, is visible.
         */
        fun onBindView(data: ExchangePurchaseGoodsModel) {
            updateGoodsImage(data.imageUrl)
            updateGoodsCorner(data.diffPrice)
            updateGoodsName(data.goodsName)
            updateGoodsPrice(data.price, data.currency)
            updateGoodsOriginPrice(data.originPrice, data.currency)
            updateGoodsCount(data.count)
        }

        fun updateGoodsImage(imageUrl: String?) {
            viewBinding.ivGoodsImage.loadThumbnail(
                imageUrl,
                0,
                null,
                R.drawable.common_goods_default_icon,
                R.drawable.common_goods_default_icon
            )
        }

        /**
         * A null, empty or blank diff price hides the badge, though its text is still assigned.
         */
        fun updateGoodsCorner(corner: String?) {
            viewBinding.tvGoodsCorner.apply {
                text = corner
                visibility =
                    if (corner.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
            }
        }

        fun updateGoodsName(goodsName: String?) {
            viewBinding.tvGoodsName.text = goodsName
        }

        fun updateGoodsPrice(price: String?, currency: String?) {
            viewBinding.tvGoodsPrice.text = price
            // Without a currency, the unit comes from the price unit held in ApplicationMemory.
            viewBinding.tvGoodsPriceUnit.text =
                currency ?: ApplicationMemory.getInstance().getPriceUnit()
        }

        fun updateGoodsOriginPrice(originPrice: String?, currency: String?) {
            // The unit is prefixed with no space, for example unit USD and original price 12 give
            // USD12; a null price prints as the word null after the unit.
            viewBinding.tvGoodsDashPrice.text =
                "${(currency ?: ApplicationMemory.getInstance().getPriceUnit())}$originPrice"
        }

        fun updateGoodsCount(count: Int?) {
            // A null count is treated as 0. With count 3 the row shows 3, the reduce button and
            // the unselected add icon, and hides the original price. With 0 or less, the count and
            // reduce button hide, the add icon turns selected and the original price shows.
            val finalCount = count ?: 0
            viewBinding.tvGoodsCount.text = finalCount.toString()

            if (finalCount > 0) {
                viewBinding.tvGoodsCount.visibility = View.VISIBLE
                viewBinding.ivReduceGoods.visibility = View.VISIBLE
                viewBinding.ivAddGoods.isSelected = false
                viewBinding.ivAddGoods.setImageResource(R.drawable.common_goods_reduce_btn_unselected_icon)
                viewBinding.tvGoodsDashPrice.visibility = View.GONE
            } else {
                viewBinding.tvGoodsCount.visibility = View.GONE
                viewBinding.ivReduceGoods.visibility = View.GONE
                viewBinding.ivAddGoods.isSelected = true
                viewBinding.ivAddGoods.setImageResource(R.drawable.common_goods_add_btn_selected_icon)
                viewBinding.tvGoodsDashPrice.visibility = View.VISIBLE
            }
        }
    }

    // The callbacks receive the model as it sits in currentList at tap time.
    interface OnGoodsSelectListener {
        fun onAddGoods(data: ExchangePurchaseGoodsModel)
        fun onReduceGoods(data: ExchangePurchaseGoodsModel)
    }

    // These are the keys for the change-payload Bundle, used only by getChangePayload and
    // updateViewWithPayload.
    companion object {
        private const val GOODS_IMAGE_URL = "IMAGE_URL"
        private const val GOODS_NAME = "GOODS_NAME"
        private const val GOODS_PRICE = "GOODS_PRICE"
        private const val GOODS_ORIGIN_PRICE = "GOODS_ORIGIN_PRICE"
        private const val GOODS_PRICE_CURRENCY = "GOODS_PRICE_CURRENCY"
        private const val GOODS_CORNER = "GOODS_CORNER"
        private const val GOODS_COUNT = "GOODS_COUNT"
    }
}
