/*
 * Records timestamped events for a single HTTP call, turns them into phase durations, and reports
 * the call through SentryMetricsV2 when it failed without retry or took at least 800 ms in total.
 * `create` stores the URL and copies the request headers. Callers then add step or error events
 * while the call runs. `flushEvent` does the rest: it finds the finishing event, computes the
 * durations, lets `perkException` decide whether there is anything to report, and if so sends
 * tags, exact timings and text attachments. Events sit in a copy-on-write list, so appends and
 * reads can overlap. `flushEvent` only reports after a call end or call failed event has been
 * added.
 */
package ca.jalvabex.common.monitor

import android.util.Log
import ca.jalvabex.android.logger.FtLogger
import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.common.monitor.EventFrame.ErrorEventFrame
import ca.jalvabex.common.monitor.EventFrame.StepEventFrame
import ca.jalvabex.common.monitor.exceptions.SlowRequestException
import ca.jalvabex.common.monitor.exceptions.TotalSlowRequestException
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Request

/**
 * The constructor is private, so instances come from `create`, which also copies the request
 * headers in.
 */
internal class NetworkRequestContext private constructor(private val url: String) {

    /**
     * Only written by `attachRequest` and only read when `flushEvent` builds the header
     * attachment.
     */
    private val headers = mutableMapOf<String, String>()
    /**
     * Iteration runs over a snapshot, so the filtering and sorting in `flushEvent` do not throw
     * ConcurrentModificationException if another thread appends meanwhile.
     */
    private val events = CopyOnWriteArrayList<EventFrame>()

    /**
     * 添加 request 信息
     */
    fun attachRequest(request: Request) {
        // A later call with the same header name overwrites the earlier value instead of adding a
        // second entry.
        headers.putAll(request.availableHeaders())
    }

    override fun toString(): String {
        return "NetworkRequestContext(url='$url')"
    }

    fun startCallEvent() {
        addStepEvent(HTTP_EVENT_CALL_START)
    }

    /**
     * 完成事件
     */
    fun finishEvent(event: String, error: Throwable? = null) {
        // An error passed here becomes a non-retryable frame, so if it is the finishing event,
        // `perkException` reports that very exception whatever the timings were.
        if (error == null) {
            addStepEvent(event)
        } else {
            addErrorEvent(event, error, false)
        }
    }

    /**
     * 步骤事件
     */
    fun addStepEvent(event: String, attributes: (() -> Map<String, String?>)? = null) {
        // The attributes lambda runs here, at the time of the event, so its map reflects the state
        // at that moment rather than at flush time.
        events.add(StepEventFrame(event, System.currentTimeMillis(), attributes?.invoke()))
    }

    /**
     * 错误类型事件
     */
    fun addErrorEvent(
        event: String,
        error: Throwable,
        retryable: Boolean,
        attributes: (() -> Map<String, String?>)? = null
    ) {
        events.add(
            ErrorEventFrame(
                event,
                System.currentTimeMillis(),
                error,
                retryable,
                attributes?.invoke()
            )
        )
    }

    /**
     * First and last go by insertion order, not by timestamp, so each duration runs from the
     * earliest start to the latest end and covers repeated lookups or connects, including any gaps
     * between them.
     */
    private fun firstEvent(event: String) = events.firstOrNull { it.event == event }
    private fun lastEvent(event: String) = events.lastOrNull { it.event == event }
    private fun allEvents(event: String) = events.filter { it.event == event }

    // --- DNS 耗时 ---
    val dnsTime: Long
        get() {
            // For example, DNS starts at 1000 and 1200 and ends at 1100 and 1250 give 1250 - 1000
            // = 250 ms; a missing start or end gives 0.
            val start = firstEvent(HTTP_EVENT_DNS_START)
            val end = lastEvent(HTTP_EVENT_DNS_END)
            return if (start != null && end != null) {
                end.time - start.time
            } else {
                0
            }
        }

