/*
 * Drives the set-new-password screen that is reached after SMS verification. It receives the
 * country code, country name, SMS code and phone number as extras and does not return a result.
 * Both password fields re-run changeResetBtnStatus, which enables the reset button once neither
 * field is empty. On click, the two passwords must match; the screen then builds a
 * LoginCommonRequest from the extras and the new password and hands it to the presenter. The
 * presenter answers through resetAndLoginSuccess or loginFailed.
 */
package ca.jalvabex.android.login.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.login.BaseLoginActivity;
import ca.jalvabex.android.login.FTLoginUnifyManager;
import ca.jalvabex.android.login.R;
import ca.jalvabex.android.login.contact.FTLoginResetPwdContact;
import ca.jalvabex.android.login.databinding.FtLoginResetPwdActivityLayoutBinding;
import ca.jalvabex.android.login.presenter.FTLoginResetPwdPresenter;
import ca.jalvabex.android.login.track.FTLoginGioEventUtil;
import ca.jalvabex.android.login.track.FTLoginSentryEventUtils;
import ca.jalvabex.android.login.track.LoginGioEventTracker;
import ca.jalvabex.android.login.view.cardView.FTLoginPasswordInputView;
import ca.jalvabex.android.login.view.cardView.LoginTitleData;
import ca.jalvabex.android.utils.toolbar.bang.NotchTools;
import ca.jalvabex.common.base.BaseApplication;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.entity.UserCenterInfo;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.domain.user.request.LoginCommonRequest;

import jalvabex.common.android.prompt.toast.FTToast;

import java.util.ArrayList;
import java.util.List;

public class FTLoginResetPwdActivity extends BaseLoginActivity<FtLoginResetPwdActivityLayoutBinding, FTLoginResetPwdPresenter> implements FTLoginResetPwdContact.View {

