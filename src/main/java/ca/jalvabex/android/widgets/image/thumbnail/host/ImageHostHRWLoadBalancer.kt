/*
 * Picks, for each URL, the node whose FNV-1a hash of "url@imageKey", read as unsigned, is highest,
 * so the same URL and list always give the same node.
 */
package ca.jalvabex.android.widgets.image.thumbnail.host

import ca.jalvabex.android.widgets.image.thumbnail.ImageHostLoadBalancer

/**
 * 使用 Rendezvous Hash 算法寻找离文件 ID 最近的下载地址
 *
 * 通过 [ImageNode.imageKey] 的哈希值与文件 ID 进行组合来计算“最高得分”
 */
internal class ImageHostHRWLoadBalancer(
    private val hostList: List<ImageNode>
) : ImageHostLoadBalancer {

    /**
     * hostList must not be empty; on equal scores the earlier node is kept.
     */
    override fun selectPrimary(url: String): ImageNode {
        var maxScore: ULong = 0.toULong()
        var bestNode = hostList[0]

        hostList.onEach { host ->
            val score = hrwScore(url, host)
            if (score > maxScore) {
                maxScore = score
                bestNode = host
            }
        }

        return bestNode
    }

    private fun hrwScore(key: String, host: ImageNode): ULong {
        return Hash64.fnv1a64("$key@${host.imageKey}").toULong()
    }
}
