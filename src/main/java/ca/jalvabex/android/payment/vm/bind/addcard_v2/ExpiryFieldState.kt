/*
 * Immutable UI state for the expiry input: the shared InputFieldState flags plus an
 * ExpiryFormatConfig, which defaults to its 5-character and 15-year values.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

data class ExpiryFieldState(
    override val text: String = "",
    override val isValid: Boolean = false,
    override val isVisible: Boolean = true,
    override val isRequired: Boolean = true,
    override val errorMessage: String? = null,
    override val showErrorBorderWithoutFocus: Boolean = false,
    override val playBindErrorFeedback: Boolean = false,
    val formatConfig: ExpiryFormatConfig = ExpiryFormatConfig()
) : InputFieldState
