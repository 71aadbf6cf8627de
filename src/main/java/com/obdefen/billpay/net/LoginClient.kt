/*
 * Sends login and session-check requests to a gateway through an injected HttpTransport and turns
 * the replies into SdkResult or SessionCheckResult values. login serializes the credentials and
 * device data to JSON and posts them, retrying once on a 5xx. It then either parses a 200 body
 * into a LoginResult or maps the gateway code from any other body through ErrorMap, tagging every
 * failure with an ErrorCause. checkSession posts an empty body carrying the token header and maps
 * the status alone. The only state is the trimmed base URL and app id, fixed at construction.
 */
package com.obdefen.billpay.net

import com.obdefen.billpay.BillpayLocale
import com.obdefen.billpay.BillpayLog
import com.obdefen.billpay.ErrorCause
import com.obdefen.billpay.ErrorMap
import com.obdefen.billpay.LoginResult
import com.obdefen.billpay.PartnerContext
import com.obdefen.billpay.PaymentOption
import com.obdefen.billpay.SdkError
import com.obdefen.billpay.SdkResult
import com.obdefen.billpay.tag

import org.json.JSONObject

/**
 * 登录 + session 校验 client。
 * 走 HttpTransport（可注入替身）。
 * 域名由构造传入（去掉末尾的 '/'）。
 */
