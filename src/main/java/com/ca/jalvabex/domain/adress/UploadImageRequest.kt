/*
 * Holds an image upload's file path, optional source and CDN flag.
 */
package com.ca.jalvabex.domain.adress

data class UploadImageRequest(
    val filePath: String,
    val imageSource: String?,
    val isCdnUrl: Boolean = true            // 是否使用cdn的url（false使用普通的）
)
