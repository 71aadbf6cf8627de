/*
 * Shows a recommended address as a bubble. show fills in the business and detail lines and makes
 * the bubble visible; tapping the bubble passes the shown model to the registered block, and the
 * close icon dismisses it. dismiss clears the stored model, so taps after that invoke nothing.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import ca.jalvabex.android.address.databinding.AddressDetailRecommendAddressBubbleLayoutBinding
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.bubble.BubbleLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.model.address.AddressSearchModel

class AddressDetailRecommendAddressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BubbleLayout(context, attrs, defStyleAttr) {

    private var viewBinding: AddressDetailRecommendAddressBubbleLayoutBinding? = null

    private var block: ((data: AddressSearchModel) -> Unit)? = null

    private var data: AddressSearchModel? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        viewBinding = AddressDetailRecommendAddressBubbleLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        viewBinding?.ivRecommendClose?.onNoDoubleClickListener { dismiss() }
        // The whole bubble is clickable, and a tap is ignored when nothing is shown or no block
        // has been set.
        onNoDoubleClickListener {
            data?.run {
                block?.invoke(this)
            }
        }
    }

    fun show(data: AddressSearchModel) {
        this.data = data
        visibility = VISIBLE

        viewBinding?.run {
            tvAddressBusiness?.text = data.businessAddress
            // A non-blank distance description goes in front of the detail address, joined by a
            // separator character; otherwise only the detail address is shown.
            tvAddressDetail?.text = if (data.userDistanceDesc.isNotNullOrEmptyOrBlank()) {
                data.userDistanceDesc + "\u4e28" + data.detailAddress
            } else {
                data.detailAddress
            }
        }
    }

    fun setViewClickBlock(block: (data: AddressSearchModel) -> Unit) {
        this.block = block
    }

    fun dismiss() {
        visibility = GONE
        data = null
    }

}
