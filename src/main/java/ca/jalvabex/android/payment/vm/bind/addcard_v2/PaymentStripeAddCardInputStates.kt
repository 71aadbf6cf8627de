package ca.jalvabex.android.payment.vm.bind.addcard_v2

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank

/**
 * Hidden fields always pass and any error text fails. Required fields need isValid, while optional
 * fields also pass when empty.
 */
fun InputFieldState.isSatisfied(): Boolean {
    if (!isVisible) return true
    if (errorMessage.isNotNullOrEmptyOrBlank()) return false
    if (isRequired) return isValid
    return text.isEmpty() || isValid
}
