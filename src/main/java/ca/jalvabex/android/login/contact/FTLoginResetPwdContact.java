/*
 * Defines the contract for logging in after a password reset: the presenter sends a
 * LoginCommonRequest, and the view is told of success with the user info or of failure with a
 * message.
 */
package ca.jalvabex.android.login.contact;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;
import ca.jalvabex.common.entity.UserCenterInfo;

import com.ca.jalvabex.domain.user.request.LoginCommonRequest;

/**
 * @Description: 密码重置后登录
 */
public interface FTLoginResetPwdContact {

    interface Presenter extends IPresenter<View> {
        /**
         * 执行登录
         */
        void resetPwdAndLogin(LoginCommonRequest request);

    }

    interface View extends IView {
        /**
         * 登录成功
         */

        void resetAndLoginSuccess(UserCenterInfo data);
        void loginFailed(String message);

        LifecycleOwner getPageLifecycleOwner();
    }


}
