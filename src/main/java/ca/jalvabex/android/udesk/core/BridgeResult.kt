/*
 * A bridge call's outcome as a code and message; code 0 with "success" marks success.
 */
package ca.jalvabex.android.udesk.core

/**
 * 桥调用结果
 */
data class BridgeResult(
    val code: Int,
    val message: String?
) {
    companion object {
        const val CODE_SUCCESS = 0

        fun success(): BridgeResult = BridgeResult(CODE_SUCCESS, "success")
    }
}
