/*
 * Callbacks that DomainUrlInvokeInterceptor fires around resolving a call's domain annotation.
 */
package ca.jalvabex.lib_net.v3.extension.events

import okhttp3.Call

/**
 * 接口域名监控
 */
interface DomainUrlInvokeListener {
    fun onDomainInvokeStart(call: Call)
    fun onDomainInvokeEnd(call: Call)
}
