/*
 * Binds a phone number through an SMS code, using the shared code screen. startActivity packs the
 * phone, country, source and countdown extras read by the base class, plus an id token and a login
 * type. Once the code is entered, doNext sends a LoginCommonRequest and the login type to the
 * presenter's bindPhone. The presenter's outcome then opens account merging, completes login
 * through FTLoginUnifyManager, or opens the bind-email screen.
 */
package ca.jalvabex.android.login.view.sms;

import android.app.Activity;
import android.content.Intent;

import ca.jalvabex.android.login.FTLoginUnifyManager;
import ca.jalvabex.android.login.contact.sms.FTLoginSmsBindPhoneContact;
import ca.jalvabex.android.login.presenter.sms.FTLoginSmsBindPhonePresenter;
import ca.jalvabex.android.login.view.FTLoginBindEmailActivity;
import ca.jalvabex.android.login.view.FTLoginMergeAccountActivityV2;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.entity.UserCenterInfo;
import ca.jalvabex.common.utils.UserInfoHolder;

import com.ca.jalvabex.domain.user.request.LoginCommonRequest;

import java.util.ArrayList;

public class FTLoginSmsBindPhoneActivity extends BaseSmsCodeActivity<FTLoginSmsBindPhoneContact.View, FTLoginSmsBindPhonePresenter> implements FTLoginSmsBindPhoneContact.View {

    /**
     * The extra keys must match those read by the getters in BaseSmsCodeActivity and in this
     * class. countDownTime is stored as a primitive long.
     */
    public static void startActivity(Activity activity, String countryNum, String countryName, String phone, String from, String idToken, String loginType, String currentVerifyCodeType, ArrayList<String> verifyCodeTypes, long countDownTime) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_COUNTRY_NUM", countryNum);
        intent.putExtra("INTENT_COUNTRY_NAME", countryName);
        intent.putExtra("INTENT_PHONE_NUM", phone);
        intent.putExtra("INTENT_ACTIVITY_FROM", from);
        intent.putExtra("INTENT_USER_ID_TOKEN", idToken);
        intent.putExtra("INTENT_USER_LOGIN_TYPE", loginType);
        intent.putExtra("INTENT_CURRENT_VERIFY_CODE_TYPE", currentVerifyCodeType);
        intent.putStringArrayListExtra("INTENT_VERIFY_CODE_TYPES", verifyCodeTypes);
        intent.putExtra("INTENT_COUNTDOWN_TIME", countDownTime);
        intent.setClass(activity, FTLoginSmsBindPhoneActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void doNext(String smsCode) {
        // The captcha is the entered code, and the id token comes from the Intent, so the bind is
        // tied to the identity passed in by the caller.
        LoginCommonRequest loginCommonRequest = new LoginCommonRequest.Builder()
                .mobile(getPhoneNum())
                .captcha(smsCode)
                .mobileCountryCode(getCountryNum())
                .mobileCountryName(getCountryName())
                .idToken(getIdToken()).build();
        // The login type is passed next to the request rather than inside it.
        getSupportPresenter().bindPhone(loginCommonRequest, getLoginType());
    }

    protected String getLoginType() {
        // Returns null when the extra is absent, because getStringExtra does; "" only covers a
        // missing Intent.
        if (getIntent() != null) {
            return getIntent().getStringExtra("INTENT_USER_LOGIN_TYPE");
        }
        return "";
    }
    protected String getIdToken() {
        if (getIntent() != null) {
            return getIntent().getStringExtra("INTENT_USER_ID_TOKEN");
        }
        return "";
    }

    @Override
    public void showAccountListView(UserCenterInfo bean) {
        // Finishing after launching the merge screen means that back navigation does not return to
        // this code screen.
        FTLoginMergeAccountActivityV2.Companion.startActivity(this, bean);
        finish();
    }

    @Override
    public void bindPhoneLoginSuccess(UserCenterInfo bean) {
        FTLoginUnifyManager.getInstance().notifyLoginSuccess(bean, this);
    }

    @Override
    public void showBindEmailView(UserCenterInfo bean) {
        // The bean is stored in UserInfoHolder before the bind-email screen opens. This screen is
        // not finished here.
        UserInfoHolder.getmInstance().setUserCenterBean(bean);
        FTLoginBindEmailActivity.startActivity(this, bean);
    }

    @Override
    protected IPresenter.Factory<FTLoginSmsBindPhonePresenter> createFactory() {
        // The base presenter machinery builds the presenter through this constructor reference.
        return FTLoginSmsBindPhonePresenter::new;
    }
}
