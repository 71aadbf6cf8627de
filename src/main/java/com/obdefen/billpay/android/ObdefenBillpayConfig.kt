package com.obdefen.billpay.android

import com.obdefen.billpay.AlipayInvoker
import com.obdefen.billpay.BillpayLog
import com.obdefen.billpay.bridge.OriginAllowlistConfig
import com.obdefen.billpay.net.TlsPinningConfig

/**
 * SDK 启动配置。
 *
 * @param loginBaseURL 登录态 base url
 * @param appId 应用标识
 * @param allowlist JSBridge 源白名单
 * @param salt 签名盐值
 * @param tlsPinning TLS pin 配置，默认关闭
 * @param logLevel 日志级别，默认 ERROR
 */
public data class ObdefenBillpayConfig(
    val loginBaseURL: String,
    val appId: String,
    val allowlist: OriginAllowlistConfig,
    val salt: String,
    val tlsPinning: TlsPinningConfig = TlsPinningConfig.DISABLED,
    val logLevel: BillpayLog.Level = BillpayLog.Level.ERROR,
    /** 自定义支付宝拉起器，可为 null。详见 [AlipayInvoker]。 */
    val alipayInvoker: AlipayInvoker? = null,
)
