/*
 * Sorts a response into one error kind and sends it either to a handler the caller supplies or to
 * a default reaction. dealErrorResponse tests the kinds in a fixed order (captcha, login, server
 * migrating, common toast, server error), and the first match wins; anything else goes to the
 * unknown branch. The defaults notify the business or migration error hunters, or show a toast
 * using the application context. dealSilentResponse passes an empty lambda for every kind. Every
 * path returns the same response object unchanged.
 */
package ca.jalvabex.common.base.mvvm.viewmodel

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.isCaptchaError
import ca.jalvabex.common.ktx.isCommonToastError
import ca.jalvabex.common.ktx.isLoginError
import ca.jalvabex.common.ktx.isServerError
import ca.jalvabex.common.ktx.isServerMigratingError
import ca.jalvabex.common.net.BusinessErrorHunter
import ca.jalvabex.common.net.alimigrate.ServerMigratingErrorHunter
import ca.jalvabex.core.common.R
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import jalvabex.common.android.prompt.toast.FTToast

object ResponseHandleDelegate {

    /**
     * Every handler is a non-null empty lambda, so each branch picks it over its default, and the
     * response comes back with no toast or notification.
     */
    fun <T, E : ExtraData> dealSilentResponse(
        response: BaseResponse2<T, E>
    ): BaseResponse2<T, E> {
        return dealErrorResponse(
            response,
            handleCaptchaError = {

            },
            handleLoginError = {

            },
            handleServerMigratingError = {

            },
            handleToastError = {

            },
            handleServerError = {

            },
            handleUnknownError = {

            },
        )
    }


    /**
     * A null handler means the matching deal* default runs; a non-null one replaces that default
     * entirely.
     */
    fun <T, E : ExtraData> dealErrorResponse(
        response: BaseResponse2<T, E>,
        handleCaptchaError: ((BaseResponse2<T, E>) -> Unit)? = null,
        handleLoginError: ((BaseResponse2<T, E>) -> Unit)? = null,
        handleServerMigratingError: ((BaseResponse2<T, E>) -> Unit)? = null,
        handleToastError: ((BaseResponse2<T, E>) -> Unit)? = null,
        handleServerError: ((BaseResponse2<T, E>) -> Unit)? = null,
        handleUnknownError: ((BaseResponse2<T, E>) -> Unit)? = null,
    ): BaseResponse2<T, E> {
        // Order matters: a response that passes both isLoginError and isCommonToastError is
        // handled only by the earlier login branch.
        when {
            response.isCaptchaError() -> {
                if (handleCaptchaError != null) {
                    handleCaptchaError(response)
                } else {
                    dealCaptchaError(response)
                }
                return response
            }
            response.isLoginError() -> {
                if (handleLoginError != null) {
                    handleLoginError(response)
                } else {
                    dealLoginError(response)
                }
                return response
            }
            response.isServerMigratingError() -> {
                if (handleServerMigratingError != null) {
                    handleServerMigratingError(response)
                } else {
                    dealServerMigratingError(response)
                }
                return response
            }
            response.isCommonToastError() -> {
                if (handleToastError != null) {
                    handleToastError(response)
                } else {
                    dealCommonToastError(response)
                }
                return response
            }
            response.isServerError() -> {
                if (handleServerError != null) {
                    handleServerError(response)
                } else {
                    dealServerError(response)
                }
                return response
            }
        }
        // Reached only when no check above matched; the same handler-or-default rule applies.
        if (handleUnknownError != null) {
            handleUnknownError(response)
        } else {
            dealUnknownError(response)
        }
        return response
    }

    /**
     * UI交互对验证码错误的拦截处理
     */
    fun <T, E : ExtraData> dealCaptchaError(response: BaseResponse2<T, E>) {
        // Captcha errors use notifyBusiness, while login errors use notify on the same hunter;
        // both pass the code and the message.
        BusinessErrorHunter.getInstance().notifyBusiness(response.code, response.message)
    }

    /**
     * UI交互对登陆错误的拦截处理
     */
    fun <T, E : ExtraData> dealLoginError(response: BaseResponse2<T, E>) {
        BusinessErrorHunter.getInstance().notify(response.code, response.message)
    }

    /**
     * UI交互对服务器迁移错误的拦截处理
     */
    fun <T, E : ExtraData> dealServerMigratingError(response: BaseResponse2<T, E>) {
        ServerMigratingErrorHunter.notify(response.code, response.message)
    }

    /**
     * 本地Toast拦截处理
     */
    fun <T, E : ExtraData> dealCommonToastError(response: BaseResponse2<T, E>) {
        // A null or empty message shows nothing here, whereas dealUnknownError falls back to the
        // generic server error text.
        if (!response.message.isNullOrEmpty()) {
            FTToast.showToast(BaseApplication.getApplication(), response.message)
        }
    }

    /**
     * 本地Toast拦截处理
     */
    fun <T, E : ExtraData> dealServerError(response: BaseResponse2<T, E>) {
        // Ignores the response's message and always shows the fixed common_server_error string.
        FTToast.showToast(BaseApplication.getApplication(), R.string.common_server_error)
    }

    fun <T, E : ExtraData> dealUnknownError(response: BaseResponse2<T, E>) {
        // Uses the server message when it has at least one character; null or "" falls back to the
        // localized common_server_error string, which is then toasted.
        val message: String = if (response.message != null && response.message.length > 0) {
            response.message
        } else {
            BaseApplication.getApplication().getString(R.string.common_server_error)
        }
        FTToast.showToast(BaseApplication.getApplication(), message)
    }


}
