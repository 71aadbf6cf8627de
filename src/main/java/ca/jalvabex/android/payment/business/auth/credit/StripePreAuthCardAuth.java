/*
 * Runs the pre-authorization charge step of card risk authorization. goToAuth parses the card info
 * from JSON, copies the form's verification list into a PaymentCardPreAuthBean, and stores the
 * transaction number and the pay auth type. It then opens PaymentPreAuthCardActivity, not the
 * shared credit auth page, and sends no mode extra. handleAuthResult accepts two finish flows and
 * may replace the inherited authType before uploading.
 */
package ca.jalvabex.android.payment.business.auth.credit;

import android.content.Intent;
import android.text.TextUtils;

import ca.jalvabex.android.payment.business.auth.credit.view.PaymentPreAuthCardActivity;
import ca.jalvabex.android.payment.model.bean.PaymentAuthResultBean;
import ca.jalvabex.android.payment.model.request.auth.PaymentRiskAuthInfo;
import ca.jalvabex.android.payment.model.response.auth.PaymentAuthCardInfo;
import ca.jalvabex.android.payment.model.response.auth.PaymentCardPreAuthBean;
import ca.jalvabex.android.payment.model.response.pay.PaymentRiskAuthFormInfo;
import ca.jalvabex.android.payment.util.GsonUtils;

/**
 * Pre-authorization charge card authorization.
 */
public class StripePreAuthCardAuth extends StripeAuth {

    private PaymentAuthCardInfo authCardInfo;
    /**
     * The bean is created once with the object, so goToAuth sets the verification list on this
     * same instance and the bean is never null when it is sent.
     */
    private PaymentCardPreAuthBean paymentCardPreAuthBean = new PaymentCardPreAuthBean();
    private String txnNo;
    private String payAuthType;

    @Override
    protected void goToAuth(PaymentRiskAuthFormInfo paymentRiskAuthFormInfo) {
        authCardInfo = GsonUtils.fromJson(paymentRiskAuthFormInfo.authCardInfo, PaymentAuthCardInfo.class);
        this.paymentCardPreAuthBean.setVerificationList(paymentRiskAuthFormInfo.verificationList);
        txnNo = paymentRiskAuthFormInfo.txnNo;
        payAuthType = paymentRiskAuthFormInfo.payAuthType;
        // start auth page
        startAuthPage();
    }

    @Override
    protected String getAuthType() {
        return "PRE_AUTH_CHARGE_SOURCE";
    }

    @Override
    protected void handleAuthResult(PaymentAuthResultBean resultBean) {
        // Either IDCARD_FINISH or AUTH_PRE_DEDUCTION_FINISH counts as success; a null bean or any
        // other flow fails the payment with an empty message.
        if (resultBean != null
                && ("IDCARD_FINISH".equals(resultBean.authFlow)
                || "AUTH_PRE_DEDUCTION_FINISH".equals(resultBean.authFlow))) {
            PaymentRiskAuthInfo authInfo = new PaymentRiskAuthInfo();
            // A null or empty cardAuthType keeps the authType already held; otherwise it replaces
            // it before uploadAuthResult is called.
            if (!TextUtils.isEmpty(resultBean.cardAuthType)) {
                authType = resultBean.cardAuthType;
            }
            uploadAuthResult(authInfo, "");
        } else {
            setPaymentFail("");
        }
    }

    /**
     * Start the authorization page
     */
    private void startAuthPage() {
        Intent intent = new Intent(getActivity(), PaymentPreAuthCardActivity.class);
        intent.putExtra("key_payment_auth_info", authCardInfo);
        intent.putExtra("key_payment_auth_pre_auth_card_info", paymentCardPreAuthBean);
        intent.putExtra("key_payment_auth_txn", txnNo);
        intent.putExtra("key_payment_auth_type_value", payAuthType);
        // start auth
        resultLauncher.launch(intent);
    }
}
