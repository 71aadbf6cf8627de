package com.obdefen.billpay.bridge

import java.net.URI

/**
 * Origin 白名单判定。
 *
 * 纯函数：仅依赖 URI + 配置。
 * 提供 [isBridgeCallerAllowed]/[isMainFrameNavigationAllowed]/[isSubResourceAllowed] 三套判定。
 */
object OriginAllowlist {
    /**
     * hostname 后缀匹配：精确相等 OR `host.endsWith(".${pattern}")`。
     * 不区分大小写。pattern 列表为空时一律返回 false（fail-closed）。
     */
    fun hostMatches(host: String, patterns: List<String>): Boolean {
        val h = host.lowercase()
        return patterns.any { p ->
            val pat = p.lowercase()
            // The dot prefix stops lookalike hosts: with pattern a.com, x.a.com matches but
            // evila.com does not.
            h == pat || h.endsWith(".$pat")
        }
    }

    /**
     * 判定调用桥的来源是否允许。
     *
     * 仅 https 且 host 命中 `bridgeHosts` 时允许；非 https 一律拒绝。
     */
    fun isBridgeCallerAllowed(url: String?, config: OriginAllowlistConfig): Boolean {
        val uri = parse(url) ?: return false
        // A missing scheme becomes null and is rejected like any non-https scheme.
        if (uri.scheme?.lowercase() != "https") return false
        val host = uri.host ?: return false
        return hostMatches(host, config.bridgeHosts)
    }

    /** 判定主文档导航 URL 是否允许（含 scheme 判定）。 */
    fun isMainFrameNavigationAllowed(url: String?, config: OriginAllowlistConfig): Boolean {
        val uri = parse(url) ?: return false
        val scheme = uri.scheme?.lowercase()
        // Unlike NavigationPolicy, an allowed scheme here also passes for http and https if they
        // are listed.
        if (scheme != null &&
            config.allowedSchemes.map { it.lowercase() }.contains(scheme)
        ) {
            return true
        }
        if (scheme != "https") return false
        val host = uri.host ?: return false
        return hostMatches(host, config.mainFrameHosts)
    }

    /** 判定子资源请求 URL 是否允许（不检查 scheme，仅按 host 匹配）。 */
    fun isSubResourceAllowed(url: String?, config: OriginAllowlistConfig): Boolean {
        val uri = parse(url) ?: return false
        // Any scheme with a matching host passes, including http.
        val host = uri.host ?: return false
        return hostMatches(host, config.subResourceHosts)
    }

    private fun parse(url: String?): URI? {
        // Unlike NavigationPolicy.parse, a blank string goes to URI and yields a URI without a
        // host, so it is still rejected.
        if (url == null) return null
        return try {
            URI(url)
        } catch (_: Exception) {
            null
        }
    }
}
