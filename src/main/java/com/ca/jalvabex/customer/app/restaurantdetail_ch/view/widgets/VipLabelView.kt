/*
 * Shows a VIP price with an optional explanation line. The whole view is hidden when there is no
 * module or no price.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.isHaveValue

import com.ca.jalvabex.customer.databinding.LayoutVipLabelBinding

class VipLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : KTXSupportConstraintLayout<LayoutVipLabelBinding, VipLabelModule>(context, attrs) {

    override fun createViewBinding(): LayoutVipLabelBinding {
        return LayoutVipLabelBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {

    }

    override fun initData(data: VipLabelModule?) {
        // An explanation without a price still hides the view, because the price alone decides
        // visibility.
        if (data == null || data.priceInfo == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            viewBinding.apply {
                vipPrice.text = data.priceInfo
                vipExplain.text = data.explainInfo
                // The explanation is shown only when isHaveValue reports a value, and otherwise it
                // is GONE and takes no space.
                vipExplain.visibility =
                    if (data.explainInfo.isHaveValue())
                        VISIBLE
                    else
                        GONE
            }
        }
    }

}
