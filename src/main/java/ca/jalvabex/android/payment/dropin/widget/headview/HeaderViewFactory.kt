/*
 * Returns the member header view only when the type string equals MEMBER's and the member pay info
 * is non-null; otherwise, including a null type, the plain header.
 */
package ca.jalvabex.android.payment.dropin.widget.headview

import android.content.Context
import ca.jalvabex.android.payment.model.response.pay.PaymentMethodList

object HeaderViewFactory {
    fun getHeaderView(context: Context, type: String?, memberPayInfo: PaymentMethodList.PaymentVipPriceCardData?): PaymentSelPayHeadViewInterface {
        return if (type == PayOrderType.MEMBER.type && memberPayInfo != null)
            PaymentSelPayVipHeadView(context)
        else
            PaymentSelPayHeadView(context)
    }
}
