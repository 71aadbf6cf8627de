/*
 * Hosts one payment session's H5 page in a WebView. onCreate takes the pending session from
 * ObdefenBillpay, wires the navigation allowlist, the file chooser and the JS bridge, then loads
 * the URL. onSystemBack routes the system back key: it prefers WebView history on foreign hosts,
 * guards busy payments, asks the H5 page, and otherwise closes. Every deliberate close goes
 * through closeWith. onDestroy reports USER_CANCELLED for a session this activity owns whenever it
 * really finishes.
 */
package com.obdefen.billpay.android

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts

import com.obdefen.billpay.BillpayLog
import com.obdefen.billpay.CloseReason
import com.obdefen.billpay.SessionToken
import com.obdefen.billpay.bridge.NavState
import com.obdefen.billpay.bridge.NavStateHolder

/**
 * SDK 自带的 Billpay Activity。
 *
 * 职责：WebView 装载 H5 → 安装 bridge → 处理系统返回键；主动关闭统一走 closeWith，
 * Activity 结束时在 onDestroy 兜底上报关闭。
 */
internal class BillpayActivity : ComponentActivity() {
    /**
     * Passed with every close report so ObdefenBillpay can match the report to its session.
     */
    private var sessionToken: SessionToken? = null
    private var webView: WebView? = null
    private var navState: NavStateHolder? = null
    /** H5 首页 URL，用于拦截系统返回键时判断 WebView 当前是否在 H5 的 host 上。 */
    private var h5Url: String? = null
    /** 已向 H5 询问系统返回键、尚未收到应答。 */
    private var awaitingH5Answer: Boolean = false
    /** 支付进行中连按系统返回键的计数。窗口期内达到 `BUSY_BACK_ESCAPE_COUNT` 次直接强制关闭。 */
    private var busyBackCount: Int = 0
    /**
     * Holds the elapsedRealtime of the first press in the current busy window. It is not the time
     * of the latest press.
     */
    private var busyBackWindowStart: Long = 0L
    /**
     * Set only once a pending session was consumed, so an activity that finished early never
     * reports a close.
     */
    private var ownsSession: Boolean = false
    /** 等待文件选择结果的 WebView 回调。 */
    private var pendingFileChooserCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started.
     */
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val callback = pendingFileChooserCallback
            // Cleared before the callback is answered, so one result never reaches a later chooser
            // request.
            pendingFileChooserCallback = null
            // Several picked files come back as clip data, which parseResult ignores.
            val clip = result.data?.clipData
            callback?.onReceiveValue(
                if (result.resultCode == Activity.RESULT_OK && clip != null) {
                    Array<Uri>(clip.itemCount) { clip.getItemAt(it).uri }
                } else {
                    WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
                }
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Consuming the pending session means a second launch of this activity sees null here.
        val pending = ObdefenBillpay.consumePending()
        if (pending == null) {
            BillpayLog.e(
                "BillpayActivity 启动了但没有待处理会话（pending=null）。常见原因：宿主直接启动了这个 Activity，"
                    + "或同时调了两次 start()。正确用法是只调 ObdefenBillpay.start()，不要自己 startActivity。"
            )
            // 没有会话时直接 finish，避免留下一个空白 Activity。
            finish()
            return
        }
        BillpayLog.d("BillpayActivity onCreate，准备载入 H5")
        ownsSession = true
        sessionToken = pending.token
        navState = pending.navState
        h5Url = pending.url
        // Registration comes before bridge install, so an install failure still passes through
        // onDestroy's unregister.
        ObdefenBillpay.registerActivity(this)
        installBackHandler()

        val wv = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = BillpayWebViewClient(pending.allowlist)
            webChromeClient = object : WebChromeClient() {
                override fun onShowFileChooser(
                    view: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams,
                ): Boolean {
                    // An earlier request still waiting is answered with null before it is
                    // replaced, so the WebView is not left waiting on it.
                    pendingFileChooserCallback?.onReceiveValue(null)
                    pendingFileChooserCallback = filePathCallback
                    return try {
                        fileChooserLauncher.launch(fileChooserParams.createIntent())
                        true
                    } catch (error: Exception) {
                        BillpayLog.e("拉起文件选择器失败：${error.message}", error)
                        // Cleared before the null answer, so the launcher result cannot fire it a
                        // second time.
                        pendingFileChooserCallback = null
                        filePathCallback.onReceiveValue(null)
                        false
                    }
                }
            }
        }
        webView = wv
        setContentView(wv, android.widget.FrameLayout.LayoutParams(
            android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
            android.widget.FrameLayout.LayoutParams.MATCH_PARENT
        ))
        // 同步安装 JS 桥；安装失败则上报初始化失败、不加载 H5
        if (!pending.bridge.install(wv)) {
            // ownsSession is already true here, so onDestroy after this finish also sends its
            // USER_CANCELLED report.
            ObdefenBillpay.reportInitFailed(pending.token)
            finish()
            return
        }
        BillpayLog.i("加载 H5：${pending.url}")
        wv.loadUrl(pending.url)
        // The host is told the SDK is ready only after the bridge installed and loading began.
        pending.onReady()
    }

    /** 注册系统返回键拦截，交给 [onSystemBack] 处理。 */
    private fun installBackHandler() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { onSystemBack() }
        })
    }

    private fun onSystemBack() {
        // A missing holder falls back to a fresh NavState instead of skipping the checks.
        val state = navState?.state ?: NavState()
        val wv = webView
        // 1) 当前 WebView 在外部域，优先 goBack 回 H5
        if (wv != null && wv.canGoBack() && !isOnH5Host(wv.url)) {
            BillpayLog.i("系统返回键：WebView 当前在外部域（${hostOf(wv.url)}）→ goBack 回 H5")
            wv.goBack()
            return
        }
        // 2) 支付进行中：不直接关闭；窗口期内连按 BUSY_BACK_ESCAPE_COUNT 次才强制关闭，按 PENDING 上报
        if (state.busy) {
            val now = android.os.SystemClock.elapsedRealtime()
            // With a 3000 ms window and 3 presses, presses at 0, 1 and 2 seconds after the first
            // close on the third press. A press 3.5 seconds after the first starts over at 1.
            if (now - busyBackWindowStart > BUSY_BACK_WINDOW_MS) {
                busyBackWindowStart = now
                busyBackCount = 0
            }
            busyBackCount += 1
            if (busyBackCount < BUSY_BACK_ESCAPE_COUNT) {
                BillpayLog.i("系统返回键：支付进行中，已吞掉（第 $busyBackCount 次）。此刻订单可能已建好、钱可能已划走，退回去会开出第二笔单。连按 $BUSY_BACK_ESCAPE_COUNT 次可强制退出。")
                return
            }
            BillpayLog.i("系统返回键：支付进行中被连按 $BUSY_BACK_ESCAPE_COUNT 次 → 强制退出，按 PENDING 上报")
            closeWith(CloseReason.PENDING, "系统返回键（支付中强退）")
            return
        }
        // 3) H5 有内层状态 → 先询问 H5
        if (state.canGoBack) {
            // 上一次询问还没应答又按了返回键 → 直接关闭收银台
            if (awaitingH5Answer) {
                BillpayLog.e("系统返回键：H5 上一次询问未应答（多半卡死或桥断）→ 直接关闭收银台")
                closeWith(CloseReason.USER_CANCELLED, "系统返回键（H5 无响应）")
                return
            }
            // Stays true until the JS callback fires. If wv is null, no script runs, so the flag
            // stays set and the next press closes.
            awaitingH5Answer = true
            wv?.evaluateJavascript(
                "window.$NATIVE_BACK_FN && window.$NATIVE_BACK_FN()"
            ) { result ->
                awaitingH5Answer = false
                // evaluateJavascript 回的是 JSON 化字符串，如 `"handled"` / `"busy"`
                val trimmed = result?.trim()?.trim('"')
                // Any other answer, including null when the H5 function is not defined, closes the
                // page.
                when (trimmed) {
                    "handled" -> BillpayLog.d("系统返回键：H5 已退一屏")
                    "busy" -> BillpayLog.i("系统返回键：H5 说支付进行中，吞掉")
                    else -> {
                        BillpayLog.i("系统返回键：H5 答「${trimmed}」→ 关闭收银台")
                        closeWith(CloseReason.USER_CANCELLED, "系统返回键")
                    }
                }
            }
            return
        }
        // 4) WebView 没 history 也没内层 → 直接关
        closeWith(CloseReason.USER_CANCELLED, "系统返回键")
    }

    /** 当前 WebView URL 是否在 H5 的 host 上？scheme/port 都不比——只看 host。 */
    private fun isOnH5Host(url: String?): Boolean {
        // A URL with no parsable host, such as about:blank, counts as H5, so step 1 of
        // onSystemBack does not pull it back.
        val current = hostOf(url) ?: return true  // 取不到 host 按 H5 处理
        val base = hostOf(h5Url) ?: return true
        // Only hosts are compared, ignoring case. The same host on another port or scheme counts
        // as H5.
        return current.equals(base, ignoreCase = true)
    }

    private fun hostOf(url: String?): String? {
        if (url == null) return null
        return try { java.net.URI(url).host } catch (_: Throwable) { null }
    }

    private fun closeWith(reason: CloseReason, source: String) {
        // The onDestroy fallback still runs after this finish and reports again with the same
        // token.
        finish()
        ObdefenBillpay.reportClosed(reason, source, token = sessionToken)
    }

    /** 在当前 WebView 中加载支付 URL。 */
    fun loadPaymentUrl(url: String) {
        // Does nothing before the WebView is created or after onDestroy.
        webView?.loadUrl(url)
    }

    override fun onDestroy() {
        // Activity 真正结束（非配置变更）时兜底上报 USER_CANCELLED
        if (ownsSession && isFinishing && !isChangingConfigurations) {
            ObdefenBillpay.reportClosed(CloseReason.USER_CANCELLED, "Activity 销毁兜底", token = sessionToken)
        }
        ObdefenBillpay.unregisterActivity(this)
        // 显式销毁 WebView
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    /**
     * Together the escape constants mean three presses within three seconds of the first one.
     */
    private companion object {
        /** 支付进行中强制退出需要连按系统返回键的次数。 */
        const val BUSY_BACK_ESCAPE_COUNT = 3
        /** 连按计数重置窗口——超过这段时间再按才从头算。 */
        const val BUSY_BACK_WINDOW_MS = 3_000L
        /** H5 挂在 window 上、用于响应系统返回键的函数名。 */
        const val NATIVE_BACK_FN = "__obdefenBillpayOnNativeBack"
    }
}
