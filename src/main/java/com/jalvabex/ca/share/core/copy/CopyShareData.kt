package com.jalvabex.ca.share.core.copy

import com.jalvabex.ca.share.model.ShareData

/**
 * Description: 复制到系统剪切板数据
 */
class CopyShareData(
    var content: String? = null
) : ShareData()
