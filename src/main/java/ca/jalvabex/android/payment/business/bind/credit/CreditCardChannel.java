/*
 * Base for card channels that open a separate activity to bind a card and receive its result. init
 * runs the parent setup, clears the shared card-condition cache so no condition from an earlier
 * bind remains, and registers a launcher that routes every result to the subclass's handleResult.
 */
package ca.jalvabex.android.payment.business.bind.credit;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import ca.jalvabex.android.payment.business.bind.AbsPaymentMethod;

public abstract class CreditCardChannel<T> extends AbsPaymentMethod<T> {
    protected ActivityResultLauncher<Intent> bindCreditCardLauncher;

    @CallSuper
    @Override
    public void init(@NonNull AppCompatActivity activity, @NonNull String paymentMethodId, String bindType, String countryId, String requestId) {
        super.init(activity, paymentMethodId, bindType, countryId, requestId);
        //clear cache
        PaymentCreditCardConfigCacheUtil.getInstance().clearPaymentCardCondition();
        // AndroidX only allows registering before the activity is started, so init must be called
        // early, such as in onCreate; the launcher stays tied to this activity.
        bindCreditCardLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    handleResult(result.getResultCode(), result.getData());
                });
    }

    protected abstract void handleResult(int resultCode, Intent data);
}
