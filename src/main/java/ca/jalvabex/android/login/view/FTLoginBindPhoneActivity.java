/*
 * Collects a country and mobile number for binding a phone to the account passed in as
 * UserCenterInfo. Changes to the number and country picker results feed changeBtnStatus, which
 * enables the send-code button only for a number valid for the chosen country. A click sends a
 * SendAuthCodeRequest with source "bind_mobile" through the presenter. getSmsCodeSuccess then
 * opens FTLoginSmsBindPhoneActivity with the number, the token, the last login method and the
 * code-delivery details. The user data is restored from saved state before the intent and kept
 * across recreation by onSaveInstanceState, while the back key and the title close only finish
 * this screen.
 */
package ca.jalvabex.android.login.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.login.BaseLoginActivity;
import ca.jalvabex.android.login.constant.FTLoginConstant;
import ca.jalvabex.android.login.R;
import ca.jalvabex.android.login.contact.FTLoginBindPhoneContact;
import ca.jalvabex.android.login.databinding.FtLoginBindPhoneActivityLayoutBinding;
import ca.jalvabex.android.login.presenter.FTLoginBindPhonePresenter;
import ca.jalvabex.android.login.track.FTLoginGioEventUtil;
import ca.jalvabex.android.login.track.FTLoginSentryEventUtils;
import ca.jalvabex.android.login.track.LoginGioEventTracker;
import ca.jalvabex.android.login.view.cardView.FTLoginCountryAndPhoneData;
import ca.jalvabex.android.login.view.cardView.FTLoginCountryAndPhoneInputView;
import ca.jalvabex.android.login.view.cardView.FTLoginTitleView;
import ca.jalvabex.android.login.view.cardView.LoginTitleData;
import ca.jalvabex.android.login.view.sms.FTLoginSmsBindPhoneActivity;
import ca.jalvabex.android.utils.toolbar.bang.NotchTools;
import ca.jalvabex.common.area.model.CountryCodeBean;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.entity.UserCenterInfo;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.model.user.SendAuthCodeRequest;
import com.ca.jalvabex.model.user.SendVerifyCodeResultBean;
import com.jalvabex.utils.phone.PhoneNumberChecker;

import java.util.HashMap;
import java.util.Map;

