/*
 * Runs the CVC step of card risk authorization. goToAuth parses the card info and the full card
 * details from the risk form's JSON, then opens PaymentCreditAuthActivity in CVC_START mode
 * through resultLauncher. Unlike the other card flows here, it passes no transaction number or pay
 * auth type extras. When the result reports CVC_FINISH, the CVC carried in the result bean becomes
 * the second argument to uploadAuthResult; otherwise the payment is failed.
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
 * Authorize by Card CVC.
 */
public class StripeCVCAuth extends StripeAuth {
    private PaymentAuthCardInfo authCardInfo;
    private PaymentCreditCardFull paymentCreditCardFull;

    @Override
    protected void goToAuth(PaymentRiskAuthFormInfo paymentRiskAuthFormInfo) {
        authCardInfo = GsonUtils.fromJson(paymentRiskAuthFormInfo.authCardInfo, PaymentAuthCardInfo.class);
        paymentCreditCardFull = GsonUtils.fromJson(paymentRiskAuthFormInfo.creditCardFull, PaymentCreditCardFull.class);
        // 开始页面
        startAuthPage();
    }

    @Override
    protected String getAuthType() {
        return "CVC_SOURCE";
    }

    /**
     * Start the authorization page
     */
    private void startAuthPage() {
        Intent intent = new Intent(getActivity(), PaymentCreditAuthActivity.class);
        intent.putExtra("key_payment_auth_type", "CVC_START");
        intent.putExtra("key_payment_auth_info", authCardInfo);
        intent.putExtra("key_payment_auth_bankcard_full", paymentCreditCardFull);
        // start auth activity
        resultLauncher.launch(intent);
    }

    @Override
    protected void handleAuthResult(PaymentAuthResultBean resultBean) {
        // Upload only when the auth page reports the finished flow.
        if (resultBean != null
                && "CVC_FINISH".equals(resultBean.authFlow)) {
            // get cvc and upload
            uploadAuthResult(new PaymentRiskAuthInfo(), resultBean.cvc);
        } else {
            // This branch is reached for a null bean or for any flow other than CVC_FINISH, so no
            // CVC is uploaded in that case.
            setPaymentFail("");
        }
    }
}
