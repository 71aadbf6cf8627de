/*
 * Reuses the refund account card for cancel-order screens, dropping its inherited background and
 * setting 10dp top and bottom padding with none at the sides.
 */
package com.ca.jalvabex.customer.app.p_order.services.view.card

import android.content.Context
import android.util.AttributeSet

import ca.jalvabex.android.common.dp2px

import com.ca.jalvabex.customer.app.aftersales.view.card.RefundAccountCard

class CancelOrderRefundAccountCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RefundAccountCard(context, attrs, defStyleAttr) {

    override fun initViews() {
        super.initViews()
        background = null
        setPadding(0, dp2px(10), 0, dp2px(10))
    }

}
