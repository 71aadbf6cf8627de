/*
 * Lists the restaurants bought from in an order search. The adapter keeps its own copy of the
 * items, replaced by setNewData or extended by addData, and each change redraws the whole list.
 * Each Holder gives its row a rounded, light background and a click handler once, when it is
 * created. The handler looks up the item at the row's current position when it is tapped, so the
 * listener gets the item actually shown. Binding fills in the photo, the restaurant name and the
 * formatted purchase info.
 */
package com.ca.jalvabex.android.orders.list.view.adapter

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderListStoresPurchasedItemLayoutBinding
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions

import com.ca.jalvabex.model.order.list.OrderListStorePurchasedModel

/**
 * @Description 搜索订单的已购餐厅列表适配器
 */
class OrderListStorePurchasedAdapter : RecyclerView.Adapter<OrderListStorePurchasedAdapter.Holder>() {

    /**
     * Filled only by copying from the caller's lists.
     */
    private val storePurchasedList = mutableListOf<OrderListStorePurchasedModel>()

    private var listener: OrderListStorePurchasedListener? = null

    /**
     * Clears and refills the list, then redraws every row.
     */
    fun setNewData(storePurchasedList: List<OrderListStorePurchasedModel>) {
        this.storePurchasedList.clear()
        this.storePurchasedList.addAll(storePurchasedList)
        notifyDataSetChanged()
    }

    /**
     * Appends and redraws every row, not just the new range.
     */
    fun addData(storePurchasedList: List<OrderListStorePurchasedModel>) {
        this.storePurchasedList.addAll(storePurchasedList)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, typed as read-only.
     */
    fun getData(): List<OrderListStorePurchasedModel> {
        return storePurchasedList
    }

    fun setOrderListStorePurchasedListener(listener: OrderListStorePurchasedListener) {
        this.listener = listener
    }

    inner class Holder(private val viewBinding: OrderListStoresPurchasedItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        init {
            // Fill and 1dp stroke share one color, giving a plain rectangle with 6dp corners.
            viewBinding.root.background = shapeDrawable {
                this.setColor(
                    ContextCompat.getColor(
                        viewBinding.root.context,
                        R.color.common_color_F7FCFC
                    )
                )
                setCornerRadius(dp2px(6f))
                this.setStroke(
                    dp2px(1),
                    ContextCompat.getColor(
                        viewBinding.root.context,
                        R.color.common_color_F7FCFC
                    )
                )
                setShape(GradientDrawable.RECTANGLE)
            }
            viewBinding.root.onNoDoubleClickListener {
                // absoluteAdapterPosition is -1 (NO_POSITION) while a row is being removed or not
                // yet laid out, and the list may have shrunk, so both bounds are checked before
                // indexing.
                if (absoluteAdapterPosition >= 0 && absoluteAdapterPosition < storePurchasedList.size) {
                    listener?.onItemClick(storePurchasedList[absoluteAdapterPosition])
                }
            }
        }

        fun onBindViewHolder(position: Int) {
            // An out-of-range position leaves the row's previous content in place.
            if (position >= 0 && position < storePurchasedList.size) {
                storePurchasedList[position].let { data ->
                    viewBinding.ivOrderListStorePurchasedPhoto.loadThumbnail(
                        data.restaurantMiniPhoto,
                        options = getDefaultGoodsImageRequestOptions()
                    )
                    viewBinding.tvOrderListStorePurchasedName.text = data.restaurantName
                    // boughtInfo is passed through getFTHtmlFormatValue and not shown as raw text.
                    viewBinding.tvOrderListStorePurchasedDesc.text = data.boughtInfo.getFTHtmlFormatValue()
                }

            }
        }
    }

    override fun getItemCount(): Int {
        return storePurchasedList.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.onBindViewHolder(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Inflated with attachToParent false, because RecyclerView adds the view itself.
        val viewBinding =
            OrderListStoresPurchasedItemLayoutBinding.inflate(parent.context.getInflater(), parent, false)
        return Holder(viewBinding)
    }
}
