/*
 * Holds the price-card data and tip lines for the member header view, both nullable.
 */
package ca.jalvabex.android.payment.dropin.widget.headview

import ca.jalvabex.android.payment.model.response.pay.PaymentMethodList

class PayVipHeadViewData(
    val vipPriceCardData: PaymentMethodList.PaymentVipPriceCardData?,
    val tipsContent: List<String>?,
)
