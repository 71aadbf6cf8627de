/*
 * Entry screen of the credit-card authorization flow: it shows the card and an optional message,
 * and lets the user either verify or choose another method. Both choices publish a
 * PaymentAuthResultBean on the activity-scoped view model. Verify publishes the auth type from the
 * arguments as the flow, so the host opens the matching step. Changing method publishes "CANCEL",
 * which the host returns as the final result. initData reports that the page was shown, and
 * cancelling reports a cancel.
 */
package ca.jalvabex.android.payment.business.auth.credit.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import ca.jalvabex.android.payment.databinding.PaymentFragmentCreditAuthBinding;
import ca.jalvabex.android.payment.dropin.base.PaymentBaseFragment;
import ca.jalvabex.android.payment.model.bean.PaymentAuthResultBean;
import ca.jalvabex.android.payment.model.response.auth.PaymentAuthCardInfo;
import ca.jalvabex.android.payment.vm.auth.PaymentCreditAuthVM;

public class PaymentCreditAuthFragment extends PaymentBaseFragment<PaymentFragmentCreditAuthBinding> {


    /**
     * The host activity uses this tag when it adds the fragment.
     */
    public static final String TAG = "PaymentCreditAuthFragment";
    private PaymentAuthCardInfo authCardInfo;
    private String authType;
    /**
     * Same instance as the host activity's, because it is requested from the activity's provider
     * in initView.
     */
    private PaymentCreditAuthVM viewModel;

    @Override
    protected PaymentFragmentCreditAuthBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return PaymentFragmentCreditAuthBinding.inflate(getLayoutInflater());
    }

    public static PaymentCreditAuthFragment newInstance(PaymentAuthCardInfo authCardInfo, String authType) {
        PaymentCreditAuthFragment fragment = new PaymentCreditAuthFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_payment_auth_credit_info", authCardInfo);
        bundle.putString("key_payment_auth_type", authType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (v == mViewBinding.tvAuthVerify) {
            startAuth();
        } else if (v == mViewBinding.tvAuthChangeOtherMethod) {
            cancelFailed();

        }
    }

    @Override
    public void initView() {
        viewModel = new ViewModelProvider(getActivity()).get(PaymentCreditAuthVM.class);
        authCardInfo = (PaymentAuthCardInfo) getArguments().getSerializable("key_payment_auth_credit_info");
        // May be null when the host was started without a type extra.
        authType = getArguments().getString("key_payment_auth_type");
        if (authCardInfo != null) {
            // 只有msg不为空才显示，有些msg可能为空不需要显示
            if (TextUtils.isEmpty(authCardInfo.msg)) {
                mViewBinding.llAuthTitle.setVisibility(View.GONE);
            } else {
                mViewBinding.tvAuthTitle.setText(authCardInfo.msg);
            }
            mViewBinding.cardInfoView.initCardInfo(authCardInfo.cardNo, authCardInfo.cardIcon);
        }

        addClickViews(mViewBinding.tvAuthVerify, mViewBinding.tvAuthChangeOtherMethod);
    }

    @Override
    public void initData() {
        // Reports the page as shown using the same auth type that later drives the step switch.
        if (viewModel != null) {
            viewModel.reportSentryShowAuthPage(authType);
        }
    }


    /**
     * setValue reaches the host observer at once while the activity is active, which calls finish;
     * the cancel report still runs afterwards in this method.
     */
    private void cancelFailed() {
        if (viewModel != null) {
            PaymentAuthResultBean paymentAuthResultBean = new PaymentAuthResultBean("CANCEL");
            viewModel.getAuthTypeLive().setValue(paymentAuthResultBean);
            viewModel.reportSentryCancelAuthPage(authType);
        }
    }

    /**
     * A null auth type yields a null flow, which the host treats as a final result and finishes
     * with.
     */
    private void startAuth() {
        if (viewModel != null) {
            PaymentAuthResultBean paymentAuthResultBean = new PaymentAuthResultBean(authType);
            viewModel.getAuthTypeLive().setValue(paymentAuthResultBean);
        }
    }


}
