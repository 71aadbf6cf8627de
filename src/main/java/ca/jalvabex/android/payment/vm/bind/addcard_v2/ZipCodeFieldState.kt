/*
 * Holds the immutable state of a postal-code input field: the shared input-field properties plus
 * the selected country id and an optional format config.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

data class ZipCodeFieldState(
    override val text: String = "",
    override val isValid: Boolean = false,
    override val isVisible: Boolean = true,
    override val isRequired: Boolean = true,
    override val errorMessage: String? = null,
    override val showErrorBorderWithoutFocus: Boolean = false,
    override val playBindErrorFeedback: Boolean = false,
    /** 当前选中国家 */
    val countryId: String? = null,
    /** 当前邮编格式配置（可为 null） */
    val formatConfig: ZipCodeFormatConfig? = null,
) : InputFieldState
