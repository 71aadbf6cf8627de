package ca.jalvabex.common.base.mvvm.state

/**
 * @Description: ui 状态： Idle Loading Success Error
 */

sealed class UIState<out T> {
    data object Idle : UIState<Nothing>()//默认的UI初始化状态
    data class Success<out T>(val result: T) : UIState<T>()//UI请求成功状态
    data object Loading : UIState<Nothing>()//UI 加载中状态
    /**
     * Carries a result even on failure, so callers can keep showing partial or stale data
     * alongside the code and message.
     */
    data class Error<out T>(val code:Int, val result: T, val msg: String?) : UIState<T>()//UI 加载错误（失败）状态
}
