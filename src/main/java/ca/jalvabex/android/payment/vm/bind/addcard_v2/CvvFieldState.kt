/*
 * Immutable UI state for the CVC input: the shared InputFieldState flags, plus the card type and
 * the CvvFormatConfig that CvcFormatter uses to normalize and validate the text.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

data class CvvFieldState(
    override val text: String = "",
    override val isValid: Boolean = false,
    override val isVisible: Boolean = true,
    override val isRequired: Boolean = true,
    override val errorMessage: String? = null,
    override val showErrorBorderWithoutFocus: Boolean = false,
    override val playBindErrorFeedback: Boolean = false,
    val cardType: String? = null,
    val formatConfig: CvvFormatConfig = CvvFormatConfig()
) : InputFieldState
