/*
 * Shows restaurant batch lots in a RecyclerView. setNewData replaces the adapter's own list and
 * triggers a full redraw. onCreateViewHolder inflates one binding per row, and onBindViewHolder
 * fills the name, label tags, delivery time, price and an optional dash price from the bean's
 * extension getters. A click on a row passes its bean and bound position to the block given to
 * setBatchLotsItemClickBlock.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantBatchLotsBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.getDeliveryDashPrice
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.getDeliveryPrice
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.getDeliveryTime
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.getLabelList
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.getLotsName
import com.ca.jalvabex.customer.databinding.RestaurantBatchLotsItemLayoutBinding
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 商家批次/拼团列表适配器
 */
class BatchLotsListAdapter : RecyclerView.Adapter<BatchLotsListAdapter.Holder>() {

    /**
     * Read when a row is clicked, not when it is bound, so the block can be set before or after
     * data arrives; while it is null, clicks do nothing.
     */
    private var itemClickBlock: ((RestaurantBatchLotsBean, position: Int) -> Unit)? = null
    fun setBatchLotsItemClickBlock(block: (RestaurantBatchLotsBean, position: Int) -> Unit) {
        itemClickBlock = block
    }

    private val batchLots = mutableListOf<RestaurantBatchLotsBean>()
    /**
     * Null or empty input leaves the list empty. Elements are copied into batchLots, so later
     * changes to the caller's list are not seen until the next call.
     */
    fun setNewData(data: List<RestaurantBatchLotsBean>?) {
        batchLots.clear()
        if (!data.isNullOrEmpty()) {
            batchLots.addAll(data)
        }
        // Every row is rebound, which also refreshes the bean and position captured by each click
        // listener.
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = parent.context.getInflater()
        val binding =
            RestaurantBatchLotsItemLayoutBinding.inflate(
                inflater, parent, false
            )
        return Holder(binding)
    }

    override fun getItemCount(): Int {
        return batchLots.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = batchLots[position]
        holder.viewBinding.apply {
            root.onClick {
                itemClickBlock?.invoke(data, position)
            }
            nameTv.text = data.getLotsName()
            // Visibility is set in both branches because holders are recycled; otherwise a row
            // without labels could keep the tags of an earlier row.
            if (!data.getLabelList().isNullOrEmpty()) {
                labelView.visibility = View.VISIBLE
                labelView.setTagFlowAdapter(
                    BatchLotsListTagAdapter(data.getLabelList()!!), -1
                )
            } else {
                labelView.visibility = View.GONE
            }
            deliveryTime.text = data.getDeliveryTime()
            deliveryPrice.text = data.getDeliveryPrice()
            val deliveryDashPriceText = data.getDeliveryDashPrice()
            deliveryDashPrice.visibility =
                if (deliveryDashPriceText.isNullOrEmpty()) View.GONE else View.VISIBLE
            deliveryDashPrice.text = deliveryDashPriceText
        }

    }

    inner class Holder(val viewBinding: RestaurantBatchLotsItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
