/*
 * Shows a server-supplied authentication form, validates it locally when the verify button is
 * pressed, and uploads the values through a view model shared at activity scope. Subclasses
 * provide the form items and an optional title, while an AuthFormManager builds and reads the form
 * itself. The upload result arrives through a LiveData observer. It is turned into a result posted
 * on the view model's auth-type LiveData, or into an inline tip and a blocking alert dialog when
 * the server rejects the input.
 */
package ca.jalvabex.android.payment.business.auth.credit.view.base;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import ca.jalvabex.android.payment.databinding.PaymentFragmentFormAuthBinding;
import ca.jalvabex.android.payment.dropin.base.PaymentBaseLoadingFragment;
import ca.jalvabex.android.payment.model.bean.PaymentAuthResultBean;
import ca.jalvabex.android.payment.model.response.auth.PaymentAuthAlertMsg;
import ca.jalvabex.android.payment.model.response.auth.PaymentAuthUploadResultBean;
import ca.jalvabex.android.payment.model.response.auth.PaymentElementFormItem;
import ca.jalvabex.android.payment.util.InputUtil;
import ca.jalvabex.android.payment.vm.auth.PaymentCreditAuthVM;
import ca.jalvabex.android.statelayout.StateLayout;
import ca.jalvabex.android.utils.CollectionUtils;

import com.lxj.xpopup.core.BasePopupView;

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog;

import java.util.List;

public abstract class PaymentBaseFormAuthFragment extends PaymentBaseLoadingFragment<PaymentCreditAuthVM, PaymentFragmentFormAuthBinding> {

    /**
     * Sent with the upload request together with payAuthType; nothing in this class assigns
     * either, so they stay null unless a subclass sets them.
     */
    protected String txn;
    protected String payAuthType;

    protected abstract List<PaymentElementFormItem> getFormList();

    protected abstract String getFormTitle();

    private AuthFormManager authFormManager;

    @Override
    protected PaymentFragmentFormAuthBinding initBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates with the fragment's own inflater and does not attach the view to the supplied
        // parent.
        return PaymentFragmentFormAuthBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        addClickViews(mViewBinding.tvAuthVerify);
        // Using the fragment as the lifecycle owner ties delivery of upload results to the
        // fragment's lifecycle.
        viewModel.getUploadResultLive().observe(this, this::handleUploadResult);
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(getFormTitle())) {
            mViewBinding.llFormTitle.setVisibility(View.VISIBLE);
            mViewBinding.tvFormTitle.setText(getFormTitle());
        } else {
            mViewBinding.llFormTitle.setVisibility(View.GONE);
        }
        // With an empty list no manager is created, which leaves the verify button with nothing to
        // do.
        if (!CollectionUtils.checkCollectionEmpty(getFormList())) {
            authFormManager = new AuthFormManager((AppCompatActivity) getActivity());
            authFormManager.fillFormView(mViewBinding.llForm, getFormList());
        }

    }

    @Override
    public void onClick(View v) {
        if (v == mViewBinding.tvAuthVerify) {
            InputUtil.hideSoftKeyboard(mViewBinding.tvAuthVerify);
            // The previous server tip is cleared before a new attempt so it does not linger over a
            // fresh result.
            mViewBinding.tvAuthTips.setVisibility(View.GONE);
            startLocalVerification();
        }
    }

    @Override
    protected StateLayout getStateLayout() {
        return mViewBinding.paymentStateLayout;
    }

    @Override
    protected PaymentCreditAuthVM setViewModel() {
        // The view model is scoped to the activity, so every fragment in it that asks for this
        // class shares one instance and its LiveData.
        return new ViewModelProvider(getActivity()).get(PaymentCreditAuthVM.class);
    }

    private void startLocalVerification() {
        // Uploads only when every field passes its own check, and the submit map is built only
        // after validation.
        if (authFormManager != null && authFormManager.checkFormValues()) {
            viewModel.uploadFormInfo(getActivity(), txn, payAuthType, authFormManager.getSubmitFormMap());
        }
    }


    /**
     * receive upload result
     */
    protected void handleUploadResult(PaymentAuthUploadResultBean bean) {
        // loading/error handle
        if (getStateLayout() != null) {
            // The content view is restored first for every result, including null, so the loading
            // state ends whatever the outcome.
            getStateLayout().showContentView();
        }
        if (bean != null) {
            // Status 0 reports ELEMENT_FINISH and 1 reports CANCEL. Any other value keeps the user
            // on the form and shows the server's alert when one is present.
            if (bean.getStatus() == 0) {
                PaymentAuthResultBean successBean = new PaymentAuthResultBean("ELEMENT_FINISH");
                viewModel.getAuthTypeLive().setValue(successBean);
                mViewBinding.tvAuthTips.setVisibility(View.GONE);
            } else if (1 == bean.getStatus()) {
                if (viewModel != null) {
                    PaymentAuthResultBean errorBean = new PaymentAuthResultBean("CANCEL");
                    viewModel.getAuthTypeLive().setValue(errorBean);
                }
            } else {
                if (bean.getAlertMsg() != null) {
                    showErrorTips(bean.getAlertMsg());
                    showTipsDialog(bean.getAlertMsg());
                }
            }
        }
    }


    /**
     * show form error tips
     */
    private void showErrorTips(PaymentAuthAlertMsg authAlertMsg) {
        // An empty tip message hides the tip line rather than showing a blank one.
        if (!TextUtils.isEmpty(authAlertMsg.getTipMsg())) {
            mViewBinding.tvAuthTips.setVisibility(View.VISIBLE);
            mViewBinding.tvAuthTips.setText(authAlertMsg.getTipMsg());
        } else {
            mViewBinding.tvAuthTips.setVisibility(View.GONE);
        }
    }

    /**
     * Show failed alert
     */
    private void showTipsDialog(PaymentAuthAlertMsg authAlertMsg) {
        // Outside taps and the back key cannot close the dialog, so the user must pick a button:
        // the left one cancels the whole authentication, and the right one just closes the dialog
        // so the form can be edited.
        PromptDialog dialog = new PromptDialog.Builder()
                .setDismissOnTouchOutside(false)
                .setDismissOnBackPressed(false)
                .setTitle(authAlertMsg.getTitle())
                .setContent(authAlertMsg.getMsg())
                .setLeftButton(authAlertMsg.getButtonCancel(),
                        (d, b) -> {
                            b.dismiss();
                            if (viewModel != null) {
                                PaymentAuthResultBean errorBean = new PaymentAuthResultBean("CANCEL");
                                viewModel.getAuthTypeLive().setValue(errorBean);
                            }
                        })
                .setRightButton(authAlertMsg.getButtonConfirm(),
                        (d, b) -> b.dismiss())
                .build(getActivity());
        dialog.showDialog();
    }

    @Override
    public void onDestroy() {
        // Field views and the launcher are released before the base class tears down.
        if (authFormManager != null) {
            authFormManager.destroy();
        }
        super.onDestroy();
    }
}
