/*
 * Hosts the pre-authorization card step. It reads the transaction number, card info, pre-auth data
 * and auth type from its launch Intent and shows PaymentPreAuthCardFragment. It observes two
 * LiveData on the credit-auth view model. When an ID-card form or a card-verify form is posted
 * there, it launches the ID card or pre-auth submit activity through one result launcher. Results
 * coming back either remove the failed charge-source item from the fragment's list or end this
 * page, returning a PaymentAuthResultBean with RESULT_OK.
 */
package ca.jalvabex.android.payment.business.auth.credit.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.auth.credit.PaymentBaseAuthActivity;
import ca.jalvabex.android.payment.model.bean.PaymentAuthResultBean;
import ca.jalvabex.android.payment.model.response.auth.PaymentAuthCardInfo;
import ca.jalvabex.android.payment.model.response.auth.PaymentCardPreAuthBean;
import ca.jalvabex.android.payment.model.response.auth.PaymentCardVerifyFormBean;
import ca.jalvabex.android.payment.model.response.auth.PaymentIDCardFormInfo;

public class PaymentPreAuthCardActivity extends PaymentBaseAuthActivity {
    private String txnNo;
    private PaymentAuthCardInfo authCardInfo;
    private PaymentCardPreAuthBean paymentCardPreAuthBean;
    /**
     * A single launcher serves both child activities, so every child result goes through the same
     * callback and handleAuthResult.
     */
    private ActivityResultLauncher<Intent> resultLauncher;

    private void registerActivityCallBack() {
        // Registration must happen before the activity reaches STARTED, as the Activity Result API
        // requires. initView calls this before wiring the observers that use the launcher.
        resultLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        new ActivityResultCallback<ActivityResult>() {
                            @Override
                            public void onActivityResult(ActivityResult result) {
                                // Results without RESULT_OK or without data, such as the user
                                // backing out of a child page, are ignored and this page stays
                                // open.
                                if (result.getResultCode() == Activity.RESULT_OK
                                        && result.getData() != null) {
                                    handleAuthResult(result.getData());
                                }
                            }
                        });
    }

    @Override
    protected String addAuthFragment(int fragmentContentResId) {
        if (getIntent() != null) {
            txnNo = getIntent().getStringExtra("key_payment_auth_txn");
            authCardInfo =
                    (PaymentAuthCardInfo)
                            getIntent().getSerializableExtra("key_payment_auth_info");
            paymentCardPreAuthBean =
                    (PaymentCardPreAuthBean)
                            getIntent()
                                    .getSerializableExtra("key_payment_auth_pre_auth_card_info");
            authType = getIntent().getStringExtra("key_payment_auth_type_value");
            // Without the pre-auth data no fragment is added, leaving the content container empty.
            if (paymentCardPreAuthBean != null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(
                                fragmentContentResId,
                                PaymentPreAuthCardFragment.newInstance(
                                        authCardInfo, paymentCardPreAuthBean),
                                PaymentPreAuthSubmitFragment.TAG)
                        .commitAllowingStateLoss();
            }
        }
        // Unlike the submit activity, which returns its charge-source type, this page returns null
        // to the base class.
        return null;
    }

    @Override
    protected String getAuthTitleBar() {
        return getString(R.string.payment_auth_pre_card_page_title);
    }

    @Override
    public void initView() {
        super.initView();
        registerActivityCallBack();
        // These observers fire when the card fragment sets these LiveData values on row clicks,
        // turning a tapped form row into a child activity launch.
        paymentCreditAuthVM.getIdCardAuthTypeLive().observe(this, this::onIdCardAuthChange);
        paymentCreditAuthVM.getPreCardAuthTypeLive().observe(this, this::onPreAuthChange);
    }

    private void handleAuthResult(Intent data) {
        PaymentAuthResultBean paymentAuthResultBean =
                (PaymentAuthResultBean)
                        data.getSerializableExtra("key_payment_auth_result_info");
        if (paymentAuthResultBean != null) {
            String authFlow = paymentAuthResultBean.authFlow;
            // A failed pre-deduction keeps this page open and drops only the charge-source
            // verification row, so the user can continue with the other items. Any other flow ends
            // this page with that result.
            if ("AUTH_PRE_DEDUCTION_FAILED".equals(authFlow)) {
                removePreAuthCardView("PRE_AUTH_CHARGE_SOURCE");
            } else {
                closeAuthPage(paymentAuthResultBean);
            }
        }
    }

    private void removePreAuthCardView(String authType) {
        // Setting this value makes PaymentPreAuthCardFragment remove the first list item of this
        // type and rebuild its rows.
        paymentCreditAuthVM.getRemovePreAuthItemTypeLive().setValue(authType);
    }

    private void onIdCardAuthChange(PaymentIDCardFormInfo paymentIDCardFormInfo) {
        if (paymentIDCardFormInfo != null) {
            PaymentIDCardAuthActivity.startPaymentIDCardAuthActivity(
                    resultLauncher,
                    PaymentPreAuthCardActivity.this,
                    txnNo,
                    paymentIDCardFormInfo);
        }
    }

    private void onPreAuthChange(PaymentCardVerifyFormBean cardVerifyFormBean) {
        if (cardVerifyFormBean != null) {
            // Copies the card number and prefix into the form bean, because the submit fragment
            // reads them from it when calling submitPreAuth.
            cardVerifyFormBean.setCardNo(authCardInfo.cardNo);
            cardVerifyFormBean.setCardPre(authCardInfo.cardNoPre);
            PaymentPreAuthSubmitActivity.startPaymentPreAuthSubmitActivity(
                    resultLauncher,
                    PaymentPreAuthCardActivity.this,
                    cardVerifyFormBean,
                    cardVerifyFormBean.getAuthorizeId());
        }
    }

    @Override
    protected void closeAuthPage(@Nullable PaymentAuthResultBean paymentAuthResultBean) {
        // A null result is turned into a CANCEL bean, so the caller always receives RESULT_OK with
        // a result extra and must inspect the bean's flow.
        if (paymentAuthResultBean == null) {
            paymentAuthResultBean = new PaymentAuthResultBean("CANCEL");
        }
        Intent intent = new Intent();
        intent.putExtra("key_payment_auth_result_info", paymentAuthResultBean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View view) {}
}
