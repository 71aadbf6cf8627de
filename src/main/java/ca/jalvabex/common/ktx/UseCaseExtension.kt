/*
 * Runs a NetUseCase request and routes its result callbacks to lambdas supplied by the caller. The
 * current path builds a UseCaseExecuteOption through a receiver block. ktxExecute2Inner then wraps
 * that option in a BizResultObserver whose overrides read the option for both the result callbacks
 * and the toast and login flags. The silent variant applies the caller's block first and then
 * forces those flags off. The two deprecated functions take the same handlers as separate
 * parameters with defaults and wire them into a BizResultObserver or a SilenceBizResultObserver
 * directly.
 */
package ca.jalvabex.common.ktx

import android.annotation.SuppressLint
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.common.net.observer.SilenceBizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import jalvabex.common.android.prompt.toast.FTToast

/**
 * 创建 UseCase 的配置
 */
@SuppressLint("CheckResult")
fun <R, Q : Any, E : ExtraData> createUseCaseExeOption(block: UseCaseExecuteOption<R, Q, E>.() -> Unit): UseCaseExecuteOption<R, Q, E> {
    // Only builds and configures the option and executes nothing, so the result must be passed to
    // ktxExecute2Inner on a use case to run the request.
    val option = UseCaseExecuteOption<R, Q, E>()
    block.invoke(option)
    return option
}

/**
 * The block runs once, before execute, so every handler it sets is in place before any result can
 * arrive.
 */
fun <R, Q : Any, E : ExtraData, U : NetUseCase<R, Q, E>> U.ktxExecute2(block: UseCaseExecuteOption<R, Q, E>.() -> Unit) {
    val option = UseCaseExecuteOption<R, Q, E>()
    block.invoke(option)
    this.ktxExecute2Inner(option)
}

fun <R, Q : Any, E : ExtraData, U : NetUseCase<R, Q, E>> U.ktxSilentExecute2(block: UseCaseExecuteOption<R, Q, E>.() -> Unit) {
    val option = UseCaseExecuteOption<R, Q, E>()
    block.invoke(option)
    // These assignments come after block.invoke, so they override whatever the caller set for
    // login support, API error toast, business toast and error toast. The caller's success, error,
    // completion and finish handlers are kept.
    option.supportLogin = false
    option.apiErrorAutoToast = false
    option.supportLogin = false
    option.bizCommonToast = {
        false
    }
    option.errorToast = {
        false
    }
    this.ktxExecute2Inner(option)
}

/**
 * Each observer callback reads the option when it fires, not when the observer is built, so the
 * option is shared with the observer for the whole request. Nullable handlers such as
 * businessError, onSuccess, apiError, completer and onFinish are skipped when unset. onErrorToast,
 * bizCommonToast and errorToast are called directly, so they must hold a value.
 */
fun <R, Q : Any, E : ExtraData, U : NetUseCase<R, Q, E>> U.ktxExecute2Inner(option: UseCaseExecuteOption<R, Q, E>) {
    this.execute(option.request, object : BizResultObserver<Q, E>() {
        override fun onBusinessError(code: Int, errMsg: String?, result: BaseResponse2<Q, E>?) {
            option.businessError?.invoke(code, errMsg, result)
        }

        override fun success(result: BaseResponse2<Q, E>?) {
            option.onSuccess?.invoke(result)
        }

        override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
            option.apiError?.invoke(code, errMsg, throwable)
        }

        override fun onErrorToast(msg: String?) {
            option.onErrorToast.invoke(msg)
        }

        // super runs first, so the base observer's completion work happens before the caller's
        // completer.
        override fun onComplete() {
            super.onComplete()
            option.completer?.invoke()
        }

        override fun isSupportLogin() = option.supportLogin
        override fun isApiErrorAutoToast() = option.apiErrorAutoToast
        override fun isBizCommonToast(code: Int) = option.bizCommonToast(code)
        override fun isErrorToast(type: Int): Boolean = option.errorToast.invoke(type)
        override fun isSupportCaptchaError() = option.isSupportCaptchaError
        override fun onFinish() {
            super.onFinish()
            option.onFinish?.invoke()
        }
    })
}

