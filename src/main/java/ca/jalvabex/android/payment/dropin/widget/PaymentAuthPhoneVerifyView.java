/*
 * A custom layout for the phone-verification part of the authorization bind dialog: a phone field
 * with a clear icon, a code field and a send-code button. Pressing the button posts a send-code
 * request; on success the button is disabled and shows a 60-second countdown, after which it
 * becomes a retry button. setActivity must be called before the loading dialog, checkValue's
 * message or the captcha path can work. The network and countdown subscriptions share one
 * CompositeDisposable, which destroy clears. getValue packs the entered data into one
 * comma-separated string.
 */
package ca.jalvabex.android.payment.dropin.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.model.request.auth.PaymentSendAuthCodeRequest;
import ca.jalvabex.android.payment.net.beans.BaseResponse;
import ca.jalvabex.android.payment.net.observer.BaseObserver;
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK;
import ca.jalvabex.android.payment.service.AppApiService;
import ca.jalvabex.android.payment.util.InputUtil;
import ca.jalvabex.android.widgets.dialog.loading.LoadingDialog;
import ca.jalvabex.lib_net.FTRetrofitClientV3;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Optional;
import java.util.concurrent.TimeUnit;

/**
 * 授权登录绑卡弹窗手机号模块
 */
public class PaymentAuthPhoneVerifyView extends LinearLayout {

    /**
     * Countdown length in seconds; the other three constants are the button states handled by
     * updateSendCodeStatus.
     */
    private static final int COUNT_DOWN_TOTAL = 60;
    private static final int COUNT_DOWN_BEGIN = -1;
    private static final int COUNT_DOWN_PROGRESS = 1;
    private static final int COUNT_DOWN_FINISH = 2;
    private TextView tvPhoneCode;
    private EditText etPhone;
    private ImageView ivClear;
    private EditText etInputVerify;
    private TextView tvVerify;
    /**
     * Collects the request and countdown subscriptions so destroy can cancel both; destroy also
     * sets it to null.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private Activity activity;
    private LoadingDialog loadingDialog;

    public PaymentAuthPhoneVerifyView(Context context) {
        super(context);
        initView(context);
    }

    public PaymentAuthPhoneVerifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PaymentAuthPhoneVerifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Does nothing until setActivity has supplied an activity; the dialog is created once and
     * reused, and any exception from show is printed and ignored.
     */
    private void showLoadingDialog() {
        if (activity != null) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(activity);
            }
            try {
                loadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void dismissLoadingDialog() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The layout sets up the phone field and puts the send button into its initial clickable state
     * before any click listener is attached.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.payment_view_auth_phone_vertify, this);
        tvPhoneCode = view.findViewById(R.id.tv_auth_bankcard_phone_code);
        etPhone = view.findViewById(R.id.et_auth_bankcard_phone);
        ivClear = view.findViewById(R.id.iv_clear_phone_number);
        etInputVerify = view.findViewById(R.id.et_auth_bankcard_verifycode);
        tvVerify = view.findViewById(R.id.tv_auth_bankcard_verify);

        initPhoneEdittext();
        updateSendCodeStatus(COUNT_DOWN_BEGIN);