    // --- 普通连接耗时 ---
    val connectTime: Long
        get() {
            val start = firstEvent(HTTP_EVENT_CONNECT_START)
            val end = lastEvent(HTTP_EVENT_CONNECT_END)
            return if (start != null && end != null) {
                end.time - start.time
            } else {
                0
            }
        }

    // --- 安全连接耗时 ---
    val secureConnectTime: Long
        get() {
            val start = firstEvent(HTTP_EVENT_CONNECT_SECURE_CONNECT_START)
            val end = lastEvent(HTTP_EVENT_CONNECT_SECURE_CONNECT_END)
            return if (start != null && end != null) {
                end.time - start.time
            } else {
                0
            }
        }


    // --- 请求耗时（发送header到 body 结束） ---
    val requestTime: Long
        get() {
            val start = firstEvent(HTTP_EVENT_REQUEST_HEADER_START)
            // Falls back to the header end when no request body end was recorded.
            val end = lastEvent(HTTP_EVENT_REQUEST_BODY_END)
                ?: lastEvent(HTTP_EVENT_REQUEST_HEADER_END)
            return if (start != null && end != null) {
                (end.time - start.time).coerceAtLeast(0)
            } else 0
        }

    // --- 接收耗时（header 开始到 body 结束） ---
    val responseTime: Long
        get() {
            val start = firstEvent(HTTP_EVENT_RESPONSE_HEADER_START)
            // Without a response body end, the span stops at the call end.
            val end = lastEvent(HTTP_EVENT_RESPONSE_BODY_END)
                ?: lastEvent(HTTP_EVENT_CALL_END)
            return if (start != null && end != null) {
                (end.time - start.time).coerceAtLeast(0)
            } else 0
        }

    // --- 服务器响应耗时（发送完 body 到 收到 header 开始） ---
    val serverBusinessTime: Long
        get() {
            // Runs from the end of sending to the first response header, for example body end at
            // 2000 and header start at 2350 gives 350 ms; negative gaps clamp to 0.
            val reqEnd = lastEvent(HTTP_EVENT_REQUEST_BODY_END)
                ?: lastEvent(HTTP_EVENT_REQUEST_HEADER_END)
            val respStart = firstEvent(HTTP_EVENT_RESPONSE_HEADER_START)
            return if (reqEnd != null && respStart != null) {
                (respStart.time - reqEnd.time).coerceAtLeast(0)
            } else 0
        }

    // --- 总耗时 ---
    val totalTime: Long
        get() {
            val start = firstEvent(HTTP_EVENT_CALL_START)
            // Falling back to call failed gives failed calls a total time as well.
            val end = lastEvent(HTTP_EVENT_CALL_END)
                ?: lastEvent(HTTP_EVENT_CALL_FAILED)
            return if (start != null && end != null) {
                (end.time - start.time).coerceAtLeast(0)
            } else 0
        }

    fun retryableErrorCount(): Int {
        // Only retryable error frames count, so an error recorded through `finishEvent` is not
        // included.
        return events.count { it is ErrorEventFrame && it.retryable }
    }

    /**
     * 生成耗时异常
     */
    private fun perkException(
        result: EventFrame,
        dnsTime: Long,
        connectTime: Long,
        responseTime: Long,
        totalTime: Long
    ): Throwable? {
        // A retryable finishing error suppresses the report entirely, while a non-retryable one is
        // reported as-is, before any timing check.
        if (result is ErrorEventFrame) return if (result.retryable) null else result.exception

        // `flushEvent` passes the server time as `responseTime`. For example, total 900, DNS 60,
        // connect 100 and server 500 give the message "Dns连接慢 | 服务器慢"; if only the total exceeds
        // its threshold, the message is empty.
        return if (totalTime >= 800L) {
            val dnsTip = if (dnsTime >= 50) "Dns连接慢 | " else ""
            val connectTip = if (connectTime >= 150) "网络连接慢 | " else ""
            val responseTip = if (responseTime >= 400) "服务器慢" else ""
            TotalSlowRequestException("$dnsTip$connectTip$responseTip")
        } else {
            null
        }
    }

