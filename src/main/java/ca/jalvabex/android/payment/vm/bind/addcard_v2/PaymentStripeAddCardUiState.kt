/*
 * Holds one immutable snapshot of the add-card form, with every part defaulted so the empty
 * constructor gives a blank form; the save flag is recomputed from the parts on each read.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

internal data class PaymentStripeAddCardUiState(
    val cardNumberState: CardNumberFieldState = CardNumberFieldState(),
    val expiryState: ExpiryFieldState = ExpiryFieldState(),
    val cvvState: CvvFieldState = CvvFieldState(),
    val zipCodeState: ZipCodeFieldState = ZipCodeFieldState(),
    val orderZipCodeState: OrderZipCodeState = OrderZipCodeState(),
    val saveErrorDisplayState: SaveErrorDisplayState = SaveErrorDisplayState(),
    val showRetryButton: Boolean = false,
    val issuingCountryState: IssuingCountryFieldState = IssuingCountryFieldState(),
) {
    /**
     * Only card number, expiry, CVV and zip gate saving; order zip, issuing country and error
     * state never do.
     */
    val isSaveButtonEnabled: Boolean
        get() = cardNumberState.isSatisfied() &&
            expiryState.isSatisfied() &&
            cvvState.isSatisfied() &&
            zipCodeState.isSatisfied()
}
