/*
 * Extends the SMS code base contract for logging in with an SMS code: the presenter runs the
 * login, and the view then finishes login, opens email binding, or shows the account list.
 */
package ca.jalvabex.android.login.contact.sms;

import ca.jalvabex.android.login.request.LoginRequest;
import ca.jalvabex.common.entity.UserCenterInfo;

public interface FTLoginSmsCodeLoginContact {


    interface Presenter extends BaseSmsCodeContact.Presenter<View> {

        /**
         * 执行登录
         *
         * @param request 请求参数
         */
        void doLogin(LoginRequest request);

    }

    interface View extends BaseSmsCodeContact.View {

        /**
         * 登录成功
         *
         * @param data 用户信息
         */
        void loginSuccess(UserCenterInfo data);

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
