/*
 * Runs suspending API calls on a dispatcher, IO by default, and returns their outcome as a
 * ResultWrapper instead of throwing. safeApiCall maps I/O failures to NetworkError and HTTP
 * failures to GenericError, with a message taken from the error body or from a string resource.
 * safeApiCallWithRetry also refreshes the token after a 401 and retries the call once.
 */
package com.talmetec.talmetec.api.retrofit

import com.talmetec.talmetec.R
import com.talmetec.talmetec.api.retrofit.ResultWrapper.GenericError
import com.talmetec.talmetec.api.retrofit.ResultWrapper.NetworkError
import com.talmetec.talmetec.api.retrofit.ResultWrapper.UnauthorizedError
import com.talmetec.talmetec.app.TalmetecApplication
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * GenericError's code and error are both null for failures that are neither I/O nor HTTP.
 */
sealed class ResultWrapper<out T> {
    data class Success<out T>(val value: T) : ResultWrapper<T>()
    data class GenericError(val code: Int? = null, val error: ErrorResponse? = null) :
        ResultWrapper<Nothing>()

    object NavigateToLoginError : ResultWrapper<Nothing>()
    object UnauthorizedError : ResultWrapper<Nothing>()
    object NetworkError : ResultWrapper<Nothing>()
}

suspend fun <T> safeApiCall(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    apiCall: suspend () -> T,
): ResultWrapper<T> {
    return withContext(dispatcher) {
        try {
            ResultWrapper.Success(apiCall.invoke())
        } catch (throwable: Throwable) {
            when (throwable) {
                is IOException -> NetworkError
                is HttpException -> {
                    val code = throwable.code()
                    var errorWarn: String? = null
                    // An OkHttp body can be read only once, so it is kept as a string for both
                    // parsing attempts.
                    val errorResponse = throwable.response()?.errorBody()?.string()
                    // Parse failures are swallowed so that the codified format or the default
                    // message can be tried.
                    try {
                        errorResponse?.let {
                            val error =
                                Gson().fromJson(it, RetrofitError::class.java)
                            // If both fields are non-empty, errors wins because it is assigned
                            // last.
                            if (!error.error_description.isNullOrEmpty()) {
                                errorWarn = error.error_description
                            }

                            if (!error.errors.isNullOrEmpty()) {
                                errorWarn = error.errors
                            }
                        }
                    } catch (e: Exception) {
                    }
                    // Fall back to the codified error format when the plain one gave no message
                    if (errorWarn == null) {
                        try {
                            errorResponse?.let {
                                val error =
                                    Gson().fromJson(it, RetrofitCodifiedError::class.java)
                                // Takes the first entry with a non-empty title; if there is none,
                                // errorWarn stays null.
                                error.errors?.firstOrNull { error ->
                                    error.title.isNullOrEmpty() != true
                                }
                            }?.title?.let { value ->
                                errorWarn = value
                            }
                        } catch (e: Exception) {
                        }
                    }
                    // For example, a 422 whose body yields no message gives GenericError(422) with
                    // the alert_message_500 text, so the HTTP code is kept.
                    GenericError(
                        code,
                        ErrorResponse(
                            errorWarn ?: TalmetecApplication.getInstance()
                                .getString(R.string.alert_message_500)
                        )
                    )
                }
                else -> {
                    GenericError(null, null)
                }
            }
        }
    }
}

suspend fun <T : Any> safeApiCallWithRetry(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    apiCall: suspend () -> T?
): ResultWrapper<T?> {
    return withContext(dispatcher) {
        val result = try {
            ResultWrapper.Success(apiCall.invoke())
        } catch (throwable: Throwable) {
            when (throwable) {
                is IOException -> NetworkError
                is HttpException -> {
                    when (throwable.code()) {
                        401 -> {
                            UnauthorizedError
                        }
                        else -> {
                            // Non-401 codes use the exception's status message, not the error
                            // body.
                            GenericError(throwable.code(), ErrorResponse(throwable.message()))
                        }
                    }
                }
                else -> {
                    GenericError(null, null)
                }
            }
        }
        // Every result other than UnauthorizedError, success included, is returned as is.
        if(result !is ResultWrapper.UnauthorizedError) {
            return@withContext result
        }

        val refreshTokenResult = safeApiCall {
            TalmetecApplication.getInstance().appComponent.provideAuthenticationRepository().refreshToken()
        }
        // If the refresh fails, the caller gets the original UnauthorizedError.
        if(refreshTokenResult !is ResultWrapper.Success) {
            return@withContext result
        }

        // The retry uses safeApiCall, so a second 401 becomes GenericError(401) with a message
        // from the body instead of starting another refresh.
        return@withContext safeApiCall {
            apiCall.invoke()
        }
    }
}
