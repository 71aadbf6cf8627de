/*
 * Holds an optional save error message and whether bind error feedback should play.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

internal data class SaveErrorDisplayState(
    val message: String? = null,
    val playBindErrorFeedback: Boolean = false
)