        tvVerify.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone text is sent as typed, without trimming.
                String phone = etPhone.getText().toString();
                sendAuthCode(phone);
            }
        });

        ivClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                etPhone.setText("");
                getFocus(etPhone);
                InputUtil.showSoftKeyboard(etPhone);
            }
        });
    }

    private void getFocus(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setSelection(editText.getText().toString().length());
    }


    private void initPhoneEdittext() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fake bold is switched on with the first character and is not switched off here
                // when the field empties.
                if (s.length() > 0) {
                    etPhone.getPaint().setFakeBoldText(true);
                    ivClear.setVisibility(VISIBLE);
                } else {
                    ivClear.setVisibility(GONE);
                    getFocus(etPhone);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPhone.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String phoneStr = etPhone.getText().toString();
                if (hasFocus && !TextUtils.isEmpty(phoneStr)) {
                    ivClear.setVisibility(VISIBLE);
                } else {
                    ivClear.setVisibility(GONE);
                }
            }
        });
    }

    //校验数据接口
    public boolean checkValue() {
        if (TextUtils.isEmpty(etPhone.getText().toString().trim()) || TextUtils.isEmpty(etInputVerify.getText().toString())) {
            FTPaymentSDK.INSTANCE.showToast(activity.getString(R.string.payment_auth_bankcard_info_empty_tips));
            return false;
        }
        return true;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    //发送验证码
    public void sendAuthCode(String phone) {
        // The request always uses the same fixed country code, country name and source "login";
        // only the mobile number varies.
        showLoadingDialog();
        PaymentSendAuthCodeRequest paymentSendAuthCodeRequest = new PaymentSendAuthCodeRequest();

        paymentSendAuthCodeRequest.setMobileCountryCode("+86");
        paymentSendAuthCodeRequest.setMobileCountryName("CN");
        paymentSendAuthCodeRequest.setSource("login");
        paymentSendAuthCodeRequest.setMobile(phone);

        // The request runs on the io scheduler and its result is handled on the main thread.
        // Adding the subscription to disposables lets destroy cancel an in-flight request.
        FTRetrofitClientV3.INSTANCE.getService(AppApiService.class).requestSendAuthCode(paymentSendAuthCodeRequest)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> disposables.add(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse sendAuthCodeRes) {
                        dismissLoadingDialog();
                        // Code 0 starts the countdown. 2110 hands off to the feature provider's
                        // captchaVerify when one is configured, which the Optional skips when it
                        // is null. Any other code toasts the server message. Only the success path
                        // disables the button.
                        if (sendAuthCodeRes.getCode() == 0) {
                            startCountDown();
                        } else if (2110 == sendAuthCodeRes.getCode()) {
                            //需要滑块验证
                            Optional.ofNullable(FTPaymentSDK.INSTANCE.getPaymentConfig().getFeatureProvider()).ifPresent(provider -> provider.captchaVerify(activity));
                        } else {
                            FTPaymentSDK.INSTANCE.showToast(sendAuthCodeRes.getMessage());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        dismissLoadingDialog();
                        FTPaymentSDK.INSTANCE.showToast(e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Sets the button to the progress state first so it cannot be tapped again while the countdown
     * runs; onNext supplies its text.
     */
    private void startCountDown() {
        FTPaymentSDK.INSTANCE.showToast(getResources().getString(R.string.payment_auth_bankcard_code_send));
        updateSendCodeStatus(COUNT_DOWN_PROGRESS);
        subscribeToCountDown(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Long value) {
                String text = getResources().getString(R.string.payment_auth_bankcard_verifycode_retry) + String.format("(%ds)", value);
                tvVerify.setText(text);
            }

            @Override
            public void onError(Throwable e) {
                updateSendCodeStatus(COUNT_DOWN_FINISH);
            }

            @Override
            public void onComplete() {
                updateSendCodeStatus(COUNT_DOWN_FINISH);
            }
        });
    }

    public void subscribeToCountDown(Observer<Long> observer) {
        // Emits 0 to 59, the first at once and then one per second, mapped to 60 - n; the button
        // shows 60s, 59s … 1s, and completion after the last value switches it to the retry state.
        Observable.intervalRange(0, PaymentAuthPhoneVerifyView.COUNT_DOWN_TOTAL, 0, 1, TimeUnit.SECONDS)
                .map(num -> PaymentAuthPhoneVerifyView.COUNT_DOWN_TOTAL - num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The progress state sets only colour and clickability, leaving the text to the countdown; an
     * unknown status changes nothing.
     */
    private void updateSendCodeStatus(int status) {
        switch (status) {
            case COUNT_DOWN_BEGIN:
                tvVerify.setText(R.string.payment_auth_bankcard_verifycode);
                tvVerify.setTextColor(getResources().getColor(R.color.payment_color_13C2C2));
                tvVerify.setClickable(true);
                break;
            case COUNT_DOWN_PROGRESS:
                tvVerify.setTextColor(getResources().getColor(R.color.payment_color_333333));
                tvVerify.setClickable(false);
                break;
            case COUNT_DOWN_FINISH:
                tvVerify.setText(R.string.payment_auth_bankcard_verifycode_retry);
                tvVerify.setTextColor(getResources().getColor(R.color.payment_color_13C2C2));
                tvVerify.setClickable(true);
                break;
            default:
        }
    }

    /**
     * Joins the trimmed country-code label, verification code and phone with commas and appends a
     * fixed tag, for example "A,B,C,bind_mobile".
     */
    public String getValue() {
        return tvPhoneCode.getText().toString().trim() + "," + etInputVerify.getText().toString().trim() + "," + etPhone.getText().toString().trim()
                + ",bind_mobile";
    }

    /**
     * Clears the disposables, which cancels any pending request and countdown, and then drops the
     * container.
     */
    public void destroy() {
        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }
    }
}
