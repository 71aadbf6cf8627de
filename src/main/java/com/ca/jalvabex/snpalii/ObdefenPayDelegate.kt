/*
 * Runs a bill payment through the ObdefenBillpay SDK. startPay shows a loading dialog, records a
 * start metric and starts the SDK with the phone number and a locale chosen from the cached app
 * language. Credentials are fetched from OrderApiRepository on an IO coroutine and returned
 * through the SDK's completion callback. SDK callbacks reach this delegate through a listener that
 * holds it strongly until close and only weakly after that. The ready, closed and error dispatches
 * hide the dialog, invoke the matching public hook and record a metric.
 */
package com.ca.jalvabex.snpalii

import android.content.Context
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.other.R
import ca.jalvabex.android.widgets.dialog.loading.LoadingDialog
import ca.jalvabex.common.base.BaseApplication
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.obdefen.billpay.BillpayCredentials
import com.obdefen.billpay.BillpayLocale
import com.obdefen.billpay.BillpayParams
import com.obdefen.billpay.CloseResult
import com.obdefen.billpay.FetchReason
import com.obdefen.billpay.SdkError
import com.obdefen.billpay.android.BillpayListener
import com.obdefen.billpay.android.ObdefenBillpay
import com.obdefen.billpay.auth.BillpayAuthProvider
import jalvabex.common.android.prompt.toast.FTToast
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * ObdefenPay 支付代理类，封装完整的 ObdefenPay 支付流程
 *
 * @param context 上下文
 * @property onReady 支付准备就绪时的回调
 * @property onClosed 支付关闭时的回调
 * @property onError 支付发生错误时的回调
 */
class ObdefenPayDelegate(context: Context) {
    /**
     * One dialog instance is reused; startPay shows it and the ready, closed and error dispatches
     * hide it.
     */
    private val loadingDialog = LoadingDialog(context)

    /**
     * These are no-op hooks by default. Each runs after the dialog is hidden and before the metric
     * is recorded.
     */
    var onReady: () -> Unit = {}
    var onClosed: () -> Unit = {}
    var onError: () -> Unit = {}

    /**
     * 开始 ObdefenPay 支付流程
     * @param phone 用户手机号
     * @param context 上下文
     */
    fun startPay(context: Context, phone: String) {
        dispatchOnStart(phone)
        // The locale is read from the context passed to this call, not from the constructor's
        // context.
        val params = BillpayParams(phone, getBillpayLocale(context))
        // A new auth provider and listener are created on each call, so every payment has its own
        // coroutine scope and its own strong reference to this delegate.
        ObdefenBillpay.start(
            context = context,
            params = params,
            authProvider = BillpayAuthProviderImpl(),
            listener = BillpayListenerImpl(phone = phone, delegate = this)
        )
    }

    /**
     * 开始 ObdefenPay 支付流程
     * @param phone 用户手机号
     */
    private fun dispatchOnStart(phone: String) {
        showLoading()
        ObdefenPayMetrics.onStart(phone)
    }

    private fun dispatchOnReady(phone: String) {
        hideLoading()
        onReady.invoke()
        ObdefenPayMetrics.onReady(phone)
    }

    private fun dispatchOnClosed(result: CloseResult, phone: String) {
        hideLoading()
        onClosed.invoke()
        ObdefenPayMetrics.onClosed(phone, result)
    }

    private fun dispatchOnError(code: SdkError, phone: String) {
        hideLoading()
        // Network failures get their own message, and every other SdkError shares the generic one.
        // The toast uses the application context rather than the context passed to startPay.
        val errorMessage = if(code == SdkError.NETWORK_ERROR){
            R.string.other_obdefen_pay_net_error_message
        } else {
            R.string.other_obdefen_pay_error_message
        }
        FTToast.showToast(BaseApplication.getApplication(), errorMessage)
        onError.invoke()
        ObdefenPayMetrics.onError(phone, code)
    }

    /**
     * 显示加载对话框
     */
    private fun showLoading() {
        loadingDialog.show()
    }

