package com.ca.jalvabex.customer.app.hybrid

/** 错误码，负数 */
enum class CustomerHybridErrorCode(val code: Int, val msg: String) {
    /** 保存图片到系统图库失败 */
    SAVE_IMAGE_TO_MEDIA_ERROR(-8012, "保存图片到系统图库错误"),
}
