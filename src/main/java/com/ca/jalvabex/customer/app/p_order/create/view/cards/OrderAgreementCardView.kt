/*
 * Agreement card with a consent checkbox and a protocol link. initData fills it from
 * PreOrderAgreementEntity, or hides it when there is none. A click anywhere on the card toggles
 * the checkbox. The link text opens the entity's url through LinkSkipActivityManager. Before an
 * order is sent, predicate reports whether the visible card is still unchecked.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.android.orders.create.view.IRequestParamsChecker
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.OrderCreateAgreementCardLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.order.create.PreOrderAgreementEntity

/**
 * Order agreement card
 *
 * 订单协议
 */
class OrderAgreementCardView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : KTXSupportConstraintLayout<OrderCreateAgreementCardLayoutBinding, PreOrderAgreementEntity>(context, attrs, defStyleAttr),
    IRequestParamsChecker {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun createViewBinding(): OrderCreateAgreementCardLayoutBinding {
        return OrderCreateAgreementCardLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        // 点击整个卡片切换勾选状态
        onNoDoubleClickListener{
            // The check state lives in isSelected, not in a checked property, and predicate reads
            // it.
            viewBinding.confirmOrderUserAgreementCheck.isSelected = !viewBinding.confirmOrderUserAgreementCheck.isSelected
        }
        viewBinding.confirmOrderUserAgreementProtocol.onNoDoubleClickListener {
            // viewData is read at click time. A missing, empty or blank url does nothing.
            viewData?.url?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
                LinkSkipActivityManager.skipActivity(context, it)
            }
        }
        setPadding(0.dp2px(), 8.dp2px(), 0.dp2px(), 0.dp2px())
    }

    override fun initData(data: PreOrderAgreementEntity?) {
       // Null data hides the whole card. predicate then skips it.
       data?.run {
           visibility = View.VISIBLE
           viewBinding.confirmOrderUserAgreementTitle.text = labelConsent
           viewBinding.confirmOrderUserAgreementProtocol.text = labelAgreement
           // A null is_selected counts as unchecked.
           viewBinding.confirmOrderUserAgreementCheck.isSelected = is_selected == true
       } ?: run { visibility = View.GONE }
    }

    override fun predicate(block: View.() -> Unit, blockParams: Int?): Boolean {
        // A hidden card never blocks the order.
        if(visibility == View.GONE)
            return false
        if(!viewBinding.confirmOrderUserAgreementCheck.isSelected){
            showToast(R.string.toastOrder_agreeProtocol)
            // For example, if the card is visible and unchecked, the toast is shown, block runs on
            // this card, and true is returned. If it is checked, false is returned and block does
            // not run.
            block(this)
            return true
        }
        return false
    }
}
