/*
 * Runs the element form step of card risk authorization through the StripeAuth hooks. goToAuth
 * parses the element form list and the card info from the risk form's JSON strings and stores them
 * with the transaction number and the pay auth type. startAuthPage then opens
 * PaymentCreditAuthActivity in ELEMENT_START mode via resultLauncher. Only an ELEMENT_FINISH
 * result uploads an empty PaymentRiskAuthInfo; every other result fails the payment.
 */
package ca.jalvabex.android.payment.business.auth.credit;

import android.content.Intent;

import ca.jalvabex.android.payment.business.auth.credit.view.PaymentCreditAuthActivity;
import ca.jalvabex.android.payment.model.bean.PaymentAuthResultBean;
import ca.jalvabex.android.payment.model.request.auth.PaymentRiskAuthInfo;
import ca.jalvabex.android.payment.model.response.auth.PaymentAuthCardInfo;
import ca.jalvabex.android.payment.model.response.auth.PaymentElementFormList;
import ca.jalvabex.android.payment.model.response.pay.PaymentRiskAuthFormInfo;
import ca.jalvabex.android.payment.util.GsonUtils;

/**
 * Element authorization.
 */
public class StripeElementAuth extends StripeAuth {
    private PaymentElementFormList elementFormList;
    private PaymentAuthCardInfo authCardInfo;
    private String txnNo;
    private String payAuthType;

    @Override
    protected void goToAuth(PaymentRiskAuthFormInfo paymentRiskAuthFormInfo) {
        // The fields are filled before startAuthPage runs because it builds the intent only from
        // them; the element form list is sent under key_payment_auth_element_info.
        elementFormList = GsonUtils.fromJson(paymentRiskAuthFormInfo.elementFormInfo, PaymentElementFormList.class);
        authCardInfo = GsonUtils.fromJson(paymentRiskAuthFormInfo.authCardInfo, PaymentAuthCardInfo.class);
        txnNo = paymentRiskAuthFormInfo.txnNo;
        payAuthType = paymentRiskAuthFormInfo.payAuthType;
        // 开始页面
        startAuthPage();
    }

    @Override
    protected String getAuthType() {
        return "ELEMENT_SOURCE";
    }

    /**
     * Start the authorization page
     */
    private void startAuthPage() {
        Intent intent = new Intent(getActivity(), PaymentCreditAuthActivity.class);
        intent.putExtra("key_payment_auth_type", "ELEMENT_START");
        intent.putExtra("key_payment_auth_info", authCardInfo);
        intent.putExtra("key_payment_auth_element_info", elementFormList);
        intent.putExtra("key_payment_auth_txn", txnNo);
        intent.putExtra("key_payment_auth_type_value", payAuthType);
        resultLauncher.launch(intent);
    }

    @Override
    protected void handleAuthResult(PaymentAuthResultBean resultBean) {
        // Upload only when the auth page reports the finished flow.
        if (resultBean != null
                && "ELEMENT_FINISH".equals(resultBean.authFlow)) {
            uploadAuthResult(new PaymentRiskAuthInfo(), "");
        } else {
            // A null bean, or any flow value other than ELEMENT_FINISH, ends here with an empty
            // failure message.
            setPaymentFail("");
        }
    }
}
