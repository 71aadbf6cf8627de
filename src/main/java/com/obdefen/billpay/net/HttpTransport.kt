package com.obdefen.billpay.net

/**
 * HTTP 传输可注入接口。
 * LoginClient 不直接引用具体 HTTP 库，只依赖此接口。
 */
interface HttpTransport {
    /**
     * POST JSON。
     * @param url 完整 URL
     * @param headers header 映射（app-id / x-auth-token 等）
     * @param body JSON body
     * @return 响应（含 HTTP 状态码，非 2xx 也正常返回不抛）；网络层异常（连不上/超时）时返回 null
     */
    suspend fun post(url: String, headers: Map<String, String>, body: String): HttpResponse?
}
