package com.obdefen.billpay

import com.obdefen.billpay.bridge.OriginAllowlist
import java.net.URI

/**
 * Startup-config validation as pure functions.
 *
 * Each validator returns a developer-facing error message (which field, and its legal form),
 * or `null` when the value looks legal.
 */
object ConfigValidation {

    // Tells that the scaffold default was never replaced.
    private val PLACEHOLDERS = listOf("<credit-sdk-gateway>", "<your-git-host>", "example.com")

    /**
     * Validates [raw] as the login-agent **origin**.
     *
     * Order matters below, each check names a different mistake:
     *  - null/blank: never set.
     *  - no scheme: not an absolute URL.
     *  - scaffold placeholder left in.
     *  - `http://`: credentials would travel in plaintext.
     *  - has a path/query: the SDK appends its own paths.
     *
     * @param raw the configured login base URL
     * @return the error message on a bad value, or `null` when the origin looks legal.
     */
    fun validateLoginBaseURL(raw: String?): String? {
        val trimmed = raw?.trim()
        if (trimmed.isNullOrEmpty()) {
            return "loginBaseURL 是空的。这一项必须由你们配置，SDK 不会自己推断。" +
                "生产真值就是 https://login.provider.example （见 INTEGRATION.md §0.1）——" +
                "不需要等任何人下发，也没有另一套测试环境地址。"
        }

        // Both schemes are accepted here so that an http URL falls through to the plaintext check
        // below and gets that more specific message.
        if (!trimmed.startsWith("https://") && !trimmed.startsWith("http://")) {
            return "loginBaseURL=\"$trimmed\" 不是合法的绝对地址，必须以 https:// 开头。" +
                "只写路径或域名（不带协议）会在发请求时抛 MalformedURLException。"
        }

        // Matched by substring, so any URL containing "example.com" anywhere, including a
        // subdomain, is reported as a placeholder.
        val placeholder = PLACEHOLDERS.firstOrNull { trimmed.contains(it) }
        if (placeholder != null) {
            return "loginBaseURL=\"$trimmed\" 还是占位符（含 \"$placeholder\"）。" +
                "生产真值是 https://login.provider.example （见 INTEGRATION.md §0.1）。"
        }

        if (trimmed.startsWith("http://")) {
            return "loginBaseURL=\"$trimmed\" 用的是明文 http。登录会传 PT/OTP，必须走 https。"
        }

        // Only the part after "://" is inspected, which is safe because the checks above guarantee
        // a scheme is present.
        val path = pathPartOf(trimmed)
        if (path != null) {
            return "loginBaseURL=\"$trimmed\" 里带了路径/参数（\"$path\"）。" +
                "这一项只填到域名为止，形如 https://xxx —— `/partner/billpay/login` 和 " +
                "`/partner/billpay/session/check` 由 SDK 自己拼接，不要写进来" +
                "（写了会被拼两遍变成 404，而 404 最终会报成 NETWORK_ERROR，" +
                "和地址没填是同一个现象，很难查）。"
        }

        return null
    }

    /**
     * @return the path/query/fragment part of [url], or `null` when it's just the origin.
     *   A bare trailing slash also counts as just the origin.
     */
    private fun pathPartOf(url: String): String? {
        val afterScheme = url.substringAfter("://")
        val sep = afterScheme.indexOfFirst { it == '/' || it == '?' || it == '#' }
        val rest = if (sep < 0) "" else afterScheme.substring(sep)
        if (rest.isEmpty() || rest == "/") return null
        return rest
    }

    /**
     * Validates [raw] as the app identifier.
     *
     * @param raw the configured app id
     * @return the error message when blank, or `null` otherwise.
     */
    fun validateAppId(raw: String?): String? {
        val trimmed = raw?.trim()
        if (trimmed.isNullOrEmpty()) {
            return "appId 是空的。这一项必须由你们配置 —— 值就是 Acmepay 已经发给你们的那个 " +
                "64 位串（见 INTEGRATION.md §0.1）。旧文档示例里的 \"PARTNER\" 是占位符，不是真值。"
        }
        return null
    }

    /**
     * Validates the shape of every bridge host entry: it must be a bare domain, without
     * scheme, path, query/fragment, port or wildcard.
     *
     * An empty list is reported as a problem too, since it rejects every page.
     *
     * @return the problems as developer-facing messages, or an empty list when every entry
     *   looks legal.
     */
    fun validateBridgeHosts(hosts: List<String>): List<String> {
        if (hosts.isEmpty()) {
            return listOf(
                "bridgeHosts 是空的 —— H5 的**所有**原生调用都会被静默丢弃，表现为页面能打开" +
                    "但卡在首屏、约 20 秒后报「会话已过期」。这一项应填加载 H5 的那个域名，" +
                    "通常是 \"h5.provider.example\"。",
            )
        }
        val problems = ArrayList<String>()
        for (raw in hosts) {
            val entry = raw.trim()
            // Most specific shape mistake first (e.g. "https://…/path" has both a scheme and a path).
            val problem = when {
                entry.isEmpty() ->
                    "是空串"
                entry.contains("://") ->
                    "带了 scheme（\"$entry\"）"
                entry.contains("/") ->
                    "带了路径（\"$entry\"）"
                entry.contains("?") || entry.contains("#") ->
                    "带了 query/fragment（\"$entry\"）"
                // Only reached once "://" is ruled out, so a remaining ':' here means a port such
                // as "h5.x:8443".
                entry.contains(":") ->
                    "带了端口（\"$entry\"）"
                entry.contains("*") ->
                    "带了通配符（\"$entry\"，本项按「相等或 .后缀」匹配，不支持通配）"
                // A single label like "localhost" is rejected, since every legal entry must
                // contain a dot.
                !entry.contains(".") ->
                    "不像一个域名（\"$entry\"）"
                else -> null
            } ?: continue

            problems.add(
                "bridgeHosts 里的一项$problem。这一项只能填**纯域名**，形如 " +
                    "\"h5.provider.example\" —— 不要 scheme、不要路径、不要端口。填错的后果是 " +
                    "H5 的所有原生调用被静默丢弃（页面打得开，但一直卡在首屏）。",
            )
        }
        return problems
    }

    /**
     * Cross-checks the configured bridge hosts against the host of [h5Url].
     *
     * @return a developer-facing warning on mismatch, or `null` on match or when the H5 URL
     *   has no parseable host.
     */
    fun crossCheckBridgeHosts(hosts: List<String>, h5Url: String): String? {
        // A malformed URL throws URISyntaxException; it is swallowed so that the cross-check stays
        // silent and does not duplicate other validation.
        val host = runCatching { URI(h5Url).host }.getOrNull()
        // A URL without a host, such as a relative path, yields no warning rather than a false
        // mismatch.
        if (host.isNullOrEmpty()) return null
        // Uses the same equality or dot-suffix matching the bridge applies at runtime, so this
        // warning predicts real message drops.
        if (OriginAllowlist.hostMatches(host, hosts)) return null
        return "H5 将从 \"$host\" 加载，但 bridgeHosts 配的是 $hosts —— 两者匹配不上。" +
            "H5 发来的每一条桥消息都会被丢弃（页面能打开，但卡在首屏、约 20 秒后报会话已过期）。" +
            "请把 \"$host\" 加进 bridgeHosts。"
    }
}
