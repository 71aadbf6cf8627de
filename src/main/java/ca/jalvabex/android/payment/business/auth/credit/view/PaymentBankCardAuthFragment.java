/*
 * Runs one bank-card verification screen. It collects a card number (or shows a preset card
 * value), a phone number and an SMS code, then submits them through a PaymentCreditAuthVM shared
 * at activity scope. initView reads the Bundle written by newInstance, subscribes to three
 * LiveData streams and builds the card-entry UI. Taps reach onClick, which either requests a code
 * or validates locally and uploads. Server replies come back through sendAuthCode, onBizError and
 * handleUploadResult, and the final outcome is posted to the view model's getAuthTypeLive.
 * Countdown subscriptions are held in one CompositeDisposable that onDestroy clears.
 */
package ca.jalvabex.android.payment.business.auth.credit.view;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.bind.credit.view.adapter.IPaymentCreditCardFormatter;
import ca.jalvabex.android.payment.business.bind.credit.view.adapter.PaymentBankCardRegexFormatter;
import ca.jalvabex.android.payment.business.bind.credit.view.adapter.PaymentDefaultCreditCardFormatter;
import ca.jalvabex.android.payment.databinding.PaymentFragmentBankcardAuthBinding;
import ca.jalvabex.android.payment.dropin.base.PaymentBaseLoadingFragment;
import ca.jalvabex.android.payment.model.bean.PaymentAuthResultBean;
import ca.jalvabex.android.payment.model.bean.PaymentBizErrorResultBean;
import ca.jalvabex.android.payment.model.request.auth.CardAuthInfo;
import ca.jalvabex.android.payment.model.response.auth.PaymentAuthAlertMsg;
import ca.jalvabex.android.payment.model.response.auth.PaymentAuthCardInfo;
import ca.jalvabex.android.payment.model.response.auth.PaymentAuthUploadResultBean;
import ca.jalvabex.android.payment.model.response.auth.PaymentCreditCardFull;
import ca.jalvabex.android.payment.model.response.bind.PaymentSupportCreditCard;
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK;
import ca.jalvabex.android.widgets.toast.CusToast;
import ca.jalvabex.android.payment.util.InputUtil;
import ca.jalvabex.android.payment.vm.auth.PaymentCreditAuthVM;
import ca.jalvabex.android.statelayout.StateLayout;

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.Optional;

/**
 * Implements CardCheckInterface so the regex formatter attached to the card field can report,
 * through cardSupport, whether the typed number matches the single supported card definition.
 */
public class PaymentBankCardAuthFragment extends PaymentBaseLoadingFragment<PaymentCreditAuthVM, PaymentFragmentBankcardAuthBinding> implements PaymentBankCardRegexFormatter.CardCheckInterface {

    public static final String TAG = "PaymentBankCardAuthFragment";

    private PaymentCreditCardFull paymentCreditCardFull;
    private PaymentAuthCardInfo paymentAuthCardInfo;
    private String txn;
    private String payAuthType;
    /**
     * Holds every countdown subscription, one per successful code send, so that onDestroy can stop
     * ticks that would otherwise write to a destroyed view.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * These three states are the only values updateSendCodeStatus handles. BEGIN is applied once
     * from initView, PROGRESS when a code is sent, and FINISH when the countdown ends or fails.
     */
    private static final int COUNT_DOWN_BEGIN = -1;
    private static final int COUNT_DOWN_PROGRESS = 1;
    private static final int COUNT_DOWN_FINISH = 2;

