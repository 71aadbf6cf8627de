package com.obdefen.billpay.net

/** 设备信息 · 登录请求体中的 deviceInfo 字段。 */
data class DeviceInfo(
    val deviceId: String,
    val osType: String = "ANDROID",
    val osVersion: String,
    val deviceMod: String = "",
    val deviceName: String = "",
)
