/*
 * Shows an out-of-stock option card when its entity has a title, description and selected value,
 * and hides itself otherwise. Clicks hand the current viewData to a listener set through
 * setListener. toRequestParams copies the selected value into an order request builder only while
 * the card is visible, so the visibility chosen in initData decides whether the option is sent.
 */
package com.ca.jalvabex.customer.app.order.customerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.app.order.model.OutOfStockEntity
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity
import com.ca.jalvabex.customer.databinding.ConfirmOrderOutofStokeViewBinding

class OutOfStockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<ConfirmOrderOutofStokeViewBinding, OutOfStockEntity>(context, attrs, defStyleAttr) {
    private var outOfStockListener: OutOfStockListener? = null
    override fun createViewBinding(): ConfirmOrderOutofStokeViewBinding {
        return ConfirmOrderOutofStokeViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        // Applies 15 dp of padding on every side, converted to pixels by dp2px.
        15.dp2px().also { padding ->
            setPadding(padding, padding, padding, padding)
        }
        onNoDoubleClickListener {
            // Nothing happens if there is no data or no listener has been set.
            viewData?.let {
                outOfStockListener?.onClick(it)
            }
        }
    }

    override fun initData(data: OutOfStockEntity?) {
        data?.run {
            // Keeps the entity only when title, desc and selectedValue are all non-blank; a null
            // entity or any blank field falls through to the elvis branch, which hides the card.
            if (title.isNotNullOrEmptyOrBlank() && desc.isNotNullOrEmptyOrBlank() && selectedValue.isNotNullOrEmptyOrBlank()) this else null
        }?.apply {
            visibility = View.VISIBLE
            viewBinding.tvOutOfStockTitle.text = title
            viewBinding.tvOutOfStockDesc.text = desc
        } ?: kotlin.run {
            visibility = View.GONE
        }
    }

    fun toRequestParams(builder: OrderRequestEntity.Builder): OrderRequestEntity.Builder {
        // Visibility acts as the gate, so a card hidden by initData adds nothing and the builder
        // is returned unchanged.
        if (visibility == View.VISIBLE) {
            viewData?.let {
                builder.setOutStockOptionType(it.selectedValue)
            }
        }
        return builder
    }

    fun setListener(outOfStockListener: OutOfStockListener) {
        this.outOfStockListener = outOfStockListener
    }

    interface OutOfStockListener {
        fun onClick(outOfStockEntity: OutOfStockEntity)
    }
}