    /**
     * The country code comes before the country name in this signature. The screen is started
     * plainly, so nothing is sent back to the caller.
     */
    public static void startActivity(Activity activity, String countryNum, String countryName, String smsCode, String phoneNum) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_COUNTRY_NAME", countryName);
        intent.putExtra("INTENT_COUNTRY_NUM", countryNum);
        intent.putExtra("INTENT_SMS_CODE", smsCode);
        intent.putExtra("INTENT_PHONE_NUM", phoneNum);
        intent.setClass(activity, FTLoginResetPwdActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected IPresenter.Factory<FTLoginResetPwdPresenter> createFactory() {
        return FTLoginResetPwdPresenter::new;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ft_login_reset_pwd_activity_layout;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        FTLoginSentryEventUtils.addBreadCrumbs("login_reset_pwd_page");
        NotchTools.getFullScreenTools().setStatusBar(this, findViewById(android.R.id.content), true);
        getViewBinding().ftPasswordInputView.setOnPwdViewListener(new FTLoginPasswordInputView.OnPwdViewListener() {
            @Override
            public void onPwdTextChanged(CharSequence s, int start, int before, int count) {
                changeResetBtnStatus();
            }

            @Override
            public void beforePwdTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onPwdAfterTextChanged(Editable s) {

            }
        });

        getViewBinding().ftPasswordConfirmInputView.setHintText(getString(R.string.ft_login_pwd_confirm_input_text));
        getViewBinding().ftPasswordConfirmInputView.setOnPwdViewListener(new FTLoginPasswordInputView.OnPwdViewListener() {
            @Override
            public void onPwdTextChanged(CharSequence s, int start, int before, int count) {
                changeResetBtnStatus();
            }

            @Override
            public void beforePwdTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onPwdAfterTextChanged(Editable s) {

            }
        });

        getViewBinding().tvResetPwd.setClickable(false);
        getViewBinding().tvResetPwd.setOnClickListener(v -> {
            Utils.hideKeyboard(this);
            // A mismatch shows a toast inside checkPasswordSame and sends no request.
            if (checkPasswordSame(getViewBinding().ftPasswordInputView.getPasswordContent(), getViewBinding().ftPasswordConfirmInputView.getPasswordContent())) {
                // Only the first field's password is sent, since the two fields are known to be
                // equal at this point. The SMS code travels as the captcha.
                LoginCommonRequest loginCommonRequest = new LoginCommonRequest.Builder()
                        .mobile(getPhoneNum())
                        .captcha(getSMSCode())
                        .password(getViewBinding().ftPasswordInputView.getPasswordContent())
                        .mobileCountryCode(getCountryNum())
                        .mobileCountryName(getCountryName())
                        .source("forget_password")
                        .build();
                getSupportPresenter().resetPwdAndLogin(loginCommonRequest);
                FTLoginSentryEventUtils.addBreadCrumbs("login_reset_pwd_click");
            }

        });

        changeResetBtnStatus();

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The title's back action calls plain finish, so no result is set.
        getViewBinding().ftLoginTitle.setOnTitleViewClickListener(this::finish);
        getViewBinding().ftLoginTitle.updateViewWithData(new LoginTitleData(getString(R.string.ft_login_pwd_title_text), R.mipmap.icon_login_back));
    }

    /**
     * These getters return "" only when there is no intent. A missing extra still yields null,
     * because getStringExtra returns null for an absent key.
     */
    public String getCountryNum() {
        if (getIntent() != null) {
            return getIntent().getStringExtra("INTENT_COUNTRY_NUM");
        }
        return "";
    }

    public String getCountryName() {
        if (getIntent() != null) {
            return getIntent().getStringExtra("INTENT_COUNTRY_NAME");
        }
        return "";
    }

    public String getPhoneNum() {
        if (getIntent() != null) {
            return getIntent().getStringExtra("INTENT_PHONE_NUM");
        }
        return "";
    }

    public String getSMSCode() {
        if (getIntent() != null) {
            return getIntent().getStringExtra("INTENT_SMS_CODE");
        }
        return "";
    }

    @Override
    public void resetAndLoginSuccess(UserCenterInfo userCenterInfo) {
        FTLoginGioEventUtil.initGrowingIo(LoginGioEventTracker.commonGioEvent("SignUpV2PasswordResetSuccess"));
        FTLoginUnifyManager.getInstance().notifyLoginSuccess(userCenterInfo, this);
    }

    @Override
    public void loginFailed(String failedReason) {
        // The toast uses the application context. The Sentry fingerprint pairs the failure reason
        // with "resetPwdLogin", so events are grouped by reason within this flow.
        FTToast.INSTANCE.showToast(BaseApplication.getApplication(), getString(R.string.ft_login_common_login_error));
        List<String> fingerPrint = new ArrayList<>();
        fingerPrint.add(failedReason);
        fingerPrint.add("resetPwdLogin");
        FTLoginSentryEventUtils.sendSentryEvent("do_login_failed", String.format(getResources().getString(R.string.ft_login_filed_desc), "登录失败", "resetPwdLogin", failedReason), fingerPrint);
    }

    /**
     * This only checks that both fields are non-empty. Equality is checked on click, so the user
     * gets the mismatch toast instead of a silently disabled button.
     */
    public void changeResetBtnStatus() {
        getViewBinding().tvResetPwd.setEnabled(!TextUtils.isEmpty(getViewBinding().ftPasswordInputView.getPasswordContent()) && !TextUtils.isEmpty(getViewBinding().ftPasswordConfirmInputView.getPasswordContent()));
    }

    private boolean checkPasswordSame(String password, String confirmPassword) {
        // TextUtils.equals compares exact text and treats two nulls as equal, so "abc" and "ABC"
        // count as a mismatch.
        if (!TextUtils.equals(password, confirmPassword)) {
            FTToast.INSTANCE.showToast(this, getResources().getString(R.string.ft_login_pwd_not_match_text));
            return false;
        }
        return true;
    }

    @Override
    public FtLoginResetPwdActivityLayoutBinding createViewBinding() {
        return FtLoginResetPwdActivityLayoutBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        return this;
    }
}
