package com.obdefen.billpay.bridge

/**
 * 来源白名单。四个维度：
 *  - [bridgeHosts]：**桥**放行的主机。
 *  - [mainFrameHosts]：允许作**主导航目标**的主机。
 *  - [allowedSchemes]：放行的 scheme。
 *  - [subResourceHosts]：**非主框架**资源（子 iframe）相关的主机。
 */
data class OriginAllowlistConfig(
    val bridgeHosts: List<String>,
    val mainFrameHosts: List<String>,
    val allowedSchemes: List<String>,
    val subResourceHosts: List<String>,
)
