/*
 * Status codes passed to FileSaveCallback, each pairing a numeric value with a description.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.download.save

// 文件缓存保存错误码 0-4
enum class FileCacheConstants(var value: Int, var description: String) {
    ERROR_0(0, "保存成功"),
    ERROR_1(1, "文件保存失败"),
    ERROR_2(2, "没有申请申限"),
    ERROR_3(3, "sdcard不可用"),
    ERROR_4(4, "申请权限异常")
}
