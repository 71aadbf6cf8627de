/*
 * Adapts the FTPaymentSDK payment UI to the PaySDKApi callback contract for picking a pay method
 * and running pre-pay or post-pay cashier flows. Each call builds a new service from
 * FTPaymentSDK.with(activity), and the object keeps no state between calls. Pay-method results
 * come back as JSON strings and are passed on both raw and parsed by convertToPayResultEntity. In
 * both cashier flows, every outcome runs the caller's callback first and then handleResult.
 */
package com.ca.jalvabex.domain.pay

import android.app.Activity
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.payment.paymentsdkui.model.PaymentRequestBuilder
import ca.jalvabex.android.payment.paymentsdkui.model.PaymentServiceModel
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentHybridPayResultEntity
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPostPayRequestData

/**
 * A stateless singleton, so it can be used directly wherever a PaySDKApi is expected.
 */
object PaySDK : PaySDKApi {

    /**
     * 调用支付方式列表页
     */
    override fun launchPayMethodList(
        activity: Activity,
        bizType: String?,
        lastSelectedPayMethodJson: String?,
        cancel: (() -> Unit)?,
        success: (String, PaymentHybridPayResultEntity) -> Unit
    ) {
        FTPaymentSDK.with(activity).createPaymentHybridPayService()
            .launchPayMethodList(bizType, lastSelectedPayMethodJson,cancel) {
                // The SDK's string result is asserted non-null and then passed both as it is and
                // parsed, so callers get the raw JSON alongside the entity.
                success(it!!, it.convertToPayResultEntity())
            }
    }

    /**
     * 获取默认支付方式
     */
    override fun loadSelectedPayMethod(
        activity: Activity,
        bizType: String?,
        lastSelectedPayMethodJson: String?,
        showLoading: Boolean,
        fail: (() -> Unit)?,
        success: (String, PaymentHybridPayResultEntity) -> Unit
    ) {
        // showLoading and fail are passed through unchanged; with the interface defaults they
        // arrive as false and null.
        FTPaymentSDK.with(activity).createPaymentHybridPayService()
            .getDefaultPayMethod(
                bizType,
                lastSelectedPayMethodJson,
                showLoading,
                fail
            ) {
                success(it!!, it.convertToPayResultEntity())
            }
    }

    /**
     * @param activity
     * @param txn 交易流水号
     * @param payMethodJsonString 支付方式[当前选中项]的JSON String
     * @param redirectPostFlag 预下单返回的标识 returnInfo?.redirectPostFlag
     * @param success 支付成功回调
     * @param fail 支付失败回调
     * @param cancel 支付取消回调
     * @param complete 结束回调
     */
    override fun doPreCashierPay(
        activity: Activity,
        txn: String,
        payMethodJsonString: String,
        redirectPostFlag: Boolean,
        bizType: String?,
        autoFinish: Boolean,
        success: ((Map<String, String>?, closePageBlock: () -> Unit) -> Unit)?,
        fail: ((code: Int?, msg: String?, closePageBlock: () -> Unit) -> Unit)?,
        cancel: ((code: Int?, msg: String?, closePageBlock: () -> Unit) -> Unit)?,
        complete: () -> Unit
    ) {
        // runCatching covers exceptions thrown while the service is built and the pre-pay flow is
        // started.
        runCatching {
            FTPaymentSDK.with(activity).createPaymentHybridPayService()
                .startPrePay(
                    txn,
                    payMethodJsonString,
                    redirectPostFlag,
                    bizType,
                    successBlock = { resultData, closePageBlock ->
                        success?.invoke(resultData, closePageBlock)
                        handleResult(autoFinish, complete, closePageBlock)
                    },
                    failBlock = { errorCode, errorMsg, closePageBlock ->
                        fail?.invoke(errorCode, errorMsg, closePageBlock)
                        handleResult(autoFinish, complete, closePageBlock)
                    },
                    cancelBlock = { cancelCode, cancelMsg, closePageBlock ->
                        cancel?.invoke(cancelCode, cancelMsg, closePageBlock)
                        handleResult(autoFinish, complete, closePageBlock)
                    }
                )
        }.onFailure {
            // A start failure is reported as code -1 with the exception message appended: a thrown
            // message "timeout" becomes "call exception,timeout". The closePageBlock passed here
            // does nothing.
            fail?.invoke(-1, "call exception,${it.message}") {}
            // complete still runs on this path, and autoFinish has nothing to close because the
            // block is empty.
            handleResult(autoFinish, complete) {}
        }
    }

    /**
     * @param activity
     * @param txn 交易流水号
     * @param success 支付成功回调
     * @param fail 支付失败回调
     * @param cancel 支付取消回调
     * @param complete 结束回调
     */
    override fun doPostCashierPay(
        activity: Activity,
        txn: String,
        autoFinish: Boolean,
        success: ((Map<String, String?>?, closePageBlock: () -> Unit) -> Unit)?,
        fail: ((code: Int?, msg: String?, closePageBlock: () -> Unit) -> Unit)?,
        cancel: ((code: Int?, msg: String?, closePageBlock: () -> Unit) -> Unit)?,
        complete: () -> Unit
    ) {
        // Start failures are handled the same way as in doPreCashierPay.
        runCatching {
            // The post-pay page receives PaymentPostPayRequestData built from txn and then the
            // three result blocks. Unlike pre-pay, no pay method or redirect flag is passed, and
            // the values in the result map may be null.
            FTPaymentSDK.with(activity).createPostPayService().showPostPaymentPage()
                .withData(PaymentPostPayRequestData(txn))
                .setResultBlock(
                    successBlock = { resultData, closePageBlock ->
                        success?.invoke(resultData, closePageBlock)
                        handleResult(autoFinish, complete, closePageBlock)
                    },
                    failBlock = { errorCode, errorMsg, closePageBlock ->
                        fail?.invoke(errorCode, errorMsg, closePageBlock)
                        handleResult(autoFinish, complete, closePageBlock)
                    },
                    cancelBlock = { cancelCode, cancelMsg, closePageBlock ->
                        cancel?.invoke(cancelCode, cancelMsg, closePageBlock)
                        handleResult(autoFinish, complete, closePageBlock)
                    }
                )
        }.onFailure {
            fail?.invoke(-1, "call exception,${it.message}") {}
            handleResult(autoFinish, complete) {}
        }
    }

    /**
     * Runs after the caller's outcome callback, so that callback still sees the page open. With
     * autoFinish=true the page is closed through block and then complete runs. With
     * autoFinish=false the caller must close the page through its own closePageBlock, and complete
     * still runs.
     */
    private fun handleResult(autoFinish: Boolean, complete: () -> Unit, block: () -> Unit) {
        if (autoFinish) {
            block()
        }
        // Runs on every outcome, whether or not the page was closed.
        complete()
    }

}
