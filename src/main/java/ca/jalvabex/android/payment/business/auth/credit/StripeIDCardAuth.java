/*
 * Runs the ID card photo step of card risk authorization. goToAuth parses the card info and the ID
 * card form from the risk form's JSON strings and keeps them with the transaction number and the
 * pay auth type. startAuthPage then opens PaymentCreditAuthActivity in IDCARD_START mode via
 * resultLauncher. handleAuthResult uploads an empty PaymentRiskAuthInfo only for an IDCARD_FINISH
 * result and otherwise fails the payment.
 */
package ca.jalvabex.android.payment.business.auth.credit;

import android.content.Intent;

import ca.jalvabex.android.payment.business.auth.credit.view.PaymentCreditAuthActivity;
import ca.jalvabex.android.payment.model.bean.PaymentAuthResultBean;
import ca.jalvabex.android.payment.model.request.auth.PaymentRiskAuthInfo;
import ca.jalvabex.android.payment.model.response.auth.PaymentAuthCardInfo;
import ca.jalvabex.android.payment.model.response.auth.PaymentIDCardFormInfo;
import ca.jalvabex.android.payment.model.response.pay.PaymentRiskAuthFormInfo;
import ca.jalvabex.android.payment.util.GsonUtils;

/**
 * This StripeAuth subclass reports PHOTO_SOURCE as its auth type, while the page it opens is
 * started in IDCARD_START mode.
 */
public class StripeIDCardAuth extends StripeAuth {
    private PaymentIDCardFormInfo paymentIDCardFormInfo;
    private PaymentAuthCardInfo authCardInfo;
    private String txnNo;
    private String payAuthType;

    @Override
    protected void goToAuth(PaymentRiskAuthFormInfo paymentRiskAuthFormInfo) {
        authCardInfo = GsonUtils.fromJson(paymentRiskAuthFormInfo.authCardInfo, PaymentAuthCardInfo.class);
        paymentIDCardFormInfo = GsonUtils.fromJson(paymentRiskAuthFormInfo.idCardForm, PaymentIDCardFormInfo.class);
        txnNo = paymentRiskAuthFormInfo.txnNo;
        payAuthType = paymentRiskAuthFormInfo.payAuthType;

        startAuthPage();
    }

    @Override
    protected String getAuthType() {
        return "PHOTO_SOURCE";
    }

    @Override
    protected void handleAuthResult(PaymentAuthResultBean resultBean) {
        if (resultBean != null
                && "IDCARD_FINISH".equals(resultBean.authFlow)) {
            uploadAuthResult(new PaymentRiskAuthInfo(), "");
        } else {
            // A null bean, or any flow other than IDCARD_FINISH, lands here with an empty failure
            // message.
            setPaymentFail("");
        }
    }

    /**
     * Start the authorization page
     */
    private void startAuthPage() {
        Intent intent = new Intent(getActivity(), PaymentCreditAuthActivity.class);
        intent.putExtra("key_payment_auth_type", "IDCARD_START");
        intent.putExtra("key_payment_auth_info", authCardInfo);
        intent.putExtra("key_payment_auth_idcard_info", paymentIDCardFormInfo);
        intent.putExtra("key_payment_auth_txn", txnNo);
        intent.putExtra("key_payment_auth_type_value", payAuthType);
        resultLauncher.launch(intent);
    }
}
