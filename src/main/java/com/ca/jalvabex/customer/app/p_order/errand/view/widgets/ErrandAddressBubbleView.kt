/*
 * A bubble overlay that shows one address's full text and contact, placed by margins inside a
 * ConstraintLayout. show stores the data, makes the bubble visible and fills its text. A click on
 * the bubble hands the stored data to the registered callback. The close icon or dismiss hides the
 * bubble and clears the data.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import ca.jalvabex.android.widgets.bubble.BubbleLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandAddressData
import com.ca.jalvabex.customer.databinding.ErrandAddressBubbleLayoutBinding

class ErrandAddressBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BubbleLayout(context, attrs, defStyleAttr) {
    /**
     * Kept so show can fill the text views; it is set once in initView.
     */
    private var viewBinding: ErrandAddressBubbleLayoutBinding? = null
    private var block: ((data: ErrandAddressData) -> Unit)? = null
    private var data: ErrandAddressData? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val viewBinding = ErrandAddressBubbleLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding.ivRecommendClose.onNoDoubleClickListener {
            dismiss()
        }

        // A click on the bubble does nothing while no data is held, either before show or after
        // dismiss.
        onNoDoubleClickListener {
            data?.let { block?.invoke(it) }
        }
        this.viewBinding = viewBinding
    }

    /**
     * The parent must be a ConstraintLayout, or the cast throws. Pair(120, 40) gives a top margin
     * of 120 and a left margin of 40.
     */
    fun show(data: ErrandAddressData, margin: Pair<Int, Int>) {
        this.data = data
        visibility = VISIBLE
        val layoutParams = layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = margin.first
        layoutParams.leftMargin = margin.second
        viewBinding?.tvRecommendAddress?.text = data.fullAddress
        viewBinding?.tvRecommendContact?.text = data.contact
    }

    /**
     * Only one callback is kept, so a later call replaces the earlier one.
     */
    fun setBubbleViewClickListener(block: (data: ErrandAddressData) -> Unit) {
        this.block = block
    }

    fun dismiss() {
        visibility = GONE
        // With the data cleared, bubble clicks do nothing until the next show.
        data = null
    }
}
