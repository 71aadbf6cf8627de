/*
 * Lists VipRightsData rows in a RecyclerView, optionally after one fixed header view. A non-null
 * headerView takes position 0 and shifts every row down by one, and item count, view type and
 * binding all take that offset from getHeaderViewCount.
 */
package com.ca.jalvabex.android.vip.manager.widgets

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.login.databinding.VipManagerCloseSubscribePrivilegeItemLayoutBinding
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.model.vip.VipRightsData

/**
 *@Description 优惠权益Adapter
 */
internal class VipRightsAdapter(val dataList : List<VipRightsData>, val headerView: View? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 0

        private const val TYPE_ITEM = 1
    }

    override fun getItemViewType(position: Int): Int {
        // With a header and three rows, the count is 4: position 0 is the header and positions 1
        // to 3 are rows.
        if(position == 0 && getHeaderViewCount() != 0) {
            return TYPE_HEADER
        }

        return TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == TYPE_HEADER) {
            // Reached only when headerView is non-null, so the assertion cannot fail here.
            return HeaderViewHolder(headerView!!)
        }

        val itemBinding = VipManagerCloseSubscribePrivilegeItemLayoutBinding
            .inflate(parent.context.getInflater(), parent, false)

        return VipRightsViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return dataList.size + getHeaderViewCount()
    }

    private fun getHeaderViewCount(): Int {
        return if(headerView != null) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is VipRightsViewHolder) {
            // With a header, position 1 binds dataList[0]; header holders bind nothing.
            val realPosition = position - getHeaderViewCount()
            holder.bindData(dataList[realPosition])
        }
    }

    private class HeaderViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView)
}
