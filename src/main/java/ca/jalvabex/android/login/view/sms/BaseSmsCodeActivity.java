/*
 * Runs the shared verification-code screen for phone-number flows. It reads the phone number,
 * country, source, allowed code kinds and countdown length from Intent extras and shows them in an
 * SmsCodeInputView. A finished code goes to doNext, which subclasses override to submit it.
 * Resends go through the presenter's getSmsCode or getVoiceCode, either straight from the input
 * view or through a chooser dialog. Presenter callbacks drive the countdown and error display.
 * Between onResume and onStop, clipboard changes reported by PrimaryClipChangedManager, plus one
 * check 500 ms after resume, can auto-fill the code.
 */
package ca.jalvabex.android.login.view.sms;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.login.BaseLoginActivity;
import ca.jalvabex.android.login.R;
import ca.jalvabex.android.login.constant.FTLoginConstant;
import ca.jalvabex.android.login.contact.sms.BaseSmsCodeContact;
import ca.jalvabex.android.login.databinding.FtLoginSmsCodeActivityLayoutBinding;
import ca.jalvabex.android.login.dialog.VerifyCodeSelectDialog;
import ca.jalvabex.android.login.presenter.sms.BaseSmsCodePresenter;
import ca.jalvabex.android.login.track.FTLoginGioEventUtil;
import ca.jalvabex.android.login.track.FTLoginSentryEventUtils;
import ca.jalvabex.android.login.track.LoginGioEventTracker;
import ca.jalvabex.android.login.view.cardView.LoginTitleData;
import ca.jalvabex.android.login.view.cardView.SmsCodeInputView;
import ca.jalvabex.android.utils.toolbar.bang.NotchTools;
import ca.jalvabex.common.base.BaseApplication;
import ca.jalvabex.common.manager.PrimaryClipChangedManager;
import ca.jalvabex.common.manager.PrimaryClipChangedObservable;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.model.user.SendAuthCodeRequest;
import com.ca.jalvabex.model.user.SendVerifyCodeResultBean;
import com.ca.jalvabex.model.user.VerifyCodeType;

import jalvabex.common.android.prompt.toast.FTToast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Generic base for the code-entry screens. V and P tie each subclass's presenter to its own view
 * contract, while this class supplies the shared BaseSmsCodeContact.View callbacks.
 */
public abstract class BaseSmsCodeActivity<V extends BaseSmsCodeContact.View, P extends BaseSmsCodePresenter<V>> extends BaseLoginActivity<FtLoginSmsCodeActivityLayoutBinding, P> implements BaseSmsCodeContact.View {

    /**
     * Created in initView. The null check in onReGetVerifyCodeClick guards any click that arrives
     * before that.
     */
    private VerifyCodeSelectDialog mVerifyCodeSelectDialog;

    /**
     * Built in initView around the input view. It is added to the clipboard manager in onResume
     * and removed in onStop.
     */
    PrimaryClipChangedListener primaryClipChangedListener;

    /**
     * Static, so its value is shared by every instance and by the static nested listener, and it
     * persists for the process. It starts equal to the CUSTOMER_LOGIN_SMS_CODE sentinel, which the
     * onResume timer reads as "no baseline recorded yet". The shown code only ever overwrites it
     * with the manager's clip contrast value.
     */
    private static String lastClipContrast = "CUSTOMER_LOGIN_SMS_CODE";

    /**
     * Sentinel that lastClipContrast is compared against to detect the first check after process
     * start.
     */
    private static final String CUSTOMER_LOGIN_SMS_CODE = "CUSTOMER_LOGIN_SMS_CODE";

