package com.obdefen.billpay

/**
 * 关闭的终态原因：[COMPLETED] / [PENDING] / [USER_CANCELLED]。
 */
enum class CloseReason(val raw: String) {
    COMPLETED("COMPLETED"),
    PENDING("PENDING"),
    USER_CANCELLED("USER_CANCELLED");

    companion object {
        /** 按 raw 查找；无匹配返回 null。 */
        fun from(raw: String): CloseReason? = entries.firstOrNull { it.raw == raw }
    }
}
