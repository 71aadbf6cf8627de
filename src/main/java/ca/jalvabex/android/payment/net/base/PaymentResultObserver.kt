/*
 * Turns use-case callbacks carrying a BaseResponse2 into success, business-error and API-error
 * hooks that subclasses implement. success() routes a response by its code, and a null response
 * becomes a business error. Transport failures pass through onApiErrorWithToast to onApiError, and
 * Gson conversion failures are also reported to the monitor. All three toast predicates return
 * false here, so a subclass turns toasts on by overriding them.
 */
package ca.jalvabex.android.payment.net.base

import android.text.TextUtils

import ca.jalvabex.android.mvp.usecase.OnUseCaseCallback
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.net.handler.ApiStatusCode
import ca.jalvabex.android.payment.net.utils.ContextUtils
import ca.jalvabex.android.widgets.toast.CusToast
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import ca.jalvabex.lib_net.base.StatusCode
import ca.jalvabex.lib_net.exception.GsonConvertException
import ca.jalvabex.lib_net.exception.NonNetException

import retrofit2.HttpException

abstract class PaymentResultObserver<D, E : ExtraData> : OnUseCaseCallback<BaseResponse2<D, E>?> {
    override fun success(result: BaseResponse2<D, E>?) {
        // A null result skips the when and is reported as a business error with the ERROR_DATA
        // code, an empty message and no response.
        result?.run {
            when {
                // Order matters: a code passing both isSuccess and isErrorToast goes to onSuccess,
                // and an isErrorToast code only toasts and never reaches onBusinessError.
                isSuccess(code) -> onSuccess(this)
                isErrorToast(code) -> onErrorToast(message)
                else -> onBusinessErrorWithToast(code, message, this)
            }
        } ?: onBusinessError(StatusCode.ERROR_DATA.statusCode, "", null)
    }

    override fun onFailed(code: Int, msg: String?, throwable: Throwable?) {
        onApiErrorWithToast(code, msg, throwable)
        // Only Gson conversion failures are reported, and the error hooks have already run by this
        // point.
        if (throwable is GsonConvertException) {
            reportJsonException(throwable)
        }
    }

    override fun onComplete() {
        super.onComplete()
    }

    protected open fun onApiErrorWithToast(code: Int, errMsg: String?, throwable: Throwable?) {
        if (isServerError(throwable)) {
            showToast(ContextUtils.getAppContext().getString(R.string.payment_http_defaultNetworkError))
        }
        // onApiError is called whether or not a toast was shown.
        onApiError(code, errMsg, throwable)
    }

    protected abstract fun onApiError(code: Int, errMsg: String?, throwable: Throwable?)

    protected open fun isServerError(throwable: Throwable?): Boolean {
        // Both parts are needed: an HTTP or non-network failure toasts only when the subclass
        // turns on isApiErrorAutoToast.
        return (throwable is HttpException || throwable is NonNetException) && isApiErrorAutoToast()
    }


    protected open fun reportJsonException(exception: GsonConvertException?) {
        HRSentryMonitor.getInstance().reportJsonException(exception?.request, exception?.content, exception?.exception)
    }

    protected open fun isApiErrorAutoToast(): Boolean {
        return false
    }



    protected fun isSuccess(code: Int): Boolean {
        return code == ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
    }


    protected abstract fun onSuccess(result: BaseResponse2<D, E>)


    protected open fun isErrorToast(code: Int): Boolean {
        return false
    }

    protected open fun onErrorToast(msg: String?) {
        showToast(msg)
    }

    protected open fun showToast(msg: String?) {
        CusToast.showToast(ContextUtils.getAppContext(), msg)
    }

    protected open fun onBusinessErrorWithToast(code: Int, errorMsg: String?, result: BaseResponse2<D, E>) {
        if (isBizCommonToast(code)) {
            // Falls back to the default network-error string when the server message is null or
            // empty.
            showToast(if (!TextUtils.isEmpty(errorMsg)) errorMsg else ContextUtils.getAppContext().getString(R.string.payment_http_defaultNetworkError))
        }
        // onBusinessError runs whether or not the toast was shown.
        onBusinessError(code, errorMsg, result)
    }

    protected abstract fun onBusinessError(code: Int, errMsg: String?, result: BaseResponse2<D, E>?)

    protected open fun isBizCommonToast(code: Int): Boolean {
        return false
    }
}
