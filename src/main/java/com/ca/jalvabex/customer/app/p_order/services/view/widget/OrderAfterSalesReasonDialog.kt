/*
 * Shows a list of after-sales reasons in a bottom sheet and passes the tapped reason, along with
 * the dialog itself, to the caller's callback. At construction the dialog hands that callback and
 * itself to the inner adapter. initView then wires the close button, attaches the adapter to the
 * list and loads a copy of dataList into it. Drag-to-dismiss is turned off on top of the base
 * popup settings.
 */
package com.ca.jalvabex.customer.app.p_order.services.view.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.OrderDialogAftersalesReasonItemLayoutBinding
import com.ca.jalvabex.model.order.aftersale.AfterSalesReasonEntity
import com.lxj.xpopup.XPopup
import org.jetbrains.anko.sdk27.coroutines.onClick

class OrderAfterSalesReasonDialog(
    context: Context,
    val dataList: List<AfterSalesReasonEntity>,
    val block: ((AfterSalesReasonEntity, OrderAfterSalesReasonDialog) -> Unit)?
) : CustomBottomDialog(context) {

    /**
     * Built while the dialog is being constructed and given `this` so the callback gets the
     * dialog. Tapping a row does not dismiss the sheet; the callback must call dismissDialog
     * itself if it wants the sheet closed.
     */
    private val reasonListAdapter = AfterSalesReasonAdapter(block, this)

    override fun getLayoutId(): Int {
        return R.layout.order_dialog_aftersales_reason_layout
    }

    override fun configXPopup(builder: XPopup.Builder): XPopup.Builder {
        return super.configXPopup(builder).apply {
            enableDrag(false)
        }
    }

    override fun initView() {
        findViewById<View>(R.id.iv_close).onNoDoubleClickListener {
            dismissDialog()
        }
        findViewById<RecyclerView>(R.id.rv_reason).apply {
            adapter = reasonListAdapter
        }
        // toMutableList makes a copy and setNewData copies again into reasonList, so later changes
        // to dataList do not show in the list.
        reasonListAdapter.setNewData(dataList.toMutableList())
    }

    private inner class AfterSalesReasonAdapter(
        val block: ((AfterSalesReasonEntity, OrderAfterSalesReasonDialog) -> Unit)?,
        val dialog: OrderAfterSalesReasonDialog
    ) :
        RecyclerView.Adapter<AfterSalesReasonAdapter.Holder>() {

        private val reasonList = mutableListOf<AfterSalesReasonEntity>()

        /**
         * A null or empty list still clears reasonList and notifies, which leaves the list showing
         * no rows.
         */
        fun setNewData(list: MutableList<AfterSalesReasonEntity>?) {
            reasonList.clear()
            if (!list.isNullOrEmpty()) {
                reasonList.addAll(list)
            }
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(
                OrderDialogAftersalesReasonItemLayoutBinding.inflate(
                    parent.context.inflater,
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return reasonList.size
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val entity = reasonList[position]
            holder.viewBinding.tvName.text = entity.refundDesc
            // The click listener is set again on every bind, so a recycled row reports the entity
            // now at its position. If block is null, a tap does nothing.
            holder.viewBinding.root.onClick {
                block?.invoke(entity, dialog)
            }
        }

        inner class Holder(
            val viewBinding: OrderDialogAftersalesReasonItemLayoutBinding
        ) : RecyclerView.ViewHolder(viewBinding.root)
    }
}
