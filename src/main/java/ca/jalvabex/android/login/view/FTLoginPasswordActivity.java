/*
 * Drives the password-login screen, which is opened for a result with a country name, country code
 * and phone number. Edits to the phone or password field re-run changeLoginBtnStatus, which
 * enables the confirm button only for a phone number valid for the chosen country plus a non-empty
 * password. Confirm may first require privacy consent, then builds a LoginRequest for the
 * presenter, which reports back through loginSuccess or startIdVerification. The title, the back
 * key and the SMS-code link each leave through finishActivity, so the caller gets back whatever
 * country and number are currently entered.
 */
package ca.jalvabex.android.login.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.login.BaseLoginActivity;
import ca.jalvabex.android.login.constant.FTLoginConstant;
import ca.jalvabex.android.login.FTLoginUnifyManager;
import ca.jalvabex.android.login.R;
import ca.jalvabex.android.login.contact.FTLoginPassWordContact;
import ca.jalvabex.android.login.databinding.FtLoginPasswordActivityLayoutBinding;
import ca.jalvabex.android.login.dialog.LoginPrivacyDialog;
import ca.jalvabex.android.login.presenter.FTLoginPassWordPresenter;
import ca.jalvabex.android.login.request.LoginRequest;
import ca.jalvabex.android.login.track.FTLoginAdjustEventUtil;
import ca.jalvabex.android.login.track.FTLoginGioEventUtil;
import ca.jalvabex.android.login.track.FTLoginSentryEventUtils;
import ca.jalvabex.android.login.track.LoginGioEventTracker;
import ca.jalvabex.android.login.view.cardView.FTLoginCountryAndPhoneData;
import ca.jalvabex.android.login.view.cardView.FTLoginCountryAndPhoneInputView;
import ca.jalvabex.android.login.view.cardView.FTLoginPasswordInputView;
import ca.jalvabex.android.login.view.cardView.LoginTitleData;
import ca.jalvabex.android.utils.toolbar.bang.NotchTools;
import ca.jalvabex.common.area.model.CountryCodeBean;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.cache.ApplicationMemory;
import ca.jalvabex.common.entity.UserCenterInfo;
import ca.jalvabex.common.utils.Utils;

import com.jalvabex.utils.phone.PhoneNumberChecker;

import java.util.HashMap;
import java.util.Map;

public class FTLoginPasswordActivity extends BaseLoginActivity<FtLoginPasswordActivityLayoutBinding, FTLoginPassWordPresenter> implements FTLoginPassWordContact.View {

    /**
     * Created on the first confirm click that is blocked by missing consent, then reused for later
     * clicks.
     */
    private LoginPrivacyDialog privacyDialog;

