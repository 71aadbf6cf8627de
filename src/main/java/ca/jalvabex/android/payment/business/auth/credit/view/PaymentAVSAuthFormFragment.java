/*
 * Shows the AVS form that AuthAVSFormManager builds from a PaymentAVSFormList, together with the
 * billing address picked on the address screen, and submits them. The verify button runs local
 * form checks, then either asks the shared PaymentCreditAuthVM to check the phone or uploads
 * directly. The phone result returns through getCheckMobileLive and leads to the upload when it
 * passes. The upload result arrives through getUploadResultLive and becomes an AVS_FINISH or
 * CANCEL value on getAuthTypeLive, or else error tips and a dialog.
 */
package ca.jalvabex.android.payment.business.auth.credit.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.auth.credit.avsform.AuthAVSFormManager;
import ca.jalvabex.android.payment.databinding.PaymentFragmentAvsAuthBinding;
import ca.jalvabex.android.payment.dropin.base.PaymentBaseLoadingFragment;
import ca.jalvabex.android.payment.model.bean.PaymentAuthResultBean;
import ca.jalvabex.android.payment.model.request.auth.AVSAuthInfo;
import ca.jalvabex.android.payment.model.request.auth.PaymentAuthUploadRequest;
import ca.jalvabex.android.payment.model.request.auth.PaymentRiskAuthInfo;
import ca.jalvabex.android.payment.model.response.auth.PaymentAVSFormList;
import ca.jalvabex.android.payment.model.response.auth.PaymentAuthAlertMsg;
import ca.jalvabex.android.payment.model.response.auth.PaymentAuthUploadResultBean;
import ca.jalvabex.android.payment.model.response.auth.PaymentSuggestAddressBean;
import ca.jalvabex.android.widgets.toast.CusToast;
import ca.jalvabex.android.payment.util.InputUtil;
import ca.jalvabex.android.payment.vm.auth.PaymentCreditAuthVM;
import ca.jalvabex.android.statelayout.StateLayout;

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog;

