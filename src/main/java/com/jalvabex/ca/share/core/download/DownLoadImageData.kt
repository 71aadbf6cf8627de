package com.jalvabex.ca.share.core.download

import android.graphics.Bitmap
import com.jalvabex.ca.share.model.ShareData

/**
 * Description: 图片下载数据
 */
class DownLoadImageData(
    var savePath: String? = null,
    var saveName: String? = null,
    var imageBitmap: Bitmap? = null,
    var imageBytes: ByteArray? = null,
    var imageUrl: String? = null,
    var imagePath: String? = null,
    var filePath: String? = null
) : ShareData()
