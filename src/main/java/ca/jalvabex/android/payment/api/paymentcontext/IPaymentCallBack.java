/*
 * Callback that receives a payment result together with the AppCompatActivity it is delivered for.
 */
package ca.jalvabex.android.payment.api.paymentcontext;

import androidx.appcompat.app.AppCompatActivity;

import ca.jalvabex.android.payment.api.bean.PaymentResult;

public interface IPaymentCallBack {
    void onCallBack(PaymentResult result, AppCompatActivity activity);
}