public class PaymentAVSAuthFormFragment
        extends PaymentBaseLoadingFragment<PaymentCreditAuthVM, PaymentFragmentAvsAuthBinding> {

    public static final String TAG = "PaymentAVSAuthFragment";

    private AuthAVSFormManager authAVSFormManager;

    /**
     * The address last posted to getFormLive. uploadAVSResult reads its fullAddress and location,
     * so one must be set before an upload.
     */
    private PaymentSuggestAddressBean currentSuggestBean;

    private PaymentAVSFormList avsFormList;

    /**
     * Transaction number read from the arguments and sent as txnNo in the upload request.
     */
    private String txn;

    private String payAuthType;

    @Override
    protected PaymentFragmentAvsAuthBinding initBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return PaymentFragmentAvsAuthBinding.inflate(getLayoutInflater());
    }

    /**
     * The three argument keys written here must match the ones read back in initView.
     */
    public static PaymentAVSAuthFormFragment newInstance(PaymentAVSFormList avsFormList, String txn,
            String operateType) {
        PaymentAVSAuthFormFragment fragment = new PaymentAVSAuthFormFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_payment_auth_avs_info", avsFormList);
        bundle.putString("key_payment_auth_txn", txn);
        bundle.putString("key_payment_auth_type_value", operateType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (v == mViewBinding.ivAvsClear) {
            handleClearClick();
        } else if (v == mViewBinding.tvAuthAvsVerify) {
            InputUtil.hideSoftKeyboard(mViewBinding.tvAuthAvsVerify);
            //需要将tips先隐藏起来
            mViewBinding.tvAuthTips.setVisibility(View.GONE);
            // Tips left from an earlier failed upload were hidden just before the new check
            // starts.
            startLocalVerification();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Observers are registered before the form is built. onBillAddressChange skips the manager
        // while it is still null, and initFormView then applies any address already stored.
        viewModel.getCheckMobileLive().observe(this, this::changeCheckStatus);
        viewModel.getFormLive().observe(this, this::onBillAddressChange);
        viewModel.getUploadResultLive().observe(this, this::handleUploadResult);
        avsFormList = (PaymentAVSFormList) getArguments().getSerializable("key_payment_auth_avs_info");
        txn = getArguments().getString("key_payment_auth_txn");
        payAuthType = getArguments().getString("key_payment_auth_type_value");
        initFormView(avsFormList);
        addClickViews(mViewBinding.ivAvsClear, mViewBinding.tvAuthAvsVerify);
    }

    @Override
    protected StateLayout getStateLayout() {
        return mViewBinding.paymentStateLayout;
    }

    @Override
    protected PaymentCreditAuthVM setViewModel() {
        // Uses the activity as owner, so this is the same view model that
        // PaymentAVSAddressFragment writes suggestions and addresses into.
        return new ViewModelProvider(getActivity()).get(PaymentCreditAuthVM.class);
    }

    private void handleUploadResult(PaymentAuthUploadResultBean resultBean) {
        if (getStateLayout() != null) {
            // The content view is restored for every result, null included, which ends the loading
            // state before the outcome is handled.
            getStateLayout().showContentView();
        }
        if (resultBean != null) {
            // Status 0 finishes AVS and 1 cancels the whole authorization. Any other status shows
            // tips and a dialog, but only when the result carries an alert message.
            if (resultBean.getStatus() == 0) {
                //AVS地址验证成功
                PaymentAuthResultBean uploadInfo = new PaymentAuthResultBean("AVS_FINISH");
                viewModel.getAuthTypeLive().setValue(uploadInfo);
                //隐藏地址错误提醒
                mViewBinding.tvAuthTips.setVisibility(View.GONE);
            } else if (1 == resultBean.getStatus()) {
                //直接取消授权
                if (viewModel != null) {
                    viewModel.getAuthTypeLive()
                            .setValue(new PaymentAuthResultBean("CANCEL"));
                }
            } else {
                //显示错误提醒和提示弹框
                if (resultBean.getAlertMsg() != null) {
                    //显示错误tips
                    showErrorTips(resultBean.getAlertMsg());
                    //显示提示弹框
                    showTipsDialog(resultBean.getAlertMsg());
                }
            }
        }
    }

    private void showErrorTips(PaymentAuthAlertMsg tipMsg) {
        if (!TextUtils.isEmpty(tipMsg.getTipMsg())) {
            mViewBinding.tvAuthTips.setVisibility(View.VISIBLE);
            mViewBinding.tvAuthTips.setText(tipMsg.getTipMsg());
        } else {
            // An empty tip text hides the tips view instead of showing a blank line.
            mViewBinding.tvAuthTips.setVisibility(View.GONE);
        }
    }

    private void showTipsDialog(PaymentAuthAlertMsg alertMsg) {
        // The dialog can only be closed by its buttons. The left one also cancels the
        // authorization; the right one only dismisses it, leaving the user on the form to edit and
        // retry.
        new PromptDialog.Builder().setDismissOnTouchOutside(false)
                .setDismissOnBackPressed(false)
                .setTitle(alertMsg.getTitle())
                .setContent(alertMsg.getMsg())
                .setLeftButton(alertMsg.getButtonCancel(), (view, popupView) -> {
                    popupView.dismiss();
                    if (viewModel != null) {
                        viewModel.getAuthTypeLive()
                                .setValue(new PaymentAuthResultBean("CANCEL"));
                    }
                })
                .setRightButton(alertMsg.getButtonConfirm(), (view, popupView) -> popupView.dismiss())
                .build(getActivity())
                .showDialog();
    }

    private void changeCheckStatus(Boolean checkPass) {
        if (checkPass) {
            //phone验证通过，准备上传AVS结果
            uploadAVSResult();
        } else {
            //phone验证不通过
            String phoneName = "phone";
            // Without a form manager, the toast falls back to the plain text "phone"; otherwise it
            // shows the form error message with the phone field's display name.
            if (authAVSFormManager != null) {
                phoneName = getResources().getString(R.string.payment_auth_avs_form_tips_error,
                        authAVSFormManager.getPhoneFormViewName());
            }
            CusToast.showToast(getActivity(), phoneName);
        }
    }

    private void onBillAddressChange(PaymentSuggestAddressBean addressBean) {
        currentSuggestBean = addressBean;
        if (authAVSFormManager != null && currentSuggestBean != null) {
            // The address text is left unchanged when fullAddress is empty, but the manager still
            // receives the bean.
            if (!TextUtils.isEmpty(addressBean.fullAddress)) {
                mViewBinding.tvAvsAddress.setText(currentSuggestBean.fullAddress);
            }
            authAVSFormManager.updateBillAddressInfo(currentSuggestBean);
        }
    }

    /**
     * phone校验完成，需要将form信息以及地址信息上传到server
     */
    private void uploadAVSResult() {
        if (viewModel != null) {
            AVSAuthInfo avsAuthInfo = new AVSAuthInfo();
            // Reads currentSuggestBean and its location directly, so it must already hold the
            // address picked on the search screen.
            avsAuthInfo.fullAddress = currentSuggestBean.fullAddress;
            avsAuthInfo.latitude = currentSuggestBean.location.lat;
            avsAuthInfo.longitude = currentSuggestBean.location.lon;
            if (authAVSFormManager != null) {
                // avsForm stays unset when there is no form manager.
                avsAuthInfo.avsForm = authAVSFormManager.getSubmitFormMap();
            }

            PaymentAuthUploadRequest request = new PaymentAuthUploadRequest();
            PaymentRiskAuthInfo riskAuthInfo = new PaymentRiskAuthInfo();
            riskAuthInfo.avsAuthInfo = avsAuthInfo;
            riskAuthInfo.payAuthType = payAuthType;
            request.setTxnNo(txn);
            request.setRiskAuthInfo(riskAuthInfo);

            // The answer comes back through getUploadResultLive to handleUploadResult.
            viewModel.uploadAuthInfo(getActivity(), request);
        }
    }

    private void startLocalVerification() {

        //验证本地的校验是否通过
        boolean localPassed = authAVSFormManager != null && authAVSFormManager.checkFormValues();
        // A null manager counts as failed. On failure nothing is sent and no message is shown
        // here.
        if (localPassed) {
            // When a phone must be verified, the upload waits for changeCheckStatus; otherwise the
            // upload starts at once.
            if (authAVSFormManager.needCheckMobile()) {
                //通过接口来验证
                viewModel.checkMobile(authAVSFormManager.getPaymentPhoneInfoBean());
            } else {
                uploadAVSResult();
            }
        }
    }

    private void initFormView(PaymentAVSFormList list) {
        if (list != null) {
            // A null list leaves the manager null, which makes verify do nothing and every other
            // manager call be skipped.
            authAVSFormManager = new AuthAVSFormManager(getActivity());
            authAVSFormManager.fillFormView(mViewBinding.llForm, list);
            if (currentSuggestBean != null) {
                mViewBinding.tvAvsAddress.setText(currentSuggestBean.fullAddress);
                authAVSFormManager.updateBillAddressInfo(currentSuggestBean);
            }
        }
    }

    public AuthAVSFormManager getAuthAVSFormManager() {
        return authAVSFormManager;
    }

    private void handleClearClick() {
        // This clear icon does not clear text; it posts AVS_START on the shared auth-type LiveData
        // for its observer to act on.
        viewModel.getAuthTypeLive()
                .setValue(new PaymentAuthResultBean("AVS_START"));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (authAVSFormManager != null) {
            // Results are handed to the form manager before the base class handles them.
            authAVSFormManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        if (authAVSFormManager != null) {
            // The manager is destroyed before the fragment itself.
            authAVSFormManager.destroy();
        }
        super.onDestroy();
    }
}
