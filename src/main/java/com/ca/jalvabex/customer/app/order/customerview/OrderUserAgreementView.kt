/*
 * Shows the user agreement row on the order confirmation page and reports consent changes.
 * initData fills the row from an OrderAgreementEntity, or hides it when the entity is null.
 * initViews wires the checkbox image to toggle its selected state and icon and to notify the
 * listener. The image's selected flag alone drives isChecked, so taps and initData must keep that
 * flag and the icon in step.
 */
package com.ca.jalvabex.customer.app.order.customerview

import android.content.Context
import android.util.AttributeSet
import android.view.View

import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.model.OrderAgreementEntity
import com.ca.jalvabex.customer.databinding.ConfirmOrderUserAgreementViewBinding

/**
 * 订单确认页面的用户许可协议
 */
class OrderUserAgreementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<ConfirmOrderUserAgreementViewBinding, OrderAgreementEntity>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Set through setViewClickListener. While it is null, taps still toggle the box but notify no
     * one.
     */
    private var listener: OrderAgreementViewClickListener? = null

    fun setViewClickListener(listener: OrderAgreementViewClickListener?) {
        this.listener = listener
    }

    override fun createViewBinding(): ConfirmOrderUserAgreementViewBinding {
        return ConfirmOrderUserAgreementViewBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        // Flips the selected flag first, then picks the icon from the new value, so the listener
        // receives the state after the tap.
        viewBinding.confirmOrderUserAgreementCheck.onNoDoubleClickListener {
            viewBinding.confirmOrderUserAgreementCheck.isSelected = !viewBinding.confirmOrderUserAgreementCheck.isSelected
            viewBinding.confirmOrderUserAgreementCheck.setImageResource(if (viewBinding.confirmOrderUserAgreementCheck.isSelected) {
                R.mipmap.ic_selected_agreement
            } else {
                R.mipmap.ic_unselected_agreement
            })
            listener?.onCheckAgreement(viewBinding.confirmOrderUserAgreementCheck.isSelected)
        }
    }

    override fun initData(data: OrderAgreementEntity?) {
        if (data != null) {
            visibility = View.VISIBLE
            viewBinding.confirmOrderUserAgreementCheck.setImageResource(if (data.isIs_selected) {
                R.mipmap.ic_selected_agreement
            } else {
                R.mipmap.ic_unselected_agreement
            })
            // The icon and the flag are both taken from isIs_selected, so the row starts in
            // whatever state the entity carries.
            viewBinding.confirmOrderUserAgreementCheck.isSelected = data.isIs_selected
            viewBinding.confirmOrderUserAgreementTitle.text = data.labelConsent
            viewBinding.confirmOrderUserAgreementProtocol.text = data.labelAgreement
            // Tapping anywhere on the row passes this entity's url to the listener.
            viewBinding.root.onNoDoubleClickListener {
                listener?.onViewClick(data.url)
            }
        } else {
            visibility = View.GONE
        }
    }

    fun isChecked(): Boolean {
        // A hidden row counts as agreed, so a null entity never blocks the check. When the row is
        // shown, the box's selected flag decides.
        return if (visibility == View.GONE) {
            true
        } else {
            viewBinding.confirmOrderUserAgreementCheck.isSelected
        }
    }
}