public class FTLoginBindPhoneActivity extends BaseLoginActivity<FtLoginBindPhoneActivityLayoutBinding, FTLoginBindPhonePresenter>
        implements FTLoginBindPhoneContact.View {

    /**
     * Comes from saved state first and from the intent extras otherwise. When it is null, initData
     * returns before it wires the title and country listeners and loads a default country.
     */
    private UserCenterInfo mUserCenterInfo;
    /**
     * Assigned by findViewById in initView. The click handler, the callbacks and changeBtnStatus
     * all dereference these views.
     */
    FTLoginTitleView ftLoginTitleView;
    FTLoginCountryAndPhoneInputView ftLoginCountryAndPhoneInputView;
    private TextView tvGetSmsCode;

    /**
     * Uses the same key that initData reads and onSaveInstanceState writes.
     */
    public static void startActivity(Activity activity, UserCenterInfo userCenterInfo) {
        if (activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent();
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("INTENT_USER_CENTER_DATA", userCenterInfo);
        intent.putExtras(mBundle);
        intent.setClass(activity, FTLoginBindPhoneActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected IPresenter.Factory<FTLoginBindPhonePresenter> createFactory() {
        return () -> new FTLoginBindPhonePresenter();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Storing the data under the intent's key lets initData prefer this copy after the
        // activity is recreated.
        outState.putParcelable("INTENT_USER_CENTER_DATA", mUserCenterInfo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ft_login_bind_phone_activity_layout;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        FTLoginSentryEventUtils.addBreadCrumbs("login_bind_phone_page");
        FTLoginGioEventUtil.initGrowingIo(LoginGioEventTracker.commonGioEvent("SignUpV2MobileConnectView"));
        NotchTools.getFullScreenTools().setStatusBar(this, findViewById(android.R.id.content), true);
        ftLoginTitleView = findViewById(R.id.ft_login_title);
        ftLoginCountryAndPhoneInputView = findViewById(R.id.ft_country_mobile);
        tvGetSmsCode = findViewById(R.id.tv_get_sms_code);
        // Reads the current field values at click time and hides the keyboard first. The
        // presenter's reply comes back through getSmsCodeSuccess.
        tvGetSmsCode.setOnClickListener(v -> {
            Utils.hideKeyboard(FTLoginBindPhoneActivity.this);
            SendAuthCodeRequest request = new SendAuthCodeRequest.Builder()
                    .setMobile(ftLoginCountryAndPhoneInputView.getMobileNum())
                    .setMobileCountryCode(ftLoginCountryAndPhoneInputView.getCountryNum())
                    .setMobileCountryName(ftLoginCountryAndPhoneInputView.getCountryName())
                    .setSource("bind_mobile")
                    .build();
            getSupportPresenter().getSmsCode(request);

            Map<String,Object> map = new HashMap<>();
            // The breadcrumb records the number that was just sent.
            map.put("phone",ftLoginCountryAndPhoneInputView.getMobileNum());
            FTLoginSentryEventUtils.addBreadCrumbs("login_bind_phone_click",map);
        });
        // Sets the starting state from whatever the input holds now, so the button stays disabled
        // until a valid number is entered.
        changeBtnStatus();
        // This callback takes over back handling and only closes this screen; no login completion
        // is triggered here.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Saved state wins over the intent, so data restored after recreation is used even when
        // the intent also carries extras.
        if(savedInstanceState != null && savedInstanceState.containsKey("INTENT_USER_CENTER_DATA")) {
            mUserCenterInfo = savedInstanceState.getParcelable("INTENT_USER_CENTER_DATA");
        }else if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle mBundle = getIntent().getExtras();
            mUserCenterInfo = mBundle.getParcelable("INTENT_USER_CENTER_DATA");
        }

        if(mUserCenterInfo == null){
            return;
        }

        ftLoginTitleView.setOnTitleViewClickListener(()-> finish());
        ftLoginTitleView.updateViewWithData(new LoginTitleData(getString(R.string.ft_login_bind_phone_title_text), R.mipmap.icon_login_close));
        ftLoginCountryAndPhoneInputView.setOnCountryViewClickListener(new FTLoginCountryAndPhoneInputView.OnCountryViewClickListener() {
            @Override
            public void onViewClick() {
                SelectCountryActivity.startCountryCodeActivity(FTLoginBindPhoneActivity.this,FTLoginConstant.COUNTRY_CODE_REQUEST_CODE);
            }

            @Override
            public void onPhoneTextChanged() {
                changeBtnStatus();
            }
        });
        // The presenter reports the chosen default through updateCountryCode.
        getSupportPresenter().loadDefaultCountryCode(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keeps the current country in four cases: a cancelled pick, an unrelated request code,
        // missing result data, or a bean lacking either its name or its code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // 0 and 1 are the country picker request codes
        if (requestCode != FTLoginConstant.COUNTRY_CODE_REQUEST_CODE && requestCode != FTLoginConstant.COUNTRY_CODE_REQUEST_CODE_SPECIAL) {
            return;
        }

        if (data == null) {
            return;
        }

        CountryCodeBean bean = data.getParcelableExtra("INTENT_COUNTRY_DATA");
        if (bean == null || TextUtils.isEmpty(bean.getCountry_name()) || TextUtils.isEmpty(bean.getCountry_code())) {
            return;
        }

        ftLoginCountryAndPhoneInputView.updateCountryInfo(bean.getCountry_name(),bean.getCountry_code());
    }

    @Override
    public void updateCountryCode(String countryCode,String countryName) {
        // Called by the presenter after loadDefaultCountryCode. The data object takes the name
        // first and then the code, the reverse of this method's parameters.
        ftLoginCountryAndPhoneInputView.updateViewWithData(new FTLoginCountryAndPhoneData(countryName, countryCode,null));
    }

    @Override
    public void getSmsCodeSuccess(SendVerifyCodeResultBean bean) {
        // Falls back to an empty token when no user data is held, and to no last login method when
        // the user data or its user info is missing.
        String token = mUserCenterInfo == null ? "" : mUserCenterInfo.getIdToken();
        // A missing bean or a null countDown gives 0, and a value such as 60 is unboxed unchanged.
        long countDown = bean != null && bean.getCountDown() != null ? bean.getCountDown() : 0;

        // Country and number are read again from the input view at this moment, not taken from the
        // request that was sent.
        FTLoginSmsBindPhoneActivity.startActivity(FTLoginBindPhoneActivity.this,
                ftLoginCountryAndPhoneInputView.getCountryNum(),
                ftLoginCountryAndPhoneInputView.getCountryName(),
                ftLoginCountryAndPhoneInputView.getMobileNum(),
                "bind_mobile",
                token,
                mUserCenterInfo == null || mUserCenterInfo.getUserInfoVo() == null ? null : mUserCenterInfo.getUserInfoVo().getLastUsedLoginMethod(),
                bean == null ? null : bean.getSendKind(),
                bean == null ? null : bean.getAllKind(),countDown);
    }

    private void changeBtnStatus() {
        String phone = ftLoginCountryAndPhoneInputView.getMobileNum();
        // Validity depends on both the digits and the country name, so the same number can enable
        // the button for one country and disable it for another.
        boolean isValidMobile = PhoneNumberChecker.INSTANCE.isValidMobile(phone, ftLoginCountryAndPhoneInputView.getCountryName());
        tvGetSmsCode.setEnabled(isValidMobile);
    }

    @Override
    public FtLoginBindPhoneActivityLayoutBinding createViewBinding() {
        return FtLoginBindPhoneActivityLayoutBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        return this;
    }
}
