/*
 * Holds the wallet method chosen for supplementing and answers whether a method needs, allows or
 * has that role, treating bindType "JALVABEX_CASH" as the wallet. getWalletRequestMethod turns the
 * held method into a pay request entry.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.helper

import ca.jalvabex.android.payment.model.request.pay.PaymentPayBody
import ca.jalvabex.android.payment.model.response.pay.PaymentMethodInfo

class PaymentSupplementaryHelper {
    var supplementaryMethod: PaymentMethodInfo? = null
    /**
     * Returns false only when the method both needs supplementing and is already checked; every
     * other method can be selected.
     */
    fun checkSupplementaryMethodCanSelect(payMethod: PaymentMethodInfo): Boolean {
        // 需要补足，且已选中，不可操作
        if (payMethod.needSupplementary() && payMethod.isChecked) {
            return false
        }
        return true
    }

    // 判断当前支付方式是否需要补足
    fun checkNeedSupplementary(payMethod: PaymentMethodInfo): Boolean {
        // Only the JALVABEX_CASH wallet can need supplementing.
        return ("JALVABEX_CASH" == payMethod.bindType
                && payMethod.needSupplementary())
    }

    fun checkSupplementarySelected(payMethod: PaymentMethodInfo): Boolean {
        return "JALVABEX_CASH" == payMethod.bindType
    }
    /**
     * Returns null while supplementaryMethod is unset.
     */
    fun getWalletRequestMethod(): PaymentPayBody.PaymentMethod? {
        return supplementaryMethod?.let {
            PaymentPayBody.PaymentMethod(
                it.bizNo,
                it.cardId,
                it.payAmount,
                it.feeId
            )
        }
    }
}
