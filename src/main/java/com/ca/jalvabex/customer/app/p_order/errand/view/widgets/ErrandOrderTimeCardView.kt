/*
 * Shows the selected pickup time, plus a delivery time when one exists, and acts as one of the
 * order-parameter checkers. initData chooses between the selected-time layout and an empty layout
 * with a prompt hint, and sets padding to suit each. A tap passes the bound time data to the
 * listener. predicate reuses that tap path when no pickup time is selected.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.errand.interfaces.OnErrandOrderTimeClickListener
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandOrderTimeData
import com.ca.jalvabex.customer.databinding.ErrandOrderTimeCardViewLayoutBinding
import org.jetbrains.anko.verticalPadding

@SuppressLint("CustomViewStyleable")
class ErrandOrderTimeCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<ErrandOrderTimeCardViewLayoutBinding, ErrandOrderTimeData>(context, attrs, defStyleAttr),
    IRequestErrandParamsChecker {

    private var cardViewClickListener : OnErrandOrderTimeClickListener? = null

    /**
     * Keeps the interface's default priority.
     */
    override fun priority(): Int  = super.priority()

    override fun createViewBinding(): ErrandOrderTimeCardViewLayoutBinding {
        return ErrandOrderTimeCardViewLayoutBinding.inflate(LayoutInflater.from(context),this)
    }

    override fun initViews() {
        verticalPadding = dp2px(12)
        onNoDoubleClickListener {
            viewData?.let{ cardViewClickListener?.onErrandTimeClick(it) }
        }
        viewBinding
    }

    override fun initData(data: ErrandOrderTimeData?) {
        // A selected slot with a blank pickup description counts as no selection: a
        // defaultSelected with pickupTimeDesc "" falls to the branch below that shows the prompt
        // hint.
        data?.defaultSelected?.takeIf { it.pickupTimeDesc.isNotNullOrEmptyOrBlank() }
            ?.let {
                viewBinding.tvErrandOrderPickupTime.text = it.pickupTimeDesc
                viewBinding.tvErrandOrderPickupTime.hint = null
                if(it.deliveryTimeDesc.isNullOrEmptyOrBlank()){
                    viewBinding.tvErrandOrderDeliveryTime.visibility = View.GONE
                    viewBinding.tvErrandOrderDeliveryTime.text = null
                    verticalPadding = dp2px(12)
                }else{
                    viewBinding.tvErrandOrderDeliveryTime.visibility = View.VISIBLE
                    viewBinding.tvErrandOrderDeliveryTime.text = it.deliveryTimeDesc
                    // With a second line, padding becomes 12dp top, 4dp bottom and 0 on both
                    // sides, while the single-line cases only set top and bottom to 12dp.
                    setPadding(0,dp2px(12),0,dp2px(4))
                }
            }?: let {
            viewBinding.tvErrandOrderDeliveryTime.visibility = View.GONE
            viewBinding.tvErrandOrderDeliveryTime.text = null
            viewBinding.tvErrandOrderPickupTime.text = null
            // Both texts are cleared so that no earlier selection stays visible when data is
            // removed or has no pickup time.
            viewBinding.tvErrandOrderPickupTime.hint = context.getString(R.string.errand_order_select_pickup_time_dialog_time)
            verticalPadding = dp2px(12)
        }
    }

    fun setOnErrandOrderTimeChangeClickListener(listener: OnErrandOrderTimeClickListener) {
        this.cardViewClickListener = listener
    }

    /**
     * Returns true when the check fails, after opening the time picker and running block on this
     * view; returns false when the selected slot has a pickup description, matching what the
     * card displays as a selected time.
     */
    override fun predicate(block: View.() -> Unit): Boolean {
        val pickupTimeData = viewData?.defaultSelected?.let {
            if (it.pickupTimeDesc.isNotNullOrEmptyOrBlank()) it else null
        }
        // This test matches initData's condition, so the check passes exactly when the card shows
        // a pickup time.
        if(pickupTimeData != null) return false
        // performClick runs the click listener, which reaches the time listener only when viewData
        // is not null.
        this.performClick()
        block.invoke(this)
        return true
    }
}
