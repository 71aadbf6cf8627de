/*
 * Turns an SDK failure into an ErrorDetail that carries a retry flag, a blame side, a localized
 * user message and a developer message. The failure is an SdkError code plus an ErrorCause,
 * optional upstream and gateway codes, extra text and a request id. Both `of` overloads end in the
 * same builder, which normalizes the two codes once and passes them to separate retry, blame,
 * user-message and developer-message helpers. Blame is chosen from the cause first and falls back
 * to the code. The developer message joins cause text, optional extra detail, a RISK_REJECTED note
 * looked up in two fixed code tables, and retry advice.
 */
package com.obdefen.billpay

/** Maps SDK errors to the app-facing [ErrorDetail] payload. */
object ErrorDetails {

    /**
     * Fills out a ready-to-use [ErrorDetail] from a [StartOutcome.Error].
     */
    fun of(outcome: StartOutcome.Error, locale: BillpayLocale): ErrorDetail =
        of(
            code = outcome.error,
            cause = outcome.cause,
            locale = locale,
            upstreamCode = outcome.upstreamCode,
            gatewayCode = outcome.gatewayCode,
        )

    /**
     * Core mapping entry for SDK internal callers that carry their own context.
     */
    fun of(
        code: SdkError,
        cause: ErrorCause = ErrorCause.UNKNOWN,
        locale: BillpayLocale = BillpayLocale.EN,
        upstreamCode: String? = null,
        gatewayCode: String? = null,
        extra: String? = null,
        requestId: String? = null,
    ): ErrorDetail {
        // The code is trimmed but not uppercased, and a blank value becomes null, so a
        // whitespace-only upstream code counts as absent in every helper below; the risk helpers
        // uppercase on their own.
        val upstream = normalizeCode(upstreamCode)
        val gateway = normalizeCode(gatewayCode)
        // The exposed upstreamCode prefers the upstream code and falls back to the gateway code,
        // so upstream "  " with gateway "MCAS1211" yields "MCAS1211".
        return ErrorDetail(
            retryable = retryableOf(code),
            blame = blameOf(code, cause),
            userMessage = userMessage(code, locale),
            developerMessage = developerMessage(code, cause, upstream, gateway, extra),
            upstreamCode = upstream ?: gateway,
            requestId = requestId,
        )
    }

    // region: retryability
    private fun retryableOf(code: SdkError): Boolean = when (code) {
        // The when covers every SdkError without an else, so adding a constant fails compilation
        // until it is classed here; only these three codes report as retryable.
        SdkError.AUTH_EXPIRED,
        SdkError.OTP_INVALID,
        SdkError.NETWORK_ERROR -> true
        SdkError.PHONE_MISMATCH,
        SdkError.RISK_REJECTED,
        SdkError.INIT_FAILED,
        SdkError.ALREADY_RUNNING -> false
    }
    // endregion

    // region: blame
    /**
     * Assigns blame primarily by [cause] and falls back to the default
     * [SdkError] mapping when the cause carries no attribution.
     */
    private fun blameOf(code: SdkError, cause: ErrorCause): Blame = when (cause) {
        // Cause wins over code here: any of these host-side causes yields HOST whatever the
        // SdkError is.
        ErrorCause.HOST_NOT_CONFIGURED,
        ErrorCause.HOST_CONFIG_INVALID,
        ErrorCause.HOST_EMPTY_PHONE,
        ErrorCause.HOST_AUTH_PROVIDER_FAILED,
        ErrorCause.HOST_AUTH_PROVIDER_TIMEOUT,
        ErrorCause.HOST_AUTH_PROVIDER_EMPTY -> Blame.HOST
        ErrorCause.GATEWAY_BAD_RESPONSE,
        ErrorCause.NETWORK_UNREACHABLE,
        ErrorCause.SDK_INTERNAL_ERROR -> Blame.OBDEFEN
        ErrorCause.DEVICE_WEBVIEW_UNSUPPORTED,
        ErrorCause.BRIDGE_INSTALL_FAILED -> Blame.DEVICE
        ErrorCause.SESSION_ALREADY_RUNNING -> Blame.USER
        // These two causes carry no attribution, so blame comes from the code; for example
        // GATEWAY_REJECTED with OTP_INVALID resolves to HOST through defaultBlame.
        ErrorCause.GATEWAY_REJECTED,
        ErrorCause.UNKNOWN -> defaultBlame(code)
    }

