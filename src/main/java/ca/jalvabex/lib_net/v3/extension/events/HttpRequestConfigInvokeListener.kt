/*
 * Callbacks that HttpRequestConfigInvokeInterceptor fires before and after it applies per-call
 * timeouts.
 */
package ca.jalvabex.lib_net.v3.extension.events

import okhttp3.Call

/**
 * 接口请求超时 读写时间时间监听
 */
interface HttpRequestConfigInvokeListener {
    fun onHttpRequestConfigInvokeStart(call: Call)
    fun onHttpRequestConfigInvokeEnd(call: Call)
}
