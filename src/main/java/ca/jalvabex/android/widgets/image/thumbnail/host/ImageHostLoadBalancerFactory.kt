/*
 * Builds the load balancer for a LoadBalancerType, handing hostList to the HRW and hash-modulo
 * strategies and defaultHost to the origin one.
 */
package ca.jalvabex.android.widgets.image.thumbnail.host

import ca.jalvabex.android.widgets.image.glide.compat.GlideLoaderCompat
import ca.jalvabex.android.widgets.image.thumbnail.ImageHostLoadBalancer
import ca.jalvabex.android.widgets.image.thumbnail.LoadBalancerType

/**
 * 负载均衡器工厂
 */
internal object ImageHostLoadBalancerFactory : ImageHostLoadBalancer.Factory {
    /**
     * 负载均衡器工厂，通过指定的负载均衡类型，返回对应的负载均衡实现
     */
    override fun create(
        type: LoadBalancerType,
        hostList: List<ImageNode>,
        defaultHost: String
    ): ImageHostLoadBalancer {
        // When GlideLoaderCompat.isSupportHostDynamicSelection is false, the requested type is
        // ignored and every URL goes to defaultHost.
        if (!GlideLoaderCompat.isSupportHostDynamicSelection) {
            return ImageHostOriginLoadBalancer(defaultHost)
        }
        return when (type) {
            LoadBalancerType.HOST_LOADER_HRW -> ImageHostHRWLoadBalancer(hostList)
            LoadBalancerType.HOST_LOADER_RANDOM -> ImageHostRandomLoadBalancer(hostList)
            LoadBalancerType.HOST_LOADER_ORIGIN -> ImageHostOriginLoadBalancer(defaultHost)
        }
    }
}
