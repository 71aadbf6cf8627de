/*
 * Builds an AsyncTrackerTransport through its factory at construction; startTransportService
 * starts the repeating upload.
 */
package ca.jalvabex.android.tracker.transport

import ca.jalvabex.android.tracker.TrackerOption

/**
 * 事件埋点客户端
 */
class TransportClient(
    val option: TrackerOption
) {

    // 实例化推送客户端工厂类
    private val factory: ITransportFactory = AsyncTrackerTransportFactory()

    // 初始化推送客户端
    private val transport: TrackerTransport = factory.create(option)

    /**
     * 启动推送服务
     */
    fun startTransportService() {
        transport.flush()
    }
}
