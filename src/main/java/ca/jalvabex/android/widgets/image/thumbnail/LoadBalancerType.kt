package ca.jalvabex.android.widgets.image.thumbnail

/**
 * 负载均衡器类型
 */
enum class LoadBalancerType {
    /**
     * Rendezvous hash (HRW)
     */
    HOST_LOADER_HRW,

    /**
     * 按 url 哈希取模选节点
     */
    HOST_LOADER_RANDOM,

    /**
     * 固定使用原始地址
     */
    HOST_LOADER_ORIGIN
}
