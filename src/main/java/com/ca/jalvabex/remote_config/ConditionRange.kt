/*
 * Names the environment attributes a condition can target, each with its string key.
 */
package com.ca.jalvabex.remote_config

enum class ConditionRange (val value: String){
    LANGUAGE("language"),
    COUNTRY("country"),
    WECHAT_ID("wechatId"),
    VERSION("version"),
    LOGIN("login"),
    DEVICE_TYPE("deviceType"),
    APP_NAME("appName"),
    USER_ID("userId")
}
