package ca.jalvabex.android.payment.vm.bind.addcard_v2

/**
 * IssuingCountry 表单区块。
 */
data class IssuingCountryFieldState(
    val isVisible: Boolean = false,
    val countryId: String? = null,
    val countryDisplayName: String? = null,
)
