/*
 * Immutable state of the card number input. It holds the shared InputFieldState flags plus a card
 * type and an optional format config, and the defaults describe an empty, required field.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

data class CardNumberFieldState(
    override val text: String = "",
    override val isValid: Boolean = false,
    override val isVisible: Boolean = true,
    override val isRequired: Boolean = true,
    override val errorMessage: String? = null,
    override val showErrorBorderWithoutFocus: Boolean = false,
    override val playBindErrorFeedback: Boolean = false,
    val cardType: String? = null,
    val formatConfig: CardNumberFormatConfig? = null,
) : InputFieldState
