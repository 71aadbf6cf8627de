/*
 * Hosts the credit-card authorization flow in a single fragment container and returns its outcome
 * to the caller as an activity result. initView adds the entry fragment and observes the shared
 * view model. Fragments post PaymentAuthResultBean values on its auth-type live data, and
 * onAuthStatusChange routes them: the three START flows switch to the CVC, address or element
 * step, and any other flow finishes the activity carrying the bean. Any value on the form live
 * data opens the AVS form step. Back and the toolbar's left button both report a cancel and finish
 * with a "CANCEL" bean. The data for each step is read from the launching intent's extras.
 */
package ca.jalvabex.android.payment.business.auth.credit.view;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.databinding.PaymentActivityCreditAuthBinding;
import ca.jalvabex.android.payment.dropin.base.PaymentBaseActivity;
import ca.jalvabex.android.payment.model.bean.PaymentAuthResultBean;
import ca.jalvabex.android.payment.model.response.auth.PaymentAVSFormList;
import ca.jalvabex.android.payment.model.response.auth.PaymentAuthCardInfo;
import ca.jalvabex.android.payment.model.response.auth.PaymentCreditCardFull;
import ca.jalvabex.android.payment.model.response.auth.PaymentElementFormList;
import ca.jalvabex.android.payment.model.response.auth.PaymentSuggestAddressBean;
import ca.jalvabex.android.payment.vm.auth.PaymentCreditAuthVM;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import java.util.List;

public class PaymentCreditAuthActivity extends PaymentBaseActivity<PaymentActivityCreditAuthBinding> {

    /**
     * Created with this activity as owner; the fragments get the same instance through
     * ViewModelProvider(getActivity()).
     */
    private PaymentCreditAuthVM paymentCreditAuthVM;

    private PaymentAuthCardInfo authCardInfo;
    /**
     * Passed to the entry fragment, which posts it back as the flow when verify is tapped, so only
     * the three START values open another step; any other value ends the activity at once.
     */
    private String authType;

    private FragmentManager fragmentManager;

    @Override
    protected PaymentActivityCreditAuthBinding initBinding() {
        return PaymentActivityCreditAuthBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        paymentCreditAuthVM = new ViewModelProvider(this).get(PaymentCreditAuthVM.class);
        // Observers bound to this activity's lifecycle only run while it is at least started.
        paymentCreditAuthVM.getAuthTypeLive().observe(this, this::onAuthStatusChange);
        paymentCreditAuthVM.getFormLive().observe(this, this::onBillAddressChange);
        mViewBinding.paymentCreditAuthToolbar.setCenterTitle(R.string.payment_auth_credit_page_title);
        mViewBinding.paymentCreditAuthToolbar.setTitleClickListener(new CusToolBar.ClickListener() {
            @Override
            public void onLeftClickCallback() {
                cancelFailed();
            }

            @Override
            public void onRightClickCallback() {

            }
        });

        // Read after the observers are set up but before the entry fragment is created, because
        // addCreditAuthFragment passes both values into it.
        authCardInfo = (PaymentAuthCardInfo) getIntent().getSerializableExtra("key_payment_auth_info");
        authType = getIntent().getStringExtra("key_payment_auth_type");
        fragmentManager = getSupportFragmentManager();
        // The entry fragment is added first unless the manager restored a fragment into the
        // container; later steps hide it rather than removing it.
        if (fragmentManager.findFragmentById(R.id.fragment_content) == null) {
            addCreditAuthFragment();
        }
    }

    private void onAuthStatusChange(PaymentAuthResultBean paymentAuthResultBean) {
        // For example, "CVC_START" opens the CVC step, while "CVC_FINISH", "CANCEL" or a null flow
        // falls through to handleResult.
        if ("CVC_START".equals(paymentAuthResultBean.authFlow)) {
            addAuthCVCFragment();
        } else if ("AVS_START".equals(paymentAuthResultBean.authFlow)) {
            addAuthAddressFragment();
        } else if ("ELEMENT_START".equals(paymentAuthResultBean.authFlow)) {
            addAuthElementFragment();
        } else {
            // 结果直接返回
            handleResult(paymentAuthResultBean);
        }
    }

    /**
     * The posted address bean is not read here; only the fact that a value arrived matters.
     */
    private void onBillAddressChange(PaymentSuggestAddressBean paymentSuggestAddressBean) {
        addAuthAVSFormFragment();
    }


