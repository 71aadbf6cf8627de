/*
 * Defines a shared base contract for SMS code pages: the presenter sends SMS or voice codes and
 * drives a countdown, whose remaining time and end are pushed to the view along with code errors,
 * send results and login failures.
 */
package ca.jalvabex.android.login.contact.sms;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

import com.ca.jalvabex.model.user.SendAuthCodeRequest;
import com.ca.jalvabex.model.user.SendVerifyCodeResultBean;

public interface BaseSmsCodeContact {

    /**
     * The type parameter lets each sub-contract bind its own View subtype while keeping these
     * shared methods.
     */
    interface Presenter<V extends View> extends IPresenter<V> {

        /**
         * 获取短信验证码
         *
         * @param request 请求参数
         */
        void getSmsCode(SendAuthCodeRequest request);

        void getVoiceCode(SendAuthCodeRequest request);

        /**
         * 短信倒计时
         *
         * @param currentMillis 当前时间毫秒数
         */
        void startCountDown(Long currentMillis);

    }

    interface View extends IView {

        /**
         * 验证码错误，更新UI
         */
        void verificationCodeError();

        /**
         * 设置颁发剩余时间
         *
         * @param value 验证码过期时间
         */
        void setVerificationSecondsRemains(long value);

        /**
         * 倒计时结束，更新UI
         */
        void setVerificationSecondsEnd();


        void getSmsCodeSuccess(SendVerifyCodeResultBean result);

        void loginFailed(String message);

        LifecycleOwner getPageLifecycleOwner();

    }
}
