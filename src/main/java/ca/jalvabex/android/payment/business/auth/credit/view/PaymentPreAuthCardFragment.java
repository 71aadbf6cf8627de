/*
 * Renders the card summary and one PaymentCardAuthFormView row per verification item of the
 * pre-auth data passed in through its arguments. It reaches the host only through the
 * PaymentCreditAuthVM scoped to the host activity. Row clicks post an ID-card form, or start a
 * pre-submit request whose authorizeId comes back via a LiveData and is then posted together with
 * the card-verify form. The host in turn posts a verification type to remove, after which the rows
 * are rebuilt from the shortened list. The underlined cancel link posts a CANCEL result.
 */
package ca.jalvabex.android.payment.business.auth.credit.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import ca.jalvabex.android.payment.databinding.PaymentFragmentPreAuthCardBinding;
import ca.jalvabex.android.payment.dropin.base.PaymentBaseFragment;
import ca.jalvabex.android.payment.dropin.widget.PaymentCardAuthFormView;
import ca.jalvabex.android.payment.model.bean.PaymentAuthResultBean;
import ca.jalvabex.android.payment.model.response.auth.PaymentAuthCardInfo;
import ca.jalvabex.android.payment.model.response.auth.PaymentCardPreAuthBean;
import ca.jalvabex.android.payment.model.response.auth.PaymentCardVerifyBean;
import ca.jalvabex.android.payment.model.response.auth.PaymentCardVerifyFormBean;
import ca.jalvabex.android.payment.model.response.auth.PaymentIDCardFormInfo;
import ca.jalvabex.android.payment.util.DensityUtils;
import ca.jalvabex.android.payment.vm.auth.PaymentCreditAuthVM;
import ca.jalvabex.android.utils.CollectionUtils;

import java.util.List;

