/*
 * Shows a confirmation-code card whose opened or closed state comes from OrderPinCodeEntity and is
 * recorded per shipping group, so toRequestParams sends the last state shown. initData fills the
 * title and state views, or hides the card when the entity is null. A click opens
 * OrderPinCodeToggleDialog and listens for a fragment result that flips isOpen and redraws the
 * card. Every state change goes through updateStatusViews, which both redraws and writes
 * statusCache, keeping the displayed and requested values in step.
 */
package com.ca.jalvabex.customer.app.order.customerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity
import com.ca.jalvabex.customer.app.order.view.OrderPinCodeToggleDialog
import com.ca.jalvabex.customer.databinding.OrderConfirmPinCodeCardLayoutBinding

class PinCodeCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<OrderConfirmPinCodeCardLayoutBinding, PinCodeUIModel>(context, attrs, defStyleAttr),
    ParamsInterface {
    /**
     * Maps shipping type 0 or CUSTOM_TYPE to the last displayed state; a group with no entry
     * yields null in getOpenStatus.
     */
    private val statusCache = mutableMapOf<Int, Boolean?>()
    // Cache key shared by every shipping type other than 0
    private val CUSTOM_TYPE = -1000
    private var ignorePickUpPinCodeStatus: Boolean? = null
    override fun createViewBinding(): OrderConfirmPinCodeCardLayoutBinding {
        return OrderConfirmPinCodeCardLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        onNoDoubleClickListener {
            viewData?.data?.run {
                // The hosting context must be a FragmentActivity, or the cast throws
                // ClassCastException.
                val supportFragmentManager = (context as FragmentActivity).supportFragmentManager.apply {
                    // The listener is registered on each click, before the dialog is shown, and is
                    // attached only when getLifecycleOwner returns a non-null owner.
                    getLifecycleOwner()?.let { owner ->
                        setFragmentResultListener(PIN_CODE_REQUEST, owner) { requestKey, result ->
                            if (requestKey == PIN_CODE_REQUEST && result.containsKey(PIN_CODE_STATE)) {
                                val status = result.getBoolean(PIN_CODE_STATE, false)
                                viewData?.data?.let {
                                    // The result is written back into the entity, so the next
                                    // dialog opens with the new state.
                                    it.isOpen = status
                                    updateStatusViews(status)
                                }
                            }
                        }
                    }
                }
                OrderPinCodeToggleDialog.displayPinCodeToggleDialog(supportFragmentManager, isOpen ?: false,
                    openDialogInfo, closeDialogInfo)
            }
        }
    }

    override fun initData(data: PinCodeUIModel?) {
        data?.data?.run {
            visibility = View.VISIBLE
            // A null isEnableClose counts as false, which leaves the card not clickable and the
            // arrow hidden.
            isClickable = (isEnableClose == true)
            viewBinding.apply {
                titleTv.text = title
                arrowIcon.visibility = if (isEnableClose == true) View.VISIBLE else View.GONE
                // A null isOpen is drawn and cached as closed.
                updateStatusViews(isOpen ?: false)
            }
        } ?: kotlin.run {
            visibility = View.GONE
        }
    }

    private fun updateStatusViews(isOpen: Boolean) {
        if (isOpen) {
            displayOpenedStatusViews()
        } else {
            displayClosedStatusViews()
        }
        // No entry is recorded when viewData or its shippingType is null.
        updateCache(viewData?.shippingType, isOpen)
    }

    private fun updateCache(shippingType: Int?, isOpen:Boolean) {
        shippingType?.let {
            if (it == 0) {
                statusCache[it] = isOpen
            } else {
                // For example, shipping types 1 and 2 both write key -1000, so they share one
                // state.
                statusCache[CUSTOM_TYPE] = isOpen
            }
        }
    }

    private fun getOpenStatus(shippingType: Int?): Boolean? = shippingType?.let {
        if (it == 0) statusCache[it] else statusCache[CUSTOM_TYPE]
    }

    private fun displayOpenedStatusViews() {
        viewBinding.apply {
            bgView.visibility = View.VISIBLE
            statusImage.visibility = View.VISIBLE
            statusTv.apply {
                setTextColor(ResourcesCompat.getColor(resources, R.color.common_color_333333, null))
                setText(R.string.confirm_order_pin_code_opened_status)
                isSelected = true
            }
            subTitleTv.text = viewData?.data?.openSubTitle
        }
    }

    private fun displayClosedStatusViews() {
        viewBinding.apply {
            bgView.visibility = View.INVISIBLE
            statusImage.visibility = View.GONE
            statusTv.apply {
                setTextColor(ResourcesCompat.getColor(resources, R.color.common_color_999999, null))
                setText(R.string.confirm_order_pin_code_closed_status)
                isSelected = false
            }
            subTitleTv.text = viewData?.data?.closeSubTitle
            if (viewData?.shippingType == 0) {
                return
            }
        }
        ignorePickUpPinCodeStatus = false
    }

    override fun toRequestParams(builder: OrderRequestEntity.Builder): OrderRequestEntity.Builder {
        // Sends null when no state has been recorded for the current shipping group.
        builder.setIsOpenConfirmationCode(getOpenStatus(viewData?.shippingType))
        return builder
    }

}
/**
 * Request key and boolean bundle key checked by the fragment result listener in PinCodeCardView.
 */
const val PIN_CODE_REQUEST = "pin_code"
const val PIN_CODE_STATE = "pin_code_status"
