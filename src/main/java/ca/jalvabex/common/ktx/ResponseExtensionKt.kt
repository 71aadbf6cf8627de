/*
 * Sorts a BaseResponse2 into error categories by its code. Each category is checked against its
 * own source: BusinessErrorHunter, ServerMigratingErrorHunter, ApiStatusCode or the StatusCode
 * table below.
 */
package ca.jalvabex.common.ktx

import ca.jalvabex.common.net.BusinessErrorHunter
import ca.jalvabex.common.net.alimigrate.ServerMigratingErrorHunter
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.StatusCode

fun BaseResponse2<*, *>.isCaptchaError(): Boolean {
    return BusinessErrorHunter.getInstance().isBusinessErrorCode(this.code)
}

fun BaseResponse2<*, *>.isLoginError(): Boolean {
    return BusinessErrorHunter.getInstance().isLoginErrorCode(this.code)
}

fun BaseResponse2<*, *>.isServerMigratingError(): Boolean {
    return ServerMigratingErrorHunter.isServerMigratingErrorCode(this.code)
}

fun BaseResponse2<*, *>.isCommonToastError(): Boolean {
    return ApiStatusCode.ERROR_TOAST.apiStatusCode == this.code
}

fun BaseResponse2<*, *>.isServerError(): Boolean {
    return this.code.isServerError()
}

fun BaseResponse2<*, *>.isUnknownError(): Boolean {
    // True only for a failed response that matches none of the five categories above, so any new
    // category must also be excluded here.
    return !isSuccess() && !isCaptchaError() && !isLoginError()
            && !isServerMigratingError() && !isCommonToastError() && !isServerError()
}

private fun Int.isServerError(): Boolean {
    // Server, JSON, network and unknown StatusCode values all count as server errors, and every
    // other code does not.
    return when(this) {
        StatusCode.ERROR_SERVER.statusCode -> true
        StatusCode.ERROR_JSON.statusCode -> true
        StatusCode.ERROR_NET.statusCode -> true
        StatusCode.ERROR_UNKNOWN.statusCode -> true
        else -> false
    }
}
