package ca.jalvabex.android.udesk.core

/**
 * 桥调用请求：方法名和参数
 */
data class BridgeRequest(
    val method: String,
    val params: Map<String, String>?
)
