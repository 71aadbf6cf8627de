/*
 * Maps each URL to hostList[floorMod(hashCode, size)]; floorMod keeps negative hash codes in
 * range, e.g. -7 with three nodes gives index 2.
 */
package ca.jalvabex.android.widgets.image.thumbnail.host

import ca.jalvabex.android.widgets.image.thumbnail.ImageHostLoadBalancer

/**
 * Random load balancing
 *
 * 按 url 的哈希值对 [hostList] 的大小取模，选择一个节点进行下载
 */
internal class ImageHostRandomLoadBalancer(
    private val hostList: List<ImageNode>
) : ImageHostLoadBalancer {

    override fun selectPrimary(url: String): ImageNode {
        val index = Math.floorMod(url.hashCode(), hostList.size)
        return hostList[index]
    }

}
