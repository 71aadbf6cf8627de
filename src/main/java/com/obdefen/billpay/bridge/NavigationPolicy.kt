package com.obdefen.billpay.bridge

import java.net.URI

/**
 * 主文档导航决策。
 *
 * **纯函数**：仅依赖 URL + [OriginAllowlistConfig]，不持状态。
 *
 * 决策流程（顺序敏感）：
 *  1. URL 非法或无 scheme → [NavDecision.BLOCK]
 *  2. 非 http/https 且命中允许的外部 scheme（tel/mailto 等）→ [NavDecision.LAUNCH_EXTERNAL]
 *  3. https + 主文档白名单命中 → [NavDecision.ALLOW_IN_WEBVIEW]
 *  4. https + 白名单未命中 → [NavDecision.BLOCK]
 *  5. 其它（http/file/javascript/intent/data）→ [NavDecision.BLOCK]
 */
object NavigationPolicy {
    fun decide(url: String?, config: OriginAllowlistConfig): NavDecision {
        val uri = parse(url) ?: return NavDecision.BLOCK
        // Schemes are compared lowercased, so "TEL:" and "tel:" behave the same.
        val scheme = uri.scheme?.lowercase() ?: return NavDecision.BLOCK

        // 外部 scheme 优先（tel/mailto 不带 host，必须先于 https 分支）
        if (scheme != "http" && scheme != "https" &&
            config.allowedSchemes.any { it.equals(scheme, ignoreCase = true) }
        ) {
            return NavDecision.LAUNCH_EXTERNAL
        }

        // Plain http is blocked here, even for allowlisted hosts.
        if (scheme != "https") return NavDecision.BLOCK

        // A URI without a host, such as https:foo, is blocked.
        val host = uri.host ?: return NavDecision.BLOCK
        // host 精确相等或为白名单域名的子域名时允许
        return if (OriginAllowlist.hostMatches(host, config.mainFrameHosts)) {
            NavDecision.ALLOW_IN_WEBVIEW
        } else {
            NavDecision.BLOCK
        }
    }

    private fun parse(url: String?): URI? {
        // A blank URL is blocked before parsing, so the empty string never reaches URI.
        if (url.isNullOrBlank()) return null
        return try {
            URI(url)
        } catch (_: Exception) {
            null
        }
    }
}
