/*
 * Shows the refund status, account, amount, an optional action button and an original-account row
 * for one after-sales refund record, and passes taps on them to a click listener supplied from
 * outside. initViews wires the click handlers, which read viewData only when tapped, while
 * initData fills the texts and decides what is visible from the bound RefundInfosModel. The whole
 * card collapses when there is no status info. The action button appears only for the three refund
 * statuses that map to a label, and the account row only when its button model is marked visible
 * and has a non-blank name.
 */
package com.ca.jalvabex.customer.app.p_order.services.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.View

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.getInflater
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.aftersales.view.adapter.AfterSalesDetailAdapter
import com.ca.jalvabex.customer.databinding.AfterSalesDetailStatusCardLayoutBinding
import com.ca.jalvabex.model.order.aftersale.AfterSalesRefundStatus
import com.ca.jalvabex.model.order.aftersale.RefundInfosModel
import com.ca.jalvabex.model.order.aftersale.ReturnOriginalButtonModel

/**
 * 补偿申请详情页面 处理状态 内容处理
 */
class OrderAfterSalesDetailStatusCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportLinearLayout<AfterSalesDetailStatusCardLayoutBinding, RefundInfosModel>(
    context, attrs, defStyleAttr
) {

    /**
     * Optional: while it is null, taps on the button and on the account row do nothing.
     */
    private var itemClickListener: AfterSalesDetailAdapter.AfterSalesDetailItemClickListener? = null

    fun setItemClickListener(clickListener: AfterSalesDetailAdapter.AfterSalesDetailItemClickListener?) {
        this.itemClickListener = clickListener
    }

    override fun createViewBinding(): AfterSalesDetailStatusCardLayoutBinding {
        return AfterSalesDetailStatusCardLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        orientation = VERTICAL
        setPadding(dp2px(12), 0, dp2px(12), 0)
        // The refund number and button status are read from viewData at tap time, so the callback
        // gets the latest bound data rather than the values present at setup.
        viewBinding.tvCancelApply.onNoDoubleClickListener {
            itemClickListener?.onApplyBtnClick(viewData?.refundNo, viewData?.getRefundButtonEnumStatus())
        }
        viewBinding.clRefundAccount.onNoDoubleClickListener {
            // The callback fires only when a return-original button model exists;
            // initRefundAccountView otherwise keeps the row hidden.
            viewData?.returnOriginalButton?.let {
                itemClickListener?.onReturnAccountClick(it.buttonName, viewData?.refundNo)
            }
        }
    }

    override fun initData(data: RefundInfosModel?) {
        // A null model and a model with no status info both fall through to the run branch, which
        // hides the card.
        val analysiseModel = data?.refundStatusInfo.takeIf {
            null != it
        }
        analysiseModel?.let {
            visibility = View.VISIBLE
            viewBinding.apply {
                tvItemStatus.text = it.refundStatusDesc
                tvItemAccount.text = it.refundAccount
                tvItemAmount.text = it.refundAmount
                tvCancelApply.text = getButtonText(data?.getRefundButtonEnumStatus())
                // Visibility follows the label. For example, REVOKE_APPLY shows the cancel-apply
                // text, while a null or unmapped status yields an empty string and the button is
                // hidden.
                tvCancelApply.visibility = if (tvCancelApply.text.toString()
                        .isNotNullOrEmptyOrBlank()
                ) VISIBLE else GONE
                initRefundAccountView(data?.returnOriginalButton)
            }
        } ?: run {
            visibility = View.GONE
        }
    }

    private fun initRefundAccountView(data: ReturnOriginalButtonModel?) {
        val analysisModel = data.takeIf {
            null != data && true == data.visible && data.buttonName.isNotNullOrEmptyOrBlank()
        }
        analysisModel?.let {
            viewBinding.clRefundAccount.visibility = View.VISIBLE
            viewBinding.tvRefundAccount.text = it.buttonName
        } ?: run {
            viewBinding.clRefundAccount.visibility = View.GONE
        }
    }

    private fun getButtonText(buttonStatus: AfterSalesRefundStatus?): String {
        return when (buttonStatus) {
            AfterSalesRefundStatus.REVOKE_APPLY -> context.getString(R.string.after_sales_detail_cancel_apply)
            AfterSalesRefundStatus.APPLY_CUSTOMER_SERVICE_INTERVENENCE -> context.getString(R.string.after_sales_detail_apply_customer_service)
            AfterSalesRefundStatus.REVOKE_CUSTOMER_SERVICE_INTERVENENCE -> context.getString(R.string.after_sales_detail_cancel_apply_customer_service)
            else -> ""
        }
    }

    companion object {
        private const val REFUND_TYPE_9130 = "9130"
        private const val REFUND_TYPE_9160 = "9160"
    }

}
