package ca.jalvabex.android.tracker.transport.http

import ca.jalvabex.android.tracker.meta.TrackerEvent

/**
 * 上传事件埋点
 */
interface HttpProxy {
    /**
     * @param success 上传成功的事件
     * @param failed 服务端返回失败时的事件和返回码
     * @param error 请求异常时的事件和异常
     */
    fun request(
        events: List<TrackerEvent>,
        success: (List<TrackerEvent>) -> Unit,
        failed: (List<TrackerEvent>, Int) -> Unit,
        error: (List<TrackerEvent>, Exception) -> Unit
    )
}