    @Override
    protected PaymentFragmentBankcardAuthBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own inflater and ignores the supplied container, so the
        // root is not attached to a parent here.
        return PaymentFragmentBankcardAuthBinding.inflate(getLayoutInflater());
    }

    /**
     * The four Bundle keys must match the ones initView reads back. Storing the values as
     * arguments lets them survive fragment recreation.
     */
    public static PaymentBankCardAuthFragment newInstance(PaymentAuthCardInfo paymentAuthCardInfo, PaymentCreditCardFull paymentCreditCardFull, String txn, String payAuthType) {
        PaymentBankCardAuthFragment fragment = new PaymentBankCardAuthFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_payment_auth_info", paymentAuthCardInfo);
        bundle.putSerializable("key_payment_auth_bankcard_full", paymentCreditCardFull);
        bundle.putString("key_payment_auth_txn", txn);
        bundle.putString("key_payment_auth_type_value", payAuthType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Compares by identity against binding views. Only the four views registered in initView
        // through addClickViews reach this method.
        if (v == mViewBinding.tvAuthBankcardVerify) {
            if (viewModel != null) {
                // Sends the phone text as it stands, even if empty. The reply arrives later on
                // getSendCodeLive and is handled by sendAuthCode, which starts the countdown.
                viewModel.sendAuthCode(mViewBinding.etAuthBankcardPhone.getText().toString());
                //验证码输入框获取焦点
                getFocus(mViewBinding.etAuthBankcardVerifycode);
            }

        } else if (v == mViewBinding.ivClearCardNumber) {
            mViewBinding.etCardNumber.setText("");
            //点击清空图标后，确保输入框依旧为焦点
            getFocus(mViewBinding.etCardNumber);
            //弹出键盘
            InputUtil.showSoftKeyboard(mViewBinding.etCardNumber);
        } else if (v == mViewBinding.tvAuthBankcardSubmit) {
            // Hides any server tip from a previous attempt before the new local check runs, so a
            // stale message does not linger.
            mViewBinding.tvAuthTips.setVisibility(View.GONE);
            startLocalVerification();
        } else if (v == mViewBinding.ivClearPhoneNumber) {
            mViewBinding.etAuthBankcardPhone.setText("");
            //点击清空图标后，确保输入框依旧为焦点
            getFocus(mViewBinding.etAuthBankcardPhone);
            //弹出键盘
            InputUtil.showSoftKeyboard(mViewBinding.etAuthBankcardPhone);
        }
    }

    @Override
    protected StateLayout getStateLayout() {
        return mViewBinding.paymentStateLayout;
    }

    @Override
    protected PaymentCreditAuthVM setViewModel() {
        // Scoped to the activity, so the instance and its LiveData, including getAuthTypeLive, are
        // shared with anything else that obtains PaymentCreditAuthVM from the same activity.
        return new ViewModelProvider(getActivity()).get(PaymentCreditAuthVM.class);
    }

    @Override
    public void initView() {
        super.initView();
        // Observers use the fragment as lifecycle owner, so replies are delivered only while it is
        // started and stop after it is destroyed.
        viewModel.getSendCodeLive().observe(this, this::sendAuthCode);
        viewModel.getBizErrorLive().observe(this, this::onBizError);
        viewModel.getUploadResultLive().observe(this, this::handleUploadResult);
        if (getArguments() != null) {
            paymentAuthCardInfo = (PaymentAuthCardInfo) getArguments().getSerializable("key_payment_auth_info");
            paymentCreditCardFull = (PaymentCreditCardFull) getArguments().getSerializable("key_payment_auth_bankcard_full");
            txn = getArguments().getString("key_payment_auth_txn");
            payAuthType = getArguments().getString("key_payment_auth_type_value");
        }
        // The arguments must be read before this call, because initCardInfo and initCardRegex read
        // paymentAuthCardInfo and paymentCreditCardFull.
        initCardInfo();
        initPhoneEdittext();
        addClickViews(mViewBinding.tvAuthBankcardVerify, mViewBinding.ivClearCardNumber, mViewBinding.tvAuthBankcardSubmit, mViewBinding.ivClearPhoneNumber);
        // Starts the verify button in its initial clickable state, with the default label and
        // accent colour.
        updateSendCodeStatus(COUNT_DOWN_BEGIN);

    }

    @Override
    public void initData() {

    }

    private void initCardInfo() {
        // Without card info nothing is displayed, and the entry field gets no formatter, text
        // watcher or focus.
        if (paymentAuthCardInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(paymentAuthCardInfo.cardNo)) {
            mViewBinding.tvAuthBankcardNumber.setText(paymentAuthCardInfo.cardNo);
        }
        mViewBinding.ivAuthBankcardIcon.load(paymentAuthCardInfo.cardIcon, R.drawable.payment_ic_payment_method_default, R.drawable.payment_ic_payment_method_default, null);

        // Two modes are possible. With a preset card value, that value is shown as read-only text
        // and the entry row is hidden. Otherwise the editable entry row is shown and set up with
        // the regex formatter.
        if (!TextUtils.isEmpty(paymentAuthCardInfo.cardNoCiphertext)) {
            mViewBinding.llBankcard.setVisibility(View.GONE);
            mViewBinding.tvAuthBankcardDefault.setVisibility(View.VISIBLE);
            mViewBinding.tvAuthBankcardDefault.setText(paymentAuthCardInfo.cardNoCiphertext);
            return;
        } else {
            mViewBinding.tvAuthBankcardDefault.setVisibility(View.GONE);
            mViewBinding.llBankcard.setVisibility(View.VISIBLE);
            initCardRegex(paymentCreditCardFull);
        }

    }


    private void initCardEdittext() {//卡号输入框事件
        mViewBinding.etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text shows the clear icon. Emptying the field hides both the clear icon and
                // the unsupported-card warning, and keeps focus in the field so typing can
                // continue.
                if (s.length() > 0) {
                    mViewBinding.etCardNumber.getPaint().setFakeBoldText(true);
                    mViewBinding.ivClearCardNumber.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.ivClearCardNumber.setVisibility(View.GONE);
                    mViewBinding.tvBadCard.setVisibility(View.GONE);
                    getFocus(mViewBinding.etCardNumber);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mViewBinding.etCardNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon is visible only while the field is focused and non-empty. Leaving
                // the field always hides it.
                String s = mViewBinding.etCardNumber.getText().toString();
                if (hasFocus && !TextUtils.isEmpty(s)) {
                    mViewBinding.ivClearCardNumber.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.ivClearCardNumber.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initPhoneEdittext() {//电话输入框
        mViewBinding.etAuthBankcardPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the card field's watcher: text shows the clear icon, and an empty field
                // hides it and keeps focus.
                if (s.length() > 0) {
                    mViewBinding.etAuthBankcardPhone.getPaint().setFakeBoldText(true);
                    mViewBinding.ivClearPhoneNumber.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.ivClearPhoneNumber.setVisibility(View.GONE);
                    getFocus(mViewBinding.etAuthBankcardPhone);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mViewBinding.etAuthBankcardPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // As with the card field, the clear icon shows only for a focused, non-empty phone
                // field.
                String s = mViewBinding.etAuthBankcardPhone.getText().toString();
                if (hasFocus && !TextUtils.isEmpty(s)) {
                    mViewBinding.ivClearPhoneNumber.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.ivClearPhoneNumber.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 让输入框获取焦点
     */
    private void getFocus(EditText editText) {
        //手动设置光标到editext的文本末尾，以便删除最后一个字符
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Puts the caret after the last character, so the next backspace deletes it. For example,
        // text "1234" gives selection index 4.
        editText.setSelection(editText.getText().toString().length());
    }

    /**
     * Stays null when no card definition was passed. In that case the entry field has no regex
     * formatting.
     */
    private PaymentBankCardRegexFormatter paymentBankCardRegexFormatter;

    private void initCardRegex(PaymentCreditCardFull paymentCreditCardFull) {//卡号输入正则格式化
        if (paymentCreditCardFull != null) {
            // Copies the card definition into a PaymentSupportCreditCard. The same object is
            // passed as the current card and as the only entry in the supported list, so only this
            // one card type can match.
            PaymentSupportCreditCard paymentSupportCreditCard = new PaymentSupportCreditCard();
            paymentSupportCreditCard.regex = paymentCreditCardFull.getRegex();
            paymentSupportCreditCard.format = paymentCreditCardFull.getFormat();
            paymentSupportCreditCard.separator = paymentCreditCardFull.getSeparator();
            paymentSupportCreditCard.rules = paymentCreditCardFull.getRules();
            paymentSupportCreditCard.numberLimit = paymentCreditCardFull.getNumberLimit();
            paymentSupportCreditCard.cardType = paymentCreditCardFull.getCardType();
            paymentBankCardRegexFormatter = new PaymentBankCardRegexFormatter(paymentSupportCreditCard, Collections.singletonList(paymentSupportCreditCard));
            paymentBankCardRegexFormatter.setOnCardCheckInterface(this);
            mViewBinding.etCardNumber.setRegexFormatterWithUpdateText(paymentBankCardRegexFormatter, false);
            // A second formatter built from the same definition. cardSupport and the submit checks
            // use it for the length limit, card type, number extraction and regex check, so it is
            // non-null exactly when the regex formatter is.
            currentPaymentCreditCardFormatter = new PaymentDefaultCreditCardFormatter(paymentSupportCreditCard);

        }

        //输入框默认获得焦点，并弹出键盘
        InputUtil.showSoftKeyboard(mViewBinding.etCardNumber);
        // The watcher and focus handling are attached whether or not a formatter was built, so
        // clear-icon behaviour works in both cases.
        initCardEdittext();
        getFocus(mViewBinding.etCardNumber);
    }

    /**
     * Called with the send-code result. It always returns from the loading state to content. On
     * success it shows a toast, locks the button and subscribes to the view model's countdown.
     * Each tick writes the retry label followed by the seconds, so 42 gives the retry text plus
     * "(42s)".
     */
    private void sendAuthCode(Boolean success) {
        if (getStateLayout() != null) {
            getStateLayout().showContentView();
        }
        if (success && viewModel != null) {
            CusToast.showToast(getActivity(), getResources().getString(R.string.payment_auth_bankcard_code_send));
            updateSendCodeStatus(COUNT_DOWN_PROGRESS);
            viewModel.subscribeToCountDown(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Kept in the composite so that onDestroy can cancel the countdown.
                    disposables.add(d);
                }

                @Override
                public void onNext(Long seconds) {
                    String countDown = getResources().getString(R.string.payment_auth_bankcard_verifycode_retry) + String.format("(%ds)", seconds);
                    mViewBinding.tvAuthBankcardVerify.setText(countDown);
                }

                @Override
                public void onError(Throwable e) {
                    // An error and normal completion both re-enable the button with the retry
                    // label, so the user can request another code.
                    updateSendCodeStatus(COUNT_DOWN_FINISH);
                }

                @Override
                public void onComplete() {
                    updateSendCodeStatus(COUNT_DOWN_FINISH);
                }
            });
        }
    }

    /**
     * Values other than the three constants are ignored. PROGRESS only greys out and locks the
     * button. It leaves the label, which the countdown ticks then overwrite.
     */
    private void updateSendCodeStatus(int status) {
        switch (status) {
            case COUNT_DOWN_BEGIN:
                mViewBinding.tvAuthBankcardVerify.setText(R.string.payment_auth_bankcard_verifycode);
                mViewBinding.tvAuthBankcardVerify.setTextColor(getResources().getColor(R.color.payment_color_13C2C2));
                mViewBinding.tvAuthBankcardVerify.setClickable(true);
                break;
            case COUNT_DOWN_PROGRESS:
                mViewBinding.tvAuthBankcardVerify.setTextColor(getResources().getColor(R.color.payment_color_333333));
                mViewBinding.tvAuthBankcardVerify.setClickable(false);
                break;
            case COUNT_DOWN_FINISH:
                mViewBinding.tvAuthBankcardVerify.setText(R.string.payment_auth_bankcard_verifycode_retry);
                mViewBinding.tvAuthBankcardVerify.setTextColor(getResources().getColor(R.color.payment_color_13C2C2));
                mViewBinding.tvAuthBankcardVerify.setClickable(true);
                break;
        }
    }

    /**
     * Returns from the loading state, then handles a business error. A null bean shows nothing.
     */
    private void onBizError(PaymentBizErrorResultBean resultBean) {
        if (getStateLayout() != null) {
            getStateLayout().showContentView();
        }
        if (resultBean != null) {
            // 2110: 需要人机验证
            if (2110 == resultBean.getCode()) {
                // Code 2110 asks for a human check through the optional feature provider, and no
                // toast is shown. If no provider is configured, nothing visible happens.
                Optional.ofNullable(FTPaymentSDK.INSTANCE.getPaymentConfig().getFeatureProvider())
                        .ifPresent(provider -> provider.captchaVerify(getActivity()));
                return;
            }
            CusToast.showToast(getActivity(), resultBean.getErrorMsg());
        }
    }

    /**
     * 处理提交认证信息之后的返回值
     */
    private void handleUploadResult(PaymentAuthUploadResultBean uploadResultBean) {
        if (getStateLayout() != null) {
            getStateLayout().showContentView();
        }
        if (uploadResultBean == null) {
            return;
        }
        // Status 0 posts BANKCARD_FINISH and status 1 posts CANCEL to the shared LiveData. Any
        // other status shows the alert both inline and as a dialog when an alert is present, and
        // otherwise only clears the loading state.
        if (uploadResultBean.getStatus() == 0) {
            PaymentAuthResultBean resultBean = new PaymentAuthResultBean("BANKCARD_FINISH");
            viewModel.getAuthTypeLive().setValue(resultBean);
            mViewBinding.tvAuthTips.setVisibility(View.GONE);
        } else if (1 == uploadResultBean.getStatus()) {
            if (viewModel != null) {
                PaymentAuthResultBean resultBean = new PaymentAuthResultBean("CANCEL");
                viewModel.getAuthTypeLive().setValue(resultBean);
            }
        } else if (uploadResultBean.getAlertMsg() != null) {
            showErrorTips(uploadResultBean.getAlertMsg());
            showTipsDialog(uploadResultBean.getAlertMsg());
        }
    }

    /**
     * 输入框错误提示文案处理
     */
    private void showErrorTips(PaymentAuthAlertMsg alertMsg) {
        // An empty tip hides the inline message rather than leaving an older one visible.
        if (!TextUtils.isEmpty(alertMsg.getTipMsg())) {
            mViewBinding.tvAuthTips.setVisibility(View.VISIBLE);
            mViewBinding.tvAuthTips.setText(alertMsg.getTipMsg());
        } else {
            mViewBinding.tvAuthTips.setVisibility(View.GONE);
        }
    }

    /**
     * 弹窗提示
     */
    private void showTipsDialog(PaymentAuthAlertMsg alertMsg) {
        // The dialog cannot be closed by an outside touch or the back key, so the user must pick a
        // button. The left button posts CANCEL. The right button only closes the dialog, so the
        // inputs stay editable for another attempt.
        new PromptDialog.Builder()
                .setDismissOnTouchOutside(false)
                .setDismissOnBackPressed(false)
                .setTitle(alertMsg.getTitle())
                .setContent(alertMsg.getMsg())
                .setLeftButton(alertMsg.getButtonCancel(), (dialog, view) -> {
                    view.dismiss();
                    if (viewModel != null) {
                        PaymentAuthResultBean resultBean = new PaymentAuthResultBean("CANCEL");
                        viewModel.getAuthTypeLive().setValue(resultBean);
                    }
                })
                .setRightButton(alertMsg.getButtonConfirm(), (dialog, view) -> view.dismiss())
                .build(getActivity())
                .showDialog();
    }

    @Override
    public void onDestroy() {
        // clear() disposes every countdown subscription, so no tick touches the binding after
        // destruction.
        if (disposables != null) {
            disposables.clear();
        }
        super.onDestroy();
    }

    /**
     * Set only in initCardRegex. When null, submission falls back to the raw trimmed text with no
     * regex check.
     */
    private IPaymentCreditCardFormatter currentPaymentCreditCardFormatter;

    @Override
    public void cardSupport(IPaymentCreditCardFormatter creditCardFormatter, boolean support) {
        // Both branches reapply a length filter taken from the formatter's limit. A supported
        // number shows in dark text and hides the warning. An unsupported one turns red and shows
        // the warning. Focus jumps to the phone field once the text length equals the limit, for
        // example 19 characters against a limit of 19. The supported branch additionally requires
        // a non-empty card type.
        if (support) {
            mViewBinding.tvBadCard.setVisibility(View.GONE);
            mViewBinding.etCardNumber.setTextColor(ColorStateList.valueOf(Color.parseColor("#333333")));
            // Relies on currentPaymentCreditCardFormatter being non-null. That holds because this
            // callback comes from the regex formatter, which is created together with it.
            mViewBinding.etCardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(currentPaymentCreditCardFormatter.getNumLimit())});
            if (!TextUtils.isEmpty(currentPaymentCreditCardFormatter.getCreditCardType()) && mViewBinding.etCardNumber.getText().toString().length() == currentPaymentCreditCardFormatter.getNumLimit()) {
                getFocus(mViewBinding.etAuthBankcardPhone);
            }
        } else {
            mViewBinding.tvBadCard.setVisibility(View.VISIBLE);
            mViewBinding.etCardNumber.setTextColor(ColorStateList.valueOf(Color.parseColor("#FF493B")));
            mViewBinding.etCardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(currentPaymentCreditCardFormatter.getNumLimit())});
            if (mViewBinding.etCardNumber.getText().toString().length() == currentPaymentCreditCardFormatter.getNumLimit()) {
                getFocus(mViewBinding.etAuthBankcardPhone);
            }
        }
    }

    /**
     * 前端参数合法性校验
     */
    private void startLocalVerification() {
        String phone = mViewBinding.etAuthBankcardPhone.getText().toString().trim();
        String code = mViewBinding.etAuthBankcardVerifycode.getText().toString().trim();
        // All three inputs are required. The card counts as filled when a preset value exists; see
        // checkCardNoEmpty.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || checkCardNoEmpty()) {
            CusToast.showToast(getActivity(), getString(R.string.payment_auth_bankcard_info_empty_tips));
            return;
        }
        String cardNo = "";
        // With no preset value, the submitted number is getOriginCardNumber of the trimmed field
        // text, and the displayed text must also pass the formatter's regex check. With a preset
        // value, that value is submitted unchanged and no check runs.
        if (TextUtils.isEmpty(paymentAuthCardInfo.cardNoCiphertext)) {
            cardNo = (currentPaymentCreditCardFormatter != null) ? currentPaymentCreditCardFormatter.getOriginCardNumber(mViewBinding.etCardNumber.getText().toString().trim()) : mViewBinding.etCardNumber.getText().toString().trim();
            if (currentPaymentCreditCardFormatter != null && !currentPaymentCreditCardFormatter.checkCardNumberRegex(mViewBinding.etCardNumber.getText().toString().trim())) {
                CusToast.showToast(getActivity(), getString(R.string.payment_addCreditCard_toast_cardNumberIsIncorrect));
                return;
            }
        } else {
            cardNo = paymentAuthCardInfo.cardNoCiphertext;
        }
        doUploadInfo(cardNo);
    }

    private boolean checkCardNoEmpty() {
        // A preset card value always counts as filled, whatever the hidden entry field holds.
        if (paymentAuthCardInfo != null && !TextUtils.isEmpty(paymentAuthCardInfo.cardNoCiphertext)) {
            return false;
        }
        if (currentPaymentCreditCardFormatter != null) {
            // Emptiness is judged on the value getOriginCardNumber returns, which is the same
            // value startLocalVerification would submit, not on the displayed text.
            return TextUtils.isEmpty(currentPaymentCreditCardFormatter.getOriginCardNumber(mViewBinding.etCardNumber.getText().toString().trim()));
        }
        return TextUtils.isEmpty(mViewBinding.etCardNumber.getText().toString().trim());
    }

    /**
     * 提交输入信息
     */
    private void doUploadInfo(String cardNo) {
        if (viewModel != null) {
            CardAuthInfo cardAuthInfo = new CardAuthInfo();
            cardAuthInfo.setCardNo(cardNo);
            // The SMS source is a fixed value. The country code is read from the text of the
            // phone-code view.
            cardAuthInfo.setSmsSource("bind_mobile");
            cardAuthInfo.setPhoneCountry(mViewBinding.tvAuthBankcardPhoneCode.getText().toString().trim());
            cardAuthInfo.setPhoneNum(mViewBinding.etAuthBankcardPhone.getText().toString().trim());
            cardAuthInfo.setSmsCode(mViewBinding.etAuthBankcardVerifycode.getText().toString().trim());
            // Sends the request. Its outcome returns through getUploadResultLive to
            // handleUploadResult, or through getBizErrorLive to onBizError.
            viewModel.uploadBankCardInfo(getActivity(), txn, payAuthType, cardAuthInfo);
        }
    }
}
