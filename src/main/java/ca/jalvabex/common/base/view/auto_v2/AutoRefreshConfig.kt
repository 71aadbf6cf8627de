/*
 * Holds the per-event-key settings for automatic refresh and turns the configured interval into
 * milliseconds for internal callers.
 */
package ca.jalvabex.common.base.view.auto_v2

import java.util.concurrent.TimeUnit

const val REFRESH_EVENT_KEY_WHEN_CROSS_DAY = "REFRESH_WHEN_CROSS_DAY"

/**事件key，如果不配置则无法监听和主动对外分发*/
data class AutoRefreshConfig(
    val eventKey: String,
    val isEnable: Boolean = false,//是否开启配置
    val interval: Long? = 0,//刷新间隔时间
    val timeUnit: TimeUnit = TimeUnit.SECONDS,//时间间隔时间单位
    val refreshWhenVisible: Boolean = true,//refreshWhenVisible：当之前某个时间点已经在后台分发过事件的情况下，当前创建页面进行校验是否需要刷新
    val refreshWhenCrossDay: Boolean = false
)

/**
 * Converts interval with timeUnit, so 5 with SECONDS gives 5000, and a null interval gives 0.
 */
internal fun AutoRefreshConfig.toIntervalMillis(): Long {
    if (interval != null)
        return timeUnit.toMillis(interval)
    return 0L
}
