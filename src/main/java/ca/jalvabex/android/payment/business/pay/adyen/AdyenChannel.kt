/*
 * Adyen-specific base for pay channels; adds nothing to AbsPayChannel.
 */
package ca.jalvabex.android.payment.business.pay.adyen

import ca.jalvabex.android.payment.business.pay.AbsPayChannel

abstract class AdyenChannel<T > : AbsPayChannel<T>()
