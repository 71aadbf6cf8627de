package ca.jalvabex.android.payment.business.auth.credit;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import ca.jalvabex.android.payment.business.auth.AbsPaymentAuth;
import ca.jalvabex.android.payment.model.bean.PaymentAuthResultBean;

/**
 * Card authorizations that run on one of the SDK's auth pages: init registers the launcher the
 * subclasses start their page with, and the page's answer goes to handleAuthResult (null when
 * the page was left without a result).
 */
public abstract class StripeAuth extends AbsPaymentAuth {

    protected ActivityResultLauncher<Intent> resultLauncher;

    @Override
    public void init(AppCompatActivity activity) {
        super.init(activity);
        resultLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            PaymentAuthResultBean resultBean = null;
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                resultBean = (PaymentAuthResultBean) result.getData().getSerializableExtra("key_payment_auth_result_info");
            }
            handleAuthResult(resultBean);
        });
    }

    protected abstract void handleAuthResult(PaymentAuthResultBean resultBean);
}
