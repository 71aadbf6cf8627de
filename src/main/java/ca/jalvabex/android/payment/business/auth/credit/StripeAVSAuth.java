/*
 * Runs the AVS step of card risk authorization through the StripeAuth hooks. goToAuth parses the
 * address verification form, the card info and the country from the risk form's JSON strings. It
 * keeps them, with the transaction number and the pay auth type, in fields, then opens
 * PaymentCreditAuthActivity in AVS_START mode through resultLauncher. handleAuthResult then either
 * uploads an empty PaymentRiskAuthInfo or marks the payment failed.
 */
package ca.jalvabex.android.payment.business.auth.credit;

import android.content.Intent;

import ca.jalvabex.android.payment.business.auth.credit.view.PaymentCreditAuthActivity;
import ca.jalvabex.android.payment.model.bean.PaymentAuthResultBean;
import ca.jalvabex.android.payment.model.request.auth.PaymentRiskAuthInfo;
import ca.jalvabex.android.payment.model.response.auth.PaymentAVSFormList;
import ca.jalvabex.android.payment.model.response.auth.PaymentAuthCardInfo;
import ca.jalvabex.android.payment.model.response.bind.PaymentCountry;
import ca.jalvabex.android.payment.model.response.pay.PaymentRiskAuthFormInfo;
import ca.jalvabex.android.payment.util.GsonUtils;

/**
 * AVS authorization.
 */
public class StripeAVSAuth extends StripeAuth {
    private PaymentCountry paymentCountry;
    private PaymentAVSFormList avsFormList;
    private PaymentAuthCardInfo authCardInfo;
    private String txnNo;
    private String payAuthType;

    @Override
    protected void goToAuth(PaymentRiskAuthFormInfo paymentRiskAuthFormInfo) {
        // Each JSON string is parsed here and held in a field because startAuthPage builds its
        // intent only from these fields, so every one must be set before that call.
        avsFormList = GsonUtils.fromJson(paymentRiskAuthFormInfo.avsFormInfo, PaymentAVSFormList.class);
        authCardInfo = GsonUtils.fromJson(paymentRiskAuthFormInfo.authCardInfo, PaymentAuthCardInfo.class);
        paymentCountry = GsonUtils.fromJson(paymentRiskAuthFormInfo.authCountryInfo, PaymentCountry.class);
        txnNo = paymentRiskAuthFormInfo.txnNo;
        payAuthType = paymentRiskAuthFormInfo.payAuthType;

        startAuthPage();
    }

    @Override
    protected String getAuthType() {
        // This is the source tag the flow reports as its auth type; it is a different string from
        // the AVS_START mode value the page is opened with.
        return "AVS_SOURCE";
    }

    /**
     * Start the authorization page
     */
    private void startAuthPage() {
        Intent intent = new Intent(getActivity(), PaymentCreditAuthActivity.class);
        intent.putExtra("key_payment_auth_type", "AVS_START");
        intent.putExtra("key_payment_auth_info", authCardInfo);
        intent.putExtra("key_payment_auth_avs_info", avsFormList);
        intent.putExtra("key_payment_auth_avs_country_info", paymentCountry);
        intent.putExtra("key_payment_auth_txn", txnNo);
        intent.putExtra("key_payment_auth_type_value", payAuthType);
        resultLauncher.launch(intent);
    }

    @Override
    protected void handleAuthResult(PaymentAuthResultBean resultBean) {
        // Upload only when the auth page reports the finished flow.
        if (resultBean != null
                && "AVS_FINISH".equals(resultBean.authFlow)) {
            uploadAuthResult(new PaymentRiskAuthInfo(), "");
        } else {
            setPaymentFail("");
        }
    }
}
