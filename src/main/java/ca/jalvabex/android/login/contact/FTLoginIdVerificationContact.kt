/*
 * Declares the view/presenter pair for the ID-verification step, where the presenter's getSmsCode
 * result comes back to the view through getSmsCodeSuccess.
 */
package ca.jalvabex.android.login.contact

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.model.user.SendAuthCodeRequest
import com.ca.jalvabex.model.user.SendVerifyCodeResultBean

interface FTLoginIdVerificationContact {

    interface View : IView {
        /**
         * LifecycleOwner Interface
         */
        val pageLifecycleOwner: LifecycleOwner

        /**
         * The result may be null, so the view must cope without a bean.
         */
        fun getSmsCodeSuccess(result: SendVerifyCodeResultBean?)
    }

    interface Presenter : IPresenter<View> {
        fun getSmsCode(sendAuthCodeRequest: SendAuthCodeRequest)
    }
}
