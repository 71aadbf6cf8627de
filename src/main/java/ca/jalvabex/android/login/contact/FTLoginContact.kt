package ca.jalvabex.android.login.contact

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.login.request.LoginRequest
import ca.jalvabex.common.area.model.CountryCodeBean
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import ca.jalvabex.common.entity.UserCenterInfo
import com.ca.jalvabex.model.user.SendAuthCodeRequest
import com.ca.jalvabex.model.user.SendVerifyCodeResultBean

/**
 * 登录Contact
 */
interface FTLoginContact {

    /**
     * Implemented by the login page; the presenter reports each login outcome through one of these
     * callbacks: account list, success, bind phone, failure, invite code error or identity check.
     */
    interface View : IView {

        /**
         * 显示账号列表界面
         * @param userCenterInfo 用户信息
         */
        fun showAccountListView(userCenterInfo: UserCenterInfo)

        /**
         * 登录成功
         * @param userCenterInfo 用户信息
         */
        fun loginSuccess(userCenterInfo: UserCenterInfo)

        /**
         * 需要绑定手机号码
         * @param userCenterInfo 用户信息
         */
        fun showBindPhoneView(userCenterInfo: UserCenterInfo)

        /**
         * 登录失败
         *
         * @param eventCode 错误码
         */
        fun loginFailed(eventCode: String)

        /**
         * Ft Login获取验证码接口调用成功
         * @param sendAuthCodeRequest 请求
         * @param resultBean 返回结果
         */
        fun getSmsCodeSuccess(
            sendAuthCodeRequest: SendAuthCodeRequest,
            resultBean: SendVerifyCodeResultBean?
        )

        /**
         * LifecycleOwner
         */
        val pageLifecycleOwner: LifecycleOwner

        /**
         * 展示邀请码错误弹窗
         * @param msg message
         */
        fun showInviteCodeErrorDialog(msg: String)

        /**
         * 开始身份验证
         * @param userCenterInfo info
         */
        fun startIdVerification(userCenterInfo: UserCenterInfo)
    }

    /**
     * Drives the login page; results come back only through the View callbacks, not through return
     * values.
     */
    interface Presenter : IPresenter<View> {
        /**
         * Suspends the caller and returns null when no country code is available, so callers must
         * handle null.
         */
        suspend fun loadCountryCode(): CountryCodeBean?

        /**
         * Ft Login 获取验证码
         * @param sendAuthCodeRequest 请求bean
         */
        fun getSmsCode(sendAuthCodeRequest: SendAuthCodeRequest)

        /**
         * 登录
         * @param loginRequest 登录实体
         */
        fun doLogin(loginRequest: LoginRequest)
    }
}
