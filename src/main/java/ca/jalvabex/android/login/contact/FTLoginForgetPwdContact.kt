/*
 * Declares the view/presenter pair for the forgotten-password screen. The presenter loads a
 * default country code and requests a verification code. It answers through updateCountryCode and
 * getSmsCodeSuccess on the attached view.
 */
package ca.jalvabex.android.login.contact

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.model.user.SendAuthCodeRequest
import com.ca.jalvabex.model.user.SendVerifyCodeResultBean

interface FTLoginForgetPwdContact {

    /**
     * The result passed to getSmsCodeSuccess is nullable, so implementations must handle a missing
     * bean.
     */
    interface View : IView {
        /**
         * 更新默认国家码
         * @param countryNum
         * @param countryCode
         */
        fun updateCountryCode(countryNum: String, countryCode: String)

        /**
         * 获取验证码成功
         */
        fun getSmsCodeSuccess(resultBean: SendVerifyCodeResultBean?)

        /**
         * LifecycleOwner Interface
         */
        val pageLifecycleOwner: LifecycleOwner
    }

    interface Presenter : IPresenter<View> {
        /**
         * 加载默认国家码
         */
        fun loadDefaultCountryCode(context: Context)

        /**
         * Ft Login 获取验证码
         * @param sendAuthCodeRequest 请求bean
         */
        fun getSmsCode(sendAuthCodeRequest: SendAuthCodeRequest)
    }
}
