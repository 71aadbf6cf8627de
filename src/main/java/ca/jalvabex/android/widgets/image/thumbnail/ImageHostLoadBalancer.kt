package ca.jalvabex.android.widgets.image.thumbnail

import ca.jalvabex.android.widgets.image.thumbnail.host.ImageNode

/**
 * 图片 host 负载均衡器
 *
 * 在多源图片加载中，根据 [LoadBalancerType] 选择策略，
 * 并通过统一工厂方法返回对应实现，避免在调用方硬编码算法。
 *
 * 主要实现包括：
 * - 随机策略：适合请求扩散
 * - HRW 策略：适合稳定分流
 * - 主源兜底策略：用于降级场景
 */
internal interface ImageHostLoadBalancer {
    /**
     * 负载均衡器工厂，通过指定的负载均衡类型，返回对应的负载均衡实现
     */
    interface Factory {
        /**
         * hostList may be ignored, for example when the origin strategy is chosen.
         */
        fun create(type: LoadBalancerType, hostList: List<ImageNode>, defaultHost: String): ImageHostLoadBalancer
    }

    /**
     * 为指定的 url 选出一个主要的下载地址
     *
     * @param url 文件唯一标识
     * @return 选中的下载节点
     */
    fun selectPrimary(url: String): ImageNode
}
