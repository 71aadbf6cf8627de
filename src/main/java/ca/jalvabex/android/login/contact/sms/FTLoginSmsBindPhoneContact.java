/*
 * Extends the SMS code base contract for binding a phone number: the presenter binds using a login
 * request plus the entered code, and the view then either finishes login, opens email binding, or
 * shows the account list for merging.
 */
package ca.jalvabex.android.login.contact.sms;

import ca.jalvabex.common.entity.UserCenterInfo;

import com.ca.jalvabex.domain.user.request.LoginCommonRequest;

public interface FTLoginSmsBindPhoneContact {

    interface Presenter extends BaseSmsCodeContact.Presenter<View> {
        /**
         * 绑定手机号
         *
         * @param loginRequest
         * @param code
         */
        void bindPhone(LoginCommonRequest loginRequest, String code);

    }

    interface View extends BaseSmsCodeContact.View {


        /**
         * 登录成功
         *
         * @param data 用户信息
         */
        void bindPhoneLoginSuccess(UserCenterInfo data);


        /**
         * 显示绑定邮箱界面
         */

        void showBindEmailView(UserCenterInfo data);

        /**
         * 显示合并账号的界面
         */
        void showAccountListView(UserCenterInfo data);

    }
}
