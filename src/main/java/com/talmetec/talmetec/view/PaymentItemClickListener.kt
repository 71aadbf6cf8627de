/*
 * Handles taps in the payment options list built by ModernCardView.bindPaymentMethods; only the
 * last entry responds.
 */
package com.talmetec.talmetec.view

import com.talmetec.talmetec.adapter.OnItemClickListener
import com.talmetec.talmetec.adapter.userPortal.PaymentMethodItem
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.membership.Subscription

class PaymentItemClickListener(private val list: List<PaymentMethodItem>,
    private val subscription: Subscription,
    private val onUpdatePaymentMethodClicked: () -> Unit) : OnItemClickListener<Any> {
    override fun onItemClicked(item: Any?) {
    }

    override fun onItemClicked(position: Int, item: Any?) {
        // The last index is the update-payment-method entry. Taps are ignored while a change is
        // pending; otherwise the callback runs and the analytics event is tracked afterwards.
        if (position == list.size - 1) {
            if (subscription.isPendingPaymentMethodChange) {
                return
            }
            onUpdatePaymentMethodClicked()
            AnalyticsManager.trackEvent("User Portal: User clicks on update payment method")
        }
    }
}
