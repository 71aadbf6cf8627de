/*
 * String constants naming where a loaded resource came from.
 */
package ca.jalvabex.android.web_frame.hybrid.resources.model

/**
 * 加载数据来源枚举
 */
object ResponseSourceType {
    const val MEMORY_SOURCE = "memory"
    const val DISK_SOURCE = "disk"
}
