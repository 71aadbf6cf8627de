/*
 * Reports whether a payment method is present: any non-null method maps to true and null maps to
 * false.
 */
package com.talmetec.talmetec.fragment.talmetecPlus.signUp

import androidx.arch.core.util.Function
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod

internal object PaymentPresenceMapper : Function<TalmetecPaymentMethod?, Boolean> {
    override fun apply(input: TalmetecPaymentMethod?): Boolean {
        return input != null
    }
}