@Deprecated(
    message = "instead of fun ktxExecute2()",
    replaceWith = ReplaceWith("", "ca.jalvabex.common.ktx.ktxExecute2()")
)
/**
 * By default it toasts only when the error type equals ApiStatusCode.ERROR_TOAST, supports login,
 * auto-toasts API errors and treats every business code as toastable.
 */
fun <R, Q : Any, E : ExtraData, U : NetUseCase<R, Q, E>> U.ktxExecute(
    request: R, success: (result: BaseResponse2<Q, E>?) -> Unit = {}, businessError: (code: Int, errMsg: String?, result: BaseResponse2<Q, E>?) -> Unit = { _, _, _ -> },
    apiError: (code: Int, errMsg: String?, throwable: Throwable?) -> Unit = { _, _, _ -> }, completer: () -> Unit = {},
    isErrorToast: (type: Int) -> Boolean = { it == ApiStatusCode.ERROR_TOAST.apiStatusCode },
    isSupportLogin: Boolean = true, isApiErrorAutoToast: Boolean = true, isBizCommonToast: ((e: Int) -> Boolean) = { true },
    errorToast: ((msg: String?) -> Unit) = { msg ->
        msg?.run {
            // A null message shows no toast; otherwise the toast uses the application context.
            FTToast.showToast(BaseApplication.getApplication(), msg)
        }
    }, isServerError: Boolean = true
) {
    this.execute(request, object : BizResultObserver<Q, E>() {
        override fun onBusinessError(code: Int, errMsg: String?, result: BaseResponse2<Q, E>?) {
            businessError(code, errMsg, result)
        }

        override fun success(result: BaseResponse2<Q, E>?) {
            success(result)
        }

        override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
            apiError(code, errMsg, throwable)
        }

        override fun isApiErrorAutoToast() = isApiErrorAutoToast
        override fun isBizCommonToast(code: Int) = isBizCommonToast(code)
        override fun isErrorToast(type: Int) = isErrorToast(type)
        override fun onErrorToast(msg: String?) = errorToast(msg)
        override fun isSupportLogin() = isSupportLogin
        override fun onComplete() {
            super.onComplete()
            completer()
        }

        // Returns the fixed flag for every throwable, whatever the throwable is.
        override fun isServerError(throwable: Throwable?): Boolean {
            return isServerError
        }
    })
}


@Deprecated(
    message = "instead of fun ktxExecute2()",
    replaceWith = ReplaceWith("", "ca.jalvabex.common.ktx.ktxExecute2()")
)
/**
 * Login support defaults to false here, and no toast hooks are exposed, so toast behaviour comes
 * from SilenceBizResultObserver.
 */
fun <R, Q : Any, E : ExtraData, U : NetUseCase<R, Q, E>> U.ktxSilenceExecute(
    request: R, success: (result: BaseResponse2<Q, E>?) -> Unit = {},
    businessError: (code: Int, errMsg: String?, result: BaseResponse2<Q, E>?) -> Unit = { _, _, _ -> },
    apiError: (code: Int, errMsg: String?, throwable: Throwable?) -> Unit = { _, _, _ -> },
    completer: () -> Unit = {},
    isSupportLogin: Boolean = false
) {
    execute(
        request,
        object : SilenceBizResultObserver<Q, E>() {
            override fun onBusinessError(code: Int, errMsg: String?, result: BaseResponse2<Q, E>?) {
                businessError(code, errMsg, result)
            }

            override fun success(result: BaseResponse2<Q, E>?) {
                success(result)
            }

            override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                apiError(code, errMsg, throwable)
            }

            override fun isSupportLogin() = isSupportLogin
            override fun onComplete() {
                super.onComplete()
                completer()

            }
        }
    )
}
