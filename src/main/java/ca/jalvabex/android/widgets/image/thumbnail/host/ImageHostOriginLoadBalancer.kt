/*
 * Ignores the URL and returns a new node keyed "image_node_main" that points at defaultHost on
 * every call.
 */
package ca.jalvabex.android.widgets.image.thumbnail.host

import ca.jalvabex.android.widgets.image.thumbnail.ImageHostLoadBalancer

/**
 * 不做负载均衡，固定使用 [defaultHost] 进行文件的下载。
 */
internal class ImageHostOriginLoadBalancer(
    private val defaultHost: String
) : ImageHostLoadBalancer {

    override fun selectPrimary(url: String): ImageNode {
        return ImageNode("image_node_main", defaultHost)
    }
}
