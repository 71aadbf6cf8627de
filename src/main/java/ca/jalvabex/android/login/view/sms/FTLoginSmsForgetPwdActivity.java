/*
 * Runs the SMS-code step of the forgot-password flow: a caller launches it with phone, country and
 * verification-code details, the user enters the code, and the presenter checks it. When the
 * presenter reports success through verificationCodeSuccess, the screen opens the reset-password
 * screen with the phone details and the entered code, then closes itself.
 */
package ca.jalvabex.android.login.view.sms;

import android.app.Activity;
import android.content.Intent;

import ca.jalvabex.android.login.contact.sms.FTLoginSmsForgetPwdContact;
import ca.jalvabex.android.login.presenter.sms.FTLoginSmsForgetPwdPresenter;
import ca.jalvabex.android.login.view.FTLoginResetPwdActivity;
import ca.jalvabex.common.base.iml.IPresenter;

import com.ca.jalvabex.domain.user.request.LoginCommonRequest;

import java.util.ArrayList;

public class FTLoginSmsForgetPwdActivity extends BaseSmsCodeActivity<FTLoginSmsForgetPwdContact.View, FTLoginSmsForgetPwdPresenter> implements FTLoginSmsForgetPwdContact.View {

    public FTLoginSmsForgetPwdActivity() {
    }

    /**
     * Builds an explicit intent that carries the country, phone number, source screen, code types
     * and countdown as extras, then starts this screen from the given activity without extra
     * flags.
     */
    public static void startActivity(Activity activity,
                                     String cpuntryNum,
                                     String ccountryName,
                                     String number,
                                     String activityFrom,
                                     String currentVerifyCodeType,
                                     ArrayList<String> verifyCodeTypes,
                                     long countdownTime) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_COUNTRY_NUM", cpuntryNum);
        intent.putExtra("INTENT_COUNTRY_NAME", ccountryName);
        intent.putExtra("INTENT_PHONE_NUM", number);
        intent.putExtra("INTENT_ACTIVITY_FROM", activityFrom);
        intent.putExtra("INTENT_CURRENT_VERIFY_CODE_TYPE", currentVerifyCodeType);
        intent.putStringArrayListExtra("INTENT_VERIFY_CODE_TYPES", verifyCodeTypes);
        intent.putExtra("INTENT_COUNTDOWN_TIME", countdownTime);
        intent.setClass(activity, FTLoginSmsForgetPwdActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void doNext(String smsCode) {
        LoginCommonRequest request = new LoginCommonRequest
                .Builder()
                .mobile(getPhoneNum())
                .captcha(smsCode)
                .mobileCountryCode(getCountryNum())
                .mobileCountryName(getCountryName())
                .source(getActivityFrom())
                .build();
        getSupportPresenter().confirmSMSCode(request);
    }

    @Override
    public void verificationCodeSuccess() {
        // The code is read again from the input view rather than from doNext's argument, and is
        // passed on with the phone details to the reset-password screen.
        FTLoginResetPwdActivity.startActivity(this,
                getCountryNum(),
                getCountryName(),
                getViewBinding().smsCodeInputView.getSmsCode(),
                getPhoneNum());
        // Closing this step means pressing back on the reset screen does not return to code entry.
        finish();
    }

    @Override
    protected IPresenter.Factory<FTLoginSmsForgetPwdPresenter> createFactory() {
        // The base class uses this factory to build the presenter from its constructor.
        return FTLoginSmsForgetPwdPresenter::new;
    }

}