    /** Fallback blame when cause carries no attribution. */
    private fun defaultBlame(code: SdkError): Blame = when (code) {
        // This when is also exhaustive over SdkError, so a new code must be given a blame here
        // too.
        SdkError.AUTH_EXPIRED -> Blame.OBDEFEN
        SdkError.OTP_INVALID -> Blame.HOST
        SdkError.NETWORK_ERROR -> Blame.OBDEFEN
        SdkError.PHONE_MISMATCH -> Blame.HOST
        SdkError.RISK_REJECTED -> Blame.OBDEFEN
        SdkError.INIT_FAILED -> Blame.HOST
        SdkError.ALREADY_RUNNING -> Blame.USER
    }
    // endregion

    // region: user messages
    private fun userMessage(code: SdkError, locale: BillpayLocale): String = when (code) {
        // Each code branches on every BillpayLocale without an else, so a new locale must be
        // translated for each code before this compiles.
        SdkError.AUTH_EXPIRED -> when (locale) {
            BillpayLocale.EN -> "Sign-in issue. Please try again."
            BillpayLocale.ZH_CN -> "登录状态异常，请重试"
            BillpayLocale.ZH_HK -> "登入狀態異常，請重試"
        }
        SdkError.OTP_INVALID -> when (locale) {
            BillpayLocale.EN -> "Verification timed out. Please try again."
            BillpayLocale.ZH_CN -> "验证超时，请重试"
            BillpayLocale.ZH_HK -> "驗證逾時，請重試"
        }
        SdkError.NETWORK_ERROR -> when (locale) {
            BillpayLocale.EN -> "Network issue. Please try again later."
            BillpayLocale.ZH_CN -> "网络不稳定，请稍后重试"
            BillpayLocale.ZH_HK -> "網絡不穩定，請稍後重試"
        }
        SdkError.PHONE_MISMATCH -> when (locale) {
            BillpayLocale.EN -> "Account details don't match. Please sign in again."
            BillpayLocale.ZH_CN -> "账号信息不一致，请重新登录后再试"
            BillpayLocale.ZH_HK -> "帳號資訊不一致，請重新登入後再試"
        }
        SdkError.RISK_REJECTED -> when (locale) {
            BillpayLocale.EN -> "This service is temporarily unavailable. Please contact support."
            BillpayLocale.ZH_CN -> "暂时无法开通此服务，请联系客服"
            BillpayLocale.ZH_HK -> "暫時無法開通此服務，請聯絡客服"
        }
        SdkError.INIT_FAILED -> when (locale) {
            BillpayLocale.EN -> "Service is temporarily unavailable. Please try again later."
            BillpayLocale.ZH_CN -> "服务暂时不可用，请稍后再试"
            BillpayLocale.ZH_HK -> "服務暫時無法使用，請稍後再試"
        }
        SdkError.ALREADY_RUNNING -> "" // Silent: the host must not alert the user.
    }
    // endregion

