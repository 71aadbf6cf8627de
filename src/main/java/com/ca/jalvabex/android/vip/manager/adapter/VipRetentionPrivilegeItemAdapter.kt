/*
 * Displays a list of strings as RecyclerView rows, each with the same icon and HTML-formatted
 * text. setNewData replaces the whole list and redraws every row. Each row's text is indented on
 * the left by the constructor's offset.
 */
package com.ca.jalvabex.android.vip.manager.adapter

import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipRetentionPrivilegeItemViewBinding
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater

/**
 *
 * 样式: icon + text
 * */
class VipRetentionPrivilegeItemAdapter(
    @DrawableRes private val iconRes: Int = R.drawable.common_icon_check_mark,
    private val offset:Int = 0
) : RecyclerView.Adapter<VipRetentionPrivilegeItemAdapter.Holder>() {

    /**
     * Owned by the adapter and changed only in setNewData, so getItemCount and the positions
     * passed to onBindViewHolder come from the same list.
     */
    private val privilegeList = mutableListOf<String>()

    /**
     * The list is cleared first, so a null or empty argument leaves no rows.
     */
    fun setNewData(list: List<String>?) {
        privilegeList.clear()
        if (!list.isNullOrEmpty()) {
            privilegeList.addAll(list)
        }
        notifyDataSetChanged()
    }

    inner class Holder(val viewBinding: VipRetentionPrivilegeItemViewBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val viewBinding = VipRetentionPrivilegeItemViewBinding.inflate(
            parent.context.getInflater(), parent, false
        )
        return Holder(viewBinding)
    }

    override fun getItemCount(): Int {
        return privilegeList.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = privilegeList[position]
        with(holder.viewBinding) {
            tvContent.apply {
                // Sets the top, right and bottom padding to 0 on every bind, replacing any padding
                // from the layout.
                setPadding(offset,0,0,0)
                text = data.getFTHtmlFormatValue()
            }
            ivIcon.setImageResource(iconRes)
        }
    }

}