class LoginClient(
    private val transport: HttpTransport,
    baseURL: String,
    private val appId: String,
) {
    /**
     * Trailing slashes are stripped so that appending "/jalvabex/..." never yields a double slash;
     * a base ending in "h//" becomes "h".
     */
    private val baseURL = baseURL.trimEnd('/')
    /** pt + 手机号 + OTP → xAuthToken + partnerContext。200 成功 / 非 200 经 errorMap 映射。
     *  5xx 网关错误自动重试 1 次。 */
    suspend fun login(
        pt: String,
        phone: String,
        otp: String,
        device: DeviceInfo,
        locale: BillpayLocale,
    ): SdkResult<LoginResult> {
        val body = JSONObject().apply {
            put("pt", pt)
            put("phone", phone)
            put("otp", otp)
            put(
                "deviceInfo",
                JSONObject().apply {
                    put("deviceId", device.deviceId)
                    put("osType", device.osType)
                    put("osVersion", device.osVersion)
                    put("deviceMod", device.deviceMod)
                    put("deviceName", device.deviceName)
                },
            )
            put("locale", locale.raw)
        }.toString()
        val headers = mapOf("app-id" to appId, "Content-Type" to "application/json")
        val url = "$baseURL/jalvabex/billpay/login"
        BillpayLog.i("POST $url (app-id=$appId)")

        // 5xx 网关错误重试 1 次（仅 transport 返回 status>=500 才重试）
        var response = transport.post(url, headers, body)
        // There is at most one retry, and only when a response came back; a null first attempt is
        // not retried, and a second 5xx falls through to the non-200 mapping below.
        if (response != null && response.status >= 500) {
            BillpayLog.i("登录网关 ${response.status}，重试一次")
            response = transport.post(url, headers, body)
        }
        // transport 返回 null（连不上 / 超时）→ 打 e 日志并返回 NETWORK_ERROR。
        if (response == null) {
            BillpayLog.e(
                "登录网关**连不上** → NETWORK_ERROR。请确认这台设备能访问 $url" +
                    "（联调期最常见原因：网关只有内网入口，或 baseURL 还是占位符）",
            )
            return SdkResult.Err(SdkError.NETWORK_ERROR).tag(ErrorCause.NETWORK_UNREACHABLE)
        }
        BillpayLog.i("登录网关 HTTP ${response.status}")
        // Only exactly 200 counts as success; any other status, including other 2xx codes, takes
        // the rejection path.
        if (response.status == 200) {
            return try {
                val json = JSONObject(response.body)
                val pc = json.getJSONObject("partnerContext")
                val methodsJson = pc.getJSONArray("allowedPaymentMethods")
                // Entries for which PaymentOption.from returns null are dropped rather than
                // failing the login, so the list can be shorter than the array.
                val methods = (0 until methodsJson.length())
                    .mapNotNull { PaymentOption.from(methodsJson.getString(it)) }
                SdkResult.Ok(
                    LoginResult(
                        token = json.getString("xAuthToken"),
                        h5Url = json.getString("billpayH5Url"),
                        sessionTtlSec = json.getLong("sessionTtlSec"),
                        partnerContext = PartnerContext(
                            allowedPaymentMethods = methods,
                            locale = BillpayLocale.fromOrDefault(pc.getString("locale")),
                            partnerName = pc.getString("partnerName"),
                        ),
                    ),
                )
            } catch (e: Exception) {
                // 传输层已返回 200 但响应体解析失败（字段缺失 / 类型不符 / 非 JSON）——
                // 单独打 e + GATEWAY_BAD_RESPONSE 定位码。
                BillpayLog.e("登录网关返回 200，但响应体解析失败（字段缺失或不是 JSON）", e)
                // Any missing field, wrong type or non-JSON body in a 200 reply ends here, so the
                // caller sees NETWORK_ERROR rather than a gateway rejection.
                SdkResult.Err(SdkError.NETWORK_ERROR).tag(ErrorCause.GATEWAY_BAD_RESPONSE)
            }
        }
        // 非 200：从响应体取网关码（code → rspMsgCd → responseCode）与上游码，经 errorMap 映射。
        val gwCode = extractGatewayCode(response.body)
        val upstream = extractRawUpstreamCode(response.body)
        val err = ErrorMap.fromGateway(gwCode)
        // 拒绝响应也打日志（网关码 / 上游码 / 映射后的错误码）。
        BillpayLog.e(
            "登录被网关拒绝：HTTP ${response.status} 网关码=${gwCode.ifEmpty { "<无>" }} " +
                "上游码=${upstream ?: "<未下发>"} → ${err.code}",
        )
        // An empty gateway code is passed on as null rather than "", while upstream is already
        // null when absent.
        return SdkResult.Err(err).tag(
            ErrorCause.GATEWAY_REJECTED,
            upstreamCode = upstream,
            gatewayCode = gwCode.takeIf { it.isNotEmpty() },
        )
    }

    /** session 校验。200 → Alive（携带 header 回写的新 xAuthToken），401 → Expired，
     *  transport 返回 null（连不上/超时）或其他状态 → Error。 */
    suspend fun checkSession(token: String): SessionCheckResult {
        val headers = mapOf("app-id" to appId, "x-auth-token" to token)
        val response = transport.post("$baseURL/jalvabex/billpay/session/check", headers, "")
        // 连不上 / 超时 → 打 e 日志并返回 Error。
        if (response == null) {
            BillpayLog.e(
                "session/check 连不上 $baseURL —— 当作会话失效，走完整登录",
            )
            return SessionCheckResult.Error
        }
        return when (response.status) {
            200 -> SessionCheckResult.Alive(
                newToken = response.headers["x-auth-token"] ?: response.headers["X-Auth-Token"],
            )
            401 -> SessionCheckResult.Expired
            else -> SessionCheckResult.Error
        }
    }

    /**
     * The first non-empty value among code, rspMsgCd and responseCode is used, so
     * {"code":"","rspMsgCd":"E12"} gives "E12"; an unparsable body gives "".
     */
    private fun extractGatewayCode(body: String): String = try {
        val json = JSONObject(body)
        json.optString("code").ifEmpty { json.optString("rspMsgCd").ifEmpty { json.optString("responseCode") } }
    } catch (e: Exception) {
        ""
    }

    /**
     * 提取**上游业务码**（upstreamCode）。与 [extractGatewayCode] 区分：那条喂
     * 内部 [SdkError]；这条**不转换**，原样返回。缺失或为空返 null。
     */
    private fun extractRawUpstreamCode(body: String): String? = try {
        // Because of the trim, a whitespace-only upstreamCode counts as missing and yields null.
        JSONObject(body).optString("upstreamCode").trim().takeIf { it.isNotEmpty() }
    } catch (e: Exception) {
        null
    }
}
