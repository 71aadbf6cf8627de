/*
 * Lists the errand charge rows in a RecyclerView: each row shows a title and an amount, plus a
 * question icon when the charge has a description. updateChargeList replaces the rows, and
 * onBindViewHolder hands each item to its holder. A holder keeps its current item in a field. Taps
 * on the title or the icon read that field to open a HintDialog built from the item's description.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.app.Activity
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandChargeData
import com.ca.jalvabex.customer.databinding.ErrandOrderChargeItemViewLayoutBinding

internal class ErrandOrderChargeListAdapter : RecyclerView.Adapter<ErrandOrderChargeListAdapter.Holder>() {

    private val dataList = mutableListOf<ErrandChargeData>()

    fun updateChargeList(chargeList: List<ErrandChargeData>?) {
        // A null or empty list returns early, so the rows already shown stay in place instead of
        // being cleared.
        if (chargeList.isNullOrEmpty()) {
            return
        }
        dataList.clear()
        dataList.addAll(chargeList)
        // Refreshes every row, because the whole list has just been replaced.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val viewBinding = ErrandOrderChargeItemViewLayoutBinding.inflate(
            parent.context.getInflater(),
            parent,
            false
        )
        return Holder(viewBinding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindView(dataList[position])
    }


    inner class Holder(val viewBinding: ErrandOrderChargeItemViewLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Set on each bind so that the click listeners always act on the item now shown in this
         * recycled holder.
         */
        private var data: ErrandChargeData? = null

        /**
         * The listeners are attached once per holder rather than on every bind; they read data
         * when tapped.
         */
        init {
            viewBinding.apply {
                tvChargeTitle.onNoDoubleClickListener {
                    showInstructionsDialog()
                }
                ivQuestion.onNoDoubleClickListener {
                    showInstructionsDialog()
                }
            }
        }

        fun bindView(data: ErrandChargeData) {
            this.data = data
            viewBinding.apply {
                tvChargeTitle.text = data.title
                tvChargeAmount.text = data.amount
                // The icon only appears when there is a description to show. The title stays
                // tappable either way, but with no description the tap opens nothing.
                if (data.desc != null) {
                    ivQuestion.isVisible = true
                } else {
                    ivQuestion.isVisible = false
                }
            }
        }

        //展开说明
        fun showInstructionsDialog() {
            // The view's context has to be an Activity for this cast. The dialog takes its button,
            // title and items from the description's button, title and content.
            data?.desc?.let {
                HintDialog.Builder(viewBinding.root.context as Activity)
                    .setButton(it.button)
                    .setTitle(it.title)
                    .setItems(it.content)
                    .show()
            }
        }
    }
}
