/*
 * Wraps a nullable list of DownLoadImageData as one ShareData.
 */
package com.jalvabex.ca.share.core.download

import com.jalvabex.ca.share.model.ShareData

class MultiDownLoadImageData(
    var imageList: List<DownLoadImageData>? = null
) : ShareData()
