/*
 * Runs the bank card step of card risk authorization through the StripeAuth hooks. goToAuth parses
 * the full credit card details and the card info from the risk form's JSON strings and stores them
 * with the transaction number and the pay auth type. startAuthPage then opens
 * PaymentCreditAuthActivity in BANKCARD_START mode via resultLauncher. A result whose flow is
 * BANKCARD_FINISH is uploaded as an empty PaymentRiskAuthInfo with an empty second argument; any
 * other result fails the payment.
 */
package ca.jalvabex.android.payment.business.auth.credit;

import android.content.Intent;

import ca.jalvabex.android.payment.business.auth.credit.view.PaymentCreditAuthActivity;
import ca.jalvabex.android.payment.model.bean.PaymentAuthResultBean;
import ca.jalvabex.android.payment.model.request.auth.PaymentRiskAuthInfo;
import ca.jalvabex.android.payment.model.response.auth.PaymentAuthCardInfo;
import ca.jalvabex.android.payment.model.response.auth.PaymentCreditCardFull;
import ca.jalvabex.android.payment.model.response.pay.PaymentRiskAuthFormInfo;
import ca.jalvabex.android.payment.util.GsonUtils;

/**
 * Bank card authorization.
 */
public class StripeBankCardAuth extends StripeAuth {

    private PaymentCreditCardFull paymentCreditCardFull;
    private PaymentAuthCardInfo authCardInfo;
    private String txnNo;
    private String payAuthType;

    @Override
    protected void goToAuth(PaymentRiskAuthFormInfo paymentRiskAuthFormInfo) {
        paymentCreditCardFull = GsonUtils.fromJson(paymentRiskAuthFormInfo.creditCardFull, PaymentCreditCardFull.class);
        authCardInfo = GsonUtils.fromJson(paymentRiskAuthFormInfo.authCardInfo, PaymentAuthCardInfo.class);
        txnNo = paymentRiskAuthFormInfo.txnNo;
        payAuthType = paymentRiskAuthFormInfo.payAuthType;
        // start auth page
        startAuthPage();
    }

    @Override
    protected String getAuthType() {
        return "ELEMENT_SOURCE";
    }

    @Override
    protected void handleAuthResult(PaymentAuthResultBean resultBean) {
        // A null bean, or any flow other than BANKCARD_FINISH (compared case-sensitively), falls
        // through to setPaymentFail with an empty message.
        if (resultBean != null
                && "BANKCARD_FINISH".equals(resultBean.authFlow)) {
            uploadAuthResult(new PaymentRiskAuthInfo(), "");
        } else {
            setPaymentFail("");
        }
    }

    /**
     * Start the authorization page
     */
    private void startAuthPage() {
        Intent intent = new Intent(getActivity(), PaymentCreditAuthActivity.class);
        intent.putExtra("key_payment_auth_type", "BANKCARD_START");
        intent.putExtra("key_payment_auth_info", authCardInfo);
        // The full card details use the same key_payment_auth_bankcard_full extra as the CVC flow;
        // the two launches differ by the key_payment_auth_type mode value set above.
        intent.putExtra("key_payment_auth_bankcard_full", paymentCreditCardFull);
        intent.putExtra("key_payment_auth_txn", txnNo);
        intent.putExtra("key_payment_auth_type_value", payAuthType);
        resultLauncher.launch(intent);
    }
}
