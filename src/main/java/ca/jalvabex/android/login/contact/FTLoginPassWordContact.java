/*
 * Defines the password-login contract: the presenter loads the default country code into the view
 * and runs the login. Afterwards the view either completes login or opens identity verification
 * with the returned user info.
 */
package ca.jalvabex.android.login.contact;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.login.request.LoginRequest;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;
import ca.jalvabex.common.entity.UserCenterInfo;

public interface FTLoginPassWordContact {

    interface Presenter extends IPresenter<View> {

        /**
         * 初始化地区和区号
         */
        void loadDefaultCountryCode(Context context);

        /**
         * 执行登录
         *
         * @param request 请求参数
         */
        void doLogin(LoginRequest request);

    }

    /**
     * Both loginSuccess and startIdVerification take the same UserCenterInfo, so the caller picks
     * the outcome, not the data type.
     */
    interface View extends IView {

        /**
         * 更新默认区域和区号
         *
         * @param areaCode 区域
         * @param code     区号
         */
        void updateCountryCode(String areaCode, String code);


        /**
         * 登录成功
         *
         * @param data 用户信息
         */
        void loginSuccess(UserCenterInfo data);

        /**
         * 跳转到身份验证界面
         *
         * @param data 用户信息
         */
        void startIdVerification(UserCenterInfo data);
        /**
         * Exposes the page's LifecycleOwner to callers of the view.
         */
        LifecycleOwner getPageLifecycleOwner();
    }

}
