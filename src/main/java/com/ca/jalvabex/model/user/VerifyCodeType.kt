package com.ca.jalvabex.model.user

/**
 * 验证码类型
 */
enum class VerifyCodeType(val type:String){
    // SMS 短信
    // PHONE 电话
    // ALL 同时发送
    SMS_CODE("SMS"),
    /**
     * The type string is what is passed along, not the enum name.
     */
    PHONE_CODE("PHONE"),
    ALL("ALL");
}