    /**
     * The three extra keys are the same ones initData reads and finishActivity writes back, so a
     * caller can pass its inputs in and restore them from the result.
     */
    public static void startActivity(Activity activity, String countryName, String countryNum, String phoneNum, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_COUNTRY_NAME", countryName);
        intent.putExtra("INTENT_COUNTRY_NUM", countryNum);
        intent.putExtra("INTENT_PHONE_NUM", phoneNum);
        intent.setClass(activity, FTLoginPasswordActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected IPresenter.Factory<FTLoginPassWordPresenter> createFactory() {
        return FTLoginPassWordPresenter::new;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ft_login_password_activity_layout;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        FTLoginSentryEventUtils.addBreadCrumbs("login_pwd_page");
        FTLoginGioEventUtil.initGrowingIo(LoginGioEventTracker.commonGioEvent("SignUpV2PasswordLoginPageView"));
        NotchTools.getFullScreenTools().setStatusBar(this, findViewById(android.R.id.content), true);
        // The country picker's reply arrives in onActivityResult under COUNTRY_CODE_REQUEST_CODE.
        getViewBinding().ftCountryMobile.setOnCountryViewClickListener(new FTLoginCountryAndPhoneInputView.OnCountryViewClickListener() {
            @Override
            public void onViewClick() {
                SelectCountryActivity.startCountryCodeActivity(FTLoginPasswordActivity.this, FTLoginConstant.COUNTRY_CODE_REQUEST_CODE);
            }

            @Override
            public void onPhoneTextChanged() {
                changeLoginBtnStatus();
            }
        });
        getViewBinding().ftPasswordInputView.setOnPwdViewListener(new FTLoginPasswordInputView.OnPwdViewListener() {
            @Override
            public void onPwdTextChanged(CharSequence s, int start, int before, int count) {
                changeLoginBtnStatus();
            }

            @Override
            public void beforePwdTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onPwdAfterTextChanged(Editable s) {

            }
        });

        // Back from the title goes through finishActivity rather than finish, so the caller still
        // receives the entered number.
        getViewBinding().ftLoginTitle.setOnTitleViewClickListener(this::finishActivity);
        getViewBinding().ftLoginTitle.updateViewWithData(new LoginTitleData(getResources().getString(R.string.ft_login_password_title_text), R.mipmap.icon_login_back));

        getViewBinding().tvConfirmToLogin.setOnClickListener(v -> {
            Utils.hideKeyboard(this);
            // Consent only gates login while the agreement control is shown; when it is hidden,
            // the click logs in straight away.
            if (getViewBinding().loginPrivacy.getVisibility() == View.VISIBLE && !getViewBinding().loginPrivacy.isSelected()) {
                if (privacyDialog == null) {
                    privacyDialog = new LoginPrivacyDialog(this);
                    privacyDialog.setLoginPrivacyDialogClickListener(() -> {
                        // Ticking the agreement before logging in means a later click passes the
                        // check above without showing the dialog again.
                        getViewBinding().loginPrivacy.setSelected();
                        loginByMobile();
                    });
                }
                privacyDialog.showDialog();
                return;
            }
            loginByMobile();

        });

        getViewBinding().tvForgetPwd.setOnClickListener(v -> {
            // The forget-password flow gets the country code without its plus sign, matching the
            // format finishActivity returns, and its reply is handled in onActivityResult.
            FTLoginForgetPwdActivity.startActivity(this, getViewBinding().ftCountryMobile.getCountryName(), getViewBinding().ftCountryMobile.getCountryNumNotPlus(), getViewBinding().ftCountryMobile.getMobileNum(), FTLoginConstant.ACTIVITY_FORGET_PWD_LOGIN_REQUEST_CODE);
        });

        ((TextView) findViewById(R.id.tv_login_by_sms_code)).setOnClickListener(v -> {
            finishActivity();
        });

        // Sets the button's first enabled state from whatever the inputs hold at this point,
        // because the listeners only fire on later edits.
        changeLoginBtnStatus();
    }

    /**
     * The request carries getCountryNum, while the intents exchanged with other screens carry
     * getCountryNumNotPlus. The breadcrumb with the phone number is recorded after doLogin is
     * called.
     */
    private void loginByMobile() {
        LoginRequest loginRequest = new LoginRequest.Builder()
                .setPassword(getViewBinding().ftPasswordInputView.getPasswordContent())
                .setMobile(getViewBinding().ftCountryMobile.getMobileNum())
                .setLoginMethod("PASSWORD")
                .setMobileCountryCode(getViewBinding().ftCountryMobile.getCountryNum())
                .setMobileCountryName(getViewBinding().ftCountryMobile.getCountryName())
                .setWechatId(ApplicationMemory.getInstance().getWechatId())
                .setCountry(ApplicationMemory.getInstance().getNation())
                .build();
        getSupportPresenter().doLogin(loginRequest);
        Map<String, Object> breadCrumbsParam = new HashMap<>();
        breadCrumbsParam.put("phone", getViewBinding().ftCountryMobile.getMobileNum());
        FTLoginSentryEventUtils.addBreadCrumbs("login_pwd_click", breadCrumbsParam);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            String countryName = getIntent().getStringExtra("INTENT_COUNTRY_NAME");
            String countryNum = getIntent().getStringExtra("INTENT_COUNTRY_NUM");
            String mobileNum = getIntent().getStringExtra("INTENT_PHONE_NUM");

            // Both country fields must be present to prefill. If either is missing, the presenter
            // loads a default country and the passed phone number is not shown.
            if (TextUtils.isEmpty(countryName) || TextUtils.isEmpty(countryNum)) {
                getSupportPresenter().loadDefaultCountryCode(this);
            } else {
                getViewBinding().ftCountryMobile.updateViewWithData(new FTLoginCountryAndPhoneData(countryName, countryNum, mobileNum));
            }

        }

    }

    /**
     * For example, a number valid for the country with an empty password leaves the button
     * disabled, and so does any password with an invalid number.
     */
    private void changeLoginBtnStatus() {
        String phoneNum = getViewBinding().ftCountryMobile.getMobileNum();
        String countryName = getViewBinding().ftCountryMobile.getCountryName();
        boolean isPhoneValid = PhoneNumberChecker.INSTANCE.isValidMobile(phoneNum, countryName);

        getViewBinding().tvConfirmToLogin.setEnabled(isPhoneValid && !TextUtils.isEmpty(getViewBinding().ftPasswordInputView.getPasswordContent()));
    }

    /**
     * Changes only the country part of the input and leaves any typed number in place.
     */
    @Override
    public void updateCountryCode(String countryCodeNum, String countryName) {
        getViewBinding().ftCountryMobile.updateCountryInfo(countryName, countryCodeNum);
    }

    @Override
    public void loginSuccess(UserCenterInfo userInfo) {
        FTLoginGioEventUtil.initGrowingIo(LoginGioEventTracker.loginSuccess("0"));
        FTLoginAdjustEventUtil.sendPhoneLoginEvent("0");
        FTLoginUnifyManager.getInstance().notifyLoginSuccess(userInfo, this);
    }

    @Override
    public void startIdVerification(UserCenterInfo userInfo) {
        // The country code is passed before the country name here, the reverse of this class's own
        // startActivity parameters.
        FTLoginIdVerificationActivity.startActivity(this, getViewBinding().ftCountryMobile.getCountryNum(), getViewBinding().ftCountryMobile.getCountryName(), getViewBinding().ftCountryMobile.getMobileNum(), userInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request codes 0 and 1 return a selected country, 4 returns from the forget-password flow
            if (requestCode == FTLoginConstant.COUNTRY_CODE_REQUEST_CODE || requestCode == FTLoginConstant.COUNTRY_CODE_REQUEST_CODE_SPECIAL) {
                if (data != null) {
                    CountryCodeBean countryCodeBean = data.getParcelableExtra("INTENT_COUNTRY_DATA");
                    if (countryCodeBean != null) {
                        getViewBinding().ftCountryMobile.updateCountryInfo(countryCodeBean.getCountry_name(), countryCodeBean.getCountry_code());
                    }
                }
            } else if (requestCode == FTLoginConstant.ACTIVITY_FORGET_PWD_LOGIN_REQUEST_CODE) {
                // As in initData, a forget-password result is applied only when both country
                // fields are non-empty, so a partial result leaves the inputs unchanged.
                if (data != null) {
                    String countryName = data.getStringExtra("INTENT_COUNTRY_NAME");
                    String countryNum = data.getStringExtra("INTENT_COUNTRY_NUM");
                    String mobileNum = data.getStringExtra("INTENT_PHONE_NUM");
                    if (!TextUtils.isEmpty(countryName) && !TextUtils.isEmpty(countryNum)) {
                        getViewBinding().ftCountryMobile.updateViewWithData(new FTLoginCountryAndPhoneData(countryName, countryNum, mobileNum));
                    }
                }
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Intercepting back makes sure the result intent is set before the screen closes. Every
        // other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reports RESULT_OK even if nothing was changed, so the caller can always copy the current
     * country, code without plus and number back into its own inputs.
     */
    private void finishActivity() {
        Intent intent = new Intent();
        intent.putExtra("INTENT_COUNTRY_NAME", getViewBinding().ftCountryMobile.getCountryName());
        intent.putExtra("INTENT_COUNTRY_NUM", getViewBinding().ftCountryMobile.getCountryNumNotPlus());
        intent.putExtra("INTENT_PHONE_NUM", getViewBinding().ftCountryMobile.getMobileNum());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public FtLoginPasswordActivityLayoutBinding createViewBinding() {
        return FtLoginPasswordActivityLayoutBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        return this;
    }
}
