/*
 * Contract shared by header views: build or refresh from head show info, set a time text, and
 * expose the Android view to place.
 */
package ca.jalvabex.android.payment.dropin.widget.headview

import android.view.View
import ca.jalvabex.android.payment.model.response.pay.PaymentMethodList

interface PaymentSelPayHeadViewInterface {
    fun initHeadView(paymentPayHeadShowInfo: PaymentMethodList.PaymentPayHeadShowInfo?)
    fun updateHeadView(paymentPayHeadShowInfo: PaymentMethodList.PaymentPayHeadShowInfo?)
    fun setCdTime(time: String?)
    fun getView(): View
}
