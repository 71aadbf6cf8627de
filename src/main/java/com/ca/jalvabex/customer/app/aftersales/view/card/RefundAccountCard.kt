/*
 * Shows the preset refund account on a card and lets the user switch to another account through a
 * dialog when more than one exists. initData fills in the title, hint and selected account, and
 * hides the card when there is nothing to show. A choice made in the dialog rewrites the selected
 * flags in place on the shared account list, and the card then redraws from those flags.
 * findSelectedRefundMode and getAfterSalesSubmitRequest read the same mutated list, so the
 * submitted refundMode follows the user's last choice.
 */
package com.ca.jalvabex.customer.app.aftersales.view.card

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.aftersales.view.dialog.RefundAccountListDialog
import com.ca.jalvabex.customer.app.aftersales.view.widgets.ParamsInterface
import com.ca.jalvabex.customer.databinding.AfterSalesRefundAccountCardLayoutBinding
import com.ca.jalvabex.model.order.aftersale.AfterSalesSubmitRequest
import com.ca.jalvabex.model.order.service.RefundAccountItemBean

/**
 * 预设退款账号选择卡片
 */
open class RefundAccountCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    KTXSupportConstraintLayout<AfterSalesRefundAccountCardLayoutBinding, RefundAccountModel>(
        context,
        attrs,
        defStyleAttr
    ),
    ParamsInterface {

    override fun createViewBinding(): AfterSalesRefundAccountCardLayoutBinding =
        AfterSalesRefundAccountCardLayoutBinding.inflate(context.inflater, this)

    override fun initViews() {
        background = ContextCompat.getDrawable(context, R.drawable.common_widget_white_bg_6dp)
        setPadding(12.dp2px(), 14.dp2px(), 12.dp2px(), 14.dp2px())
        // The dialog opens only for a non-empty account list, and it receives the card's own list,
        // so its changes land directly in viewData.
        onNoDoubleClickListener {
            viewData?.accounts?.takeIf { it.isNotEmpty() }?.also {
                displayAccountListDialog(it, viewData?.dialogTitle)
            }
        }
    }

    override fun initData(data: RefundAccountModel?) {
        // Null data or an empty account list hides the whole card.
        val availableData = data?.takeIf { it.accounts.isNotEmpty() }
        if (availableData != null) {
            viewBinding.submitAfterTypeTitle.text = availableData.title
            viewBinding.refundAccountTv.hint = availableData.hint
            initCardView(findSelectedAccount(availableData.accounts))
            // With exactly one account the card is not clickable and has no arrow, so the user
            // cannot switch.
            isClickable = availableData.accounts.size > 1
            viewBinding.arrowRightIcon.visibility = if (availableData.accounts.size > 1) {
                VISIBLE
            } else {
                GONE
            }
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
    }

    private fun initCardView(data: RefundAccountItemBean?) {
        with(viewBinding) {
            refundAccountTv.text = data?.name
            refundAccountPromptTv.apply {
                // The golden description wins over the black one. When neither has text, the
                // prompt is hidden.
                if (data?.goldenRefundDesc.isNotNullOrEmptyOrBlank()) {
                    text = data?.goldenRefundDesc
                    setTextColor(ContextCompat.getColor(context, R.color.common_color_E09200))
                    visibility = VISIBLE
                } else if (data?.blackRefundDesc.isNotNullOrEmptyOrBlank()) {
                    text = data?.blackRefundDesc
                    setTextColor(ContextCompat.getColor(context, R.color.common_color_999999))
                    visibility = VISIBLE
                } else {
                    visibility = GONE
                }
            }
        }
    }

    /**
     * 查找选中的退款账号
     */
    private fun findSelectedAccount(accounts: List<RefundAccountItemBean>): RefundAccountItemBean? {
        // Picks the first account whose selected is true; null counts as unselected. If nothing is
        // selected, the result is null and the account name text is cleared.
        return accounts.find {
            it.selected == true
        }
    }

    /**
     * 获取当前选中的 refundMode 退款来源
     */
    fun findSelectedRefundMode(): Int? {
        return viewData?.accounts?.let { findSelectedAccount(it)?.refundMode }
    }

    /**
     * 显示选择不同账号的dialog
     */
    private fun displayAccountListDialog(
        accounts: MutableList<RefundAccountItemBean>,
        title: String?
    ) {
        RefundAccountListDialog(context, accounts, title).run {
            setSelectRefundAccountBlock {
                // The flags must be updated before the redraw, because initCardView finds the
                // selection by reading them.
                updateCardData(accounts, it)
                initCardView(findSelectedAccount(accounts))
            }
            showDialog()
        }
    }

    /**
     * 更新卡片数据，主要是设置 RefundAccountItemBean.selected 选中状态
     */
    private fun updateCardData(accounts: MutableList<RefundAccountItemBean>, type: Int) {
        accounts.forEach {
            // Every account whose refundMode equals type is marked selected and all others are
            // cleared. With duplicate modes, the first match is the one shown.
            it.selected = it.refundMode == type
        }
    }

    override fun getAfterSalesSubmitRequest(request: AfterSalesSubmitRequest): AfterSalesSubmitRequest {
        // A hidden card leaves refundMode untouched. A visible card with no selection writes null.
        if (visibility == VISIBLE) {
            request.refundMode = viewData?.accounts?.let { accounts ->
                findSelectedAccount(accounts)?.refundMode
            }
        }
        return request
    }
}