    // region: developer messages
    private fun developerMessage(
        code: SdkError,
        cause: ErrorCause,
        rawUpstream: String?,
        gwCode: String?,
        extra: String?,
    ): String {
        // The cause text is chosen purely by cause; only the GATEWAY_REJECTED branch also reads
        // the SdkError and the gateway code.
        val causeText = when (cause) {
            ErrorCause.HOST_NOT_CONFIGURED ->
                "start() 之前没有调用过 ObdefenBillpay.configure()。configure() 每个进程只需调一次，通常放在 Application.onCreate()。"
            ErrorCause.HOST_CONFIG_INVALID ->
                "ObdefenBillpayConfig 配置不合法，请求根本没发出去（这不是网络问题）。"
            ErrorCause.HOST_EMPTY_PHONE ->
                "BillpayParams.phone 是空的。手机号由宿主传入，SDK 不会自己推断。"
            ErrorCause.HOST_AUTH_PROVIDER_FAILED ->
                "宿主的 BillpayAuthProvider.fetchCredentials 回了 Result.failure —— **是你们取 pt/otp 的接口出错了，不是 Obdefen 会话过期**。异常原文见 logLevel=DEBUG 的日志。重试前请先确认你们那个接口是通的。"
            ErrorCause.HOST_AUTH_PROVIDER_TIMEOUT ->
                "宿主的 BillpayAuthProvider.fetchCredentials 在 15 秒内没有调用 completion。**是你们取 pt/otp 的接口超时了，不是 Obdefen 会话过期**。注意：completion 必须在每条分支（含异常分支）都被调到，漏调会一直等到超时。"
            ErrorCause.HOST_AUTH_PROVIDER_EMPTY ->
                "宿主的 BillpayAuthProvider 回调了，但没有给出可用的 {pt, otp}。**是你们的凭证接口返回了空值，不是 Obdefen 会话过期**。"
            ErrorCause.GATEWAY_BAD_RESPONSE ->
                "登录网关回了 HTTP 200，但响应体解析失败（字段缺失或不是 JSON）。Obdefen 侧问题，请把日志发我们。"
            ErrorCause.NETWORK_UNREACHABLE ->
                "连不上登录网关（请求没有拿到任何响应）。先确认这台设备能访问 loginBaseURL；联调期最常见原因是网关只有内网入口。"
            ErrorCause.SDK_INTERNAL_ERROR ->
                "SDK 内部抛出了未捕获异常，本次会话已中止。**重入闸已经放开，宿主可以直接再 start()**。Android 上最常见的来源是加密存储（EncryptedSharedPreferences / keystore：用户改过屏幕锁、或 keystore 损坏）。异常原文见下方「具体原因」与 logLevel=DEBUG 的日志，请连同机型一起发给 Obdefen。"
            ErrorCause.DEVICE_WEBVIEW_UNSUPPORTED ->
                "这台设备的 Android System WebView 不支持 addWebMessageListener（需要 WebView / Chrome ≥ 66）。宿主改代码无法绕过 —— 与其打开一个注定白屏的收银台，SDK 选择直接失败。建议引导用户在 Play 商店升级「Android System WebView」。"
            ErrorCause.BRIDGE_INSTALL_FAILED ->
                "收银台容器已创建，但 JS 桥安装失败（System WebView 不支持 addWebMessageListener）。同上：需要用户升级 Android System WebView。"
            ErrorCause.SESSION_ALREADY_RUNNING ->
                "已经有一个收银台会话在进行中 —— 用户重复点了入口。**不要给用户弹任何提示**，忽略这次调用即可（userMessage 是空串就是这个意思）。"
            // For RISK_REJECTED whose upstream code is absent or listed in a risk table, the
            // generic MCAS1213 hint is suppressed because riskRejectedNote appends a more specific
            // note later; a missing gateway code prints a placeholder instead.
            ErrorCause.GATEWAY_REJECTED -> run {
                val tier = riskRejectedResolved(rawUpstream)
                "pt/otp 已成功取到并送达 Obdefen 登录网关，是**网关拒绝了本次登录**（网关码 ${gwCode ?: "<未下发>"}）。" +
                    gatewayHint(gwCode, suppressGenericRiskHint = code == SdkError.RISK_REJECTED && tier)
            }
            ErrorCause.UNKNOWN ->
                "未分类成因（SDK 没有给这条路径打标）。请把 logLevel=DEBUG 的日志发给 Obdefen。"
        }
        // Retry advice is added only for the three codes that retryableOf marks true; every other
        // code gets an empty string.
        val retryAdvice = when (code) {
            SdkError.AUTH_EXPIRED, SdkError.OTP_INVALID ->
                " 可重试，但**只建议放 1 次**，且重试必须重新向宿主取新的 pt/otp（otp 一分钟有效且单次消费）。"
            SdkError.NETWORK_ERROR -> " 可重试。"
            else -> ""
        }
        // The parts are joined in this order: the bracketed code, the cause text, the extra detail
        // if not blank, the RISK_REJECTED note, then the retry advice. For example, AUTH_EXPIRED
        // with cause UNKNOWN and no extra gives the code tag, the unclassified-cause text and the
        // one-retry advice.
        val sb = StringBuilder("[${code.code}] ").append(causeText)
        if (!extra.isNullOrBlank()) sb.append(" 具体原因：").append(extra)
        // The note is appended for every RISK_REJECTED whatever the cause, so it can also follow a
        // non-gateway cause text.
        if (code == SdkError.RISK_REJECTED) sb.append(riskRejectedNote(rawUpstream))
        sb.append(retryAdvice)
        return sb.toString()
    }

    /** True when the upstreamCode is absent or in one of the known risk
     *  tables; in these cases the generic MCAS1213 hint is suppressed. */
    private fun riskRejectedResolved(rawUpstream: String?): Boolean {
        // Uppercasing lets a lowercase code such as "scm60004" match RISK_CORE_REJECT_CODES.
        val code = rawUpstream?.trim()?.uppercase()?.takeIf { it.isNotEmpty() }
        // A missing code also counts as resolved, because riskRejectedNote has its own branch for
        // that case.
        return code == null || code in RISK_CORE_REJECT_CODES || code in RISK_NON_CANADA_CODES
    }

