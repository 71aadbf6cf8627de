/*
 * Sends a POST with a UTF-8 body over HttpURLConnection on the IO dispatcher and returns the
 * status code, body text and the first value of each header, or null on any exception or failed
 * pin check. When pinning is enforced on an HTTPS connection, it connects first and checks the
 * server certificates before writing the body, so no body bytes go to an unverified host. The
 * connection is disconnected in finally on every path.
 */
package com.obdefen.billpay.android

import com.obdefen.billpay.BillpayLog
import com.obdefen.billpay.net.HttpResponse
import com.obdefen.billpay.net.HttpTransport
import com.obdefen.billpay.net.TlsPinning
import com.obdefen.billpay.net.TlsPinningConfig
import java.net.HttpURLConnection
import java.net.URL
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 基于 JDK `HttpURLConnection` 的默认 [HttpTransport] 实现。
 *
 * TLS Pinning 由 [TlsPinningConfig] 控制，默认关闭。
 */
public class HttpUrlTransport(
    private val timeoutMs: Int = 10_000,
    private val pinning: TlsPinningConfig = TlsPinningConfig.DISABLED,
) : HttpTransport {

    override suspend fun post(
        url: String,
        headers: Map<String, String>,
        body: String,
    ): HttpResponse? = withContext(Dispatchers.IO) {
        // Held outside the try so finally can disconnect even when a later step throws.
        var connection: HttpURLConnection? = null
        try {
            val urlObj = URL(url)
            val conn = (urlObj.openConnection() as HttpURLConnection).also { connection = it }
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.connectTimeout = timeoutMs
            conn.readTimeout = timeoutMs
            for ((k, v) in headers) conn.setRequestProperty(k, v)

            if (conn is HttpsURLConnection && pinning.enforce) {
                // Connecting explicitly runs the TLS handshake so serverCertificates is available
                // before any body bytes are written.
                conn.connect()
                val certs = conn.serverCertificates
                    .filterIsInstance<X509Certificate>()
                if (!TlsPinning.verify(urlObj.host.orEmpty(), certs, pinning)) {
                    BillpayLog.e(
                        "TLS pinning 校验失败（host=${urlObj.host}）：拒绝发送凭证"
                    )
                    return@withContext null
                }
            }

            conn.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            val code = conn.responseCode
            // Non-2xx codes read errorStream, which can be null; the text then becomes an empty
            // string.
            val stream = if (code in 200..299) conn.inputStream else conn.errorStream
            val text = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }.orEmpty()
            // The status line comes back under a null key and is dropped; headers with several
            // values keep only their first value.
            val headerMap = conn.headerFields
                .mapNotNull { (k, v) -> if (k != null && v.isNotEmpty()) k to v.first() else null }
                .toMap()
            HttpResponse(code, text, headerMap)
        } catch (e: Exception) {
            // 失败原因写入错误日志后返回 null。
            BillpayLog.e("HTTP 请求失败 url=$url —— ${e.javaClass.simpleName}: ${e.message}", e)
            null
        } finally {
            connection?.disconnect()
        }
    }
}
