/*
 * Hosts PaymentPreAuthSubmitFragment, where the user enters the pre-deduction amount. The static
 * starter packs the verify form bean and authorizeId into an Intent and launches it through the
 * caller's result launcher. addAuthFragment unpacks them again into the fragment's arguments.
 */
package ca.jalvabex.android.payment.business.auth.credit.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.auth.credit.PaymentBaseAuthActivity;
import ca.jalvabex.android.payment.model.response.auth.PaymentCardVerifyFormBean;

public class PaymentPreAuthSubmitActivity extends PaymentBaseAuthActivity {

    /**
     * Launching through the supplied launcher rather than startActivity is what routes this page's
     * result back to the caller's registered callback.
     */
    public static void startPaymentPreAuthSubmitActivity(
            ActivityResultLauncher<Intent> resultLauncher,
            Context context,
            PaymentCardVerifyFormBean paymentCardVerifyFormBean,
            String authorizeId) {
        Intent intent = new Intent();
        intent.setClass(context, PaymentPreAuthSubmitActivity.class);
        intent.putExtra("key_payment_auth_pre_auth_card_submit_info", paymentCardVerifyFormBean);
        intent.putExtra("key_payment_auth_pre_auth_card_submit_id", authorizeId);
        resultLauncher.launch(intent);
    }

    @Override
    protected String addAuthFragment(int fragmentContentResId) {
        if (getIntent() != null) {
            PaymentCardVerifyFormBean paymentCardVerifyFormBean =
                    (PaymentCardVerifyFormBean)
                            getIntent()
                                    .getSerializableExtra(
                                            "key_payment_auth_pre_auth_card_submit_info");
            String authorizeId =
                    getIntent().getStringExtra("key_payment_auth_pre_auth_card_submit_id");
            // A missing form bean leaves the container empty, while a missing authorizeId is still
            // passed on as null.
            if (paymentCardVerifyFormBean != null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(
                                fragmentContentResId,
                                PaymentPreAuthSubmitFragment.newInstance(
                                        paymentCardVerifyFormBean, authorizeId),
                                PaymentPreAuthSubmitFragment.TAG)
                        .commitAllowingStateLoss();
            }
        }
        // Returns the charge-source verification type, the same value the card activity removes
        // from its list when this page reports a failed pre-deduction.
        return "PRE_AUTH_CHARGE_SOURCE";
    }

    @Override
    protected String getAuthTitleBar() {
        return getString(R.string.payment_auth_pre_card_submit_page_title);
    }

    @Override
    public void onClick(View v) {}
}
