/*
 * Shows the chosen payment method's name, or a grey prompt to choose one when no name is set. The
 * discount slogan area is shown only when the payment data carries discount text.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.inflater
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.payment.helper.bean.PayDataBean
import com.ca.jalvabex.customer.databinding.OrderCreatePayMethodCardViewBinding

/**
 * 收银台支付方式：选中的支付方式名称及其优惠文案；未选时提示去选择
 */
class OrderPayMethodCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    KTXSupportConstraintLayout<OrderCreatePayMethodCardViewBinding, PayDataBean?>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): OrderCreatePayMethodCardViewBinding {
        return OrderCreatePayMethodCardViewBinding.inflate(context.inflater, this)
    }

    /**
     * Nothing to set up; all binding happens in initData.
     */
    override fun initViews() {
    }

    override fun initData(data: PayDataBean?) {
        val payTypeName = data?.payTypeName
        // Null data or a null name shows the select prompt in color_999999; a present name is
        // shown in color_333333.
        viewBinding.payTypeNameTv.text = payTypeName ?: resources.getString(R.string.runErrand_paymentTypeSelect)
        viewBinding.payTypeNameTv.setTextColor(
            ContextCompat.getColor(context, if (payTypeName != null) R.color.color_333333 else R.color.color_999999)
        )
        // The area is hidden when the data, its payDiscountBean or the discount text is null or
        // empty. Only the area's visibility is set here.
        viewBinding.payMethodDiscountSloganLayout.visibility =
            if (data?.payDiscountBean?.discountDes.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
