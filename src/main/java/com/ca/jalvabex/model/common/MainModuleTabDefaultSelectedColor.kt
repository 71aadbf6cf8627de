package com.ca.jalvabex.model.common

/**
 *
 *  主模块的 tab 里选中的字体颜色
 */
enum class MainModuleTabDefaultSelectedColor(val textColorHex: String) { //颜色得 6 位的十六进制得字符串
    /**
     * Each value must be a '#' followed by six hex digits.
     */
    WM("#12BABA"),
    DIAN_PING("#FE2340"),
    LOCAL_LIFE("#28A1F5"),
    FLASH_SALE("#FE2340")
}
