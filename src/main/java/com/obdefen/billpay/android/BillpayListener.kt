package com.obdefen.billpay.android

import com.obdefen.billpay.CloseResult
import com.obdefen.billpay.ErrorDetail
import com.obdefen.billpay.SdkError

/**
 * 宿主实现的终态回调。
 *
 * 注意：`onClosed` 只告诉宿主「关了、原因是什么」，**不代表支付成功**。
 */
interface BillpayListener {
    /** SDK 就绪。 */
    fun onReady()

    /** 流程结束。 */
    fun onClosed(result: CloseResult)

    /** SDK 错误。 */
    fun onError(code: SdkError)

    /**
     * 带详细诊断的错误回调（默认委托到上面的 `onError(code)`）。
     * 需要区分具体错误细节时覆写这个。
     */
    fun onError(code: SdkError, detail: ErrorDetail) = onError(code)
}
