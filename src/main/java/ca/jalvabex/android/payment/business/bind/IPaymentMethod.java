/*
 * Contract for one way of binding a payment method: it is set up with the activity and session
 * values, started with a router session, identified by name, and given activity results and new
 * intents.
 */
package ca.jalvabex.android.payment.business.bind;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import ca.jalvabex.android.payment.model.response.bind.PaymentCardRouter;

public interface IPaymentMethod {
    void init(AppCompatActivity activity, String countryId, String source, String clientSecretKey, String txnNo);

    // 添加支付方式
    boolean addPaymentMethod(PaymentCardRouter providerData);

    String getName();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
