/*
 * A bottom dialog listing refund accounts, where the choice is held as a single refundMode value.
 * It starts from the first account flagged as selected. Tapping a row sets selectedMode and
 * rebinds all rows, and each row's check icon compares its own refundMode with it. Confirm
 * dismisses the dialog and passes the mode to the block from setSelectRefundAccountBlock; cancel
 * only dismisses.
 */
package com.ca.jalvabex.customer.app.aftersales.view.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.AfterSalesRefundAccountDialogItemLayoutBinding
import com.ca.jalvabex.customer.databinding.AfterSalesRefundAccountDialogLayoutBinding
import com.ca.jalvabex.model.order.service.RefundAccountItemBean
import com.lxj.xpopup.XPopup

/**
 * 退款账号选择弹框：选中一项后确认，把该账号的 refundMode 交给调用方
 */
class RefundAccountListDialog(
    context: Context,
    private val accounts: List<RefundAccountItemBean>,
    private val title: String?,
) : CustomBottomDialog(context) {

    private var selectRefundAccountBlock: ((Int) -> Unit)? = null

    /**
     * This is null when no account has selected == true, since a null flag counts as not selected.
     * Accounts that share a refundMode show as checked together.
     */
    private var selectedMode: Int? = accounts.firstOrNull { it.selected == true }?.refundMode

    fun setSelectRefundAccountBlock(block: (Int) -> Unit) {
        selectRefundAccountBlock = block
    }

    override fun getLayoutId(): Int {
        return R.layout.after_sales_refund_account_dialog_layout
    }

    override fun configXPopup(builder: XPopup.Builder?): XPopup.Builder {
        return super.configXPopup(builder).apply {
            // This turns off XPopup's drag on this popup.
            enableDrag(false)
        }
    }

    override fun initView() {
        // The layout from getLayoutId is expected as the first child of bottomPopupContainer, and
        // the binding attaches to that view.
        AfterSalesRefundAccountDialogLayoutBinding.bind(bottomPopupContainer.getChildAt(0)).apply {
            titleTv.text = title
            refundAccountList.layoutManager = LinearLayoutManager(context)
            refundAccountList.adapter = AccountAdapter()
            cancelTv.onNoDoubleClickListener {
                dismissDialog()
            }
            confirmTv.onNoDoubleClickListener {
                dismissDialog()
                // With no mode chosen, confirm only closes the dialog and the block is not called.
                // The dialog is dismissed before the block runs.
                selectedMode?.let { selectRefundAccountBlock?.invoke(it) }
            }
        }
    }

    private inner class AccountAdapter : RecyclerView.Adapter<AccountAdapter.Holder>() {

        override fun getItemCount(): Int = accounts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(AfterSalesRefundAccountDialogItemLayoutBinding.inflate(parent.context.getInflater(), parent, false))
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.bind(accounts[position])
        }

        inner class Holder(private val binding: AfterSalesRefundAccountDialogItemLayoutBinding) :
            RecyclerView.ViewHolder(binding.root) {

            init {
                binding.root.onNoDoubleClickListener {
                    // While a layout is pending the position can be NO_POSITION (-1). getOrNull
                    // then returns null and the tap is ignored.
                    accounts.getOrNull(absoluteAdapterPosition)?.let {
                        selectedMode = it.refundMode
                        // Every row is rebound so the row that was checked before loses its check.
                        notifyDataSetChanged()
                    }
                }
            }

            fun bind(item: RefundAccountItemBean) {
                binding.accountIcon.load(item.iconUrl, null, null, null)
                binding.accountNameTv.text = item.name
                // The golden description is preferred, and the black one is used only when it is
                // null.
                binding.refundAccountSubTitleTv.text = item.goldenRefundDesc ?: item.blackRefundDesc
                binding.markView.text = item.tips
                binding.markView.visibility = if (item.tips.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.selectStatusIcon.isSelected = item.refundMode == selectedMode
            }
        }
    }
}