    fun flushEvent(request: Request) {
        try {
            // 完成，总耗时
            val finishedEvent = lastEvent(HTTP_EVENT_CALL_END)
                ?: lastEvent(HTTP_EVENT_CALL_FAILED)
                ?: return
            // Captured once, so the exception, the tags and the extras all use the same numbers.
            val dnsTime = dnsTime
            val connectTime = connectTime
            val serverBusinessTime = serverBusinessTime
            val totalTime = totalTime

            // 慢请求
            val exception = perkException(
                finishedEvent,
                dnsTime,
                connectTime,
                serverBusinessTime,
                totalTime
            ) ?: return

            // 上报
            SentryMetricsV2.captureEvent {
                module(DEF_MODULE)
                eventKey(CASE_MONITOR)
                throwable(exception)
                // Tags carry the bucket function outputs, while the extras below keep the exact
                // millisecond values.
                eventTags(
                    mapOf(
                        "http_path" to request.urlPath(),
                        "http_host" to request.urlHost(),
                        // 耗时
                        "request.url.host" to request.urlHost(),
                        "request.url.path" to request.urlPath(),
                        "request.time.dns" to dnsBucket(dnsTime),
                        "request.time.connect" to connectBucket(connectTime),
                        "request.time.server" to serverBucket(serverBusinessTime),
                        "request.time.total" to totalBucket(totalTime),
                        // 错误次数
                        "request.retry.count" to retryableErrorCount().toString()
                    )
                )
                eventExtra(
                    mutableMapOf(
                        "request.dns.duration" to "${dnsTime}ms",
                        "request.connect.duration" to "${connectTime}ms",
                        "request.secure_connect.duration" to "${secureConnectTime}ms",
                        "request.request_body.duration" to "${requestTime}ms",
                        "request.response_body.duration" to "${responseTime}ms",
                        "request.server.duration" to "${serverBusinessTime}ms",
                        "request.total.duration" to "${totalTime}ms"
                    )
                )
                // 请求详情
                val requestEvent = events.sortedByDescending { it.time }
                    .joinToString(separator = "\n") { "${it.event} => $it" }
                // The timeline lists the newest event first, one line per event as "name =>
                // frame.toString()"; the file name carries the flush time in milliseconds.
                attachment {
                    fileName("network_request_${System.currentTimeMillis()}.txt")
                    stringContent(requestEvent)
                }

                // 请求头
                if (headers.isNotEmpty()) {
                    attachment {
                        fileName("network_request_header.txt")
                        stringContent(headers.map { it.key to it.value }
                            .joinToString(separator = "\n"))
                    }
                }

                // 异常发生栈
                if (exception !is SlowRequestException) {
                    // Built only when the exception is not a SlowRequestException; it holds the
                    // message, the full stack trace and the cause's stack trace, or "null" when
                    // there is no cause.
                    val throwableText = buildString {
                        append("message=${exception.message}")
                        append('\n')
                        append('\n')
                        append("exception:")
                        append('\n')
                        // Android's Log.getStackTraceString returns an empty string when the chain
                        // contains an UnknownHostException, so this section can be blank.
                        append(Log.getStackTraceString(exception))
                        append('\n')
                        append('\n')
                        append("cause:")
                        append('\n')
                        val cause = exception.cause
                        append(
                            if (cause != null) {
                                Log.getStackTraceString(cause)
                            } else {
                                "null"
                            }
                        )
                        append('\n')
                    }
                    attachment {
                        fileName("exception_stack")
                        stringContent(throwableText)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while building or sending the report is logged and swallowed, so
            // `flushEvent` never throws to its caller.
            FtLogger.e("NetworkRequestContext", "上报失败", e)
        }
    }

    companion object {
        private const val DEF_MODULE = "http_module_monitor"
        private const val CASE_MONITOR = "http_duration_monitor"

        /**
         * The URL string is stored only for `toString`; the headers come from `attachRequest`.
         */
        fun create(request: Request): NetworkRequestContext {
            val context = NetworkRequestContext(request.url.toString())
            context.attachRequest(request)
            return context
        }
    }
}
