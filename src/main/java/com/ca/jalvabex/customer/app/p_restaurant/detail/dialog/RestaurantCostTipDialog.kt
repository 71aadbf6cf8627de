/*
 * Shows a centred dialog explaining fees, built from an optional PromptTipEntity: a title, the
 * button text and a list of title/content rows. Views are found by ID in the layout from
 * getLayoutId. Every field tolerates null, so a null entity gives an empty dialog that still
 * closes.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.widgets.dialog.CustomCenterDialog

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.common.PromptTipContentItem
import com.ca.jalvabex.model.common.PromptTipEntity

/**
 * 餐厅费用说明弹窗：标题、逐条费用说明和确认按钮；确认或关闭都只关掉弹窗。
 */
class RestaurantCostTipDialog(
    context: Context,
    private val info: PromptTipEntity?
) : CustomCenterDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.restaurant_cost_tip_dialog_layout
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = info?.title
        findViewById<TextView>(R.id.tv_sure).apply {
            // The button text comes from the entity; a null entity gives empty text.
            text = info?.button
            setOnClickListener { dismiss() }
        }
        findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(context)
            // A null entity, null content or null items simply mean fewer rows, down to none.
            adapter = ItemAdapter(info?.content?.filterNotNull() ?: emptyList())
        }
    }

    private class ItemAdapter(private val items: List<PromptTipContentItem>) :
        RecyclerView.Adapter<ItemAdapter.Holder>() {

        /**
         * Inflated against the parent with attachToRoot false, so the RecyclerView adds the row
         * itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.restaurant_cost_tip_dialog_item_layout, parent, false)
            )
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.tvTitle.text = items[position].title
            holder.tvContent.text = items[position].content
        }

        class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Looked up once per holder, so binding only has to set text.
             */
            val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
            val tvContent: TextView = itemView.findViewById(R.id.tv_content)
        }
    }
}
