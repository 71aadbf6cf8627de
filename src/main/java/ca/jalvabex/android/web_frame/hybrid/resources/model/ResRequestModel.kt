package ca.jalvabex.android.web_frame.hybrid.resources.model

/**
 * 缓存请求参数
 */
data class ResRequestModel(val url: String, val header: Map<String, String>?)
