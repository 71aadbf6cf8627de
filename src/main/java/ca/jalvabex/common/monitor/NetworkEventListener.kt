/*
 * Records the lifecycle of each OkHttp call as events in a NetworkRequestContext. callStart
 * creates the context and stores it in a shared concurrent map keyed by the call. Each
 * intermediate callback looks the context up and adds a step or error event, and does nothing if
 * none is stored. callEnd and callFailed remove the context, finish it and flush it with the
 * call's request, while canceled only removes it. Any callback arriving after removal, including a
 * callFailed after canceled, therefore finds nothing and reports nothing.
 */
package ca.jalvabex.common.monitor

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.ConcurrentHashMap

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

/**
 * The instance holds no state of its own, so every instance works on the same companion map.
 */
class NetworkEventListener : EventListener() {
    /**
     * The map is read through Call.requestContext, which withContext uses for each step lookup.
     */
    companion object {
        // Request contexts of the calls in flight, removed when the call ends, fails or is canceled.
        internal val eventMap = ConcurrentHashMap<Call, NetworkRequestContext>()
    }


    /**
     * The whole block is skipped for calls that have no stored context, so their attribute lambdas
     * are never handed on.
     */
    private fun Call.withContext(block: (NetworkRequestContext) -> Unit) {
        val context = requestContext()
        if (context != null) {
            block(context)
        }
    }

    private fun Call.removeContext():NetworkRequestContext?{
        // remove hands out a context only once, so a context is finished and flushed at most once
        // even if several end callbacks arrive.
        return eventMap.remove(this)
    }

    override fun callStart(call: Call) {
        super.callStart(call)
        // The context is built from the request as it stands when the call starts.
        val context = NetworkRequestContext.create(call.request())
        context.startCallEvent()
        // A second callStart for the same call replaces the earlier context, which is then never
        // flushed.
        eventMap[call] = context
    }

    override fun callEnd(call: Call) {
        super.callEnd(call)
        call.removeContext()?.apply {
            // The context is finished first and then flushed with the call's request.
            finishEvent(event = "http.call.end")
            flushEvent(call.request())
        }
    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        call.removeContext()?.apply {
            // The IOException is recorded as the error of the final event.
            finishEvent(event = "http.call.failed", error = ioe)
            flushEvent(call.request())
        }

    }

    override fun canceled(call: Call) {
        super.canceled(call)
        // The context is discarded without being finished or flushed, so a canceled call produces
        // no report.
        call.removeContext()
    }

    override fun proxySelectStart(call: Call, url: HttpUrl) {
        super.proxySelectStart(call, url)
        call.withContext {
            // Attributes are passed as a lambda that builds the map, not as a ready map.
            it.addStepEvent(event = "http.proxy.select_start",
                    attributes = { mapOf("url" to url.toString()) })
        }
    }

    override fun proxySelectEnd(call: Call, url: HttpUrl, proxies: List<Proxy>) {
        super.proxySelectEnd(call, url, proxies)
        call.withContext {
            it.addStepEvent(event = "http.proxy.select_end",
                    attributes = { mapOf("url" to url.toString(),
                            "proxies" to proxies.toString()) })
        }
    }

    override fun dnsStart(call: Call, domainName: String) {
        super.dnsStart(call, domainName)
        call.withContext { context ->
            context.addStepEvent(event = "http.dns.start",
                    attributes = { mapOf("domainName" to domainName) })
        }
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)
        call.withContext { context ->
            context.addStepEvent(event = "http.dns.end",
                    attributes = { mapOf("domainName" to domainName,
                            "inetAddressList" to inetAddressList.toString()) })
        }
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.connectStart(call, inetSocketAddress, proxy)
        call.withContext { context ->
            context.addStepEvent(event = "http.connect.start",
                    attributes = { mapOf("inetSocketAddress" to inetSocketAddress.toString(),
                            "proxy" to proxy.toString()) })
        }
    }

    override fun secureConnectStart(call: Call) {
        super.secureConnectStart(call)
        call.withContext { context ->
            context.addStepEvent(event = "http.secure.connect.start")
        }
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        super.secureConnectEnd(call, handshake)
        // handshake may be null; Kotlin's toString on null yields the text "null".
        call.withContext { context ->
            context.addStepEvent(event = "http.secure.connect.end",
                    attributes = { mapOf("handshake" to handshake.toString()) })
        }
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        call.withContext { context ->
            context.addStepEvent(event = "http.connect.end",
                    attributes = { mapOf("inetSocketAddress" to inetSocketAddress.toString(),
                            "proxy" to proxy.toString(),
                            "protocol" to protocol?.toString()) })
        }
    }

    override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        // The context stays in the map after a failed connect, so later events of the same call
        // keep adding to it.
        call.withContext { context ->
            context.addErrorEvent(event = "http.connect.failed",
                    error = ioe,
                    retryable = true,
                    attributes = { mapOf("inetSocketAddress" to inetSocketAddress.toString(),
                            "proxy" to proxy.toString(),
                            "protocol" to protocol?.toString()) })
        }
    }

    override fun requestHeadersStart(call: Call) {
        super.requestHeadersStart(call)
        call.withContext { context ->
            context.addStepEvent(event = "http.request.header.start")
        }
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        super.requestHeadersEnd(call, request)
        call.withContext { context ->
            context.addStepEvent(event = "http.request.header.end")
        }
    }

    override fun requestBodyStart(call: Call) {
        super.requestBodyStart(call)
        call.withContext { context ->
            context.addStepEvent(event = "http.request.body.start")
        }
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        super.requestBodyEnd(call, byteCount)
        // The byte count is stored as text, for example "512".
        call.withContext { context ->
            context.addStepEvent(event = "http.request.body.end",
                    attributes = { mapOf("byteCount" to byteCount.toString()) })
        }
    }

    override fun requestFailed(call: Call, ioe: IOException) {
        super.requestFailed(call, ioe)
        call.withContext { context ->
            context.addErrorEvent(event = "http.request.failed",
                    error = ioe,
                    retryable = true)
        }
    }

    override fun responseHeadersStart(call: Call) {
        super.responseHeadersStart(call)
        call.withContext { context ->
            context.addStepEvent(event = "http.response.header.start")
        }
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        call.withContext { context ->
            val duration = response.receivedResponseAtMillis - response.sentRequestAtMillis
            context.addStepEvent(event = "http.response.header.end",
                    attributes = { mapOf("code" to response.code.toString(),
                            "message" to response.message,
                            "protocol" to response.protocol.toString(),
                            "ttfb" to "${duration}ms") })
        }
    }

    override fun responseBodyStart(call: Call) {
        super.responseBodyStart(call)
        call.withContext { context ->
            context.addStepEvent(event = "http.response.body.start")
        }
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        call.withContext { context ->
            context.addStepEvent(event = "http.response.body.end",
                    attributes = { mapOf("byteCount" to byteCount.toString()) })
        }
    }

    override fun responseFailed(call: Call, ioe: IOException) {
        super.responseFailed(call, ioe)
        // A failed response is flagged retryable, and the context is left in place for callFailed
        // to flush.
        call.withContext { context ->
            context.addErrorEvent(event = "http.response.failed",
                    error = ioe,
                    retryable = true)
        }
    }

}
