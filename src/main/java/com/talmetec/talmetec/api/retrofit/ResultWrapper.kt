package com.talmetec.talmetec.api.retrofit

/**
 * Callers match on these cases; the object cases carry no data, and GenericError may have neither
 * a code nor a body.
 */
sealed class ResultWrapper<out T> {
    data class Success<out T>(val value: T) : ResultWrapper<T>()
    data class GenericError(val code: Int? = null, val error: ErrorResponse? = null) :
        ResultWrapper<Nothing>()

    object NavigateToLoginError : ResultWrapper<Nothing>()
    object UnauthorizedError : ResultWrapper<Nothing>()
    object NetworkError : ResultWrapper<Nothing>()
}
