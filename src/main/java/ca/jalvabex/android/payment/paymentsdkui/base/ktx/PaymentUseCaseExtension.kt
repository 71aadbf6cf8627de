/*
 * Runs PaymentNetUseCase requests and routes every outcome into a UseCaseExecuteOption that the
 * caller configures in a lambda. Each entry point creates the option with the request and applies
 * the caller's block. ktxExecute2Inner then hands execute an observer whose callbacks forward
 * success, business errors, API errors and completion to the option's nullable handlers. The
 * option also answers the observer's toast checks, and the silent variant overwrites those answers
 * after the block so that all three checks report false.
 */
package ca.jalvabex.android.payment.paymentsdkui.base.ktx

import android.annotation.SuppressLint
import ca.jalvabex.android.payment.net.base.PaymentResultObserver
import ca.jalvabex.android.payment.net.base.usecase.PaymentNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

/**
 * description: UseCase 扩展
 */

/**
 * 静默请求：业务错误与接口错误都不弹通用吐司
 */
val ktxSilentBizCommonToast: (apiCode: Int) -> Boolean = { _ -> false }

/**
 * Like ktxSilentBizCommonToast, this returns false for every API code, so the error-toast check is
 * negative regardless of the code.
 */
val ktxSilentErrorToast: (apiCode: Int) -> Boolean = { _ -> false }

/**
 * 获取UseCaseExecuteOption，Usecase 执行时需要对错误处理进行回调做一些Toast、界面状态处理
 */
fun <R, Q : Any, E : ExtraData> createUseCaseExeOption(
    block: UseCaseExecuteOption<R, Q, E>.() -> Unit, request: R
): UseCaseExecuteOption<R, Q, E> {
    // Only builds and configures the option, without executing anything; the request is handed to
    // the option's constructor.
    val option = UseCaseExecuteOption<R, Q, E>(request)
    option.block()
    return option
}


/**
 * 扩展函数，需要带入Request，所有错误都以错误原因的方式回调，对外不抛出异常，
 * 错误处理在Block中处理
 * @param block 对 UseCaseExecuteOption 错误的持有和处理
 * @param request 请求实体
 */
fun <R, Q : Any, E : ExtraData, U : PaymentNetUseCase<R, Q, E>> U.ktxExecute2(
    block: UseCaseExecuteOption<R, Q, E>.() -> Unit, request: R
) {
    val option = UseCaseExecuteOption<R, Q, E>(request)
    option.block()
    // The same request goes both into the option and to the inner call, which passes it on to
    // execute.
    ktxExecute2Inner(option, request)

}

/**
 * 不自动处理Toast错误，[Usecase]里面也不进行任何异常处理，返回异常及业务异常通过闭包[block]回调
 */
fun <R, Q : Any, E : ExtraData, U : PaymentNetUseCase<R, Q, E>> U.ktxSilentExecute2(
    request: R, block: UseCaseExecuteOption<R, Q, E>.() -> Unit
) {
    val option = UseCaseExecuteOption<R, Q, E>(request)
    option.block()
    // 此处异常全部回调出去
    option.isApiErrorAutoToast = false
    option.isBizCommonToast = ktxSilentBizCommonToast
    option.isErrorToast = ktxSilentErrorToast
    ktxExecute2Inner(option, request)
}


/**
 * 执行UseCase，并将结果分发到[option]中对应的回调
 */
@SuppressLint("CheckResult")
fun <R, Q : Any, E : ExtraData, U : PaymentNetUseCase<R, Q, E>> U.ktxExecute2Inner(
    option: UseCaseExecuteOption<R, Q, E>, request: R
) {
    // Each call creates a new observer that captures the option, so every callback reads the
    // option's fields at the moment it fires; the return value of execute is discarded, which the
    // CheckResult suppression covers.
    this.execute(
        request, object : PaymentResultObserver<Q, E>() {
            // The success, business-error and API-error handlers are all optional, and when the
            // option leaves one null the outcome goes nowhere.
            override fun onBusinessError(code: Int, errMsg: String?, response: BaseResponse2<Q, E>?) {
                option.apply {
                    this.businessError?.invoke(code, errMsg, response)
                }
            }

            override fun onSuccess(response: BaseResponse2<Q, E>) {
                option.apply {
                    this.onSuccess?.invoke(response)
                }
            }

            override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                option.apply {
                    this.apiError?.invoke(code, errMsg, throwable)
                }
            }


            // Runs the base onComplete first, then the optional completer.
            override fun onComplete() {
                super.onComplete()
                option.completer?.invoke()
            }

            override fun onErrorToast(msg: String?) {
                option.onErrorToast(msg)
            }

            // Together these three checks let the option govern the observer's automatic toasts: a
            // flag for API errors, and predicates keyed by code for business and general errors.
            override fun isApiErrorAutoToast(): Boolean {
                return option.isApiErrorAutoToast
            }

            override fun isBizCommonToast(code: Int): Boolean {
                return option.isBizCommonToast(code)
            }

            override fun isErrorToast(code: Int): Boolean {
                return option.isErrorToast(code)
            }
        },
    )

}
