/*
 * Provides the ID-card verification step inside the base authorization activity. The base calls
 * addAuthFragment with a container id. This reads the ID-card form info and transaction id from
 * the launching intent and, when the form info is present, replaces the container's content with
 * the ID-card fragment. That fragment is kept so that activity results and permission results can
 * be forwarded to it. Callers start the activity through startPaymentIDCardAuthActivity with an
 * ActivityResultLauncher, which receives the outcome.
 */
package ca.jalvabex.android.payment.business.auth.credit.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.auth.credit.PaymentBaseAuthActivity;
import ca.jalvabex.android.payment.model.response.auth.PaymentIDCardFormInfo;
import ca.jalvabex.android.payment.paymentsdkui.ui.auth.PaymentAuthIDCardFragment;

public class PaymentIDCardAuthActivity extends PaymentBaseAuthActivity {

    /**
     * Stays null when the intent had no form info; forwarding is then skipped.
     */
    private Fragment currentFragment;

    @Override
    protected String addAuthFragment(int containerViewId) {

        if (getIntent() != null) {
            PaymentIDCardFormInfo paymentIDCardFormInfo =
                    (PaymentIDCardFormInfo) getIntent().getSerializableExtra("key_payment_auth_idcard_info");
            String txn = getIntent().getStringExtra("key_payment_auth_txn");
            if (paymentIDCardFormInfo != null) {
                currentFragment = PaymentAuthIDCardFragment.Companion.newInstance(txn, paymentIDCardFormInfo);
                // replace clears whatever the container held before adding the ID-card fragment
                // under its tag.
                getSupportFragmentManager().beginTransaction().replace(containerViewId, currentFragment, "PaymentIDCardAuthFragment").commitAllowingStateLoss();
            }
        }
        // "PHOTO_SOURCE" is returned whether or not a fragment was added.
        return "PHOTO_SOURCE";
    }

    /**
     * The extra keys set here must match those read in addAuthFragment; the outcome goes to the
     * launcher's callback.
     */
    public static void startPaymentIDCardAuthActivity(ActivityResultLauncher<Intent> launcher, Context context, String txn, PaymentIDCardFormInfo idCardFormInfo) {
        Intent intent = new Intent();
        intent.setClass(context, PaymentIDCardAuthActivity.class);
        intent.putExtra("key_payment_auth_idcard_info", idCardFormInfo);
        intent.putExtra("key_payment_auth_txn", txn);
        launcher.launch(intent);
    }

    @Override
    protected String getAuthTitleBar() {
        return getString(R.string.payment_auth_idcard_page_title);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the fragment added by addAuthFragment receives the result, before the superclass
        // handles it.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results follow the same single-fragment forwarding as activity results.
        if (currentFragment != null) {
            currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
