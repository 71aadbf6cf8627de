package com.obdefen.billpay.bridge

/**
 * 主文档导航决策结果。
 *
 *  - [ALLOW_IN_WEBVIEW]：在 WebView 内加载
 *  - [LAUNCH_EXTERNAL]：交给外部处理（如 tel:/mailto:）
 *  - [BLOCK]：阻断
 */
enum class NavDecision {
    /**
     * Whatever is not allowed or handed off externally falls through to BLOCK.
     */
    ALLOW_IN_WEBVIEW,
    LAUNCH_EXTERNAL,
    BLOCK,
}
