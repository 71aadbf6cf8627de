/*
 * Shows a store's purchased goods in a RecyclerView, one GoodsListBean per row. Callers replace or
 * append the backing list through setNewData or addData, and each triggers a full redraw. Each
 * Holder binds one bean into its row views. A row click looks up the bean at the holder's current
 * position and passes it to the listener, if one was set. getData hands out the same list the
 * adapter binds from, so edits through it change what is shown.
 */
package com.ca.jalvabex.android.orders.purchased

import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderListStoresPurchasedGoodsItemLayoutBinding
import ca.jalvabex.android.widgets.image.ImageLoadView
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.defaultGoodsImageRequestOptions

import com.ca.jalvabex.domain.restaurant.ktx.getEstimatePrice
import com.ca.jalvabex.model.order.purchased.GoodsListBean

class OrderStoresPurchasedGoodsAdapter : RecyclerView.Adapter<OrderStoresPurchasedGoodsAdapter.Holder>() {
    /**
     * Backing list for both binding and click lookup; it is cleared and refilled rather than
     * replaced, so the reference returned by getData stays the one in use.
     */
    private val goodsList = mutableListOf<GoodsListBean>()

    /**
     * Null until setOrderStoresPurchasedGoodsListener is called; clicks before then are dropped.
     */
    private var listener: OrderStoresPurchasedGoodsListener? = null

    fun setNewData(goodsList: List<GoodsListBean>) {
        this.goodsList.clear()
        this.goodsList.addAll(goodsList)
        this.notifyDataSetChanged()
    }

    /**
     * Appends without removing duplicates, so a bean passed twice shows as two rows.
     */
    fun addData(goodsList: List<GoodsListBean>) {
        this.goodsList.addAll(goodsList)
        this.notifyDataSetChanged()
    }

    /**
     * Returns the live list, not a copy; changes made through it appear only after the caller
     * triggers a notify.
     */
    fun getData(): MutableList<GoodsListBean> = this.goodsList

    fun setOrderStoresPurchasedGoodsListener(listener: OrderStoresPurchasedGoodsListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val viewBinding = OrderListStoresPurchasedGoodsItemLayoutBinding.inflate(
            parent.context.getInflater(), parent, false)
        return Holder(viewBinding)
    }

    override fun getItemCount(): Int {
        return this.goodsList.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.onBindViewHolder(position)
    }

    inner class Holder(private val viewBinding: OrderListStoresPurchasedGoodsItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Background and click handler are set once per holder rather than per bind, since neither
         * depends on the item.
         */
        init {
            viewBinding.tvStorePurchasedGoodTime.background = shapeDrawable {
                shape = GradientDrawable.RECTANGLE
                color = ContextCompat.getColor(viewBinding.root.context, R.color.common_color_B01B1D1D)
                // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the top-right and bottom-left corners get a 6dp rounding.
                cornerRadii =
                    floatArrayOf(0f, 0f, 6f.dp2px(), 6f.dp2px(), 0f, 0f, 6f.dp2px(), 6f.dp2px())
            }
            viewBinding.root.onNoDoubleClickListener {
                // The position is checked again at click time because the holder may be detached,
                // giving -1, or the list may have shrunk since binding.
                if (absoluteAdapterPosition in 0 until goodsList.size) {
                    val bean = goodsList[absoluteAdapterPosition]
                    listener?.onItemClickCallBack(bean)
                }
            }
        }

        fun onBindViewHolder(position: Int) {
            if (position !in 0 until goodsList.size) return

            val bean = goodsList[position]
            (viewBinding.ivStorePurchasedGoodPhoto as ImageLoadView).loadThumbnail(
                url = bean.photo,
                options = defaultGoodsImageRequestOptions)
            // Rows are recycled, so each branch sets visibility explicitly; otherwise a shown or
            // hidden state from an earlier item would carry over.
            if (bean.boughtInfo.isNotNullOrEmptyOrBlank()) {
                viewBinding.tvStorePurchasedGoodTime.visibility = View.VISIBLE
                viewBinding.tvStorePurchasedGoodTime.text = bean.boughtInfo.getFTHtmlFormatValue()
            } else {
                viewBinding.tvStorePurchasedGoodTime.visibility = View.GONE
            }
            viewBinding.tvStorePurchasedGoodName.text = bean.name
            viewBinding.tvStorePurchasedGoodPrice.text = getEstimatePrice(bean.currency, bean.price, 12, 18)
            if (bean.dashPrice.isNotNullOrEmptyOrBlank()) {
                viewBinding.tvStorePurchasedGoodDashPrice.visibility = View.VISIBLE
                // The strike-through flag is OR-ed in so other paint flags are kept; the else
                // branch hides the view instead of clearing the flag.
                viewBinding.tvStorePurchasedGoodDashPrice.paint.flags = viewBinding.tvStorePurchasedGoodDashPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                // Currency and dash price are joined with no separator, e.g. "$" and "12.50" give
                // "$12.50".
                viewBinding.tvStorePurchasedGoodDashPrice.text = bean.currency + bean.dashPrice
            } else {
                viewBinding.tvStorePurchasedGoodDashPrice.visibility = View.GONE
            }
        }
    }
}
