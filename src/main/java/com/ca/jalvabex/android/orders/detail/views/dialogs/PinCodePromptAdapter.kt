/*
 * RecyclerView adapter that renders each PinCodePromptItemInfo as an icon, an HTML-formatted title
 * and an optional description row. Holders are bound by position against a list that may be null,
 * and a null list counts as zero items.
 */
package com.ca.jalvabex.android.orders.detail.views.dialogs

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.order.databinding.OrderDetailPinCodeDialogItemLayoutBinding
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.model.order.detail.PinCodePromptItemInfo

/**
 * describe : 取单码提示的展示item的列表
 */
class PinCodePromptAdapter(val list: List<PinCodePromptItemInfo>?) :
    RecyclerView.Adapter<PinCodePromptAdapter.Holder>() {
    inner class Holder(private val viewBinding: OrderDetailPinCodeDialogItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bindView(position: Int) {
            // list?. guards against a null list, and ?.run skips a null entry, which leaves the
            // holder's views as they were last bound.
            list?.get(position)?.run {
                viewBinding.icon.loadThumbnail(url = this.image)
                viewBinding.titleTv.text = title.getFTHtmlFormatValue()

                // An empty formatted subtitle makes takeIf return null, which sends control to the
                // GONE branch. Setting visibility in both branches resets holders recycled from a
                // row that showed a description.
                this.subTitle.getFTHtmlFormatValue().takeIf {
                    it.isNotEmpty()
                }?.run {
                    viewBinding.descTv.text = this
                    viewBinding.descTv.visibility = View.VISIBLE
                } ?: run {
                    viewBinding.descTv.visibility = View.GONE
                }
            }

        }
    }

    /**
     * Passing attachToRoot as false gives the item layout params from parent, while RecyclerView
     * adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            OrderDetailPinCodeDialogItemLayoutBinding.inflate(
                parent.context.getInflater(),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list?.size?:0
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindView(position)
    }
}