public class PaymentPreAuthCardFragment extends PaymentBaseFragment<PaymentFragmentPreAuthCardBinding>
        implements PaymentCardAuthFormView.PaymentAuthCardViewClickListener {
    public static final String TAG = "PaymentPreAuthCardFragment";
    private PaymentAuthCardInfo authCardInfo;
    private PaymentCardPreAuthBean paymentCardPreAuthBean;
    private PaymentCreditAuthVM paymentCreditAuthVM;
    /**
     * This is the live list taken from the pre-auth bean. removePreAuthItem changes it in place,
     * and updateAuthCardView redraws from it.
     */
    private List<PaymentCardVerifyBean> paymentCardVerifyBeanList;
    /**
     * Form bean of the last tapped pre-auth row, held until preSubmitBefore receives the
     * authorizeId for it.
     */
    private PaymentCardVerifyFormBean paymentCardVerifyFormBean;

    @Override
    protected PaymentFragmentPreAuthCardBinding initBinding(
            LayoutInflater inflater, ViewGroup container) {
        return PaymentFragmentPreAuthCardBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        if (v == mViewBinding.tvAuthCancel) {
            cancelFailed();
        }
    }

    /**
     * Arguments are the only way data reaches the fragment; initView reads them back under the
     * same keys.
     */
    public static PaymentPreAuthCardFragment newInstance(
            PaymentAuthCardInfo authCardInfo, PaymentCardPreAuthBean paymentCardPreAuthBean) {
        PaymentPreAuthCardFragment preAuthCardFragment = new PaymentPreAuthCardFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_payment_auth_credit_info", authCardInfo);
        bundle.putSerializable("key_payment_auth_pre_auth_card_info", paymentCardPreAuthBean);
        preAuthCardFragment.setArguments(bundle);
        return preAuthCardFragment;
    }

    @Override
    public void initView() {
        // The view model is scoped to the host activity, so this fragment and other users of that
        // activity's PaymentCreditAuthVM share one instance and its LiveData.
        paymentCreditAuthVM = new ViewModelProvider(getActivity()).get(PaymentCreditAuthVM.class);
        if (getArguments() != null) {
            authCardInfo =
                    (PaymentAuthCardInfo) getArguments().getSerializable("key_payment_auth_credit_info");
            paymentCardPreAuthBean =
                    (PaymentCardPreAuthBean)
                            getArguments().getSerializable("key_payment_auth_pre_auth_card_info");
            if (paymentCardPreAuthBean != null) {
                paymentCardVerifyBeanList = paymentCardPreAuthBean.getVerificationList();
            }
        }
        paymentCreditAuthVM.getPreAuthSubmitBeforeTypeLive().observe(this, this::preSubmitBefore);
        paymentCreditAuthVM
                .getRemovePreAuthItemTypeLive()
                .observe(this, this::removePreAuthItem);
        initViewConfig();

        addClickViews(mViewBinding.tvAuthCancel);
    }

    @Override
    public void initData() {
        initCardView();
        updateAuthCardView();
        mViewBinding.tvAuthCancel.setVisibility(View.VISIBLE);
    }

    private void initViewConfig() {
        mViewBinding.llAuthInfo.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color draws nothing, so its 12dp intrinsic height just inserts a
        // 12dp gap. SHOW_DIVIDER_MIDDLE places that gap only between rows, not at the edges.
        mViewBinding.llAuthInfo.setDividerDrawable(
                new ColorDrawable() {
                    @Override
                    public int getIntrinsicHeight() {
                        return DensityUtils.dp2px(getActivity(), 12.0f);
                    }
                });

        // The label is trimmed before the span is applied. The text set back therefore drops any
        // surrounding whitespace, and the underline covers exactly the visible characters.
        String showText = mViewBinding.tvAuthCancel.getText().toString().trim();
        SpannableString spannableString = new SpannableString(showText);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, showText.length(), 0);
        mViewBinding.tvAuthCancel.setText(spannableString);
    }

    private void initCardView() {
        if (authCardInfo != null) {
            // An empty or null msg hides the tips line rather than leaving a blank gap.
            if (TextUtils.isEmpty(authCardInfo.msg)) {
                mViewBinding.tvAuthTips.setVisibility(View.GONE);
            } else {
                mViewBinding.tvAuthTips.setVisibility(View.VISIBLE);
                mViewBinding.tvAuthTips.setText(authCardInfo.msg);
            }
            mViewBinding.cardInfoView.initCardInfo(authCardInfo.cardNo, authCardInfo.cardIcon);
        }
    }

    private void removePreAuthItem(String authType) {
        // Only the first item whose verificationType equals authType is removed. The break stops
        // iterating over a list just changed outside its iterator. The rows are rebuilt even when
        // nothing matched.
        if (!CollectionUtils.checkCollectionEmpty(paymentCardVerifyBeanList)) {
            for (PaymentCardVerifyBean paymentCardVerifyBean : paymentCardVerifyBeanList) {
                if (paymentCardVerifyBean != null
                        && authType.equals(paymentCardVerifyBean.getVerificationType())) {
                    paymentCardVerifyBeanList.remove(paymentCardVerifyBean);
                    break;
                }
            }
        }
        updateAuthCardView();
    }

    private void updateAuthCardView() {
        // Clearing first lets the method be called again after a removal without duplicating rows.
        mViewBinding.llAuthInfo.removeAllViews();
        if (!CollectionUtils.checkCollectionEmpty(paymentCardVerifyBeanList)) {
            for (int index = 0; index < paymentCardVerifyBeanList.size(); index++) {
                if (paymentCardVerifyBeanList.get(index) != null) {
                    PaymentCardAuthFormView formView =
                            new PaymentCardAuthFormView(getActivity());
                    // Each row receives its list index, and null entries are skipped without
                    // renumbering. For example, with [A, null, B] the rows get indices 0 and 2.
                    formView.updateView(paymentCardVerifyBeanList.get(index), index, this);
                    mViewBinding.llAuthInfo.addView(formView);
                }
            }
        }
    }

    /**
     * Only posts a CANCEL result to the shared auth-type LiveData; closing the page is left to
     * whatever observes it.
     */
    private void cancelFailed() {
        PaymentAuthResultBean paymentAuthResultBean =
                new PaymentAuthResultBean("CANCEL");
        paymentCreditAuthVM.getAuthTypeLive().setValue(paymentAuthResultBean);
    }

    @Override
    public void onIdCardClick(PaymentIDCardFormInfo paymentIDCardFormInfo) {
        paymentCreditAuthVM.getIdCardAuthTypeLive().setValue(paymentIDCardFormInfo);
    }

    @Override
    public void onPreCardClick(PaymentCardVerifyFormBean paymentCardVerifyFormBean) {
        this.paymentCardVerifyFormBean = paymentCardVerifyFormBean;
        // Without card info no pre-submit request is made, and the row click has no visible
        // effect.
        if (authCardInfo != null) {
            paymentCreditAuthVM.submitPreAuthBefore(
                    getActivity(), authCardInfo.cardNo, authCardInfo.cardNoPre);
        }
    }

    private void preSubmitBefore(String authorizeId) {
        // Runs when the pre-submit call delivers an authorizeId. The id is attached to the stored
        // form bean, and posting that bean makes the host launch the submit page.
        paymentCardVerifyFormBean.setAuthorizeId(authorizeId);
        paymentCreditAuthVM.getPreCardAuthTypeLive().setValue(paymentCardVerifyFormBean);
    }
}
