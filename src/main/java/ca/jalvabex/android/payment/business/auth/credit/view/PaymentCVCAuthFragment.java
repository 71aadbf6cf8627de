/*
 * Collects a card CVC, checks it locally, and hands it back to the hosting activity through the
 * activity-scoped view model. initView reads the card display info and the full card record from
 * the arguments that newInstance stores, caps the input length with the record's CVC limit, and
 * registers the verify button. Tapping verify hides the keyboard and runs the local checks. Only a
 * non-empty CVC that also matches the record's CVC pattern, when one is present, is published as a
 * "CVC_FINISH" result on the view model's auth-type live data.
 */
package ca.jalvabex.android.payment.business.auth.credit.view;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.databinding.PaymentFragmentCvcAuthBinding;
import ca.jalvabex.android.payment.dropin.base.PaymentBaseFragment;
import ca.jalvabex.android.payment.model.bean.PaymentAuthResultBean;
import ca.jalvabex.android.payment.model.response.auth.PaymentAuthCardInfo;
import ca.jalvabex.android.payment.model.response.auth.PaymentCreditCardFull;
import ca.jalvabex.android.widgets.toast.CusToast;
import ca.jalvabex.android.payment.util.InputUtil;
import ca.jalvabex.android.payment.vm.auth.PaymentCreditAuthVM;

import java.util.regex.Pattern;

/**
 * 这里做本地cvc长度校验，根据后台自定义长度校验
 */
public class PaymentCVCAuthFragment extends PaymentBaseFragment<PaymentFragmentCvcAuthBinding> {

    /**
     * Card number and icon for the card view; when null, the card view is left as inflated.
     */
    private PaymentAuthCardInfo authCardInfo;
    /**
     * Supplies the CVC length limit and pattern; when null, neither the input filter nor the
     * pattern check is applied.
     */
    private PaymentCreditCardFull paymentCreditCardFull;
    /**
     * Taken from the activity's provider, so it is the same instance whose live data the host
     * activity observes.
     */
    private PaymentCreditAuthVM viewModel;

    @Override
    protected PaymentFragmentCvcAuthBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        // The passed inflater and container are not used; the binding is inflated with the
        // fragment's own layout inflater.
        return PaymentFragmentCvcAuthBinding.inflate(getLayoutInflater());
    }

    /**
     * These argument keys must stay identical to the ones read back in initView, or both fields
     * come back null.
     */
    public static PaymentCVCAuthFragment newInstance(PaymentAuthCardInfo authCardInfo, PaymentCreditCardFull paymentCreditCardFull) {
        PaymentCVCAuthFragment fragment = new PaymentCVCAuthFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_payment_auth_credit_info", authCardInfo);
        bundle.putSerializable("key_payment_auth_bankcard_full", paymentCreditCardFull);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference against the bound verify button, the only view
        // registered for clicks here.
        if (v == mViewBinding.tvAuthCvcVerify) {
            InputUtil.hideSoftKeyboard(mViewBinding.tvAuthCvcVerify);
            startLocalVerification();
        }
    }

    /**
     * 这里做本地校验
     */
    private void startLocalVerification() {
        // The trimmed value is used for the empty and pattern checks and is also the value sent on.
        String cvc = mViewBinding.etCardCvc.getText().toString().trim();
        // An empty or all-space entry shows a toast and stops, so nothing is published to the
        // host.
        if (TextUtils.isEmpty(cvc)) {
            CusToast.showToast(getActivity(), getString(R.string.payment_addCreditCard_toast_cvc));
            return;
        }

        // 进行自定义长度校验,只有在之前验证通过的情况才验证
        if (paymentCreditCardFull != null && !TextUtils.isEmpty(paymentCreditCardFull.getCvcRegex())) {
            // Pattern.matches requires the whole string to match, so a three-digit pattern accepts
            // "123" but rejects "12" and "1234".
            boolean isLengthMatch = Pattern.matches(paymentCreditCardFull.getCvcRegex(), cvc);
            if (!isLengthMatch) {
                CusToast.showToast(getActivity(), getString(R.string.payment_addCreditCard_toast_cvcCountError));
                return;
            }
        }

        // The view model is assigned in initView, so a click arriving before then publishes
        // nothing.
        if (viewModel != null) {
            PaymentAuthResultBean paymentAuthResultBean = new PaymentAuthResultBean("CVC_FINISH");
            paymentAuthResultBean.cvc = cvc;
            // The host activity's observer sees a flow that is not one of the START values, so it
            // returns this bean, with its cvc, as the final result.
            viewModel.getAuthTypeLive().setValue(paymentAuthResultBean);
        }
    }

    @Override
    public void initView() {
        // Scoped to the activity rather than the fragment so that the result reaches the
        // activity's observer.
        viewModel = new ViewModelProvider(getActivity()).get(PaymentCreditAuthVM.class);
        authCardInfo = (PaymentAuthCardInfo) getArguments().getSerializable("key_payment_auth_credit_info");
        paymentCreditCardFull = (PaymentCreditCardFull) getArguments().getSerializable("key_payment_auth_bankcard_full");
        if (authCardInfo != null) {
            // 设置银行卡
            mViewBinding.cardCvcInfoView.initCardInfo(authCardInfo.cardNo, authCardInfo.cardIcon);
        }
        if (paymentCreditCardFull != null) {
            // cvc长度控制
            mViewBinding.etCardCvc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(paymentCreditCardFull.getCvcLimit())});
        }

        addClickViews(mViewBinding.tvAuthCvcVerify);
    }

}