    /**
     * Third-tier disambiguation for SdkError.RISK_REJECTED, driven by the upstreamCode.
     */
    private fun riskRejectedNote(rawUpstream: String?): String {
        // This uses the same normalization as riskRejectedResolved, and the two must stay in step,
        // or a code could suppress the generic hint yet fall through to the unknown-code branch
        // below.
        val code = rawUpstream?.trim()?.uppercase()?.takeIf { it.isNotEmpty() }

        // A missing upstream code is handled as its own tier, before either table lookup.
        if (code == null) {
            return " ⚠️ 网关没有下发 upstreamCode = **网关侧防爆破限流**（每 (appId, PT) 每小时 5 次失败即锁）：**1 小时后自动解锁，是可以重试的临时状态**（retryable 字段按对外契约表恒为 false，这一档别照它判断）。建议提示「操作过于频繁，请稍后再试」，**不要**给客服入口。"
        }
        // A code in neither table falls to the else branch, which lists all three tiers for manual
        // judgement; for example, "MCAP5006" takes the second branch.
        return when (code) {
            in RISK_CORE_REJECT_CODES ->
                " upstreamCode=$code → **核心风控拒绝**，终态，重试无用，走客服人工。"
            in RISK_NON_CANADA_CODES ->
                " upstreamCode=$code → **手机号非加拿大区**，业务上不开通，终态，重试无用。"
            else ->
                " ⚠️ upstreamCode=$code **不在 SDK 已知的根因码表里**，无法判定属于哪一档 —— 请把这个码发给 Obdefen 补表（SDK 会在下个版本认它）。三档对照供人工判断：" +
                    "(1) SCM60004 / CPSP6014 / CPSP6015 = 核心风控拒绝，终态，重试无用，走客服人工；" +
                    "(2) MCAP5006 / MCAP5008 / MCAP5030 = 手机号非加拿大区，终态，重试无用；" +
                    "(3) 网关不下发 upstreamCode = 防爆破限流，1 小时后自动解锁，可重试。"
        }
    }

    /** Trims a raw code; a blank code becomes null. */
    private fun normalizeCode(value: String?): String? =
        value?.trim()?.takeIf { it.isNotEmpty() }

    /** Hints for known MCAS gateway codes. */
    private fun gatewayHint(
        gwCode: String?,
        suppressGenericRiskHint: Boolean = false,
    ): String =
        when (gwCode?.trim()?.uppercase() ?: return "") {
            "MCAS1001" -> "签名不对，检查共享密钥。"
            "MCAS1100" -> "网关不认识这个 appId。"
            "MCAS1209" -> "网关侧找不到该用户。"
            "MCAS1215" -> "非加拿大区手机号，业务上不开通。"
            "MCAS1202" -> "网关只说了「登录失败」，未透出更细的原因，需要 Obdefen 侧查日志。"
            "MCAS1203", "MCAS1204" -> "传入手机号与该 pt 绑定的用户不是同一人，请核对宿主账号里的手机号。"
            "MCAS1205" -> "appId 与用户不匹配。"
            "MCAS1210" -> "伙伴不匹配（appId 与用户归属的伙伴不是同一个）。"
            "MCAS1211" -> "otp 无效或已被消费。常见成因：时钟漂移、共享密钥配错、同一个 otp 用了两次。"
            "MCAS1212" -> "对外文案是 \"Personal token invalid\"，但**不代表 pt 有问题** —— 服务端只有两个来源：伙伴配置的 single_sign_on_url 为空、或 SSO 调用拿不到响应。请查 Obdefen 的伙伴配置。"
            "MCAS1213" ->
                if (suppressGenericRiskHint) ""
                else "风控拒绝；⚠️ 登录限流锁死（每小时 5 次）也复用这个码，那种情况 1 小时后自动解。"
            else -> ""
        }

    /**
     * Risk tier table
     */
    private val RISK_CORE_REJECT_CODES = setOf("SCM60004", "CPSP6014", "CPSP6015")

    /**
     * Membership is tested against uppercased input, so entries in both tables must be uppercase
     * to match.
     */
    private val RISK_NON_CANADA_CODES = setOf("MCAP5006", "MCAP5008", "MCAP5030")
    // endregion
}
