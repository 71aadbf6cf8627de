/*
 * Holds the options for one use-case call: the request payload, nullable callbacks for api errors,
 * business errors, success, finish and completion, and settings for toasts. The setter functions
 * let a DSL block assign callbacks by name. By default login support, auto toast and captcha-error
 * support are on, and the common toast is true for every code. Error toast is true only for
 * ApiStatusCode.ERROR_TOAST, and a non-null message is shown through FTToast.
 */
package ca.jalvabex.common.ktx

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import jalvabex.common.android.prompt.toast.FTToast

class UseCaseExecuteOption<R, Q, E : ExtraData> {
    /**
     * 是否开启登录态
     */
    var supportLogin = true

    /*
    * 接口调用执行参数
    * apiError 接口对象回调
    * businessError 业务错误回调
    * onSuccess 成功回调
    * onFinish 任务结束回调
    * completer 业务参数回调
    * */
    var request: R? = null
    var apiError: (((code: Int?, message: String?, error: Throwable?) -> Unit))? =
        null
    var businessError: (((code: Int?, message: String?, bizApi: BaseResponse2<Q, E>?) -> Unit))? =
        null

    var onSuccess: ((bizApi: BaseResponse2<Q, E>?) -> Unit)? =
        null
    var onFinish: (() -> Unit)? = null
    var completer: (() -> Unit)? = null

    /**
     * Shares its name with the property, so writing onSuccess { } in a block assigns that lambda.
     * A second call replaces the first, so only one handler is ever kept.
     */
    fun onSuccess(block: (bizApi: BaseResponse2<Q, E>?) -> Unit) {
        onSuccess = block
    }

    fun apiError(block: (code: Int?, message: String?, error: Throwable?) -> Unit) {
        apiError = block
    }

    fun businessError(block: (code: Int?, message: String?, bizApi: BaseResponse2<Q, E>?) -> Unit) {
        businessError = block
    }

    /**
     * 是否开启错误接口默认弹出Toast
     */
    var apiErrorAutoToast = true

    /**
     * 是否启用验证码错误
     */
    var isSupportCaptchaError = true

    /*
    * 接口错误自动toast提示
    * isApiErrorAutoToast 是否开启接口错误是否弹出吐司
    * isErrorToast 是否从后台错误接口中解析业务吐司
    * isBizCommonToast 业务错误是否开启通用的吐司
    * onErrorToast 接口错误时的吐司提示框
    * */
    var bizCommonToast: (code: Int) -> Boolean = { true }
    /**
     * By default only the ERROR_TOAST status code returns true.
     */
    var errorToast: (code: Int) -> Boolean = { code ->
        code == ApiStatusCode.ERROR_TOAST.apiStatusCode
    }
    /**
     * A null message is skipped, so no toast appears. The application context is used, so showing
     * the toast does not need an Activity.
     */
    var onErrorToast: (msg: String?) -> Unit = { msg ->
        msg?.let {
            FTToast.showToast(BaseApplication.getApplication(), msg)
        }
    }
}
