/*
 * Turns one raw message from the WebView into an optional reply string. BridgeRequest parses it,
 * and unknown methods get an UNKNOWN_METHOD failure only when they carry an id. navState and close
 * are passed to the injected BridgeHandler and never answered. The request-reply methods need an
 * id, call the handler, and encode its Result as a BridgeReply success or failure.
 */
package com.obdefen.billpay.bridge

import com.obdefen.billpay.BridgeContext
import com.obdefen.billpay.CloseReason
import com.obdefen.billpay.RequestPaymentParams
import com.obdefen.billpay.ShareReceiptParams
import org.json.JSONArray
import org.json.JSONObject

/**
 * paybill-bridge 消息路由器。
 *
 * 职责：拿到一条 raw 消息 → 解析 + 方法分发 → 把 BridgeResult 编码成 reply JSON。
 *  - 副作用 / 返回值型方法调 [BridgeHandler]（注入），校验/编码/解码在此层做
 *  - fire-and-forget 通道（navState / close）不产生 reply
 *  - 解析失败的消息（无可用 id）返回 null（静默丢弃）
 */
class BridgeRouter(private val handler: BridgeHandler) {

    /**
     * 处理一条来自 JS 的 raw 消息。
     *
     * @return 需要回给 WebView 的 reply JSON 字符串；fire-and-forget 类型或无法解析的消息返回 null
     */
    suspend fun handle(message: String): String? {
        // A message that BridgeRequest cannot parse yields null, so it is dropped without any
        // reply.
        val request = BridgeRequest.parse(message) ?: return null

        val knownMethod = request.knownMethod
        if (knownMethod == null) {
            // 未识别的 method：有 id 才回 error 帧，否则静默处理
            val id = request.id ?: return null
            return BridgeReply.failure(id, "UNKNOWN_METHOD")
        }

        // fire-and-forget 副作用：不处理 id（即便有也不回 reply）
        when (knownMethod) {
            BridgeMethod.NAV_STATE -> {
                handler.onNavState(NavStateHolder.parse(request.params))
                return null
            }
            BridgeMethod.CLOSE -> {
                // A missing params object or reason field reads as an empty string; if
                // CloseReason.from yields null for the value, the close is treated as
                // USER_CANCELLED.
                val reason = CloseReason.from(request.params?.optString("reason") ?: "")
                    ?: CloseReason.USER_CANCELLED
                handler.close(reason)
                return null
            }
            else -> Unit
        }

        // request-reply：必须有 id
        val id = request.id ?: return null

        // Only request-reply methods that carry an id reach this point, because a request without
        // one has already returned null.
        return when (knownMethod) {
            BridgeMethod.GET_CONTEXT ->
                reply(id, handler.getContext()) { contextToJson(it) }
            BridgeMethod.GET_AUTH_TOKEN ->
                reply(id, handler.getAuthToken()) { it }
            BridgeMethod.REQUEST_PAYMENT -> {
                // Params that fromJson rejects produce a BAD_PARAMS failure with the method name
                // as the message, and the handler is not called.
                val params = RequestPaymentParams.fromJson(request.params)
                    ?: return BridgeReply.failure(
                        id,
                        "BAD_PARAMS",
                        "requestPayment",
                    )
                reply(id, handler.requestPayment(params)) {
                    JSONObject().put("status", it.status.raw)
                }
            }
            BridgeMethod.SHARE_RECEIPT -> {
                val params = ShareReceiptParams.fromJson(request.params)
                    ?: return BridgeReply.failure(
                        id,
                        "BAD_PARAMS",
                        "shareReceipt",
                    )
                // This is handled inline instead of through reply: a success sends no data, and a
                // failure sends only the error code, never its message.
                val result = handler.shareReceipt(params)
                if (result.isSuccess) {
                    BridgeReply.success(id) // data null
                } else {
                    val error = result.exceptionOrNull() as? BridgeError
                    BridgeReply.failure(id, error?.code ?: "BRIDGE_ERROR")
                }
            }
            BridgeMethod.CLOSE, BridgeMethod.NAV_STATE -> null // 已在上面 fire-and-forget 分支处理
        }
    }

    /** 把 BridgeResult 编码成 reply：success → 编码 data，failure → error.code。 */
    private fun <T> reply(
        id: String,
        result: Result<T>,
        encode: (T) -> Any?,
    ): String {
        // A successful Result is encoded by the caller's lambda. A failure that is a BridgeError
        // keeps its code and message, while any other exception becomes BRIDGE_ERROR with a null
        // message.
        val error = result.exceptionOrNull()
        return if (error == null) {
            BridgeReply.success(id, encode(result.getOrThrow()))
        } else {
            val bridgeError = error as? BridgeError
            BridgeReply.failure(id, bridgeError?.code ?: "BRIDGE_ERROR", bridgeError?.message)
        }
    }

    /**
     * Nests partnerContext as its own object and writes enum-like fields by their raw value, with
     * allowedPaymentMethods as a JSON array of raw strings.
     */
    internal fun contextToJson(ctx: BridgeContext): JSONObject = JSONObject()
        .put("locale", ctx.locale.raw)
        .put("osType", ctx.osType)
        .put("sdkVersion", ctx.sdkVersion)
        .put("deviceId", ctx.deviceId)
        .put(
            "partnerContext",
            JSONObject()
                .put("allowedPaymentMethods", JSONArray(ctx.partnerContext.allowedPaymentMethods.map { it.raw }))
                .put("locale", ctx.partnerContext.locale.raw)
                .put("partnerName", ctx.partnerContext.partnerName),
        )
}
