/*
 * Sets the contract a payment auth handler follows: bind it to an activity with init, set a
 * fallback error text, then start auth with the server's form.
 */
package ca.jalvabex.android.payment.business.auth;

import androidx.appcompat.app.AppCompatActivity;

import ca.jalvabex.android.payment.model.response.pay.PaymentRiskAuthFormInfo;

public interface IPaymentAuth {
    void init(AppCompatActivity appCompatActivity);

    void auth(PaymentRiskAuthFormInfo paymentRiskAuthFormInfo);

    void setErrorMsg(String errorMsg);
}
