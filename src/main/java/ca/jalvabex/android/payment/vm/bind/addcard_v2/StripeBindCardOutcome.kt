/*
 * Results a card-binding flow reports to its caller: a dialog message for the UI, a bound card id
 * with an optional bizNo, or a failure.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

/**
 * 绑卡流程结果。
 */
sealed interface StripeBindCardOutcome {
    /**
     * 请求 UI 弹出带提示信息的对话框。
     */
    data class ShowDialog(
        val message: String
    ) : StripeBindCardOutcome

    data class Success(
        val cardId: String,
        val bizNo: String?
    ) : StripeBindCardOutcome

    data class Failed(
        val failure: PaymentStripeBindCardFailure
    ) : StripeBindCardOutcome
}
