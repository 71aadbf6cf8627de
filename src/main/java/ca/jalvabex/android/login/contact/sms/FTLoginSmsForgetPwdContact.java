/*
 * Extends the SMS code base contract for the forgotten password flow: the presenter confirms the
 * entered code, and the view is told when it checks out.
 */
package ca.jalvabex.android.login.contact.sms;

import com.ca.jalvabex.domain.user.request.LoginCommonRequest;

public interface FTLoginSmsForgetPwdContact {

    interface Presenter extends BaseSmsCodeContact.Presenter<View> {

        /**
         * 确认验证码
         *
         * @param loginRequest
         */
        void confirmSMSCode(LoginCommonRequest loginRequest);

    }

    interface View extends BaseSmsCodeContact.View {

        /**
         * 验证码成功
         */
        void verificationCodeSuccess();

    }
}
