package com.ca.jalvabex.model.common

/**
 *   App 模块枚举类
 */
enum class AppModuleEnums(val value: String) {
    /**
     * The value is the string matched by findAppModuleEnums, not the enum name.
     */
    WM("TAKEOUT"),// 外卖
    DIAN_PING("MERCHANT_REVIEW"), // 店评
    LOCAL_LIFE("LOCAL_SERVICE"), // 本地生活
    FLASH_SALE("SHANGOU");// 闪购
}