    @Override
    public FtLoginSmsCodeActivityLayoutBinding createViewBinding() {
        return FtLoginSmsCodeActivityLayoutBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ft_login_sms_code_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A breadcrumb carrying the source and phone number is recorded, followed by two tracking
        // events. smsCodeHasSend is keyed by the source code from getSmsCodeGioType.
        Map<String, Object> map = new HashMap<>();
        map.put("activityFrom", getActivityFrom());
        map.put("phoneNum", getPhoneNum());
        FTLoginSentryEventUtils.addBreadCrumbs("login_sms_code_page", map);
        FTLoginGioEventUtil.initGrowingIo(LoginGioEventTracker.smsCodeHasSend(getSmsCodeGioType()));
        FTLoginGioEventUtil.initGrowingIo(LoginGioEventTracker.commonGioEvent("InputcodePageView"));

        NotchTools.getFullScreenTools().setStatusBar(this, findViewById(android.R.id.content), true);
        getViewBinding().smsCodeInputView.setOnSmsInputViewCallBack(new SmsCodeInputView.OnSmsInputViewCallBack() {
            @Override
            public void onSmsCodeInputFinish(String smsCode) {
                Utils.hideKeyboard(BaseSmsCodeActivity.this);
                // doNext is an empty hook in this class, so nothing is submitted unless a subclass
                // overrides it.
                doNext(smsCode);
            }

            @Override
            public void onReGetVerifyCodeClick(VerifyCodeType type) {
                FTLoginGioEventUtil.initGrowingIo(LoginGioEventTracker.commonGioEvent("SignUpGetcodeClick"));
                // ALL lets the user pick SMS or voice in the dialog, while SMS_CODE and PHONE_CODE
                // resend directly. Any other value sends nothing but still records the click
                // breadcrumb.
                if (type == VerifyCodeType.ALL) {
                    if (mVerifyCodeSelectDialog != null) {
                        mVerifyCodeSelectDialog.showDialog();
                    }
                } else if (type == VerifyCodeType.SMS_CODE) {
                    // The request is built from the Intent extras, and only the send kind differs
                    // between the SMS and voice branches.
                    SendAuthCodeRequest sendAuthCodeRequest = new SendAuthCodeRequest.Builder()
                            .setMobile(getPhoneNum())
                            .setMobileCountryCode(getCountryNum())
                            .setMobileCountryName(getCountryName())
                            .setSource(getActivityFrom())
                            .setSendKind(VerifyCodeType.SMS_CODE.getType()).build();
                    getSupportPresenter().getSmsCode(sendAuthCodeRequest);
                } else if (type == VerifyCodeType.PHONE_CODE) {
                    SendAuthCodeRequest sendAuthCodeRequest = new SendAuthCodeRequest.Builder()
                            .setMobile(getPhoneNum())
                            .setMobileCountryCode(getCountryNum())
                            .setMobileCountryName(getCountryName())
                            .setSource(getActivityFrom())
                            .setSendKind(VerifyCodeType.PHONE_CODE.getType()).build();
                    getSupportPresenter().getVoiceCode(sendAuthCodeRequest);
                }
                FTLoginSentryEventUtils.addBreadCrumbs("login_sms_code_click");
            }
        });

        primaryClipChangedListener = new PrimaryClipChangedListener(getViewBinding().smsCodeInputView);

        // The dialog's two choices repeat the direct SMS and voice resend branches, plus the same
        // tracking and breadcrumb.
        mVerifyCodeSelectDialog = new VerifyCodeSelectDialog(this);
        mVerifyCodeSelectDialog.setOnVerifyCodeSelectListener(new VerifyCodeSelectDialog.OnVerifyCodeSelectListener() {
            @Override
            public void onSelectedSmsCode() {
                SendAuthCodeRequest sendAuthCodeRequest = new SendAuthCodeRequest.Builder()
                        .setMobile(getPhoneNum())
                        .setMobileCountryCode(getCountryNum())
                        .setMobileCountryName(getCountryName())
                        .setSource(getActivityFrom())
                        .setSendKind(VerifyCodeType.SMS_CODE.getType()).build();
                getSupportPresenter().getSmsCode(sendAuthCodeRequest);
                FTLoginGioEventUtil.initGrowingIo(LoginGioEventTracker.commonGioEvent("SignUpGetcodeClick"));
                FTLoginSentryEventUtils.addBreadCrumbs("login_sms_code_click");
            }

            @Override
            public void onSelectedVoiceCode() {
                SendAuthCodeRequest sendAuthCodeRequest = new SendAuthCodeRequest.Builder()
                        .setMobile(getPhoneNum())
                        .setMobileCountryCode(getCountryNum())
                        .setMobileCountryName(getCountryName())
                        .setSource(getActivityFrom())
                        .setSendKind(VerifyCodeType.PHONE_CODE.getType()).build();
                getSupportPresenter().getVoiceCode(sendAuthCodeRequest);
                FTLoginGioEventUtil.initGrowingIo(LoginGioEventTracker.commonGioEvent("SignUpGetcodeClick"));
                FTLoginSentryEventUtils.addBreadCrumbs("login_sms_code_click");
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getViewBinding().ftLoginTitle.updateViewWithData(new LoginTitleData(getResources().getString(R.string.ft_login_sms_code_title), R.mipmap.icon_login_back));
        getViewBinding().ftLoginTitle.setOnTitleViewClickListener(() -> finish());
        // Binds the initial allowed kinds and the currently sent kind from the extras. The kind
        // string is mapped to an enum by FTLoginConstant.findVerifyCodeTypeEnum.
        getViewBinding().smsCodeInputView.bindData(getCountryNum(), getPhoneNum(), getCountryName(), getSupportVerifyCode(), FTLoginConstant.findVerifyCodeTypeEnum(getCurrentSendVerifyCodeType()));
        popupKeyboard();
        // Starts the countdown from INTENT_COUNTDOWN_TIME, which falls back to 60 seconds when the
        // extra is missing.
        getSupportPresenter().startCountDown(getCountDownTime());

        FTToast.INSTANCE.showToast(this, getString(R.string.ft_login_get_sms_code_toast));
    }

    private void popupKeyboard() {
    }

    /**
     * 验证码获取成功
     */
    @Override
    public void getSmsCodeSuccess(SendVerifyCodeResultBean resultBean) {
        // When resultBean is null, null is passed for the countdown, the allowed kinds and the
        // sent kind. After a resend, the view is re-bound with the server's kinds, and the error
        // state and old digits are cleared.
        getSupportPresenter().startCountDown(resultBean == null ? null : resultBean.getCountDown());
        popupKeyboard();
        getViewBinding().smsCodeInputView.setSmsVerificationVisible(false);
        getViewBinding().smsCodeInputView.clearSmsCode();
        getViewBinding().smsCodeInputView.bindData(getCountryNum(), getPhoneNum(), getCountryName(), resultBean == null ? null : resultBean.getAllKind(), FTLoginConstant.findVerifyCodeTypeEnum(resultBean != null ? resultBean.getSendKind() : null));
        FTLoginGioEventUtil.initGrowingIo(LoginGioEventTracker.smsCodeHasSend(getSmsCodeGioType()));

        // Uses the application context for the toast rather than the activity.
        FTToast.INSTANCE.showToast(BaseApplication.getApplication(), getString(R.string.ft_login_get_sms_code_toast));
    }


    @Override
    public void setVerificationSecondsRemains(long seconds) {
        // Receives each remaining-seconds tick from the presenter's countdown.
        getViewBinding().smsCodeInputView.updateSmsCountDown(seconds);
    }

    @Override
    public void setVerificationSecondsEnd() {
        getViewBinding().smsCodeInputView.updateSmsCountDownFinish();
    }

    /**
     * 验证码输入错误
     */
    @Override
    public void verificationCodeError() {
        popupKeyboard();
        getViewBinding().smsCodeInputView.clearSmsCode();
        // Clears the digits and shows the error line so that a fresh code can be typed.
        getViewBinding().smsCodeInputView.setSmsVerificationVisible(true);
    }


    /**
     * 获取不同页的smsCode的标记
     */
    private String getSmsCodeGioType() {
        if (TextUtils.equals(getActivityFrom(), "login")) {
            return "0";
        } else if (TextUtils.equals(getActivityFrom(), "forget_password")) {
            return "2";
        } else if (TextUtils.equals(getActivityFrom(), "bind_mobile")) {
            return "1";
        } else if (TextUtils.equals(getActivityFrom(), "check_device")) {
            return "3";
        } else if (TextUtils.equals(getActivityFrom(), "change_password")) {
            return "5";
        } else if (TextUtils.equals(getActivityFrom(), "change_bind_mobile")) {
            return "4";
        } else {
            return "";
        }

    }

    @Override
    public void loginFailed(String error) {

        // The user sees only a generic error. The raw error string is sent to Sentry as a tag
        // alongside "smsLogin" and is also formatted into the event description.
        FTToast.INSTANCE.showToast(BaseApplication.getApplication(), getString(R.string.ft_login_common_login_error));

        List<String> tags = new ArrayList<>();
        tags.add(error);
        tags.add("smsLogin");

        FTLoginSentryEventUtils.sendSentryEvent("do_login_failed", String.format(getResources().getString(R.string.ft_login_filed_desc), "登录失败", "smsLogin", error), tags);

    }

    /**
     * Called with the full code once input finishes, after the keyboard is hidden. Subclasses
     * build and submit their request here.
     */
    protected void doNext(String smsCode) {

    }

    /**
     * 获取输入框中的国家码
     */
    protected String getCountryNum() {
        // getStringExtra returns null when the extra is absent, so "" is returned only when there
        // is no Intent at all. The other extra getters below behave the same way.
        if (getIntent() != null) {
            return getIntent().getStringExtra("INTENT_COUNTRY_NUM");
        }
        return "";
    }

    /**
     * 获取输入框中的国家名字
     */
    protected String getCountryName() {
        if (getIntent() != null) {
            return getIntent().getStringExtra("INTENT_COUNTRY_NAME");
        }
        return "";
    }

    /**
     * 倒计时的时间
     */
    protected Long getCountDownTime() {
        if (getIntent() != null) {
            // Reads the stored value as a long. If the extra is missing or was stored as null, the
            // result is 60.
            return getIntent().getLongExtra("INTENT_COUNTDOWN_TIME", 60);
        }
        return 60L;
    }

    protected List<String> getSupportVerifyCode() {
        // Returns null when the Intent or the extra is absent, and bindData receives that null.
        if (getIntent() == null) {
            return null;
        }
        return getIntent().getStringArrayListExtra("INTENT_VERIFY_CODE_TYPES");
    }

    protected String getCurrentSendVerifyCodeType() {
        if (getIntent() == null) {
            return "";
        }
        return getIntent().getStringExtra("INTENT_CURRENT_VERIFY_CODE_TYPE");
    }

    /**
     * 获取传入的账号
     *
     * @return 返回手机号
     */
    protected String getPhoneNum() {
        if (getIntent() != null) {
            return getIntent().getStringExtra("INTENT_PHONE_NUM");
        }
        return "";
    }

    /**
     * 获取来源
     */
    protected String getActivityFrom() {
        if (getIntent() != null) {
            return getIntent().getStringExtra("INTENT_ACTIVITY_FROM");
        }
        return "";
    }

    /**
     * Holds the one-shot clipboard check scheduled in onResume so that onStop can cancel it if it
     * has not fired.
     */
    Disposable timeDisposable;

    @Override
    protected void onResume() {
        super.onResume();
        popupKeyboard();
        PrimaryClipChangedManager.Companion.getInstance().addPrimaryClipChangedListener(primaryClipChangedListener);
        // Runs once, on the main thread, 500 ms after each resume. This catches a clip copied
        // while the screen was in the background, which the listener may not have delivered.
        timeDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    // On the first check in the process, the current contrast value is only
                    // recorded as the baseline. A clip already present then is not pasted.
                    if (TextUtils.equals(lastClipContrast, CUSTOMER_LOGIN_SMS_CODE)) {
                        //代表第一次进来，赋值为默认值
                        lastClipContrast = PrimaryClipChangedManager.Companion.getInstance().getClipContrast();
                        return;
                    }
                    // A changed contrast value means a new clip. The new value becomes the
                    // baseline so that neither this check nor the listener pastes the same clip
                    // twice.
                    if (!TextUtils.equals(lastClipContrast, PrimaryClipChangedManager.Companion.getInstance().getClipContrast())) {
                        lastClipContrast = PrimaryClipChangedManager.Companion.getInstance().getClipContrast();
                        if (!TextUtils.isEmpty(PrimaryClipChangedManager.Companion.getInstance().getClipContent())) {
                            getViewBinding().smsCodeInputView.autoSetSmsCode(PrimaryClipChangedManager.Companion.getInstance().getClipContent());
                        }
                    }
                }, throwable -> {

                });
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Removing the listener and cancelling the pending check stops auto-fill while the screen
        // is not visible.
        PrimaryClipChangedManager.Companion.getInstance().removePrimaryClipChangedListener(primaryClipChangedListener);
        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
        }
    }

    /**
     * Static, and it holds the input view only weakly. As a result, the manager's reference to it
     * does not keep the view reachable after the activity is gone.
     */
    private static class PrimaryClipChangedListener implements PrimaryClipChangedObservable {

        private final WeakReference<SmsCodeInputView> wr;

        public PrimaryClipChangedListener(SmsCodeInputView smsCodeInputView) {
            wr = new WeakReference<>(smsCodeInputView);
        }

        @Override
        public void onClipChangedObserver(String clipContent) {
            // Uses the same change test and shared baseline as the onResume timer. It reads the
            // content from the manager rather than from the clipContent argument.
            if (wr.get() != null && !TextUtils.equals(lastClipContrast, PrimaryClipChangedManager.Companion.getInstance().getClipContrast())) {
                lastClipContrast = PrimaryClipChangedManager.Companion.getInstance().getClipContrast();
                if (!TextUtils.isEmpty(PrimaryClipChangedManager.Companion.getInstance().getClipContent())) {
                    wr.get().autoSetSmsCode(PrimaryClipChangedManager.Companion.getInstance().getClipContent());
                }
            }
        }
    }


    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        // Exposes the activity itself as the page's LifecycleOwner.
        return this;
    }

}
