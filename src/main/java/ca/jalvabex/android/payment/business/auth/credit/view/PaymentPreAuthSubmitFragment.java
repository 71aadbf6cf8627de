/*
 * Collects and validates the pre-deduction amount for one card verification and submits it through
 * the activity-scoped PaymentCreditAuthVM. Its arguments supply the verify form bean, which
 * provides the auth type, card number, prefix, tips, pattern and attempt counts, plus a separate
 * authorizeId. The submit result arrives on a LiveData. Success posts an AUTH_PRE_DEDUCTION_FINISH
 * result. Failure shows a dialog that either posts AUTH_PRE_DEDUCTION_FAILED once attempts are
 * used up or resets the input for another try.
 */
package ca.jalvabex.android.payment.business.auth.credit.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.databinding.PaymentFragmentPreAuthSubmitBinding;
import ca.jalvabex.android.payment.dropin.base.PaymentBaseFragment;
import ca.jalvabex.android.payment.model.bean.PaymentAuthResultBean;
import ca.jalvabex.android.payment.model.response.auth.PaymentCardVerifyFormBean;
import ca.jalvabex.android.payment.model.response.auth.PaymentPreAuthAlertMsg;
import ca.jalvabex.android.payment.model.response.auth.PaymentPreAuthCardSubmitBean;
import ca.jalvabex.android.widgets.toast.CusToast;
import ca.jalvabex.android.payment.vm.auth.PaymentCreditAuthVM;

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PaymentPreAuthSubmitFragment
        extends PaymentBaseFragment<PaymentFragmentPreAuthSubmitBinding> {

    public static final String TAG = "PaymentPreAuthSubmitFragment";
    private PaymentCreditAuthVM paymentCreditAuthVM;
    private PaymentCardVerifyFormBean paymentCardVerifyFormBean;
    /**
     * Taken from the arguments rather than from the form bean, and sent unchanged with every
     * submit.
     */
    private String authorizeId;
    private String cardNo;
    private String cardNoPre;
    private String authType;

    @Override
    public void initView() {
        if (getArguments() != null) {
            authorizeId =
                    getArguments().getString("key_payment_auth_pre_auth_card_submit_id");
            paymentCardVerifyFormBean =
                    (PaymentCardVerifyFormBean)
                            getArguments()
                                    .getSerializable(
                                            "key_payment_auth_pre_auth_card_submit_info");
            // All page text comes from the bean. Without it, the tips and button label stay as the
            // layout defines them and the card fields stay null.
            if (paymentCardVerifyFormBean != null) {
                authType = paymentCardVerifyFormBean.getAuthType();
                cardNo = paymentCardVerifyFormBean.getCardNo();
                cardNoPre = paymentCardVerifyFormBean.getCardPre();
                initPageInfo();
            }
        }
        paymentCreditAuthVM = new ViewModelProvider(getActivity()).get(PaymentCreditAuthVM.class);
        // Observed with the fragment as lifecycle owner, so results are delivered only while the
        // fragment is at least STARTED, and the observer is removed when it is destroyed.
        paymentCreditAuthVM
                .getPreAuthSubmitTypeLive()
                .observe(PaymentPreAuthSubmitFragment.this, this::submitPreAuthStatusChanged);
        initInputFilter();
        addClickViews(mViewBinding.tvPreSubmit);
    }

    private void initInputFilter() {
        mViewBinding.etPreValue.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The submit button is enabled only while the field holds text; its state
                        // before the first edit is whatever the layout sets.
                        mViewBinding.tvPreSubmit.setEnabled(!TextUtils.isEmpty(s.toString()));
                    }
                });
    }

    private void initPageInfo() {
        mViewBinding.tvTipsValue.setText(paymentCardVerifyFormBean.getTips());
        // The format string takes the verified count first and the total second, for example 1 and
        // 3.
        mViewBinding.tvPreSubmit.setText(
                String.format(
                        getString(R.string.payment_auth_pre_card_submit),
                        paymentCardVerifyFormBean.getVerifiedTimes(),
                        paymentCardVerifyFormBean.getTotalTimes()));
    }

    @Override
    protected PaymentFragmentPreAuthSubmitBinding initBinding(
            LayoutInflater inflater, ViewGroup container) {
        return PaymentFragmentPreAuthSubmitBinding.inflate(getLayoutInflater());
    }

    public static PaymentPreAuthSubmitFragment newInstance(
            PaymentCardVerifyFormBean cardVerifyFormBean, String authorizeId) {
        PaymentPreAuthSubmitFragment preAuthSubmitFragment = new PaymentPreAuthSubmitFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_payment_auth_pre_auth_card_submit_info", cardVerifyFormBean);
        bundle.putString("key_payment_auth_pre_auth_card_submit_id", authorizeId);
        preAuthSubmitFragment.setArguments(bundle);
        return preAuthSubmitFragment;
    }

    @Override
    public void onClick(View v) {
        if (v == mViewBinding.tvPreSubmit) {
            submit();
        }
    }

    private void submit() {
        // Nothing is sent unless checkAmount accepts the cleaned text; the same getSubmitAmount
        // result is what gets submitted.
        if (checkAmount()) {
            paymentCreditAuthVM.submitPreAuth(
                    getActivity(),
                    authType,
                    cardNo,
                    cardNoPre,
                    getSubmitAmount(),
                    authorizeId);
        }
    }

    private String getSubmitAmount() {
        // Trims outer whitespace, then strips embedded line breaks, so an input of " 12\n.50 "
        // becomes "12.50".
        return mViewBinding
                .etPreValue
                .getText()
                .toString()
                .trim()
                .replace("\n", "")
                .replace("\r", "");
    }

    private boolean checkAmount() {
        String submitAmount = getSubmitAmount();
        // True when no pattern is configured, in which case any non-empty amount passes.
        boolean checkAmount = TextUtils.isEmpty(paymentCardVerifyFormBean.getRegExp());
        if (TextUtils.isEmpty(submitAmount)) {
            CusToast.showToast(getActivity(), getString(R.string.payment_auth_pre_card_input_tips));
            return false;
        } else {
            if (!checkAmount) {
                // The pattern must match the whole amount because matches() is used rather than
                // find(). With a pattern of \d+\.\d{2}, "12.50" passes, but "12.5" or "x12.50"
                // fails and shows the input tip.
                Pattern pattern = Pattern.compile(paymentCardVerifyFormBean.getRegExp());
                Matcher matcher = pattern.matcher(submitAmount);
                if (!matcher.matches()) {
                    CusToast.showToast(
                            getActivity(), getString(R.string.payment_auth_pre_card_input_tips));
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }
    }

    private void submitPreAuthStatusChanged(
            PaymentPreAuthCardSubmitBean paymentPreAuthCardSubmitBean) {
        if (paymentPreAuthCardSubmitBean != null) {
            // Status 0 is treated as success. Any other status without an alert message is
            // ignored, and the page stays as it is.
            if (paymentPreAuthCardSubmitBean.getStatus() == 0) {
                PaymentAuthResultBean paymentAuthResultBean =
                        new PaymentAuthResultBean("AUTH_PRE_DEDUCTION_FINISH");
                paymentAuthResultBean.cardAuthType = authType;
                paymentCreditAuthVM.getAuthTypeLive().setValue(paymentAuthResultBean);
            } else {
                if (paymentPreAuthCardSubmitBean.getAlertMsg() != null) {
                    handleSubmitErrorResult(paymentPreAuthCardSubmitBean.getAlertMsg());
                }
            }
        }
    }

    private void handleSubmitErrorResult(PaymentPreAuthAlertMsg paymentPreAuthAlertMsg) {
        // Touching outside does not dismiss the dialog, so the user must press its single button,
        // which is where the outcome is decided.
        new PromptDialog.Builder()
                .setDismissOnTouchOutside(false)
                .setTitle(paymentPreAuthAlertMsg.getTitle())
                .setContent(paymentPreAuthAlertMsg.getMsg())
                .setRightButton(
                        getString(R.string.payment_dialog_gotIt),
                        (dgView, popupView) -> {
                            // Equal counts mean all attempts are used up. With total 3 and
                            // verified 3, a failure result is posted; when it reaches
                            // PaymentPreAuthCardActivity, that page removes the charge-source row.
                            // With verified 1, this page is reset for another attempt.
                            if (paymentPreAuthAlertMsg.getTotalVerifyTimes()
                                    == paymentPreAuthAlertMsg.getVerifiedTimes()) {
                                PaymentAuthResultBean
                                        paymentAuthResultBean =
                                                new PaymentAuthResultBean(
                                                        "AUTH_PRE_DEDUCTION_FAILED");
                                paymentCreditAuthVM
                                        .getAuthTypeLive()
                                        .setValue(paymentAuthResultBean);
                            } else {
                                updateSubmitPageInfo(
                                        paymentPreAuthAlertMsg
                                                .getTotalVerifyTimes(),
                                        paymentPreAuthAlertMsg
                                                .getVerifiedTimes());
                            }
                            popupView.dismiss();
                        })
                .singleButton()
                .build(getActivity())
                .showDialog();
    }

    /**
     * Parameters arrive in total-then-verified order but are formatted verified-then-total to
     * match initPageInfo. Clearing the input fires the text watcher, which disables the submit
     * button again.
     */
    private void updateSubmitPageInfo(int totalTimes, int verifiedTimes) {
        mViewBinding.etPreValue.setText("");
        mViewBinding.tvPreSubmit.setText(
                String.format(
                        getString(R.string.payment_auth_pre_card_submit),
                        verifiedTimes,
                        totalTimes));
    }

    @Override
    public void initData() {}
}
