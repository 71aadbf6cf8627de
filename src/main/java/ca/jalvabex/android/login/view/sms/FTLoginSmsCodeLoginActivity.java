/*
 * Logs in with a phone number and SMS code, using the shared code screen. The two startActivity
 * overloads pack the extras that the base class reads, plus an optional invite code. doNext sends
 * a LoginRequest with login method "NEW_MOBILE", adding the WeChat id and nation held in
 * ApplicationMemory, to the presenter's doLogin. The presenter's result then completes login,
 * opens account merging, or opens the bind-email screen.
 */
package ca.jalvabex.android.login.view.sms;

import android.app.Activity;
import android.content.Intent;

import ca.jalvabex.android.login.FTLoginUnifyManager;
import ca.jalvabex.android.login.contact.sms.FTLoginSmsCodeLoginContact;
import ca.jalvabex.android.login.presenter.sms.FTLoginSmsCodeLoginPresenter;
import ca.jalvabex.android.login.request.LoginRequest;
import ca.jalvabex.android.login.view.FTLoginBindEmailActivity;
import ca.jalvabex.android.login.view.FTLoginMergeAccountActivityV2;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.cache.ApplicationMemory;
import ca.jalvabex.common.entity.UserCenterInfo;
import ca.jalvabex.common.utils.UserInfoHolder;

import java.util.ArrayList;

public class FTLoginSmsCodeLoginActivity extends BaseSmsCodeActivity<FTLoginSmsCodeLoginContact.View, FTLoginSmsCodeLoginPresenter> implements FTLoginSmsCodeLoginContact.View {

    /**
     * Forwards to the other overload with a null invite code. The long countDownTime is boxed to
     * Long on the way.
     */
    public static void startActivity(Activity activity, String countryNum, String countryName, String phone, String activityFrom, String currentVerifyCodeType, ArrayList<String> verifyCodeTypes, long countDownTime) {
        startActivity(activity, countryNum, countryName, phone, activityFrom, null, currentVerifyCodeType, verifyCodeTypes, countDownTime);
    }

    /**
     * countDownTime is a Long here, so a null value is stored as null and reads back as the
     * 60-second default in getCountDownTime.
     */
    public static void startActivity(Activity activity, String countryNum, String countryName, String phone, String activityFrom, String inviteCode, String currentVerifyCodeType, ArrayList<String> verifyCodeTypes, Long countDownTime) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_COUNTRY_NUM", countryNum);
        intent.putExtra("INTENT_COUNTRY_NAME", countryName);
        intent.putExtra("INTENT_PHONE_NUM", phone);
        intent.putExtra("INTENT_ACTIVITY_FROM", activityFrom);
        intent.putExtra("INTENT_INVITE_CODE", inviteCode);
        intent.putExtra("INTENT_CURRENT_VERIFY_CODE_TYPE", currentVerifyCodeType);
        intent.putStringArrayListExtra("INTENT_VERIFY_CODE_TYPES", verifyCodeTypes);
        intent.putExtra("INTENT_COUNTDOWN_TIME", countDownTime);
        intent.setClass(activity, FTLoginSmsCodeLoginActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Callers that used the overload without an invite code get null here, not "".
     */
    protected String getInviteCode() {
        if (getIntent() != null) {
            return getIntent().getStringExtra("INTENT_INVITE_CODE");
        }
        return "";
    }

    @Override
    protected void doNext(String smsCode) {
        // The WeChat id and nation come from the process-wide ApplicationMemory, not from the
        // Intent.
        LoginRequest request = new LoginRequest.Builder()
                .setCaptcha(smsCode)
                .setMobile(getPhoneNum())
                .setLoginMethod("NEW_MOBILE")
                .setMobileCountryCode(getCountryNum())
                .setMobileCountryName(getCountryName())
                .setWechatId(ApplicationMemory.getInstance().getWechatId())
                .setCountry(ApplicationMemory.getInstance().getNation())
                .setInviteCode(getInviteCode()).build();

        getSupportPresenter().doLogin(request);
    }

    @Override
    public void loginSuccess(UserCenterInfo bean) {
        // Completion of login is handed to FTLoginUnifyManager together with this activity.
        FTLoginUnifyManager.getInstance().notifyLoginSuccess(bean, this);
    }

    @Override
    public void showAccountListView(UserCenterInfo bean) {
        // Finishes after launching the merge screen, so back navigation does not return to code
        // entry.
        FTLoginMergeAccountActivityV2.Companion.startActivity(this, bean);
        finish();
    }

    @Override
    public void showBindEmailView(UserCenterInfo bean) {
        // The bean is saved to UserInfoHolder before the bind-email screen opens, and this screen
        // stays in the back stack.
        UserInfoHolder.getmInstance().setUserCenterBean(bean);
        FTLoginBindEmailActivity.startActivity(this, bean);
    }

    @Override
    protected IPresenter.Factory<FTLoginSmsCodeLoginPresenter> createFactory() {
        // The base presenter machinery builds the presenter through this constructor reference.
        return FTLoginSmsCodeLoginPresenter::new;
    }
}
