/*
 * Runs a network request block, routes the response through overridable error hooks and publishes
 * the outcome as UIState in a StateFlow. requestLauncher starts requestLauncherInner in
 * viewModelScope; that sets Loading, gets a handled response from suspendRequestLauncher, then
 * sets Success or Error. suspendRequestLauncher builds a NetConfig from the caller's lambda, runs
 * the block via RequestLauncher and passes the result to handleResponse, which picks onSuccess or
 * onError. NetConfig flags decide which handle hooks forward to ResponseHandleDelegate.
 */
package ca.jalvabex.common.base.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import ca.jalvabex.common.base.mvvm.state.UIState
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * dispatchers的选用
 * viewModelScope：使用dispatchers.MAIN
 *
 * 界面状态通过StateFlow对外暴露
 */
abstract class NetViewModelCompat<T, E : ExtraData> : BaseViewModel() {
    /**
     * Starts as Idle until the first request; only this class writes it, and observers read
     * uiState.
     */
    private val _uiState = MutableStateFlow<UIState<T>>(UIState.Idle)
    val uiState: StateFlow<UIState<T>> = _uiState.asStateFlow()

    val isError: Boolean
        get() {
            // Checks only the current value, so it turns false again once a later request moves
            // the state to Loading.
            return _uiState.value is UIState.Error<*>
        }
    val isSuccess: Boolean
        get() {
            return _uiState.value is UIState.Success<*>
        }
    val result: T?
        get() {
            // Returns null in any state other than Success.
            return if (_uiState.value is UIState.Success<*>) {
                (_uiState.value as UIState.Success<T>).result
            } else {
                null
            }
        }

    /**
     * 发起请求（协程块发起请求）
     *
     * @param config NetConfig.() -> Unit = {}
     * @param block suspend () -> BaseResponse2<T, E>
     */
    protected fun requestLauncher(
        config: NetConfig.() -> Unit = {},
        block: suspend () -> BaseResponse2<T, E>
    ) {
        // The caller gets nothing back; the job is cancelled along with viewModelScope when the
        // ViewModel is cleared.
        viewModelScope.launch {
            requestLauncherInner(config, block)
        }
    }

    /**
     * 协程内部请求-内部可供suspendRequest使用
     *
     * @param config NetConfig.() -> Unit
     * @param block suspend () -> BaseResponse2<T, E>
     */
    protected suspend fun requestLauncherInner(
        config: NetConfig.() -> Unit = {},
        block: suspend () -> BaseResponse2<T, E>
    ) {
        // Loading is set before the block runs, so observers see it while it suspends; a second
        // concurrent request writes to the same state.
        _uiState.update {
            UIState.Loading
        }

        val response = suspendRequestLauncher(config, block)

        // This tests the response returned by handleResponse, so an onSuccess or onError override
        // that returns a different response changes which state is emitted.
        when {
            response.isSuccess() -> {
                _uiState.update {
                    UIState.Success(response.data)
                }
            }
            else -> {
                _uiState.update {
                    // Error keeps code, data and message, so the UI receives whatever the failed
                    // response held.
                    UIState.Error(response.code, response.data, response.message)
                }
            }
        }
    }

    /**
     * 协程挂起发起请求
     *
     * @param config NetConfig.() -> Unit
     * @param block suspend () -> BaseResponse2<T, E>
     * @return BaseResponse2<T, E>
     */
    protected suspend fun suspendRequestLauncher(
        config: NetConfig.() -> Unit = {},
        block: suspend () -> BaseResponse2<T, E>
    ): BaseResponse2<T, E> {
        // All flags default to false, so with the empty default lambda every category is handled.
        val netConfig = NetConfig().apply(config)
        val response = RequestLauncher.launch(block)
        return handleResponse(response, netConfig)
    }

    /**
     * 处理响应，对需要特殊处理的异常或成功进行单独处理
     *
     * @param response BaseResponse2<T, E>
     * @param netConfig NetConfig
     * @return BaseResponse2<T, E>
     */
    protected fun handleResponse(
        response: BaseResponse2<T, E>,
        netConfig: NetConfig
    ): BaseResponse2<T, E> {
        return if (response.isSuccess()) {
            onSuccess(response)
        } else {
            onError(response, netConfig)
        }
    }

    protected open fun onError(
        response: BaseResponse2<T, E>,
        netConfig: NetConfig
    ): BaseResponse2<T, E> {
        return dealErrorResponse(response, netConfig)
    }

    protected open fun dealErrorResponse(
        response: BaseResponse2<T, E>,
        netConfig: NetConfig
    ): BaseResponse2<T, E> {
        // Each lambda captures this response and netConfig, so whichever one the delegate invokes
        // reaches the overridable hook below with both.
        return ResponseHandleDelegate.dealErrorResponse(
            response,
            handleCaptchaError = { handleCaptchaError(response, netConfig) },
            handleLoginError = { handleLoginError(response, netConfig) },
            handleServerMigratingError = { handleServerMigratingError(response, netConfig) },
            handleToastError = { handleToastError(response, netConfig) },
            handleServerError = { handleServerError(response, netConfig) },
            handleUnknownError = { handleUnknownError(response, netConfig) },
        )
    }

    protected open fun handleCaptchaError(response: BaseResponse2<T, E>, netConfig: NetConfig) {
        // Example: config = { ignoreCaptchaError = true } makes this check false, so captcha
        // errors skip the delegate while the other hooks still run.
        if (!netConfig.ignoreCaptchaError) {
            ResponseHandleDelegate.dealCaptchaError(response)
        }
    }

    protected open fun handleLoginError(response: BaseResponse2<T, E>, netConfig: NetConfig) {
        if (!netConfig.ignoreLoginError) {
            ResponseHandleDelegate.dealLoginError(response)
        }
    }

    protected open fun handleServerMigratingError(response: BaseResponse2<T, E>, netConfig: NetConfig) {
        if (!netConfig.ignoreServerMigratingError) {
            ResponseHandleDelegate.dealServerMigratingError(response)
        }
    }

    protected open fun handleToastError(response: BaseResponse2<T, E>, netConfig: NetConfig) {
        if (!netConfig.ignoreToastError) {
            ResponseHandleDelegate.dealCommonToastError(response)
        }
    }

    protected open fun handleServerError(response: BaseResponse2<T, E>, netConfig: NetConfig) {
        if (!netConfig.ignoreRequestError) {
            ResponseHandleDelegate.dealServerError(response)
        }
    }

    protected open fun handleUnknownError(response: BaseResponse2<T, E>, netConfig: NetConfig) {
        if (!netConfig.ignoreUnknownError) {
            ResponseHandleDelegate.dealUnknownError(response)
        }
    }

    protected open fun onSuccess(response: BaseResponse2<T, E>): BaseResponse2<T, E> {
        // Passes the response through unchanged; an override may replace it, and
        // requestLauncherInner builds UI state from the replacement.
        return response
    }
}