    /**
     * 隐藏加载对话框
     */
    private fun hideLoading() {
        // This check comes first, so a second hide (for example onClosed after onReady) skips
        // dismiss.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * 获取语言设置
     *
     * @param context 上下文
     * @return BillpayLocale 语言设置
     */
    private fun getBillpayLocale(context: Context): BillpayLocale {
        // The simplified-Chinese check runs first. A cached Chinese language that fails it maps to
        // ZH_HK, and anything else falls back to EN.
        return if (InternationalLanguageManager.instance.isCachedSimplifiedChinese(context)) {
            BillpayLocale.ZH_CN
        } else if (InternationalLanguageManager.instance.isCachedChineseLanguage(context)) {
            BillpayLocale.ZH_HK
        } else {
            BillpayLocale.EN
        }
    }

    /**
     * BillpayAuthProvider 实现类，提供认证所需的令牌
     * 用于获取和管理 ObdefenPay 的凭证信息
     */
    private class BillpayAuthProviderImpl : BillpayAuthProvider {

        /**
         * 协程作用域，用于管理 ObdefenPay 凭证获取操作
         */
        private val authScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /**
         * 获取 ObdefenPay 凭证
         * @param reason 获取凭证的原因
         * @param completion 获取凭证的回调函数
         */
        override fun fetchCredentials(
            reason: FetchReason,
            completion: (Result<BillpayCredentials>) -> Unit
        ) {
            // fetchCredentials returns at once, and completion is called later from the IO
            // coroutine thread.
            authScope.launch {
                val result: Result<BillpayCredentials> = try {
                    val response = OrderApiRepository().getObdefenPayCredentials()
                    // 仅当 otp 与 pt 都非空、非空白时才返回成功
                    val validData = response.data
                        ?.takeIf {
                            // Both values must pass. For example, a non-blank otp with a blank pt
                            // goes to the failure branch.
                            it.otp.isNotNullOrEmptyOrBlank() && it.pt.isNotNullOrEmptyOrBlank()
                        }

                    if (validData != null) {
                        Result.success(BillpayCredentials(validData.pt ?: "", validData.otp ?: ""))
                    } else {
                        val error = IllegalStateException("SnpaliiPay credentials are missing")
                        // Reports the raw otp and pt, which are null when response.data itself is
                        // null.
                        ObdefenPayMetrics.flushCredentialsFailed(response.data?.otp, response.data?.pt, error)
                        Result.failure(error)
                    }
                } catch (e: CancellationException) {
                    // protect cancel logic
                    throw e
                } catch (e: Exception) {
                    // Any other exception, such as a failed request, becomes a failure Result so
                    // that completion is still called.
                    e.printStackTrace()
                    ObdefenPayMetrics.flushRequestFailed(e)
                    Result.failure(e)
                }
                // This is reached on success and on ordinary failure. A cancelled coroutine
                // rethrows before this point, so it never calls completion.
                completion(result)
            }
        }
    }

    /**
     * BillpayListener 实现类，监听 ObdefenPay 回调事件
     * 用于处理 ObdefenPay 支付过程中的各种回调事件
     *
     * @param delegate ObdefenPayDelegate 实例
     */
    private class BillpayListenerImpl(delegate: ObdefenPayDelegate, private val phone: String) : BillpayListener {

        /**
         * 使用 WeakReference 避免内存泄漏
         */
        private val weakReference: WeakReference<ObdefenPayDelegate> = WeakReference(delegate)

        /**
         * Keeps the delegate alive until the SDK reports that payment is closed.
         */
        private var strongReference: ObdefenPayDelegate? = delegate

        /**
         * ObdefenPay 关闭时的回调
         * @param result 关闭的结果
         */
        override fun onClosed(result: CloseResult) {
            // The delegate is held until this callback, after which only the weak reference remains.
            weakReference.get()?.dispatchOnClosed(result, phone)
            // From here the delegate can be collected once nothing else holds it, and later
            // onError or onReady calls may then do nothing.
            strongReference = null
        }

        /**
         * ObdefenPay 发生错误时的回调
         * @param code 错误码
         */
        override fun onError(code: SdkError) {
            // An error does not release the strong reference; only onClosed does. So the delegate
            // stays reachable after an error until the SDK closes.
            weakReference.get()?.dispatchOnError(code, phone)
        }

        /**
         * ObdefenPay 准备就绪时的回调
         */
        override fun onReady() {
            weakReference.get()?.dispatchOnReady(phone)
        }
    }
}