    /**
     * The result code is RESULT_OK for every outcome, so callers tell success from cancel only by
     * the authFlow inside the bean.
     */
    private void handleResult(PaymentAuthResultBean paymentAuthResultBean) {
        // 最终把指定当前页面
        mViewBinding.paymentCreditAuthToolbar.setCenterTitle(R.string.payment_auth_credit_page_title);

        Intent intent = new Intent();
        intent.putExtra("key_payment_auth_result_info", paymentAuthResultBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * commitAllowingStateLoss does not throw after state is saved, but such a commit can be lost
     * if the activity is later restored.
     */
    private void addCreditAuthFragment() {
        if (fragmentManager != null) {
            fragmentManager.beginTransaction()
                    .add(R.id.fragment_content, PaymentCreditAuthFragment.newInstance(authCardInfo, authType), PaymentCreditAuthFragment.TAG)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Unlike the other steps, this uses replace, which removes every fragment in the container,
     * including the hidden entry fragment, and creates a new CVC fragment on each call.
     */
    private void addAuthCVCFragment() {
        mViewBinding.paymentCreditAuthToolbar.setCenterTitle(R.string.payment_auth_cvc_page_title);
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            hideAuthFragment(transaction);
            // The full card record is read from the launching intent each time, not kept in a
            // field.
            PaymentCreditCardFull paymentCreditCardFull = (PaymentCreditCardFull) getIntent().getSerializableExtra("key_payment_auth_bankcard_full");
            transaction.replace(R.id.fragment_content, PaymentCVCAuthFragment.newInstance(authCardInfo, paymentCreditCardFull)).commitAllowingStateLoss();
        }
    }

    private void addAuthElementFragment() {
        mViewBinding.paymentCreditAuthToolbar.setCenterTitle(R.string.payment_auth_bankcard_page_title);
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            hideAuthFragment(transaction);

            // An element fragment found by tag is shown again instead of recreated, so whatever it
            // kept since its first visit is kept.
            Fragment fragment = fragmentManager.findFragmentByTag(PaymentElementAuthFragment.TAG);
            if (fragment == null) {
                transaction.add(R.id.fragment_content, PaymentElementAuthFragment.newInstance((PaymentElementFormList) getIntent().getSerializableExtra("key_payment_auth_element_info"), getIntent().getStringExtra("key_payment_auth_txn"), getIntent().getStringExtra("key_payment_auth_type_value")), PaymentElementAuthFragment.TAG);
            } else {
                transaction.show(fragment);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    private void addAuthAVSFormFragment() {
        mViewBinding.paymentCreditAuthToolbar.setCenterTitle(R.string.payment_auth_avs_page_title);
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            hideAuthFragment(transaction);
            // This tag literal must match the one passed to add below, or each visit adds another
            // form fragment.
            Fragment fragment = fragmentManager.findFragmentByTag("PaymentAVSAuthFragment");
            if (fragment == null) {
                PaymentAVSFormList avsFormList = (PaymentAVSFormList) getIntent().getSerializableExtra("key_payment_auth_avs_info");
                transaction.add(R.id.fragment_content, PaymentAVSAuthFormFragment.newInstance(avsFormList, getIntent().getStringExtra("key_payment_auth_txn"), getIntent().getStringExtra("key_payment_auth_type_value")), "PaymentAVSAuthFragment");
            } else {
                transaction.show(fragment);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    private void addAuthAddressFragment() {
        mViewBinding.paymentCreditAuthToolbar.setCenterTitle(R.string.payment_auth_avs_page_title);
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            hideAuthFragment(transaction);
            Fragment fragment = fragmentManager.findFragmentByTag("PaymentAVSAddressFragment");
            if (fragment == null) {
                // The address fragment takes no arguments, unlike the form steps, which are built
                // from intent extras.
                transaction.add(R.id.fragment_content, PaymentAVSAddressFragment.newInstance(), "PaymentAVSAddressFragment");
            } else {
                transaction.show(fragment);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Hides every added fragment, including the one a caller is about to show; transaction
     * operations apply in order, so the later show in the same transaction wins.
     */
    private void hideAuthFragment(FragmentTransaction transaction) {
        if (fragmentManager != null) {
            List<Fragment> fragments = fragmentManager.getFragments();
            if (!CollectionUtils.checkCollectionEmpty(fragments)) {
                for (Fragment fragment : fragments) {
                    if (fragment != null) {
                        transaction.hide(fragment);
                    }
                }
            }
        }
    }

    /**
     * Every added fragment, hidden ones included, receives the result before the superclass
     * handles it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (fragmentManager != null) {
            List<Fragment> fragments = fragmentManager.getFragments();
            if (!CollectionUtils.checkCollectionEmpty(fragments)) {
                for (Fragment fragment : fragments) {
                    if (fragment != null) {
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Permission results are forwarded to all added fragments in the same way as activity results.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (fragmentManager != null) {
            List<Fragment> fragments = fragmentManager.getFragments();
            if (!CollectionUtils.checkCollectionEmpty(fragments)) {
                for (Fragment fragment : fragments) {
                    if (fragment != null) {
                        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Reports the cancel before finishing; the caller gets RESULT_OK with a "CANCEL" bean, not
     * RESULT_CANCELED.
     */
    private void cancelFailed() {
        if (paymentCreditAuthVM != null) {
            paymentCreditAuthVM.reportSentryCancelAuthPage(authType);
        }

        PaymentAuthResultBean paymentAuthResultBean = new PaymentAuthResultBean("CANCEL");

        Intent intent = new Intent();
        intent.putExtra("key_payment_auth_result_info", paymentAuthResultBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Back never pops between steps; it always ends the whole flow as a cancel.
     */
    @Override
    public void onBackPressed() {
        cancelFailed();
    }
}
