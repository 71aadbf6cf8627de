/*
 * Shows the goods bought in an order search as a plain RecyclerView list. The adapter keeps its
 * own list of items: setNewData replaces it, addData appends to it, and both then redraw every
 * row. Each Holder attaches the click and long-click handlers and styles the count badge once when
 * it is created. Binding fills in the photo, the name and the count. The search keyword from
 * updateKeyword is read only when a row is bound, so rows already on screen show a new keyword
 * only after a refresh.
 */
package com.ca.jalvabex.android.orders.list.view.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderListHistoryGoodsItemLayoutBinding
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.highlight
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions

import com.ca.jalvabex.model.order.list.OrderGoodsListBean

/**
 * @Description 搜索订单的已购商品列表适配器
 */
class OrderListHistoryGoodsAdapter : RecyclerView.Adapter<OrderListHistoryGoodsAdapter.Holder>() {

    /**
     * Items are copied in, so later changes to the caller's list do not change this adapter.
     */
    private val goodsList = mutableListOf<OrderGoodsListBean>()

    /**
     * Clicks do nothing until a listener is set.
     */
    private var listener: OrderListHistoryGoodsListener? = null

    private var keyword: String? = null

    fun setNewData(goodsList: List<OrderGoodsListBean>) {
        this.goodsList.clear()
        this.goodsList.addAll(goodsList)
        // Every row is redrawn, because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    fun addData(goodsList: List<OrderGoodsListBean>) {
        this.goodsList.addAll(goodsList)
        // Appending also redraws every row rather than only the inserted range.
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, typed as read-only.
     */
    fun getData(): List<OrderGoodsListBean> {
        return goodsList
    }

    fun setOrderListHistoryGoodsListener(listener: OrderListHistoryGoodsListener) {
        this.listener = listener
    }

    /**
     * Does not notify the adapter; the caller must trigger a rebind for the highlight to change.
     */
    fun updateKeyword(keyword: String?) {
        this.keyword = keyword
    }

    inner class Holder(private val viewBinding: OrderListHistoryGoodsItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        init {
            // The listener is read at click time, so one set after the holder exists still works;
            // the callback carries neither the position nor the item.
            viewBinding.root.onNoDoubleClickListener {
                listener?.onItemClick()
            }
            viewBinding.root.setOnLongClickListener {
                listener?.onLongClick()
                // Returning true marks the long press as handled.
                true
            }
            viewBinding.tvHistoryGoodNumber.background = shapeDrawable {
                this.setColor(
                    ContextCompat.getColor(
                        viewBinding.root.context,
                        R.color.common_color_80000000
                    )
                )
                setShape(GradientDrawable.RECTANGLE)
                // Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left,
                // so only the top-right and bottom-left corners get a 6dp curve.
                setCornerRadii(
                    floatArrayOf(
                        0f,
                        0f,
                        dp2px(6f),
                        dp2px(6f),
                        0f,
                        0f,
                        dp2px(6f),
                        dp2px(6f)
                    )
                )
            }
        }

        fun onBindViewHolder(context: Context, position: Int) {
            // An out-of-range position leaves the recycled view with its old content.
            if (position >= 0 && position < goodsList.size) {
                goodsList[position].let { data ->
                    viewBinding.ivHistoryGoodPhoto.loadThumbnail(
                        data.photo,
                        options = getDefaultGoodsImageRequestOptions()
                    )
                    viewBinding.tvHistoryGoodName.text = data.name
                    // With a non-blank keyword, the name is passed to highlight together with the
                    // keyword and a color; otherwise the plain name is shown.
                    if (keyword.isNotNullOrEmptyOrBlank()) {
                        val foregroundColor = ContextCompat.getColor(context, R.color.common_color_13C2C2)
                        viewBinding.tvHistoryGoodName.text =
                            data.name.highlight(keyword, foregroundColor)
                    } else {
                        viewBinding.tvHistoryGoodName.text = data.name
                    }
                    data.count.let {
                        // A blank or missing count hides the badge with GONE, so it takes no
                        // space.
                        if (it.isNotNullOrEmptyOrBlank()) {
                            viewBinding.tvHistoryGoodNumber.visibility = View.VISIBLE
                            viewBinding.tvHistoryGoodNumber.text = data.count
                        } else {
                            viewBinding.tvHistoryGoodNumber.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return goodsList.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The item view's context is passed on so that the color resources can be resolved during
        // binding.
        holder.onBindViewHolder(holder.itemView.context, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Inflated with attachToParent false, because RecyclerView adds the view itself.
        val viewBinding = OrderListHistoryGoodsItemLayoutBinding.inflate(parent.context.getInflater(), parent, false)
        return Holder(viewBinding)
    }
}
