package ca.jalvabex.android.widgets.image.thumbnail.host

/**
 * 文件下载节点
 */
data class ImageNode(
    /**
     * 节点 ID
     */
    val imageKey: String,

    /**
     * 节点地址
     */
    val host: String
)
